package com.ifmvo.togetherad.gdt.native_.express2;

import com.ifmvo.togetherad.core.custom.express2.BaseNativeExpress2View;

/** Stand-in for the TogetherAd class com.ifmvo.togetherad.gdt.native_.express2.NativeExpress2ViewGdt: the GDT express view. */
public class NativeExpress2ViewGdt extends BaseNativeExpress2View {
}
