package com.ifmvo.togetherad.core.listener;

/** Stand-in for the TogetherAd interface com.ifmvo.togetherad.core.listener.SplashListener (the callers only pass it through). */
public interface SplashListener {
}
