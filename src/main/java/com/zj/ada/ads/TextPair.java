/*
 * Mutable holder that pairs a title string with a url string.
 */
package com.zj.ada.ads;

public class TextPair {
    public String title;

    public String url;

    public TextPair() {
    }
}
