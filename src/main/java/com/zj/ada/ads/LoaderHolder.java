/*
 * Holds one final RewardAdLoader reference set at construction.
 */
package com.zj.ada.ads;

import com.zj.ada.init.RewardAdLoader;

public class LoaderHolder {
    public final RewardAdLoader loader;
    public LoaderHolder(RewardAdLoader loader) {
        this.loader = loader;
    }

}
