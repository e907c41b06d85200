/*
 * Concrete web activity: its audio bridge gets its own non-focusable VideoView that is never added
 * to a layout, it adds no extra URL parameters, and its null default host leaves the URL to the
 * KEY_HOST extra.
 */
package com.cj.sg.opera.ui.activity.web;

import android.widget.VideoView;

import com.prisazo.libweb.delegate.AudioJavaScriptDelegate;

import app.bridge.EpgLogDelegate;

import app.jsbridge.AudioJavaScript;

public class WebViewActivity extends BaseWebActivity {

    @Override
    public AudioJavaScriptDelegate createVideoController(EpgLogDelegate session) {
        VideoView videoView = new VideoView(this);
        videoView.setFocusable(false);
        return new AudioJavaScript(this, videoView);
    }

    @Override
    public String getDefaultHost() {
        return null;
    }

    @Override
    public void appendExtraParams(StringBuilder urlBuilder) {

    }
}
