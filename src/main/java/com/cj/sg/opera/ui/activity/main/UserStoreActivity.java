/*
 * Favourites screen built on BaseFragmentActivity, which switches between an audio and a video
 * fragment; this class supplies their classes and tags and picks which one shows first.
 */
package com.cj.sg.opera.ui.activity.main;

import android.content.Intent;
import android.widget.RadioGroup;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseFragmentActivity;
import com.cj.sg.opera.ui.fragment.main.UserStoreAudioFragment;
import com.cj.sg.opera.ui.fragment.main.UserStoreVideoFragment;

public class UserStoreActivity extends BaseFragmentActivity {
    private static final String AUDIO_TAG = "UserStoreAudioFragment";
    private static final String VIDEO_TAG = "UserStoreVideoFragment";

    @Override
    public void initViews() {
        // The base setup runs before the switch methods, which belong to BaseFragmentActivity.
        super.initViews();
        setTitleText("我喜欢的");
        Intent intent = getIntent();
        // 1 = video, anything else = audio
        int resType = intent.getIntExtra("res_type", 2);
        RadioGroup naBar = findView(R.id.nar_bar);
        // The default of 2 opens audio when the extra is absent, and only 1 opens video. The radio
        // group is checked to match the shown fragment.
        if(resType == 1) {
            switchToVideo();
            naBar.check(R.id.module_video);
        } else {
            switchToAudio();
            naBar.check(R.id.module_audio);
        }
    }

    @Override
    public String getAudioTag() {
        return AUDIO_TAG;
    }

    @Override
    public String getVideoTag() {
        return VIDEO_TAG;
    }

    @Override
    public void createAudioFragment() {
        // This only constructs the fragment into the inherited field; adding and showing it is
        // left to BaseFragmentActivity.
        audioFragment = new UserStoreAudioFragment();
    }

    @Override
    public void createVideoFragment() {
        videoFragment = new UserStoreVideoFragment();
    }

}
