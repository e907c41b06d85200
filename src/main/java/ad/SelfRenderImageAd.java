package ad;

import android.app.Activity;
import android.util.Log;

import account.AppState;

import com.blankj.utilcode.util.LogUtils;
import com.cj.sg.lib_ad.AdManager;
import com.blankj.utilcode.util.ToastUtils;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.cj.sg.lib_ad.callback.AdCallback;
import adhelper.AdDataHelper;
import adhelper.DownloadConfig;

/**
 * 优量汇信息流广告 自渲染
 */
public class SelfRenderImageAd implements NativeADUnifiedListener {
    public static final String TAG = "SelfRenderImageADYLH";

    public static final String[] POS_IDS = new String[]{
            "YOUR_POS_ID_1",
            "YOUR_POS_ID_2",
            "YOUR_POS_ID_3",
            "YOUR_POS_ID_4",
    };

    public NativeUnifiedAD nativeAd;

    public AdCallback<NativeUnifiedADData> listener;
    public NativeUnifiedADData currentAd;

    public Activity activity;

    /**
     * 1).初始化参数
     */
    public void init(String posId, AdCallback<NativeUnifiedADData> listener, Activity activity) {
        LogUtils.e(TAG, "init");
        this.listener = listener;
        this.activity = activity;
        nativeAd = new NativeUnifiedAD(this.activity, posId, this);
    }

    /**
     * 2).加载广告
     *
     * @param adCount 拉取条数
     */
    public void loadAd(int adCount) {
        // VIP users get onClose straight away and no request is made. Any previous currentAd is
        // kept.
        if (AppState.getInstance().getUserInfo().isVip()){
            if (listener != null){
                listener.onClose();
            }
            return;
        }
        // 在重新加载新数据前，请务必将原来的广告销毁
        if (currentAd != null) {
            currentAd.destroy();
            currentAd = null;
        }
        if (nativeAd != null) {
            Map<String, String> map = new HashMap<>();
            map.put("custom_key", "native_unified");
            map.put("staIn", activity.getPackageName());
            LoadAdParams p = new LoadAdParams();
            p.setDevExtra(map);
            nativeAd.loadData(adCount, p);
        }
    }

    /**
     * 3).上报竞胜或者竞败的状态
     */
    public final void prepareAd(NativeUnifiedADData ad) {
        // Reports a win using the ad's own eCPM as the bid.
        AdDataHelper.prepare(ad);
        // 设置竞胜状态通知优量汇 ecpm
        ad.setBidECPM(ad.getECPM());
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> adList) {
        if (adList != null && adList.size() > 0) {
            LogUtils.e(TAG, "onADLoaded数量：" + adList.size());
            // Only the first ad is tracked and prepared, but the whole list still goes to the
            // listener.
            currentAd = adList.get(0);
            // 视频广告不在此处展示
            if (currentAd.getAdPatternType() == 2) {
                ToastUtils.showShort("广告配置出错，非图片广告");
                return;
            }
            prepareAd(currentAd);

            // 设置下载类广告点击时的二次确认
            if (DownloadConfig.downloadConfirmEnabled) {
                currentAd.setDownloadConfirmListener(DownloadConfig.downloadConfirmListener);
            }
            NativeUnifiedADAppMiitInfo miitInfo = currentAd.getAppMiitInfo();
            if (miitInfo != null) {
                LogUtils.e(TAG, "miit info appName ='" + miitInfo.getAppName()
                        + "', authorName='" + miitInfo.getAuthorName()
                        + "', packageSizeBytes=" + miitInfo.getPackageSizeBytes()
                        + ", permissionsUrl='" + miitInfo.getPermissionsUrl()
                        + "', privacyAgreement='" + miitInfo.getPrivacyAgreement()
                        + "', versionName='" + miitInfo.getVersionName()
                        + "', descriptionUrl='" + miitInfo.getDescriptionUrl()
                        + "', icpNumber='" + miitInfo.getIcpNumber()
                        + "'}");
            } else {
                LogUtils.e(TAG, "miit info is null");
            }
            LogUtils.d(TAG, String.format(Locale.getDefault(), "(pic_width,pic_height) = (%d , %d)",
                    currentAd.getPictureWidth(),
                    currentAd.getPictureHeight()));

            // The listener is not null-checked on this path, so init must have been given one.
            listener.onLoad(adList);

            // Everything after onLoaded is logging only.
            Map<String, Object> extraInfo = currentAd.getExtraInfo();
            Object mp = extraInfo.get("mp");
            Object token = extraInfo.get("token");
            Object requestId = extraInfo.get("request_id");
            Log.d(TAG, "eCPMLevel = " + currentAd.getECPMLevel()
                    + "， ECPM: " + currentAd.getECPM()
                    + " ,videoDuration = " + currentAd.getVideoDuration()
                    + ", testExtraInfo:" + mp
                    + ", token:" + token + ", request_id:" + requestId
            );
            LogUtils.e(TAG, "widget_info:" + extraInfo.get("widget_info"));
        } else {
            LogUtils.e(TAG, "onADLoaded数量：0");
            // An empty or null list is reported as onClose.
            listener.onClose();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.e(TAG, "onNoAD-->adError:" + adError.getErrorCode() + "----message:" + adError.getErrorMsg());

        // When the message contains 未初始化, AdManager is re-initialised and one ad is requested
        // again, whatever count was first asked for. The listener is not told on this path.
        if (adError.getErrorMsg().contains("未初始化")){
            AdManager.getInstance().init(com.blankj.utilcode.util.ActivityUtils.getTopActivity().getApplication());
            loadAd(1);
        } else {
            listener.onClose();
        }
    }

}
