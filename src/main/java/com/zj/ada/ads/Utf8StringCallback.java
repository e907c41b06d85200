/*
 * Decodes a byte response as UTF-8 text and hands it to the abstract onSuccess(String) by posting
 * through mMainHandler.
 */
package com.zj.ada.ads;

import java.nio.charset.StandardCharsets;

public abstract class Utf8StringCallback extends HttpResponseHandler {
    public static final String UTF8_BOM = "";

    public static String getString(byte[] bytes) {
        // Null bytes give a null string.
        String str = bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
        return str != null && str.startsWith("") ? str.substring(1) : str;
    }

    @Override
    public void onSuccess(byte[] bytes) {
        // Decoding happens on the calling thread; only the String callback is posted.
        final String str = getString(bytes);
        mMainHandler.post(() -> onSuccess(str));
    }

    public abstract void onSuccess(String str);

}
