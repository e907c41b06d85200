/*
 * Single-value provider that returns installed package names and reports its Type.
 */
package com.zj.adx.sdk.api.provider;

public interface QlickInstalledPackagesProvider extends QlickInfoProvider {

	String[] getInstalledPackages();

	@Override
	Type getType();

}
