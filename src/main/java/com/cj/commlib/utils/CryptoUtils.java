/*
 * Encrypts a string with a key string in one call. Any exception is turned into an
 * IllegalStateException, so callers need no checked handling.
 */
package com.cj.commlib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Encrypts the request signature text ("appId|signKey|time") with the sign key: DES (ECB,
 * PKCS5 padding) over the key's first 8 bytes, Base64 without line breaks, the shape of the fixed
 * md5 header the ROP/UBP calls send.
 */
public class CryptoUtils {

    public static String encrypt(String text, String key) {
        try {
            // DESKeySpec uses the first 8 bytes of the UTF-8 key and throws on fewer. That, like a
            // null key, comes out as the IllegalStateException below.
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the result on one line, as a header value needs.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }
}
