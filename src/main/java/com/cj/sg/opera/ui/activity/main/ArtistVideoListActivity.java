/*
 * Artist video list screen whose title is derived from the intent's "name" extra and always ends
 * with the 名家 suffix.
 */
package com.cj.sg.opera.ui.activity.main;

import android.text.TextUtils;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;

public class ArtistVideoListActivity extends BaseSGActivity {

    @Override
    public void initViews() {
        String name = getIntent().getStringExtra("name");
        if(!TextUtils.isEmpty(name)) {
            // The suffix is appended only when it is not already there, so it never appears twice.
            // A missing or empty name falls back to the default title.
            if(!name.endsWith("名家")) {
                name += "名家";
            }
        } else {
            name = "戏曲名家";
        }
        setTitleText(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_artist_video_list;
    }

}
