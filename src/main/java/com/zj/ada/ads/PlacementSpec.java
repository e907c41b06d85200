/*
 * Plain mutable holder with public fields and no logic or validation.
 */
package com.zj.ada.ads;

public class PlacementSpec {
    public long startTime;
    public long endTime;
    public String url;
    public int type;
    public int width;
    public int height;
    public String name;

}
