package com.ifmvo.togetherad.core.helper;

import android.app.Activity;

import com.ifmvo.togetherad.core.listener.FullVideoListener;

/** Stand-in for the TogetherAd class com.ifmvo.togetherad.core.helper.AdHelperFullVideo (the callers only create it). */
public class AdHelperFullVideo {
    private final Activity activity;
    private final String alias;
    private final FullVideoListener listener;

    /**
     * Only stores its arguments; nothing loads or shows in this stub.
     */
    public AdHelperFullVideo(Activity activity, String alias, FullVideoListener listener) {
        this.activity = activity;
        this.alias = alias;
        this.listener = listener;
    }
}
