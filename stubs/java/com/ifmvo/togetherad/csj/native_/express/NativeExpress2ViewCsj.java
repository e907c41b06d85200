package com.ifmvo.togetherad.csj.native_.express;

import com.ifmvo.togetherad.core.custom.express2.BaseNativeExpress2View;

/** Stand-in for the TogetherAd class com.ifmvo.togetherad.csj.native_.express.NativeExpress2ViewCsj: the CSJ express view. */
public class NativeExpress2ViewCsj extends BaseNativeExpress2View {
}
