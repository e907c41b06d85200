/*
 * Collected-drama screen that shows the activity_drama_collection layout under a title set after
 * the base initViews runs.
 */
package com.cj.sg.opera.ui.activity;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;

/**
 * 短剧收藏界面
 */
public class DramaCollectionActivity extends BaseSGActivity {
    @Override
    public void initViews() {
        super.initViews();
        setTitle("短剧收藏");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drama_collection;
    }



}
