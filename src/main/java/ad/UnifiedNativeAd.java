/*
 * Wraps a native ad object in three caller-driven steps: the constructor creates it for a position
 * id, loadAd requests one ad, and bindAd attaches a chosen ad to a MediaView. Load results go
 * straight to the AdCallback: onADLoaded forwards the whole list through onLoad and onNoAD reports
 * onClose. bindAd only logs click, exposure and error events. For video ads it also binds playback
 * and reports onClose when the video completes, while other ad types get the event listeners but
 * no media binding.
 */
package ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.List;

import com.cj.sg.lib_ad.callback.AdCallback;

/**
 * 优量汇信息流广告
 */
public class UnifiedNativeAd implements NativeADUnifiedListener {
    public static final String TAG = "NativeUnifiedADYLH";
    public static final String PLACEHOLDER = "xxxxxxxxx";

    public NativeUnifiedAD nativeAd;
    public boolean loaded;

    public AdCallback<NativeUnifiedADData> listener;

    /**
     * Creates the ad object but does not load it; the caller must call loadAd next.
     */
    public UnifiedNativeAd(String ylhPosId, AdCallback<NativeUnifiedADData> listener, Activity activity) {
        this.listener = listener;
        init(ylhPosId, activity);
    }

    /**
     * Same video settings as SelfRenderVideoAd: sound on, cover image and progress bar, detail
     * page enabled and no user controls.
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
     * 1.初始化
     */
    public void init(String posId, Activity activity) {
        // Video length bounds here are 5 to 30, narrower than the 10 to 60 that SelfRenderVideoAd
        // uses.
        nativeAd = new NativeUnifiedAD(activity, posId, this);
        nativeAd.setMinVideoDuration(5);
        nativeAd.setMaxVideoDuration(30);
    }

    /**
     * 2.请求加载数据
     */
    public void loadAd() {
        LoadAdParams p = new LoadAdParams();
        // Requests one ad with empty params; nativeAd is always set here because the constructor
        // runs init.
        nativeAd.loadData(1, p);
    }

    /**
     * 3.绑定mediaView，和广告数据，然后就可以渲染
     */
    public void bindAd(final MediaView mediaView, final NativeUnifiedADData data) {
        // Negative feedback on the ad only logs through onComplain.
        data.setNegativeFeedbackListener(UnifiedNativeAd::onComplain);

        data.setNativeAdEventListener(new NativeADEventListenerWithClickInfo() {
            @Override
            public void onADClicked(View clickedView) {
                Log.d(TAG, "onADClicked: " + data.getTitle());
                Log.d(TAG, "onADClicked clicked view: " + clickedView);
            }

            @Override
            public void onADError(AdError error) {
                Log.d(TAG, "onADError error code :" + error.getErrorCode() + "  error msg: " + error.getErrorMsg());
            }

            @Override
            public void onADExposed() {
                Log.d(TAG, "onADExposed: " + data.getTitle());
            }

            @Override
            public void onADStatusChanged() {

            }
        });
        // 视频广告
        if (data.getAdPatternType() == 2) {
            VideoOption videoOption = buildVideoOption();
            // The MediaView is made visible only for video ads; for other types it is left as it
            // was.
            mediaView.setVisibility(View.VISIBLE);

            data.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {

                @Override
                public void onVideoInit() {
                    Log.d(TAG, "onVideoInit: ");
                }

                @Override
                public void onVideoLoading() {
                    Log.d(TAG, "onVideoLoading: ");
                }

                @Override
                public void onVideoReady() {
                    Log.d(TAG, "onVideoReady");
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    Log.d(TAG, "onVideoLoaded: ");
                }

                @Override public void onVideoStart() {
                    Log.d(TAG, "onVideoStart");
                }

                @Override public void onVideoPause() {
                    Log.d(TAG, "onVideoPause: ");
                }

                @Override public void onVideoResume() {
                    Log.d(TAG, "onVideoResume: ");
                }

                @Override public void onVideoCompleted() {
                    Log.d(TAG, "onVideoCompleted: ");
                    // Video completion reaches the caller as onClose; no other media or click
                    // event is forwarded.
                    if (listener != null){
                        listener.onClose();
                    }
                }

                @Override public void onVideoError(AdError error) {
                    Log.d(TAG, "onVideoError: ");
                }

                @Override public void onVideoStop() {
                    Log.d(TAG, "onVideoStop");
                }

                @Override
                public void onVideoClicked() {
                    Log.d(TAG, "onVideoClicked");
                }
            });
        }
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> ads) {
        LogUtils.i(TAG, "onADLoaded: ");
        // Forwards the whole list; choosing which ad to pass to bindAd is left to the caller.
        if (listener != null) listener.onLoad(ads);
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.i(TAG, "onNoAD: " + adError.getErrorMsg());
        // A load failure is reported as onClose, not as an error.
        if (listener != null) listener.onClose();
    }

    /**
     * Target of the negative feedback listener set in bindAd.
     */
    public static void onComplain() {
        Log.d(TAG, "onComplainSuccess: ");
    }

}
