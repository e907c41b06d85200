/*
 * Shows the gold page: on first data load it may show a full-screen interstitial, at most once per
 * local calendar day, then shows the host activity's banner and uploads a visit log. The
 * once-a-day gate keeps the start of the day the ad was last requested, in seconds, under the
 * "ShowNewInterAdTime" preference, and getTodayTime supplies the value it is compared against.
 */
package com.cj.sg.opera.ui.fragment.main;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.cj.commlib.utils.SgSharedPreferences;
import com.cj.commlib.utils.SgUILog;
import com.cj.sg.lib_ad.app.AppADUtils;
import com.cj.sg.lib_ad.csj.config.BannerAd;
import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;
import com.cj.sg.opera.utils.SgPlayerManager;

import java.util.Calendar;

public class GoldFragment extends BaseSGFragment {

    private FrameLayout adContainer;

    @Override
    public void setTAG(String TAG) {
        this.TAG = "GoldFragment";
    }

    @Override
    protected void initData() {
        // Ad steps run in order: the interstitial check first, then the banner, then the visit
        // log.
        SgUILog.d("GoldFragment initData");
        showNewInterAd();
        showBannerAd();
        uploadLog(visitType,"");
    }

    private void showBannerAd() {
        // The banner belongs to the host MainActivity; any other host, or a null mBannerAd, means
        // no banner is shown.
        FragmentActivity activity = getActivity();
        if(activity instanceof MainActivity){
            MainActivity mainActivity = (MainActivity)activity;
            BannerAd bannerAd = mainActivity.mBannerAd;
            if(bannerAd != null){
                // Relies on adContainer already being bound by findViews.
                bannerAd.showAd(adContainer);
            }
        }
    }

    @Override
    protected void findViews() {
        adContainer = (FrameLayout)findView(R.id.adContainer);
    }

    // Shows the interstitial ad at most once per day
    private void showNewInterAd() {
        // The default of -1 can never equal a start-of-day value, so on a fresh install the first
        // visit always takes the ad path.
        long adShowTime = SgSharedPreferences.getLong("ShowNewInterAdTime",-1);
        long todayTime = getTodayTime();
        if(adShowTime != todayTime){
            // Playback is paused before the interstitial is requested so audio does not keep
            // running under it.
            SgPlayerManager.getInstance().pause();
            AppADUtils.getInstance().reqShowNewInterAd(getActivity(), AppADUtils.AD_NEW_INTER_ID_2,300,450);
            // The day is stored right after the request, whether or not the ad actually appears,
            // so a failed load still uses up that day's chance.
            SgSharedPreferences.putLong("ShowNewInterAdTime",todayTime);
        }
    }

    // Start of the current day, in seconds
    private long getTodayTime(){
        // Uses the device's default time zone, so the day rolls over at local midnight; visits at
        // 23:59 and 00:01 give values that differ by 86400 seconds when no clock change falls
        // between them.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        return calendar.getTimeInMillis() / 1000;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold;
    }

    @Override
    public String getPage() {
        return "jb";
    }

    @Override
    public String getPageName() {
        return "金币首页";
    }

    private void showStimulateAd(){
    }
}
