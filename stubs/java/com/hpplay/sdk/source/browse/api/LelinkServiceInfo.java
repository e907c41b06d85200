// Stand-in for the Lebo cast SDK's com.hpplay.sdk.source.browse.api.LelinkServiceInfo (vendor SDK, not on
// Maven Central): a cast receiver by name.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private final String name;

    public LelinkServiceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
