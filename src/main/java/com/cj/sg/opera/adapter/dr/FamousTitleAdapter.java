/*
 * Heading for the famous performers section: margin becomes the top margin in dp, with no bottom
 * margin.
 */
package com.cj.sg.opera.adapter.dr;

import com.cj.sg.opera.bean.ResTypeBean;

import callback.ClickCallback;

/**
 * 名角
 */
public class FamousTitleAdapter extends BaseTitleAdapter {

    public FamousTitleAdapter(int layoutRes, int margin, ClickCallback<ResTypeBean> clickListener) {
        super(layoutRes,margin,0, clickListener);
    }
}
