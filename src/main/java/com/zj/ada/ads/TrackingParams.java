package com.zj.ada.ads;

/**
 * Plain holder of ad text and URLs. Any field may be null.
 */
public class TrackingParams {
    public String iconUrl;
    public String clickUrl;
    public String landingUrl;
    public String description;
    public String title;
    public String imageUrl;
}
