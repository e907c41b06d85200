/*
 * Runs the app's main screen: a bottom radio bar switches among five fragment slots, and two of
 * them (short video and novel) can be null and hidden. On create, the screen checks the network,
 * logs in, requests a floating ad page and, five seconds later, a single pushed banner. initViews
 * then shows tab 0, requests the gold task list, runs the update check and loads the popup queue.
 * The update result either signals the popup queue directly or first loads an ad-config page whose
 * markWords can set hasExtraAd, which hides extra tabs and the float. Results come back through
 * presenter views, EventBus subscribers and the onRequestSuccess and handleGoldResponse overrides.
 */
package com.cj.sg.opera;

import com.cj.sg.opera.mvp.iview.IPageView;
import view.PopupListView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import presenter.PagePresenter;
import presenter.PopupListPresenter;
import presenter.UserLoginPresenter;

import account.AppState;
import account.ToastHelper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cj.commlib.utils.MmkvStore;
import com.cj.commlib.utils.NetUtils;
import com.cj.commlib.utils.SgUIStatusBarHelper;
import com.cj.commlib.utils.TextStyleManager;
import com.cj.sg.opera.databinding.ActivityMainBinding;
import com.cj.sg.opera.event.TaskFinishEvent;
import com.cj.sg.opera.freevip.FreeTipsFragmentDialog;
import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldTaskListRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldTaskListResponse;
import com.cj.sg.opera.protocal.bean.source.TagResListRequest;
import com.cj.sg.opera.protocal.bean.source.TagResListResponse;
import com.cj.sg.opera.ui.activity.AudioPlayActivity;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;
import com.cj.sg.opera.ui.fragment.main.MainAudioFragment;
import com.cj.sg.opera.ui.fragment.main.MainVideoFragment;
import com.cj.sg.opera.ui.fragment.main.MineFragment;
import com.cj.sg.opera.ui.widget.dialog.PopupDialog;
import com.cj.sg.opera.utils.SgPlayerManager;
import com.cj.sg.opera.utils.TaskManager;
import com.prisazo.service.business.widget.PushmailView;
import com.dr.iptv.msg.res.PopupListResponse;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.res.page.PageResponse;
import com.dr.iptv.msg.vo.ElementVo;
import com.dr.iptv.msg.vo.PageVo;
import com.dr.iptv.msg.vo.PopupVo;
import com.gcssloop.widget.RCRelativeLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;

import app.update.UpdateCallback;
import app.update.UpdateHelper;

import app.common.ActivityOpener;
import app.common.ConfigManager;
import app.common.DialogShower;
import app.common.GlideUtils;
import common.UiExecutor;

import app.ads.AppAdManager;
import app.ads2.InterstitialAd;
import app.ads2.DrFeedAd;

import ad.provider.AdConfig;
import ad.provider.ZjAdManager;

import app.audio2.AudioPlayerManager;
import app.event.CodeNamePair;
import app.event.IntValueHolder;
import app.playback.CopyManager;

import datasource.GeneralDataSource;

import net.jalvovia.ApiRequestHelper;

import adlog.AdLogger;
import com.cj.sg.lib_ad.callback.AdActionCallback;
import vip.VipStatus;
import log.Logger;
import utils.DimensionUtils;

