/*
 * Computes MD5 digests as lowercase 32-character hex strings: from a string's UTF-8 bytes, from a
 * file read in 2048-byte chunks, or from a non-empty string's default-charset bytes. The methods
 * share no state. They report failure differently: md5 returns "", while md5File and md5IfNotEmpty
 * return null.
 */
package com.cj.commlib.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(String str) {
        byte[] digest;
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes("UTF-8"));
            digest = instance.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Each byte is masked to 0..255 and padded to two hex digits, so 0x0a becomes "0a"
                // and the 16-byte digest always gives 32 characters.
                if (Integer.toHexString(digest[i] & 255).length() == 1) {
                    stringBuffer.append("0").append(Integer.toHexString(digest[i] & 255));
                } else {
                    stringBuffer.append(Integer.toHexString(digest[i] & 255));
                }
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Only these two checked exceptions become ""; a null str throws a
            // NullPointerException out of this method.
            return "";
        }
    }

    /**获取文件的MD5信息*/
    public static String md5File(File file) {

        if (file == null) {
            return null;
        }
        String fileMD5 = null;

        MessageDigest nDigest = null;
        FileInputStream nInputStream = null;

        try {
            // A missing file returns null; the finally block still runs, with nothing to close
            // yet.
            if (!file.exists()) {
                return null;
            }

            nDigest = MessageDigest.getInstance("MD5");
            nInputStream = new FileInputStream(file);

            byte[] buffer = new byte[2048];
            int length = -1;
            // Each chunk feeds only its filled length into the digest, so a short last read does
            // not hash stale buffer bytes.
            while ((length = nInputStream.read(buffer)) > 0) {
                nDigest.update(buffer, 0, length);
            }

            // BigInteger with signum 1 reads the digest as unsigned but drops leading zeros, so a
            // digest starting 0x00 gives 30 digits and the loop pads it back to 32.
            fileMD5 = new BigInteger(1, nDigest.digest()).toString(16);

            while (fileMD5.length() < 32) {
                fileMD5 = "0" + fileMD5;
            }

        } catch (Exception e) {
        } finally {
            // Any exception above leaves fileMD5 null, which is then returned; the stream is
            // closed here on every path once it has been opened.
            try {
                if (nDigest != null) {
                    nDigest.reset();
                }

                if (nInputStream != null) {
                    nInputStream.close();
                }

            } catch (Exception ignored) {
            }

        }

        return fileMD5;
    }

    /**md5获取*/
    public static String md5IfNotEmpty(String str) {
        try {
            // Null or empty input returns null before any hashing.
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // Encodes with the platform default charset, unlike md5, which fixes UTF-8.
            messageDigest.update(str.getBytes());
            String hex = new BigInteger(1, messageDigest.digest()).toString(16);
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            return hex;
        }catch (NoSuchAlgorithmException e){
            e.printStackTrace();
            return null;
        }
    }
}
