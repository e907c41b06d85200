/*
 * Hashes a string with a named MessageDigest algorithm and builds text from the digest bytes in
 * order.
 */
package com.zj.ada.ads;

import android.text.TextUtils;

import com.zj.ada.core.logging.TimberImpl;

import java.security.MessageDigest;

public class HashUtils {

    public static String digest2(String str, String algorithm) {
        // Null or empty input returns an empty string without hashing.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            byte[] bytes = str.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            byte[] digest = messageDigest.digest(bytes);
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("", Byte.valueOf(b)));
            }
            return builder.toString();
        } catch (Exception e) {
            TimberImpl.Holder.instance.w(e);
            return "";
        }
    }

}
