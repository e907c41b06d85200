package com.ifmvo.togetherad.csj;

import android.content.Context;

import java.util.Map;

/** Stand-in for the TogetherAd Kotlin object com.ifmvo.togetherad.csj.TogetherAdCsj: registers CSJ as a provider and maps ad aliases to CSJ code ids. */
public class TogetherAdCsj {
    public static final TogetherAdCsj INSTANCE = new TogetherAdCsj();
    private String providerName;
    private String appId;
    private String appName;
    private Map<String, String> idMapCsj;

    private TogetherAdCsj() {
    }

    /**
     * Only stores these values, while TogetherAd's init also registers the provider and starts the
     * CSJ SDK.
     */
    public void init(Context context, String providerName, String appId, String appName) {
        this.providerName = providerName;
        this.appId = appId;
        this.appName = appName;
    }

    public void setIdMapCsj(Map<String, String> idMap) {
        this.idMapCsj = idMap;
    }
}
