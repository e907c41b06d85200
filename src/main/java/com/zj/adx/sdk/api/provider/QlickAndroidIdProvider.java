/*
 * Single-value provider that returns the Android ID and reports its Type.
 */
package com.zj.adx.sdk.api.provider;

public interface QlickAndroidIdProvider extends QlickInfoProvider {

	String getAndroidId();

	@Override
	Type getType();

}
