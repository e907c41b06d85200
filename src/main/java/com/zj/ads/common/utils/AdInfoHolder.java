/*
 * Wraps one ad so a download entry can keep it in its callbacks map.
 */
package com.zj.ads.common.utils;

import com.zj.ads.core.modle.AdData;

public final class AdInfoHolder {
    public final AdData adData;

    public AdInfoHolder(AdData adData) {
        this.adData = adData;
    }

}
