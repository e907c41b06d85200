/*
 * Single-value provider that returns a Location and reports its Type.
 */
package com.zj.adx.sdk.api.provider;

import android.location.Location;

public interface QlickLocationProvider extends QlickInfoProvider {

	Location getLocation();

	@Override
	Type getType();

}
