/*
 * Single-value provider that returns the IMEI and reports its Type.
 */
package com.zj.adx.sdk.api.provider;

public interface QlickImeiProvider extends QlickInfoProvider {

	String getImei();

	@Override
	Type getType();

}
