/*
 * Shows the user's downloads as audio and video tabs. It gives the base fragment activity a tag
 * and a new fragment for each tab, and calls switchToVideo after the base setup, so the screen
 * opens on the video tab.
 */
package com.cj.sg.opera.ui.activity.download;

import com.cj.sg.opera.ui.activity.base.BaseFragmentActivity;
import com.cj.sg.opera.ui.fragment.download.MyDownloadAudioFragment;
import com.cj.sg.opera.ui.fragment.download.MyDownloadVideoFragment;

/**
 * 我的下载（音频和视频）
 */
public class MyDownloadActivity extends BaseFragmentActivity {


    @Override
    public void initViews() {
        super.initViews();
        setTitleText("我下载的");
        switchToVideo();
    }

    @Override
    public String getAudioTag() {
        return "MyDownloadAudioFragment";
    }

    @Override
    public String getVideoTag() {
        return "MyDownloadVideoFragment";
    }

    @Override
    public void createAudioFragment() {
        audioFragment = new MyDownloadAudioFragment();
    }

    @Override
    public void createVideoFragment() {
        videoFragment = new MyDownloadVideoFragment();
    }
}
