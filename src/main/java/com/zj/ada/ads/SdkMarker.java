package com.zj.ada.ads;

/**
 * 用于标记
 */
public interface SdkMarker {
}
