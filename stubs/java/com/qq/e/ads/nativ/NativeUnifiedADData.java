package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the GDT SDK self-render ad com.qq.e.ads.nativ.NativeUnifiedADData. No network: the
 * ad has the title "广告", no images (bound image views get a plain colour) and, as a video ad, a
 * plain "广告" view in the MediaView that "plays" for getVideoDuration() ms. Binding reports
 * exposure on the main Looper; a click on a bound view reports a click. Not a download ad, no
 * bidding price (ECPM -1).
 */
public class NativeUnifiedADData {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final int patternType;
    private final int videoDurationMillis;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private final Runnable videoCompleted = this::completeVideo;
    private NativeADEventListener eventListener;
    private NativeADMediaListener mediaListener;
    private NegativeFeedbackListener negativeFeedbackListener;
    private DownloadConfirmListener downloadConfirmListener;
    private int bidECPM;
    private long videoStartedAt = -1;
    private boolean destroyed;

    NativeUnifiedADData(int patternType, int videoDurationMillis) {
        this.patternType = patternType;
        this.videoDurationMillis = videoDurationMillis;
    }

    public String getTitle() {
        return "广告";
    }

    public String getDesc() {
        return "";
    }

    public String getImgUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    /** 1 = image ad, 2 = video ad. */
    public int getAdPatternType() {
        return patternType;
    }

    public int getPictureWidth() {
        return 0;
    }

    public int getPictureHeight() {
        return 0;
    }

    /** Milliseconds. */
    public int getVideoDuration() {
        return videoDurationMillis;
    }

    /** Milliseconds played so far. */
    public int getVideoCurrentPosition() {
        if (videoStartedAt < 0) {
            return 0;
        }
        return (int) Math.min(SystemClock.uptimeMillis() - videoStartedAt, videoDurationMillis);
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public void setBidECPM(int price) {
        this.bidECPM = price;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        this.negativeFeedbackListener = listener;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * Every bind posts an exposure straight away, whether or not the container is on screen, and
     * adLogoParams is ignored. The SDK, by contrast, reports exposure when the ad is actually
     * visible and places its ad logo in the container at those params.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams adLogoParams,
                             List<View> clickableViews, List<View> customClickableViews) {
        if (clickableViews != null) {
            for (View view : clickableViews) {
                view.setOnClickListener(this::onClick);
            }
        }
        if (customClickableViews != null) {
            for (View view : customClickableViews) {
                view.setOnClickListener(this::onClick);
            }
        }
        MAIN.post(() -> {
            if (!destroyed && eventListener != null) {
                eventListener.onADExposed();
            }
        });
    }

    private void onClick(View view) {
        if (destroyed || eventListener == null) {
            return;
        }
        if (eventListener instanceof NativeADEventListenerWithClickInfo) {
            ((NativeADEventListenerWithClickInfo) eventListener).onADClicked(view);
        } else {
            eventListener.onADClicked();
        }
    }

    /**
     * defaultImageRes is ignored and every view gets a light grey fill, whereas the SDK loads the
     * ad's images into these views.
     */
    public void bindImageViews(List<ImageView> imageViews, int defaultImageRes) {
        for (ImageView imageView : imageViews) {
            if (imageView != null) {
                imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
            }
        }
    }

    /**
     * The VideoOption is ignored, so the video always starts right after binding, unlike the SDK,
     * which follows the option's autoplay policy.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        this.mediaListener = listener;
        TextView view = new TextView(mediaView.getContext());
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> {
            if (!destroyed && mediaListener != null) {
                mediaListener.onVideoClicked();
            }
            onClick(v);
        });
        mediaView.removeAllViews();
        mediaView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MAIN.post(() -> {
            if (destroyed || mediaListener == null) {
                return;
            }
            mediaListener.onVideoInit();
            mediaListener.onVideoLoading();
            mediaListener.onVideoLoaded(videoDurationMillis);
            mediaListener.onVideoReady();
            videoStartedAt = SystemClock.uptimeMillis();
            mediaListener.onVideoStart();
            MAIN.postDelayed(videoCompleted, videoDurationMillis);
        });
    }

    private void completeVideo() {
        if (!destroyed && mediaListener != null) {
            mediaListener.onVideoCompleted();
        }
    }

    public void destroy() {
        destroyed = true;
        MAIN.removeCallbacks(videoCompleted);
        eventListener = null;
        mediaListener = null;
    }
}
