package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ/Pangle SDK feed ad com.bytedance.sdk.openadsdk.TTFeedAd. No network: the
 * ad carries no video, so its custom video has no URL.
 */
public class TTFeedAd {
    private final CustomizeVideo customVideo = new CustomizeVideo();

    public TTFeedAd() {
    }

    public CustomizeVideo getCustomVideo() {
        return customVideo;
    }

    /** The video of a feed ad the app plays itself. */
    public static class CustomizeVideo {
        /**
         * Always null in this stub; the real SDK gives the URL of a video ad.
         */
        public String getVideoUrl() {
            return null;
        }
    }
}
