/*
 * Loads and plays one native video ad into a caller-supplied MediaView and runs a skip countdown
 * over it. loadAd stores the views and callback, picks the next position id and calls requestAd;
 * the SDK answers through onADLoaded or onNoAD. onADLoaded keeps the first ad only if it is a
 * video and binds it. Its media callbacks start, pause and restart a CountDownTimer whose ticks
 * update the countdown text and VIP hint and, after five seconds, show the CloseDialog. Results
 * reach the AdCallback through the notify helpers, and closeAd reports shown or closed from
 * completed and closeReady before release drops everything.
 */
package ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.cj.sg.lib_ad.AdManager;
import com.blankj.utilcode.util.ToastUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.cj.sg.lib_ad.callback.AdCallback;

/**
 * 优量汇信息流广告 自渲染
 */
public class SelfRenderVideoAd implements NativeADUnifiedListener {
    public static final String TAG = "SelfRenderVideoADYLH";

    /**
     * loadAd picks from these in turn, taking the index modulo 5, so the array must keep at least
     * five entries.
     */
    public static final String[] POS_IDS = new String[]{
            "YOUR_POS_ID_1",
            "YOUR_POS_ID_2",
            "YOUR_POS_ID_3",
            "YOUR_POS_ID_4",
            "YOUR_POS_ID_5"
    };
    /**
     * Shared by every instance and incremented before each load, so starting at -1 makes the first
     * load use index 0; requestAd also sends it in the custom key.
     */
    public static int positionIndex = -1;
    /**
     * Becomes true on the first tick past five seconds and stays true until the next loadAd;
     * closeAd then reports the ad as shown rather than closed.
     */
    public boolean closeReady;
    public int adPattern = 2;
    public static final int highlightColor = Color.parseColor("#F59A22");

    public NativeUnifiedAD nativeAd;

    public AdCallback<NativeUnifiedADData> listener;
    public NativeUnifiedADData currentAd;
    public MediaView mediaView;
    public TextView vipView;
    public TextView countdownView;

    /**
     * Set when the video plays to its end; like closeReady it makes closeAd report onShow.
     */
    public boolean completed;
    public Activity activity;

    public CountDownTimer countDownTimer;
    public long remainingMillis;
    public CloseDialog closeDialog;
    public Handler handler = new Handler();
    /**
     * Set by onVideoPause and cleared on start or resume; while true the timer keeps running but
     * its ticks change nothing.
     */
    public boolean paused = false;

    /**
     * Cancels any running timer before making a new one-second tick timer over totalMillis, so a
     * restart never leaves two timers updating the views. The five-second close gate is measured
     * from this call's totalMillis.
     */
    public final void startCountdown(final long totalMillis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(totalMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused) {
                    return;
                }
                remainingMillis = millisUntilFinished;

                // 前5秒显示可关闭倒计时，之后显示弹窗
                if ((totalMillis - millisUntilFinished) > 5000 || closeReady) {
                    closeDialog.show();
                    closeReady = true;
                    if (countdownView.getVisibility() == View.VISIBLE) {
                        countdownView.setVisibility(View.GONE);
                    }
                } else {
                    if (countdownView.getVisibility() != View.VISIBLE) {
                        countdownView.setVisibility(View.VISIBLE);
                    }
                    // Seconds until closing are abs((elapsed - 5000) / 1000) with integer division
                    // truncating toward zero; with totalMillis 30000, a tick at 27000 gives
                    // elapsed 3000 and shows 2, and elapsed 4500 shows 0.
                    countdownView.setText(String.format(Locale.getDefault(), "%d 秒可关闭",
                            Math.abs((totalMillis - millisUntilFinished - 5000) / 1000)));
                }
                // Whole seconds left of the countdown, e.g. 27500 ms gives 27.
                int SecondTime = (int) (millisUntilFinished / 1000);

                showVipHint(vipView, SecondTime);
            }

            @Override
            public void onFinish() {
                // Forcing the hint to 0 hides vipView.
                showVipHint(vipView, 0);
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }

