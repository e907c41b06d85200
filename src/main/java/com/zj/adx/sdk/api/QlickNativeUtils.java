/*
 * Holds one static helper that returns an empty string for any native ad passed in.
 */
package com.zj.adx.sdk.api;

public final class QlickNativeUtils {

	public static String nativeText(QlickNative nativeAd) {
		return "";
	}

}
