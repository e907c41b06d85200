/*
 * Inflates the audio list layout and uses the intent's "name" extra as the title, but only when it
 * is non-empty; otherwise the title is left untouched.
 */
package com.cj.sg.opera.ui.activity.main;

import android.text.TextUtils;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;

public class AudioListActivity extends BaseSGActivity {
    @Override
    public void initViews() {
        String name = getIntent().getStringExtra("name");
        if(!TextUtils.isEmpty(name)) {
            setTitleText(name);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_list;
    }

}
