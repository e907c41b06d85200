/*
 * Pairs a URL string with a float progress value, both public and mutable.
 */
package com.cj.sg.opera.event;

public class AudioDownloadProgress {
    public String url;
    public float progress;
    public AudioDownloadProgress(String url, float progress) {
        this.url = url;
        this.progress = progress;
    }
}
