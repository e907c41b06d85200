/*
 * Single-value provider that returns the MAC address and reports its Type.
 */
package com.zj.adx.sdk.api.provider;

public interface QlickMacProvider extends QlickInfoProvider {

	String getMacAddress();

	@Override
	Type getType();

}
