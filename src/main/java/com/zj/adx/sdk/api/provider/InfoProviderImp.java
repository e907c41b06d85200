/*
 * Collects device-information providers into one map keyed by info type and hands them back
 * through typed getters. The constructor walks the given array in order. A QlickDeviceInfoProvider
 * is split into six adapters, one per value, each forwarding to it, while any other provider is
 * stored under the type it reports. Each getter looks up its key and returns the entry only if it
 * implements the matching interface, otherwise null.
 */
package com.zj.adx.sdk.api.provider;

import android.location.Location;

import cc.AndroidIdType;
import cc.ImeiType;
import cc.InstalledPackagesType;
import cc.LocationType;
import cc.MacType;
import cc.OaidType;

import java.util.HashMap;
import java.util.Map;

public class InfoProviderImp implements QlickInfoProvider {

	/**
	 * Public and mutable, so entries put here after construction are seen by the getters, and a
	 * later put under the same key replaces the earlier one.
	 */
	public final Map<QlickInfoProvider.Type, QlickInfoProvider> providers = new HashMap<>();

	/**
	 * A null array or null elements are skipped. Array order decides clashes: for a device
	 * provider followed by an OAID provider reporting Type.OAID, the OAID provider replaces the
	 * adapter under OAID while the other five adapters stay.
	 */
	public InfoProviderImp(QlickInfoProvider[] providerArray) {
		if (providerArray != null) {
			for (QlickInfoProvider provider : providerArray) {
				if (provider != null) {
					if (provider instanceof QlickDeviceInfoProvider) {
						// The map key is fixed here; the adapter's own getType is computed
						// separately through AndroidIdType.of and plays no part in storage.
						providers.put(QlickInfoProvider.Type.ANDROID_ID, new QlickAndroidIdProvider() {
							@Override
							public String getAndroidId() {
								return ((QlickDeviceInfoProvider) provider).getAndroidId();
							}

							@Override
							public Type getType() {
								return AndroidIdType.of(this);
							}
						});
						providers.put(QlickInfoProvider.Type.IMEI, new QlickImeiProvider() {
							@Override
							public String getImei() {
								return ((QlickDeviceInfoProvider) provider).getImei();
							}

							@Override
							public Type getType() {
								return ImeiType.of(this);
							}
						});
						providers.put(QlickInfoProvider.Type.LOCATION, new QlickLocationProvider() {
							@Override
							public Location getLocation() {
								return ((QlickDeviceInfoProvider) provider).getLocation();
							}

							@Override
							public Type getType() {
								return LocationType.of(this);
							}
						});
						providers.put(QlickInfoProvider.Type.MAC, new QlickMacProvider() {
							@Override
							public String getMacAddress() {
								return ((QlickDeviceInfoProvider) provider).getMacAddress();
							}

							@Override
							public Type getType() {
								return MacType.of(this);
							}
						});
						providers.put(QlickInfoProvider.Type.OAID, new QlickOaidProvider() {
							@Override
							public String getOaid() {
								return ((QlickDeviceInfoProvider) provider).getOaid();
							}

							@Override
							public Type getType() {
								return OaidType.of(this);
							}
						});
						providers.put(QlickInfoProvider.Type.INSTALLED_PACKAGES, new QlickInstalledPackagesProvider() {
							@Override
							public String[] getInstalledPackages() {
								return ((QlickDeviceInfoProvider) provider).getInstalledPackages();
							}

							@Override
							public Type getType() {
								return InstalledPackagesType.of(this);
							}
						});
					} else {
						// Stored under whatever getType returns. If that key mismatches the
						// interface, for example a QlickImeiProvider reporting Type.MAC,
						// getMacAddressProvider's instanceof test fails and returns null, while
						// getImeiProvider never finds it.
						providers.put(provider.getType(), provider);
					}
				}
			}
		}
	}

	/**
	 * Returns null, so an InfoProviderImp placed in another one's array lands under the null key,
	 * which HashMap accepts and no typed getter reads.
	 */
	@Override
	public Type getType() {
		return null;
	}

	public QlickAndroidIdProvider getAndroidIdProvider() {
		QlickInfoProvider provider = providers.get(Type.ANDROID_ID);
		if (provider instanceof QlickAndroidIdProvider) {
			return (QlickAndroidIdProvider) provider;
		}
		return null;
	}

	public QlickImeiProvider getImeiProvider() {
		QlickInfoProvider provider = providers.get(Type.IMEI);
		if (provider instanceof QlickImeiProvider) {
			return (QlickImeiProvider) provider;
		}
		return null;
	}

	public QlickInstalledPackagesProvider getInstalledPackagesProvider() {
		QlickInfoProvider provider = providers.get(Type.INSTALLED_PACKAGES);
		if (provider instanceof QlickInstalledPackagesProvider) {
			return (QlickInstalledPackagesProvider) provider;
		}
		return null;
	}

	public QlickLocationProvider getLocationProvider() {
		QlickInfoProvider provider = providers.get(Type.LOCATION);
		if (provider instanceof QlickLocationProvider) {
			return (QlickLocationProvider) provider;
		}
		return null;
	}

	public QlickMacProvider getMacAddressProvider() {
		QlickInfoProvider provider = providers.get(Type.MAC);
		if (provider instanceof QlickMacProvider) {
			return (QlickMacProvider) provider;
		}
		return null;
	}

	public QlickOaidProvider getOaidProvider() {
		QlickInfoProvider provider = providers.get(Type.OAID);
		if (provider instanceof QlickOaidProvider) {
			return (QlickOaidProvider) provider;
		}
		return null;
	}

}
