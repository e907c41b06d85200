package com.cj.sg.opera.ui.activity.base;

import android.view.View;
import android.widget.FrameLayout;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.fragment.base.BaseRecyclerViewFragment;
import com.cj.sg.opera.ui.fragment.base.ResVoRecyclerViewFragment;

public abstract class BaseFragmentActivity extends BaseSGActivity {


    // 0 = audio module, 1 = video module
    public int currentModule = 0;

    public BaseRecyclerViewFragment videoFragment;
    public ResVoRecyclerViewFragment audioFragment;
    public FrameLayout videoContainer;
    public FrameLayout audioContainer;


    /**
     * Implementations must assign audioFragment; switchToAudio adds it right after this call.
     */
    public abstract void createAudioFragment();

    /**
     * Implementations must assign videoFragment before addFragment runs in switchToVideo.
     */
    public abstract void createVideoFragment();

    public abstract String getAudioTag();

    public abstract String getVideoTag();

    /**
     * The fragment is created and added only on first use; later calls just toggle container
     * visibility. audioContainer and videoContainer must already be set by initViews.
     */
    public void switchToAudio() {
        if (audioFragment == null) {
            audioFragment = (ResVoRecyclerViewFragment) getSupportFragmentManager().findFragmentByTag(getAudioTag());
        }
        if (audioFragment == null) {
            createAudioFragment();
            addFragment(audioFragment, R.id.fragmentAudioContainer, getAudioTag(), false);
        }
        currentModule = 0;
        audioContainer.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.GONE);
    }

    public void switchToVideo() {
        if (videoFragment == null) {
            videoFragment = (BaseRecyclerViewFragment) getSupportFragmentManager().findFragmentByTag(getVideoTag());
        }
        if (videoFragment == null) {
            createVideoFragment();
            addFragment(videoFragment, R.id.fragmentVideoContainer, getVideoTag(), false);
        }
        currentModule = 1;
        audioContainer.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        videoFragment = null;
        audioFragment = null;
    }

    /**
     * Clicks on any other view id are ignored.
     */
    public void switchModule(View v) {
        int viewId = v.getId();
        if (viewId == R.id.module_audio) {
            switchToAudio();
        } else if (viewId == R.id.module_video) {
            switchToVideo();
        }
    }

    /**
     * Called from BaseSGActivity.onCreate after super.onCreate, so both containers are resolved
     * there.
     */
    @Override
    public void initViews() {
        audioContainer = (FrameLayout) findView(R.id.fragmentAudioContainer);
        videoContainer = (FrameLayout) findView(R.id.fragmentVideoContainer);
    }

    public int getDefaultContainerId() {
        return R.id.fragmentAudioContainer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment;
    }
}
