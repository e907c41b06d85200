package com.zj.ada.ads;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Root权限检测工具
 */
public final class RootChecker {

    /**
     * True only if "which su" prints a line. Any failure, such as a missing which binary, gives
     * false. The process is always destroyed.
     */
    public static boolean isRooted() {
        boolean result = false;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            result = reader.readLine() != null;
        } catch (Throwable ignored) {
        } finally {
            if (process != null) process.destroy();
        }
        return result;
    }
}
