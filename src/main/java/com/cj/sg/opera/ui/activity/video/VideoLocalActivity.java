/*
 * Plays a downloaded video through the app's local HTTP server. onCreate looks up the saved
 * playlist path for the intent's "value" with M3U8Downloader, turns that path into a local URL
 * with the main helper, and starts the player titled with "name". If no path comes back, nothing
 * is set up. The other lifecycle methods pause and resume the player along with the page, then
 * release the shared GSY manager on destroy.
 */
package com.cj.sg.opera.ui.activity.video;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.databinding.ActivityVideoLocalBinding;
import com.cj.sg.opera.ui.activity.base.BaseDRActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import jaygoo.library.m3u8downloader.M3U8Downloader;

/**
 * Plays a downloaded video (ActivityOpener.openLocalVideo): "value" is the download's play URL,
 * the key of M3U8Downloader's saved playlist, which the app's local server serves; "name" is the
 * title.
 */
public class VideoLocalActivity extends BaseDRActivity {

    /**
     * Set in onCreate before any other lifecycle method runs; onPause, onResume and onDestroy rely
     * on it being non-null.
     */
    public ActivityVideoLocalBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoLocalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.videoPlayer.getBackButton().setOnClickListener(view -> finish());
        // A null or empty path means the download is not found; the check below then leaves the
        // player idle, with only its back button wired.
        String localPath = M3U8Downloader.getInstance().getM3U8Path(getIntent().getStringExtra("value"));
        if (!TextUtils.isEmpty(localPath)) {
            String url = OperaApplication.getInstance().getMainHelper().createLocalHttpUrl(localPath);
            binding.videoPlayer.setUp(url, true, getIntent().getStringExtra("name"));
            binding.videoPlayer.startPlayLogic();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback while the page is hidden; onResume restarts it from the same
        // player.
        binding.videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The release goes through the shared GSYVideoManager, not through this page's binding, so
        // it acts on the manager as a whole.
        GSYVideoManager.releaseAllVideos();
    }
}
