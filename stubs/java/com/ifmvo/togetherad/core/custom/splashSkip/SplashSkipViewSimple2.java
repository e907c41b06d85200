package com.ifmvo.togetherad.core.custom.splashSkip;

/** Stand-in for the TogetherAd class com.ifmvo.togetherad.core.custom.splashSkip.SplashSkipViewSimple2: the choice of skip button a splash provider draws. */
public class SplashSkipViewSimple2 {
}
