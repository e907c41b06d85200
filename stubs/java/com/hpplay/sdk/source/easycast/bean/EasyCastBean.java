// Stand-in for the Lebo cast SDK's com.hpplay.sdk.source.easycast.bean.EasyCastBean (vendor SDK, not on
// Maven Central): what to cast: the media URL, its type code and the start position in seconds.
package com.hpplay.sdk.source.easycast.bean;

public class EasyCastBean {
    public int startPosition;
    public int type;
    public String url;
}
