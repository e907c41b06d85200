package com.zj.ada.ads;

public class InstallationIdHolder {
    /**
     * Filled once from the INSTALLATION file while this class's lock is held.
     */
    public static String installationId;
}
