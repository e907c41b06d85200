/*
 * Supplies all six device values at once; InfoProviderImp splits each one into separate
 * single-value providers.
 */
package com.zj.adx.sdk.api.provider;

import android.location.Location;

public interface QlickDeviceInfoProvider extends QlickInfoProvider {

	String getAndroidId();

	String getImei();

	String[] getInstalledPackages();

	Location getLocation();

	String getMacAddress();

	String getOaid();

	@Override
	Type getType();

}
