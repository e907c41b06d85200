/*
 * Extends VideoDelegate to log each video path set from JavaScript and to report every playback
 * error as handled.
 */
package app.jsbridge;

import android.media.MediaPlayer;
import android.webkit.JavascriptInterface;
import android.widget.VideoView;

import app.bridge.VideoDelegate;

import log.Logger;

public class VideoJavaScriptDelegate extends VideoDelegate {
    public String tag = "AppVideoJavaScriptDelegate";
    public VideoJavaScriptDelegate(VideoView videoView) {
        super(videoView);
    }

    @JavascriptInterface
    @Override
    public boolean setVideoPath(String path) {
        Logger.d(tag, "setVideoPath: "+path);
        return super.setVideoPath(path);
    }

    @Override
    public boolean handleError(MediaPlayer mp, int what, int extra) {
        super.handleError(mp, what, extra);
        // Returning true after the parent's handling keeps MediaPlayer from calling its completion
        // listener for the error.
        return true;
    }

    public String getVideoUrl() {
        // Returns the same fixed URL on every call.
        String videoUrl = "http://203.0.113.10:6060/vod/sample/video?UserToken=YOUR_USER_TOKEN";
        return videoUrl;
    }



}
