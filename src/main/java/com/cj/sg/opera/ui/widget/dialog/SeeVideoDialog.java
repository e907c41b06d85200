/*
 * Shows a centered popup with three choices: close, watch an ad through AppAdManager to unlock, or
 * open the order page. Each outcome goes to the VideoRewardListener given to
 * setSeeVideoDialogStatus. That listener must be set before any button is tapped, because every
 * handler calls it directly. The unlock path waits for the ad's reward callback before it reports
 * a result and dismisses the popup.
 */
package com.cj.sg.opera.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.video.VideoActivity;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import app.common.ActivityOpener;

import app.ads.AppAdManager;

import com.cj.sg.lib_ad.callback.AdListener;

import org.jetbrains.annotations.NotNull;

public class SeeVideoDialog extends CenterPopupView {
    /**
     * Time of the last accepted unlock tap in milliseconds; starting at 0 lets the first tap
     * through.
     */
    public long lastClickTime = 0;
    public VideoRewardListener listener;

    public Context context;
    public SeeVideoDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        // Lets the popup grow to the full app width reported by XPopupUtils instead of the base
        // class limit.
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.see_video_close).setOnClickListener(this::onCloseClicked);
        findViewById(R.id.see_video_unclock).setOnClickListener(this::onUnlockClicked);
        findViewById(R.id.see_video_openvip).setOnClickListener(this::onOpenVipClicked);
    }

    private void onCloseClicked(View view) {
        listener.onUnlockResult(false);
        dismiss();
    }

    private void onUnlockClicked(View view) {
        long now = System.currentTimeMillis();
        long interval = now - lastClickTime;
        // Taps within 3000 ms of the last accepted one are ignored, so a second ad is not
        // requested. For example, after a tap accepted at t, a tap at t+2000 is dropped and one at
        // t+3500 starts a new ad. Only accepted taps update lastClickTime.
        if (interval > 3000) {
            lastClickTime = now;
            // Requires the host Context to be a VideoActivity, or the cast throws.
            AppAdManager.getInstance().showPanel((VideoActivity) context,new AdListener() {
                @Override
                public void onAdShow(@NotNull String adID) {

                }

                @Override
                public void onAdClose(@NotNull String adID) {

                }

                @Override
                public void onAdRewardVerify(@NotNull String adID, boolean isSuccess, int scene, String creativeIndex) {
                    // On success onUnlocked runs before onUnlockResult(true); a failed
                    // verification only reports false.
                    if(isSuccess){
                        listener.onUnlocked();
                        listener.onUnlockResult(true);
                    }else{
                        listener.onUnlockResult(false);
                    }
                    SeeVideoDialog.this.dismiss();
                }
            });
        }
    }

    private void onOpenVipClicked(View view) {
        listener.onUnlockResult(false);
        // The false result is reported before the order page opens, so this route never counts as
        // an unlock here.
        new ActivityOpener((VideoActivity)context).openOrder(null);
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_see_video;
    }

    public void setSeeVideoDialogStatus(VideoRewardListener listener){
        this.listener = listener;
    }
    public interface VideoRewardListener{
        public void onUnlockResult(boolean isSuccess);

        public void onUnlocked();
    }
}
