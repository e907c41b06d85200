/*
 * Shows the gold page and places ads on it. initData first tries a one-time interstitial popup and
 * then a banner in adContainer. Both ads are skipped when either the account's VIP flag or
 * VipStatus reports an active membership. The popup's once-only rule rests on the static
 * MainActivity.sDebugFlag, so it holds across fragment instances. onDestroy releases the banner
 * and empties adContainer, which initView looks up from the layout.
 */
package com.cj.sg.opera.ui.fragment.main;

import android.widget.FrameLayout;

import account.AppState;

import app.ads.AppAdManager;
import app.ads2.BannerAd;
import app.ads2.InterstitialAd;

import com.cj.commlib.utils.LogUtils2;
import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;
import com.cj.sg.opera.utils.SgPlayerManager;

import vip.VipStatus;

public class GoldMainFragment extends BaseSGFragment {

    /**
     * bannerAd模板广告控件
     */
    public FrameLayout adContainer;
    /**
     * A new banner helper is created on each showBannerAd call that is not blocked by VIP, and it
     * is reset and dropped in onDestroy.
     */
    public BannerAd adView;

    /**
     * banner广告
     */
    public final void showBannerAd() {
        // 会员取消广告
        if (AppState.getInstance().getUserInfo().isVip() || VipStatus.isActive()) {
            return;
        }
        this.adView = AppAdManager.getInstance().createAdHelper(getActivity());
        // The banner is rendered into adContainer with a width taken from the dp_320 dimension.
        this.adView.loadBannerAd(this.adContainer, "", (int) getResources().getDimension(R.dimen.dp_320), 0);
    }

    /**
     * 弹窗广告
     */
    public final void showPopupAd() {
        // 会员取消广告
        if (AppState.getInstance().getUserInfo().isVip() || VipStatus.isActive()) {
            return;
        }
        // 只弹出一次
        if (!MainActivity.sDebugFlag) {
            MainActivity.sDebugFlag = true;
            // Playback is paused first so the player does not keep running underneath the
            // interstitial.
            SgPlayerManager.getInstance().pause();//先暂停播放
            AppAdManager.getInstance().loadInterstitial(getActivity(), InterstitialAd.interCodeId, null);
        }
    }

    @Override
    public void setPageName(String name) {
        // Ignores the argument and always records "GoldFragment".
        pageName = "GoldFragment";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.reset();
            adView = null;
        }
        // Clears the banner views still attached to the container after the ad object itself has
        // been reset.
        adContainer.removeAllViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gold;
    }

    @Override
    public void initView() {
        adContainer = (FrameLayout) findView(R.id.adContainer);
    }

    @Override
    public void initData() {
        LogUtils2.log("GoldFragment initData");
        showPopupAd();
        showBannerAd();
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public String getPage() {
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
