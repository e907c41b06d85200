/*
 * Decodes only when there is no raw brace but an encoded one, so text that already holds JSON is
 * never decoded twice. A null input gives an empty result.
 */
package com.cj.commlib.utils;

import android.net.Uri;

/**
 * Turns a request body read as text into plain text: a form body carries its JSON URL-encoded
 * ("%7B...%7D"), which is decoded so the braces can be found; other text is kept as it is.
 */
public class BodyTextUtils {

    public static CharSequence normalize(String text) {
        if (text == null) {
            return "";
        }
        if (text.indexOf('{') < 0 && text.contains("%7B")) {
            return Uri.decode(text);
        }
        return text;
    }
}