    /**
     * Colours the span from the start of 开通 to the end of 广告 with highlightColor; the format
     * string is fixed, so indexOf finds both markers.
     */
    public final void showVipHint(TextView hint, int SecondTime) {
        String str = String.format(Locale.getDefault(), "%d 秒    开通VIP免广告", SecondTime);
        SpannableString stringBuilder = new SpannableString(str);
        int open = str.indexOf("开通");
        int ad = str.indexOf("广告") + 2;
        ForegroundColorSpan span = new ForegroundColorSpan(highlightColor);
        stringBuilder.setSpan(span, open, ad, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint.setText(stringBuilder);

        // A count of zero or less hides vipView once the countdown has run out.
        if (SecondTime <= 0){
            vipView.setVisibility(View.GONE);
        }

    }

    /**
     * Video settings for the bound MediaView: sound on in the feed and in the detail page, cover
     * image and progress bar shown, detail page enabled and user controls off.
     */
    public final VideoOption buildVideoOption() {
        VideoOption.Builder videoOptionBuilder = new VideoOption.Builder();
        videoOptionBuilder.setAutoPlayPolicy(1);
        videoOptionBuilder.setAutoPlayMuted(false);
        videoOptionBuilder.setDetailPageMuted(false);
        videoOptionBuilder.setNeedCoverImage(true);
        videoOptionBuilder.setNeedProgressBar(true);
        videoOptionBuilder.setEnableDetailPage(true);
        videoOptionBuilder.setEnableUserControl(false);
        return videoOptionBuilder.build();
    }

    /**
     * 初始化参数和加载广告
     */
    public void loadAd(MediaView mediaView, TextView vipTips, TextView countdownTips, Activity activity, AdCallback<NativeUnifiedADData> listener) {
        this.listener = listener;
        this.mediaView = mediaView;
        this.vipView = vipTips;
        this.countdownView = countdownTips;
        this.activity = activity;
        // Reset on each load so flags from an earlier ad do not change what closeAd reports.
        completed = false;
        closeReady = false;
        // Rotates through POS_IDS across all instances; the sixth load uses 5 % 5 = 0 again.
        positionIndex++;
        // The ad object is built from the AdManager context; the passed activity is only read in
        // requestAd.
        nativeAd = new NativeUnifiedAD(AdManager.getInstance().getContext(), POS_IDS[positionIndex%5], this);
        nativeAd.setMinVideoDuration(10);
        nativeAd.setMaxVideoDuration(60);

        // Must run after the fields above are set, since requestAd reads activity and nativeAd.
        requestAd();
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> adList) {
        if (adList != null && adList.size() > 0) {
            LogUtils.e(TAG, "onADLoaded贴片广告数量: " + adList.size());

            // Only the first ad of the list is used, however many arrive.
            currentAd = adList.get(0);
            // 只展示视频广告
            if (currentAd.getAdPatternType() != 2) {
                // A non-video ad is dropped with a toast and the listener gets no callback at all.
                ToastUtils.showShort("广告配置出错，非视频广告");
                return;
            }

            // The whole list is reported before the event and media listeners are attached.
            if (listener != null) listener.onLoad(adList);

            currentAd.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADError(AdError error) {
                    listener.onError();
                    Log.d(TAG, "onADError error code :" + error.getErrorCode() + "  error msg: " + error.getErrorMsg());
                }

                @Override
                public void onADClicked() {
                    Log.d(TAG, "onADClicked: ");
                }

                @Override
                public void onADExposed() {
                    Log.d(TAG, "onADExposed: ");
                }

                @Override
                public void onADStatusChanged() {
                    Log.d(TAG, "onADStatusChanged: ");
                }
            });

            currentAd.bindMediaView(mediaView, buildVideoOption(), new NativeADMediaListener() {

                @Override public void onVideoInit() {
                    Log.d(TAG, "onVideoInit: ");
                }

                @Override public void onVideoLoading() {
                    Log.d(TAG, "onVideoLoading: ");
                }

                @Override public void onVideoReady() {
                    Log.d(TAG, "onVideoReady");
                }

                @Override public void onVideoLoaded(int videoDuration) {
                    Log.d(TAG, "onVideoLoaded: " + videoDuration);
                    // Finishing the video load is reported to the caller as onAdRender.
                    notifyReady();
                }

                @Override public void onVideoStart() {
                    Log.d(TAG, "onVideoStart" + currentAd.getVideoDuration());
                    paused = false;
                    // The countdown starts from the full video duration reported by the ad.
                    remainingMillis = currentAd.getVideoDuration();
                    startCountdown(remainingMillis);
                }

                @Override public void onVideoPause() {
                    Log.d(TAG, "onVideoPause: ");
                    // Only the flag changes here; the timer keeps counting and is replaced on
                    // resume.
                    paused = true;
                }

                @Override public void onVideoResume() {
                    Log.d(TAG, "onVideoResume: " + currentAd.getVideoCurrentPosition());
                    paused = false;
                    // Restarts from what is left of the video, e.g. duration 30000 and position
                    // 12000 give 18000; the five-second gate counts again from here unless
                    // closeReady is already true.
                    remainingMillis = currentAd.getVideoDuration() - currentAd.getVideoCurrentPosition();
                    startCountdown(remainingMillis);
                }

                @Override public void onVideoCompleted() {
                    Log.d(TAG, "onVideoCompleted: ");
                    // Marks the ad as watched so a later closeAd reports onShow.
                    completed = true;
                    notifyShow();
                }

                @Override public void onVideoError(AdError error) {
                    Log.d(TAG, "onVideoError: ");
                    notifyError();
                }

                @Override public void onVideoStop() {
                    Log.d(TAG, "onVideoStop");
                }

                @Override public void onVideoClicked() {
                    Log.d(TAG, "onVideoClicked");
                }
            });

        } else {
            LogUtils.e(TAG, "onADLoaded贴片广告数量:0 ");
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.i(TAG, "onNoAD: " + adError.getErrorMsg());
        // A message about missing initialization re-initialises AdManager with the top activity's
        // application; no new request is made here, and the branch below still sends onError.
        if (adError.getErrorMsg().contains("未初始化")) {
            AdManager.getInstance().init(com.blankj.utilcode.util.ActivityUtils.getTopActivity().getApplication());
        }
        // A message saying no ad met the requirements is reported as a normal close; every other
        // failure is reported as an error.
        if (adError.getErrorMsg().contains("没有找到符合价格要求或体验要求的广告")){
            if (listener != null) listener.onClose();
        } else {
            if (listener != null) listener.onError();
        }
    }

