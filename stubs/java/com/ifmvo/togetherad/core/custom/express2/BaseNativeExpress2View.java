package com.ifmvo.togetherad.core.custom.express2;

/** Stand-in for the TogetherAd class com.ifmvo.togetherad.core.custom.express2.BaseNativeExpress2View: how one provider's express ad is shown. */
public abstract class BaseNativeExpress2View {
}