import java.util.EventObject;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseSGActivity {

    public static final String TAG = "MainActivity";
    /**
     * Assigned in initContentView; switchTab, showFloatAd, hideFloatView and onBackPressed all
     * dereference it.
     */
    public ActivityMainBinding binding;
    public MainVideoFragment videoFragment = new MainVideoFragment();
    public MainAudioFragment audioFragment = new MainAudioFragment();
    /**
     * Stays null until requestTubeAd succeeds in loadSmallVideoFragment; while it is null,
     * switchTab(2) shows a toast and returns.
     */
    public Fragment smallVideoFragment; // 懒加载，加载成功后赋值
    /**
     * While this is null, switchTab(3) returns early after only the float visibility change.
     */
    public Fragment novelFragment;
    public MineFragment mineFragment = new MineFragment();
    /**
     * The fragment last shown, passed to replaceFragment as the outgoing one; it is null before
     * the first switchTab.
     */
    public Fragment currentFragment;

    public static boolean sDebugFlag;

    public static final String FIRST_SHOW_AD_KEY = "KEY_FIRST_SHOW_AD";
    /**
     * 10 * 60 * 1000 = 600000 ms, ten minutes; checkFirstShowAd needs more than this to have
     * passed since the time stored under FIRST_SHOW_AD_KEY.
     */
    public static final int AD_INTERVAL_MS = 10 * 60 * 1000;

    /**
     * Set from the ad-config page in showNewInterAd. When it is true, switchTab keeps the float
     * hidden on every tab, a loaded short-video fragment does not re-show its tab, and loadFloatAd
     * skips its request.
     */
    public boolean hasExtraAd = false;

    /**
     * Stops loadSmallVideoFragment from starting a second tube ad request while one is pending;
     * both callbacks clear it.
     */
    public boolean fragmentLoading = false;

    /**
     * Tab index 0 to 4 set by switchModule and onBackPressed; switchTab itself does not update it,
     * and onBackPressed uses it to decide whether back returns to tab 0.
     */
    public int currentTab = 0;

    /**
     * Registered in observeChannelChange; it picks one of two tag ids by channel value.
     * requestTagList then does nothing if the player already holds a play list.
     */
    private void onChannelChanged(String channel) {
        if (channel.equals("440") || channel.equals("110"))
            requestTagList(60882);
        else
            requestTagList(61030);
    }

    /**
     * Runs on the main looper through postZjStartCallback; isReady is checked again to choose
     * between loading the fragment and hiding the tab.
     */
    private void onZjStartCallback(ZjAdManager sdk) {
        Logger.log("短剧", "ZJSDK start 回调: available=" + sdk.isReady());
        if (sdk.isReady()) {
            loadSmallVideoFragment();
        } else {
            Logger.log("短剧", "ZJSDK start 失败，隐藏短剧 tab");
            hideSmallVideoTab();
        }
    }

    /**
     * Fires 5 s after loadShortDrama starts waiting. It hides the tab only if no fragment has
     * arrived and the SDK is still not ready; a later successful load in loadSmallVideoFragment
     * makes the tab visible again.
     */
    private void onZjStartTimeout(ZjAdManager sdk) {
        if (smallVideoFragment == null && !sdk.isReady()) {
            Logger.log("短剧", "ZJSDK start 超时 5s，隐藏短剧 tab");
            hideSmallVideoTab();
        }
    }

    /**
     * With a null item, the next queued popup is shown without dismissing this dialog; otherwise
     * this dialog is dismissed and the item is passed to helper.openPopup.
     */
    private void onPopupItemClick(PopupDialog popupDialog, Object o, PopupVo data, int position) {
        if (data == null) {
            showNextPopup();
            return;
        }
        popupDialog.dismiss();
        helper.openPopup(data);
    }

    public PagePresenter floatPresenter;
    /**
     * Found in showFloatAd and set to null once hideFloatView removes it from a ViewGroup parent;
     * setFloatVisible checks it for null.
     */
    public View floatView;

    /**
     * Becomes true on the first tryShowPopup(true) and is never cleared here.
     */
    public boolean popupLoaded;
    public PopupListPresenter popupPresenter;
    /**
     * Queue filled by loadPopupList; showNextPopup takes items from the front, so each popup is
     * shown at most once.
     */
    public List<PopupVo> popups;

    /**
     * Two signals must meet: the update or ad-config flow calls with true, and the popup list load
     * calls with false. Example: the list arrives first, so false returns at once; a later true
     * sets popupLoaded and shows the first popup. If true comes first, popups may still be null so
     * nothing shows, and the later false call, now past the latch, shows it.
     */
    public final void tryShowPopup(boolean isFromPopup) {
        if (isFromPopup) popupLoaded = isFromPopup;
        if (!isFromPopup && !popupLoaded) return;
        showNextPopup();
    }

    /**
     * Handles three SDK states. If the SDK is ready, the fragment loads at once. If it is starting
     * or initializing, the code waits for both the readiness callback and a 5 s timeout. Any other
     * state hides the short-video tab.
     */
    public final void loadShortDrama() {
        ZjAdManager sdk = ZjAdManager.getInstance();
        Logger.log("短剧", "loadShortDrama: available=" + sdk.isReady()
                + " starting=" + sdk.isStarting()
                + " preIniting=" + sdk.isInitializing()
                + " started=" + sdk.isStarted()
                + " initialized=" + sdk.isInitialized());
        if (sdk.isReady()) {
            // SDK 可用，直接加载
            loadSmallVideoFragment();
        } else if (sdk.isStarting() || sdk.isInitializing()) {
            // 正在 start 或 preInit 中，注册回调等待
            sdk.runWhenReady(() -> postZjStartCallback(sdk));
            new Handler(this.getMainLooper()).postDelayed(
                    () -> onZjStartTimeout(sdk), 5000);
        } else {
            // 未初始化或 start 已失败，直接隐藏
            Logger.log("短剧", "ZJSDK 未初始化或 start 失败，隐藏短剧 tab");
            hideSmallVideoTab();
        }
    }

    /**
     * The view is 2/3 of the screen width and 60 dp high. It slides to 50 dp in 500 ms, stays 10 s,
     * slides out in 500 ms and is then removed, about 11 s in all.
     */
    public final void showFloatView(View imageView) {
        // Example: on a 1080 px wide screen the banner is 720 px wide, and 60 dp is 180 px at
        // density 3.
        int width = ScreenUtils.getScreenWidth() * 2 / 3;
        int height = DimensionUtils.dp2px(this, 60);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.gravity = Gravity.CENTER_HORIZONTAL;

        // The banner is added to the window's decor view rather than the content layout, so it
        // draws above the fragments and the bottom bar.
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        decorView.addView(imageView, lp);
        imageView.setTranslationY(-imageView.getHeight());

        imageView.setVisibility(View.VISIBLE);
        int top = DimensionUtils.dp2px(this, 50);

        // 创建一个从屏幕上方滑入的动画
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(imageView, "translationY", -imageView.getHeight(), top);
        showAnimator.setDuration(500); // 动画持续时间

        // 创建一个在停留十秒后消失的动画
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(imageView, "translationY", top, -imageView.getHeight());
        hideAnimator.setDuration(500); // 动画持续时间
        hideAnimator.setStartDelay(10000); // 延时播放动画

        // 连接动画，确保在显示动画完成后再播放隐藏动画
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideAnimator.start();
            }
        });
        // After the slide-out, the banner is made invisible and detached from the decor view, so
        // each banner is shown once.
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                imageView.setVisibility(View.INVISIBLE);
                ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                decorView.removeView(imageView);
            }
        });
        showAnimator.start();
        
    }

    /**
     * Index map: 0 video, 1 audio, 2 short video, 3 novel, 4 mine. Any other index, or a null
     * slot, returns after only the float visibility change, and the float is visible only on tab 0
     * without hasExtraAd. A fragment is added once under the tag "fragment" plus its index, then
     * replaceFragment switches from currentFragment, and the bars go black for tab 2 and white
     * otherwise.
     */
    public final void switchTab(int current) {
        Logger.d(TAG, "replaceCFragment: " + current);

        setFloatVisible(!(hasExtraAd || current != 0));

        Fragment fragment = null;
        // id is the value sent with the bottom-bar analytics event; tab 0 keeps this default.
        String id = "shouye_3";
        String tag = "fragment" + current;
        if (current == 0) {
            fragment = videoFragment;
        } else if (current == 1) {
            fragment = audioFragment;
            id = "shouye_4";
        } else if (current == 2) {
            // Audio playback pauses on entering tab 2 even when the fragment is unavailable and
            // the method returns.
            AudioPlayerManager.getInstance(getApplicationContext()).pause();
            fragment = smallVideoFragment;
            if (fragment == null) {
                ToastHelper.showToast("此功能暂不可用");
            }
            id = "souye_5";
        } else if (current == 3) {
            fragment = novelFragment;
            id = "shouye_6";
        } else if (current == 4) {
            fragment = mineFragment;
            id = "shouye_7";
        }
        if (fragment == null) return;
        MobclickAgent.onEvent(this, "首页底部栏目", id);
        // The isAdded check stops a second add of the same instance, which FragmentManager rejects
        // with an exception.
        if (!fragment.isAdded()) {
            addFragment(fragment, R.id.frame_layout, tag, false);
        }
        replaceFragment(fragment, currentFragment);
        currentFragment = fragment;
        // The short-video tab gets black bars with the helper's dark status-bar mode; every other
        // tab goes back to white with the light mode.
        if (current == 2) {
            binding.narBar.setBackgroundColor(Color.BLACK);
            Window window = getWindow();
            // Without this flag the window does not draw the system bar backgrounds, so the status
            // and navigation bar colours set below would have no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
            window.setNavigationBarColor(Color.BLACK);
            SgUIStatusBarHelper.setStatusBarDarkMode(this);
        } else {
            binding.narBar.setBackgroundColor(Color.WHITE);
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.setNavigationBarColor(Color.WHITE);
            SgUIStatusBarHelper.setStatusBarLightMode(this);
        }
    }

    /**
     * Shows an interstitial only when the "VideoActivity" preference is true and more than
     * AD_INTERVAL_MS has passed since the stored time. Example: with nothing stored, the default 0
     * makes the difference the full current time, so the check passes.
     */
    public final void checkFirstShowAd() {
        boolean isShow = SPUtils.getInstance().getBoolean("VideoActivity", false);
        long lastShow = MmkvStore.getLongWithDefault(FIRST_SHOW_AD_KEY, 0);

        if (isShow && System.currentTimeMillis() - lastShow > AD_INTERVAL_MS) {
            AppAdManager.getInstance().loadInterstitial(this, InterstitialAd.interCodeId, new AdActionCallback() {
                @Override
                public void onClose() {
                }

                @Override
                public void onShow() {
                }
            });
            // Cleared right after the ad is requested, whether or not it shows, so later resumes
            // skip the ad until the flag is true again.
            SPUtils.getInstance().put("VideoActivity", false);
        }
    }

    /**
     * setIntent is needed because handleJumpIntent reads getIntent(), which would otherwise still
     * return the launch intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleJumpIntent();
    }

    // 处理跳转意图
    public final void handleJumpIntent() {
        // Opens the audio player only when the intent carries jumpAudioPlayer=true; called from
        // onCreate and onNewIntent.
        final Intent intent = getIntent();
        if (intent.getBooleanExtra("jumpAudioPlayer", false)) {
            Intent intent1 = new Intent(context, AudioPlayActivity.class);
            openActivity(intent1);
        }
    }

    /**
     * Skipped while the player already holds a non-empty play list, so this only seeds an empty
     * one with the first page of 20. The response is appended in onRequestSuccess.
     */
    public final void requestTagList(int tagId) {
        if (SgPlayerManager.getInstance().playList != null && SgPlayerManager.getInstance().playList.size() > 0)
            return;
        TagResListRequest request = new TagResListRequest();
        request.resType = 2;
        request.tagId = tagId;
        request.userId = AppState.getInstance().getUserInfo().getUserId();
        request.cur = 1;
        request.pageSize = 20;
        requestWithParams("tag/res/list", request, TagResListResponse.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every activity result is passed on to UpdateHelper with its request and result codes.
        super.onActivityResult(requestCode, resultCode, data);
        UpdateHelper.getInstance().onActivityResult(requestCode, resultCode);
    }

    /**
     * Either way, startup moves on to a further step. With no update, it loads the ad-config page
     * through showNewInterAd; with an update, it signals the popup queue directly. A failed
     * install registers the callback again and repeats the check.
     */
    public final void checkUpdate() {
        UpdateHelper.getInstance().setCallback(new UpdateCallback() {
            @Override
            public void onUpdateResult(boolean isUpdate) {
                Logger.d(TAG, "isUpdate: " + isUpdate);
                if (!isUpdate) {
                    showNewInterAd();
                } else {
                    tryShowPopup(true);
                }
            }

            @Override
            public void onUpdateCancelled(boolean installFail) {
                Logger.d(TAG, "installFail: " + installFail);
                if (installFail) checkUpdate();
            }

            @Override
            public boolean isUpdating() {
                return true;
            }
        });
        UpdateHelper.getInstance().checkUpdate(true);
    }

    /**
     * Fades from the current alpha to 1.0 (in) or 0.7 (out) over 500 ms; only the fade-in
     * schedules hide to run 3 s after it ends.
     */
    public final void animateFloatAlpha(RCRelativeLayout layout, boolean isIn) {
        // 透明度动画
        float start = layout.getAlpha();
        float end = isIn ? 1.0F : 0.7F;
        ObjectAnimator object = ObjectAnimator.ofFloat(layout, "alpha", start, end);
        object.setDuration(500); // 动画时长0.5秒
        object.start();

        if (isIn) { // 渐显动画
            object.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 悬浮动画播放完成后，开始倒计时3秒
                    floatView.postDelayed(MainActivity.this::hide, 3000);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }
            });

        }
    }

    /**
     * Moves the layout along X from floatView's current offset to minus (out) or plus (in) two
     * thirds of the float image width, e.g. a 300 px image gives -200 or 200 px. hide is scheduled
     * 3 s after the move ends.
     */
    public final void animateFloatTranslation(RCRelativeLayout layout, boolean isOut) {

        float start = floatView.getTranslationX();
        int width = binding.imageFloat.getWidth() * 2 / 3;
        Logger.d(TAG, "setShowFloat: " + width);
        float end = isOut ? 0 - width : width;
        ObjectAnimator object = ObjectAnimator.ofFloat(layout, "translationX", start, end);
        object.setDuration(500);
        object.start();

        object.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 悬浮动画播放完成后，开始倒计时3秒
                floatView.postDelayed(MainActivity.this::hide, 3000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });

    }

    private void hide() {

    }

    /**
     * INVISIBLE rather than GONE keeps the float's layout space; a null floatView, whether never
     * found or already removed, is ignored.
     */
    public final void setFloatVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        if (floatView != null) {
            floatView.setVisibility(visibility);
        }
    }

    /**
     * Loads an ad-config page whose element lists drive ad switches. layrecs reset the copy count,
     * extrecs decide hasExtraAd and the foreground ad count, and pagerecs decide whether reward
     * ads load. With hasExtraAd, the novel and short-video tabs and the float are hidden and the
     * popup queue is signalled; otherwise the float is shown. On failure nothing changes.
     */
    public final void showNewInterAd() {
        Logger.d(TAG, "showNewInterAd: ");
        PagePresenter presenter = new PagePresenter(GeneralDataSource.getInstance());
        presenter.attachView(new IPageView() {
            @Override
            public void onSuccess(PageResponse response) {
                if (response != null && response.isSuccess()) {
                    PageVo pageVo = response.getPage();
                    if (pageVo != null) {
                        apply2LayRects(pageVo.getLayrecs());
                        hasExtraAd = shouldHideAd(pageVo.getExtrecs());
                        AppAdManager.getInstance().setLoadNewInterstitial(hasExtraAd);
                        boolean noLoadReward = shouldHideAdByKey(pageVo.getPagerecs());
                        AppAdManager.getInstance().setNotLoadRewardAd(noLoadReward);
                    }
                }
                // This branch also runs after an unsuccessful or null response, using the previous
                // value of hasExtraAd.
                if (hasExtraAd) {
                    hideNovelTab();
                    hideSmallVideoTab();
                    tryShowPopup(true);
                    setFloatVisible(false);
                } else {
                    setFloatVisible(true);
                }
            }

            @Override
            public void onFailed(String message) {
            }

            // Each markWords value has the form key_part_part. When the key equals
            // AdConfig.KeyAdSwitch, any later part that is "n" or equals the string form of
            // AppUtils.getAppVersionCode() marks ads as hidden. For example, "<switch>_n" gives true. A null list or
            // any other exception makes the whole result false.
            public final boolean shouldHideAd(List<ElementVo> adInfoList) {
                boolean isHide = false;
                try {
                    for (ElementVo adInfo : adInfoList) {
                        String markWords = adInfo.getMarkWords();
                        if (TextUtils.isEmpty(markWords)) continue;
                        String[] split = markWords.split("_");
                        if (split.length > 0) {
                            String key = split[0];
                            Log.i(TAG, "notShowAd: key= " + key);
                            boolean keyMatched = isKeyMatched(key);
                            // The loop runs only when the key matches, and it skips index 0
                            // because that is the key itself. break leaves only this element's
                            // part loop, so later elements are still scanned.
                            for (int i = 0; keyMatched && i < split.length; i++) {
                                if (i <= 0) continue;
                                if (isVersionKeyMatched(split[i]) || isNoFlag(split[i])) {
                                    isHide = true;
                                    break;
                                }
                            }
                            // This check does not depend on the switch test. For a
                            // "KeyAdForeground" key, the first non-empty later part that parses as
                            // an int becomes the ad count, e.g. "KeyAdForeground_3" sets 3; a part
                            // that fails to parse is skipped and the next is tried.
                            if ("KeyAdForeground".equalsIgnoreCase(key)) {
                                for (int i = 1; i < split.length; i++) {
                                    try {
                                        String value = split[i];
                                        Log.i(TAG, "notShowAd:value=  " + value);
                                        if (!TextUtils.isEmpty(value)) {
                                            int times = Integer.valueOf(value);
                                            AppAdManager.getInstance().setAdCount(times);
                                            break;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    return false;
                }
                return isHide;
            }

            // Applies the same switch-and-part test as shouldHideAd to pagerecs, but without the
            // foreground count handling. For example, "<switch>_" followed by the app's version
            // code returns true, and a null list returns false through the catch.
            public final boolean shouldHideAdByKey(List<ElementVo> adInfoList) {
                boolean isHide = false;
                try {
                    for (ElementVo adInfo : adInfoList) {
                        String markWords = adInfo.getMarkWords();
                        if (TextUtils.isEmpty(markWords)) continue;
                        String[] split = markWords.split("_");
                        if (split.length > 0) {
                            String key = split[0];
                            Log.i(TAG, "notShowAd: key= " + key);
                            boolean keyMatched = isKeyMatched(key);
                            for (int i = 0; keyMatched && i < split.length; i++) {
                                if (i <= 0) continue;
                                if (isVersionKeyMatched(split[i]) || isNoFlag(split[i])) {
                                    isHide = true;
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    return false;
                }
                return isHide;
            }

            // For each "downloadCount_<n>" element the copy count is reset to n, e.g.
            // "downloadCount_5" calls resetCopyCount(5). Several such elements apply in list
            // order, so the last one wins; entries without an underscore or with an empty value
            // are skipped.
            public final void apply2LayRects(List<ElementVo> layRects) {
                for (ElementVo vo : layRects) {
                    String markWords = vo.getMarkWords();
                    if (TextUtils.isEmpty(markWords) || !markWords.contains("_")) continue;
                    String[] split = markWords.split("_");
                    if (split.length <= 1) continue;
                    String key = split[0];
                    if (!isDownloadCountKey(key)) continue;
                    String value = split[1];
                    if (TextUtils.isEmpty(value)) continue;
                    Integer count = Integer.valueOf(value);
                    CopyManager.getInstance().resetCopyCount(count);
                }
            }

            // Case-insensitive match against AdConfig.KeyAdSwitch; when that configured key is
            // empty, nothing matches.
            public final boolean isKeyMatched(String key) {
                return !TextUtils.isEmpty(AdConfig.KeyAdSwitch) && AdConfig.KeyAdSwitch.equalsIgnoreCase(key);
            }

            // Compares the part with the version code written as decimal text, e.g. a code of 120
            // matches "120" but not "120.0".
            public final boolean isVersionKeyMatched(String key) {
                String version = AppUtils.getAppVersionCode() + "";
                return version.equals(key) && !TextUtils.isEmpty(key);
            }

            public final boolean isDownloadCountKey(String key) {
                return "downloadCount".equalsIgnoreCase(key);
            }

            public final boolean isNoFlag(String key) {
                return !TextUtils.isEmpty(key) && key.equalsIgnoreCase("n");
            }
        });
        presenter.loadPage("lyh-xiaomi-ad");
    }

    /**
     * Outside touches and back presses do not dismiss the dialog; item clicks go to
     * onPopupItemClick, which closes it or moves to the next popup.
     */
    public final void showPopup(PopupVo data) {
        PopupDialog dialog = new PopupDialog(this);
        dialog.setPopupList(data);
        dialog.setItemClickListener((o, item, i) -> onPopupItemClick(dialog, o, item, i));
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(dialog)
                .show();
    }

    /**
     * A null or empty queue does nothing, which ends the chain that onPopupItemClick continues.
     */
    public final void showNextPopup() {
        if (popups != null && !popups.isEmpty()) {
            PopupVo remove = popups.remove(0);
            showPopup(remove);
        }
    }

    @Override
    public void initContentView(int layoutId) {
        // The binding is inflated here so later code can reach the nav bar, float image and close
        // button through it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setMyContentView(binding.getRoot());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so it applies before any view is created.
        setTheme(R.style.AppTheme_Main);
        super.onCreate(savedInstanceState);
        // Startup continues without a network; the activity finishes only when DialogShower calls
        // exitOnNoNetwork.
        if (!NetUtils.isNetworkAvailable(getApplicationContext()) && context != null) {
            DialogShower.showMsgDialog(context, "当前无网络连接,请检测您的设备网络情况", this::exitOnNoNetwork);
        }
        ApiRequestHelper.getInstance().syncLoginDayFromRedis();
        VipStatus.isVip();
        doLogin();
        loadFloatAd();
        handleJumpIntent();

        initSmallVideoTab();

        UiExecutor.post(() -> FreeTipsFragmentDialog.showIfEligible(getSupportFragmentManager(), null));

        // The banner popup is loaded 5 s after creation, separately from the popup queue that
        // loadPopupList fills in initViews.
        UiExecutor.postDelayed(this::loadPopupInfo, 5000L);
    }

    /**
     * Runs after each gold task list arrives; it removes the float unless TaskManager reports a
     * version change.
     */
    public final void checkTaskFloat() {
        TaskManager taskManager = TaskManager.getInstance();
        boolean needShowFloat = taskManager.isVersionChanged();
        if (!needShowFloat) {
            hideFloatView();
        }
    }

    /**
     * The float is set to GONE and removed from its parent. floatView is set to null only when
     * that parent is a ViewGroup, and the close image is hidden even when floatView was already
     * null.
     */
    public final void hideFloatView() {
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
            ViewParent parent = floatView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(floatView);
                floatView = null;
            }
        }
        binding.imageClose.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The float is removed on each resume for VIP or member users, before the interstitial
        // check.
        if (VipStatus.isVip() || AppState.getInstance().getUserInfo().isMember()) {
            hideFloatView();
        }
        checkFirstShowAd();
    }

    /**
     * Refreshing the task list leads to handleGoldResponse, which stores it and runs
     * checkTaskFloat again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskFinishEvent(TaskFinishEvent event) {
        requestGoldTaskList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoTabEvent(IntValueHolder event) {
        moduleGroup.check(R.id.module_video);
        switchTab(event.getValue());
    }

    /**
     * Shows only the first popup of the list loaded with loadPopup(22), as a sliding banner
     * through showFloatView; a tap opens it through ActivityOpener. popupPresenter is shared with
     * loadPopupList and holds whichever presenter was created last. Failure shows nothing.
     */
    public final void loadPopupInfo() {
        popupPresenter = new PopupListPresenter(GeneralDataSource.getInstance());
        popupPresenter.attachView(new PopupListView() {
            private void onPopupClick(PopupVo data, View view) {
                ActivityOpener activityOpener = new ActivityOpener(MainActivity.this);
                activityOpener.openPopup(data);
            }

            @Override
            public void onSuccess(PopupListResponse response) {
                if (response != null && response.isSuccess() && response.popups != null && !response.popups.isEmpty()) {
                    PopupVo data = response.popups.get(0);
                    if (data != null) {
                        PushmailView imageView = new PushmailView(MainActivity.this);
                        // msgType 1 or 2 shows the message text as a title; every other type loads
                        // the popup image into the banner's image view.
                        if (data.msgType == 1 || data.msgType == 2) {
                            imageView.setTitle(data.msgText);
                        } else {
                            GlideUtils.loadUrl(data.getImage(), imageView.getPushImageView());
                        }
                        imageView.setBackground(MainActivity.this, MainActivity.this.getResources().getColor(R.color.main_red));
                        imageView.setOnClickListener((view) -> onPopupClick(data, view));
                        showFloatView(imageView);
                    }
                }
            }

            @Override
            public void onFailed(String message) {
            }
        });
        popupPresenter.loadPopup(22);
    }

    /**
     * An empty request is sent as JSON; the GoldTaskListResponse is handled in handleGoldResponse
     * below.
     */
    public final void requestGoldTaskList() {
        GoldTaskListRequest request = new GoldTaskListRequest();
        requestGold("gold/task-list", new Gson().toJson(request), false, GoldTaskListResponse.class);
    }

    /**
     * View ids map to tab indexes. An id not listed keeps the previous currentTab, and switchTab
     * runs again with it.
     */
    public void switchModule(View view) {
        int id = view.getId();
        if (id == R.id.module_audio) {
            currentTab = 1;
        } else if (id == R.id.module_novel) {
            currentTab = 3;
        } else if (id == R.id.module_self) {
            currentTab = 4;
        } else if (id == R.id.module_small_video) {
            currentTab = 2;
        } else if (id == R.id.module_video) {
            currentTab = 0;
        }
        switchTab(currentTab);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        doLogout();

        // The pending feed ad host is reset and dropped with the activity.
        if (feedAdPending != null) {
            feedAdPending.reset();
            feedAdPending = null;
        }

        TextStyleManager.getInstance().release();

        AdLogger.getInstance().release();
        UpdateHelper.getInstance().release(this);
        UpdateHelper.getInstance().cancelUpdate();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initViews() {
        // EventBus is registered before the requests below, so their follow-up events can reach
        // the subscribers here.
        registerEventBus();
        // This is the same nav_bar view that binding.narBar exposes; onVideoTabEvent checks
        // buttons through it.
        moduleGroup = (RadioGroup) findView(R.id.nar_bar);
        switchTab(0);
        requestGoldTaskList();
        checkUpdate();
        observeChannelChange();
        loadPopupList();
    }

    public RadioGroup moduleGroup;

    public final void observeChannelChange() {
        ConfigManager.getInstance().addChannelListener(this::onChannelChanged);
    }

    /**
     * Stores the popup queue from loadPopup(2), then sends the false signal. If the response is
     * not a success, the queue is left as it was, but the signal still fires.
     */
    public final void loadPopupList() {
        popupPresenter = new PopupListPresenter(GeneralDataSource.getInstance());
        popupPresenter.attachView(new PopupListView() {
            @Override
            public void onSuccess(PopupListResponse response) {
                if (response.isSuccess()) {
                    popups = response.getPopups();
                }
                tryShowPopup(false);
            }

            @Override
            public void onFailed(String message) {
            }
        });
        popupPresenter.loadPopup(2);
    }

    public final void doLogin() {
        new UserLoginPresenter(GeneralDataSource.getInstance()).login();
    }

    public final void loadFloatAd() {
        // Returns before any request while hasExtraAd is true, which leaves floatView unset.
        if (hasExtraAd) return;
        String reqId = "xqlykx_tj_1516";
        floatPresenter = new PagePresenter(GeneralDataSource.getInstance());
        floatPresenter.attachView(new IPageView() {
            @Override
            public void onSuccess(PageResponse response) {
                // Only the first layrec of the page is used as the float ad; a failed load passes
                // null, which removes the float.
                ElementVo vo = response.getPage().getLayrecs().get(0);
                showFloatAd(vo);
            }

            @Override
            public void onFailed(String message) {
                showFloatAd(null);
            }
        });
        floatPresenter.loadPage(reqId);
    }

    public final void showFloatAd(ElementVo vo) {
        // floatView is looked up on every call, even when it will be hidden straight away.
        floatView = findView(R.id.rc_rl_image_view);

        // A null element or a VIP user removes the float at once.
        if (vo == null || VipStatus.isVip()) {
            hideFloatView();
            return;
        }
        findView(R.id.image_view_close).setOnClickListener(this::onFloatCloseClick);
        String url = vo.getImageVA();
        if (GlideUtils.isContextInvalid(this)) return;
        if (TextUtils.isEmpty(GlideUtils.resolveUrl(url))) return;
        // The image starts INVISIBLE before loading; a tap opens the element through
        // helper.openElement.
        binding.imageFloat.setVisibility(View.INVISIBLE);
        GlideUtils.loadUrlWithFlag(vo.getImageVA(), binding.imageFloat, Boolean.TRUE);
        binding.imageFloat.setOnClickListener((view) -> onFloatClick(vo, view));
    }

    private void onFloatCloseClick(View view) {
        hideFloatView();
    }

    private void onFloatClick(ElementVo vo, View view) {
        helper.openElement(vo);
    }

    @Override
    public <T extends SgGoldBaseResponse> void handleGoldResponse(T response) {
        super.handleGoldResponse(response);
        // Only GoldTaskListResponse is handled here: it is stored in TaskManager and then decides
        // whether the float stays.
        if (response == null) return;
        if (response instanceof GoldTaskListResponse) {
            GoldTaskListResponse taskListResponse = (GoldTaskListResponse) response;
            TaskManager.getInstance().taskList = taskListResponse;
            checkTaskFloat();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskFinishEvent(EventObject event) {
        Object source = event.getSource();
        if (source instanceof String) {
            if ("shareSuccess".equals(source)) {
                finishGoldTask(TaskManager.TaskType.SHARE.getType(), "");
            } else if ("followSuccess".equals(source)) {
                finishGoldTask(TaskManager.TaskType.FOLLOW.getType(), "");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskFinishEvent(CodeNamePair pair) {
        Logger.d(TAG, "onTaskFinishEvent: ");
        finishGoldTask(pair.code, pair.name);
    }

    /**
     * Two separate ad hosts, each created by its getter on first use and then reused; onDestroy
     * resets only feedAdPending.
     */
    public DrFeedAd feedAdPending;
    public DrFeedAd feedAdManager;

    public DrFeedAd getFeedAdPending() {
        if (feedAdPending == null)
            feedAdPending = AppAdManager.getInstance().createAdHost(this);
        return feedAdPending;
    }

    public DrFeedAd getFeedAdManager() {
        if (feedAdManager == null)
            feedAdManager = AppAdManager.getInstance().createAdHost(this);
        return feedAdManager;
    }

    @Override
    public <T extends Response> void onRequestSuccess(T response) {
        super.onRequestSuccess(response);
        if (response == null) return;
        if (response instanceof TagResListResponse) {
            TagResListResponse response1 = (TagResListResponse) response;
            if (response1.pb != null && response1.pb.dataList != null) {
                SgPlayerManager.getInstance().playList.addAll(response1.pb.dataList);
                SgPlayerManager.getInstance().restorePlayList();
            }
        }
    }

    public final void doLogout() {
        new UserLoginPresenter(GeneralDataSource.getInstance()).logout();
    }

    /**
     * The novel tab is always hidden at startup, while the short-video tab depends on the SDK
     * state checked in loadShortDrama.
     */
    public final void initSmallVideoTab() {
        loadShortDrama();
        hideNovelTab();
    }

    public final void hideSmallVideoTab() {
        findView(R.id.module_small_video).setVisibility(View.GONE);
    }

    public final void hideNovelTab() {
        findView(R.id.module_novel).setVisibility(View.GONE);
    }

    private void exitOnNoNetwork(View view) {
        finish();
    }

    /**
     * Posts to the main looper so that onZjStartCallback's view changes run on the UI thread.
     */
    private void postZjStartCallback(ZjAdManager sdk) {
        new Handler(getMainLooper()).post(() -> onZjStartCallback(sdk));
    }

    /**
     * Only one tube ad request runs at a time. Success stores the fragment and shows the tab
     * unless hasExtraAd; an error hides the tab. Both callbacks clear fragmentLoading so that a
     * later call can retry.
     */
    public final void loadSmallVideoFragment() {
        if (fragmentLoading) return;
        fragmentLoading = true;
        Logger.log("短剧", "开始加载众简短剧 Fragment, posId=" + AdConfig.tubePosId);
        AppAdManager.getInstance().requestTubeAd(new AppAdManager.TubeAdCallback() {
            @Override
            public void onSuccess(Fragment fragment) {
                fragmentLoading = false;
                smallVideoFragment = fragment;
                Logger.log("短剧", "短剧加载成功：" + fragment);
                // 显示短剧 tab
                if (!hasExtraAd) {
                    View module = findView(R.id.module_small_video);
                    module.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                fragmentLoading = false;
                Logger.log("短剧", "短剧加载失败：code=" + code + " msg=" + msg);
                hideSmallVideoTab();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (currentTab != 0) {
            binding.narBar.check(binding.moduleVideo.getId());
            switchTab(0);
            currentTab = 0;
        } else {
            super.onBackPressed();
        }
    }
}
