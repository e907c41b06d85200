/*
 * create returns a new StringBuilder that already holds str; a null str appends the text "null".
 */
package com.zj.ada.ads;

public final class StringBuilderUtils {

    public static StringBuilder create(String str) {
        return new StringBuilder().append(str);
    }
}
