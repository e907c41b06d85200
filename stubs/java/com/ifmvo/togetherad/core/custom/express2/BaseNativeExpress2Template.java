package com.ifmvo.togetherad.core.custom.express2;

/** Stand-in for the TogetherAd class com.ifmvo.togetherad.core.custom.express2.BaseNativeExpress2Template: picks the view for a provider (null: that provider is not shown). */
public abstract class BaseNativeExpress2Template {
    public abstract BaseNativeExpress2View getNativeExpress2View(String provider);
}
