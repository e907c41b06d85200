/*
 * Artist list screen: inflates its layout and titles itself with the intent's "name" extra, or
 * with the fixed default title when that extra is missing or empty.
 */
package com.cj.sg.opera.ui.activity.main;

import android.text.TextUtils;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;

public class ArtistListActivity extends BaseSGActivity {

    @Override
    public void initViews() {
        String name = getIntent().getStringExtra("name");
        setTitleText(TextUtils.isEmpty(name) ? "戏曲名家" : name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_artist_list;
    }

}