    /**
     * These helpers do nothing once release has cleared listener.
     */
    public final void notifyClose() {
        if (listener != null) listener.onClose();
    }

    public void notifyError() {
        if (listener != null) listener.onError();
    }

    public void notifyReady() {
        if (listener != null) listener.onAdRender();
    }

    public final void notifyShow() {
        if (listener != null) listener.onShow();
    }

    /**
     * Destroys the ad, clears pending handler messages and cancels the timer; afterwards the
     * notify helpers are silent and closeAd returns early because mediaView is null.
     */
    public void release() {
        if (currentAd != null) {
            currentAd.destroy();
            currentAd = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        nativeAd = null;
        mediaView = null;
        listener = null;
        activity = null;
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    /**
     * 关闭广告并释放资源
     */
    public void closeAd() {
        LogUtils.i(TAG, "onCloseBtn: ");
        // A null mediaView means release has already run or loadAd was never called, so repeated
        // closes are ignored.
        if (mediaView == null) {
            return;
        }
        mediaView.removeAllViews();
        vipView.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);
        // Closing after the video ended or after the five-second gate counts as shown; an earlier
        // close is reported as closed.
        if (completed || closeReady){
            notifyShow();
        } else {
            notifyClose();
        }
        release();
    }

    public final void requestAd() {
        // The lock is on the class, so requests from different instances run one at a time.
        synchronized (SelfRenderVideoAd.class) {
            Map<String, String> map = new HashMap<>();
            // For example positionIndex 3 gives native_3.
            map.put("custom_key", "native_" + positionIndex);
            map.put("staIn", activity.getPackageName());
            LoadAdParams p = new LoadAdParams();
            p.setDevExtra(map);
            // Requests one ad; the answer arrives in onADLoaded or onNoAD.
            nativeAd.loadData(1, p);
        }
    }

    public void setCloseDialog(CloseDialog closeDialog) {
        this.closeDialog = closeDialog;
    }

    /**
     * Shown by the countdown on every tick once closing is allowed.
     */
    public interface CloseDialog {
        void show();
    }
}
