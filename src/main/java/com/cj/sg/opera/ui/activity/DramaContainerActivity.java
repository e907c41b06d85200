/*
 * Hosts a drama fragment returned by AppAdManager's tube ad request. initViews calls loadDrama,
 * and each callback is posted to a main-thread handler that either swaps the fragment into the
 * container or shows the error and finishes. onDestroy removes any pending posts.
 */
package com.cj.sg.opera.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.ads.AppAdManager;

import com.cj.sg.opera.databinding.ActivityDramaContainerBinding;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;

public class DramaContainerActivity extends BaseSGActivity {

    /**
     * Bound to the main looper, so work posted from the ad callbacks touches views and fragments
     * on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ActivityDramaContainerBinding binding;

    @Override
    public void initContentView(int layoutResID) {
        // Replaces the base layout-id inflation with view binding; binding must exist before
        // loadDrama reads the container id.
        binding = ActivityDramaContainerBinding.inflate(getLayoutInflater());
        setMyContentView(binding.getRoot());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initViews() {
        super.initViews();
        loadDrama();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    public final void loadDrama(){
        AppAdManager.getInstance().requestTubeAd(new AppAdManager.TubeAdCallback() {

            private void showLoadError(int code, String message) {
                Toast.makeText(DramaContainerActivity.this, "短剧加载失败: " + code + "-" + message, Toast.LENGTH_SHORT).show();
                finish();
            }

            private void showFragment(Fragment fragment) {
                // Checked again because the activity may finish between the post and this run;
                // commitAllowingStateLoss lets the replace proceed even after state has been
                // saved.
                if (isFinishing() || isDestroyed()) return;
                getSupportFragmentManager().beginTransaction()
                        .replace(binding.dramaContainer.getId(), fragment)
                        .commitAllowingStateLoss();
            }

            @Override
            public void onSuccess(Fragment fragment) {
                if (isFinishing() || isDestroyed()) return;
                handler.post(() -> showFragment(fragment));
            }

            @Override
            public void onError(int code, String message) {
                if (isFinishing() || isDestroyed()) return;
                handler.post(() -> showLoadError(code, message));
            }
        });
    }

}
