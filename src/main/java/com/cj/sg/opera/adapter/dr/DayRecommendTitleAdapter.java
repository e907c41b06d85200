/*
 * Daily recommendation heading: a BaseTitleAdapter with a fixed 2 dp top margin and no bottom
 * margin.
 */
package com.cj.sg.opera.adapter.dr;

import callback.ClickCallback;

/**
 *<p> 每日推荐adapter</p>
 */
public class DayRecommendTitleAdapter extends BaseTitleAdapter {

    public DayRecommendTitleAdapter(int layoutRes, ClickCallback clickListener) {
        super(layoutRes, 2, 0, clickListener);
    }
}
