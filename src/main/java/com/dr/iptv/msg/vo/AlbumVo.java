/*
 * Read-only album record: all fields are private with getters only, and free state is derived from
 * two int flags rather than stored.
 */
package com.dr.iptv.msg.vo;

/**
 * Album (a list of resources): code, name, description, image JSON (imgs) and free flags, read the
 * same way as ListVo.
 */
public class AlbumVo {
    private String code;
    private String name;
    private String des;
    private String imgs;
    private int freeFlag;
    private int freeLimit;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getImgs() {
        return imgs;
    }

    /**
     * Free when either freeFlag or freeLimit equals 1.
     */
    public boolean isFree() {
        // Either flag alone is enough: freeFlag 1 with freeLimit 0 is free, and so is 0 with 1. A
        // value such as 2 in both counts as not free.
        return freeFlag == 1 || freeLimit == 1;
    }
}
