/*
 * Single-value provider that returns the OAID and reports its Type.
 */
package com.zj.adx.sdk.api.provider;

public interface QlickOaidProvider extends QlickInfoProvider {

	String getOaid();

	@Override
	Type getType();

}
