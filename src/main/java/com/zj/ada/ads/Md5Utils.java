/*
 * MD5 hashing into lowercase hex through one shared MessageDigest, plus a check that a string uses
 * only those hex characters.
 */
package com.zj.ada.ads;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5 hash library
 */
public class Md5Utils {

    public static char[] HEX_CHARS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f',
    };

    /**
     * Stays null if MD5 is unavailable; md5 then hits a NullPointerException inside its catch and
     * returns null.
     */
    public static MessageDigest md5Digest = null;

    static {
        try {
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Masking each byte with 0xf0 before shifting avoids sign extension: byte 0xAB (-85) gives
     * index 10 then 11, producing "ab".
     */
    public static String bytesToHex(byte[] data) {
        if (data.length == 0) {
            return "";
        }
        int len = data.length;
        StringBuffer out = new StringBuffer(len * 2);
        for (int i = 0; i < len; i++) {
            char c0 = HEX_CHARS[(data[i] & 0xf0) >> 4];
            char c1 = HEX_CHARS[data[i] & 0x0f];
            out.append(c0);
            out.append(c1);
        }
        return out.toString();
    }

    /**
     * The digest holds state between reset, update and digest, so the shared instance is used only
     * under the Md5Utils class lock. The string is encoded with the platform default charset.
     */
    public static synchronized String md5(String data) {
        if (data == null) {
            return null;
        }
        byte[] dataBytes = data.getBytes();
        String resultString = null;
        synchronized (Md5Utils.class) {
            try {
                md5Digest.reset();
                md5Digest.update(dataBytes);
                resultString = bytesToHex(md5Digest.digest());
            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (Error error){
                error.printStackTrace();
            }
            return resultString;
        }
    }

    /**
     * Accepts only lowercase 0-9 and a-f, returns true for an empty string, and throws
     * NullPointerException for null.
     */
    public static boolean isHexString(String data) {
        char[] strArray = data.toCharArray();
        boolean isHex;
        for (char c : strArray) {
            isHex = false;
            for (char cRef : HEX_CHARS) {
                if (cRef == c) {
                    isHex = true;
                    break;
                }
            }
            if (!isHex) {
                return false;
            }
        }
        return true;
    }
}
