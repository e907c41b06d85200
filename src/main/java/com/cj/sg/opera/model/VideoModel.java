package com.cj.sg.opera.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row for a multi-type adapter. getItemType returns the public type field, which defaults to 2.
 */
public class VideoModel implements MultiItemEntity {
    public boolean isAd =false;
    public int type = 2;
    public String videoUrl = "http://video.example/sv/sample/sample.m3u8?auth_key=AUTH_KEY_PLACEHOLDER";
    @Override
    public int getItemType() {
        return type;
    }
}
