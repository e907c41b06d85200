/*
 * Plays a list of video resources in an embedded player and shows the item's details, an episode
 * list, similar resources and feed ads in a multi-section recycler view. It also handles the patch
 * ad cycle, casting, progress reports, collect and like toggles, and downloads. The flow starts at
 * init(), which passes the intent's ResTypeBean to setResType(). That either resolves the album
 * first through loadAlbum() or goes straight to resolveResType(), which hands the type to the
 * PlayPresenter. Each loaded page reaches onDataLoaded(), which appends it to playList and, while
 * pendingResolve is set, calls playByIndex(). playByIndex() gets a play URL, either stored on the
 * item or fetched through infoFetcher, and then onPlayUrl() applies it and starts the player. The
 * player callbacks then drive progress records, auto-advance and patch ads, which share the
 * adLoading, adDisplayed and resumeAfterAd flags.
 */
package com.cj.sg.opera.ui.activity.video;

import com.cj.sg.opera.mvp.iview.IResAlbumView;
import com.cj.sg.opera.mvp.iview.IUserStoreAddView;
import com.cj.sg.opera.mvp.iview.IUserStoreDelView;
import com.cj.sg.opera.mvp.iview.IUserLikedAddView;
import view.PageLoadListener;
import com.cj.sg.opera.mvp.iview.IResListView;
import com.cj.sg.opera.mvp.iview.IResInfoView;
import com.cj.sg.opera.mvp.iview.IUserLikedDelView;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import account.AppState;

import ad.SelfRenderVideoAd;

import ad.AdBaseObject;

import com.cj.sg.lib_ad.callback.AdCallback;

import com.cj.sg.lib_ad.callback.AdLoadCallback;

import app.ads.AppAdManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ActivityOpener;
import app.common.CommonUtils;
import app.common.DialogShower;
import app.common.DownloadManager2;
import app.common.ResVoDao;

import app.ads2.DrFeedAd;

import app.playback.PlayListManager;
import app.playback.VideoPlayTimer;

import cast.CastManager;

import castdata.DeviceEvent;
import castdata.ShareData;

import datasource.GeneralDataSource;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import presenter.AddLikePresenter;
import presenter.AddStorePresenter;
import presenter.CancelLikePresenter;
import presenter.DeleteStorePresenter;
import presenter.PagePresenter;
import presenter.PlayLogPresenter;
import presenter.PlayPresenter;
import presenter.ResAlbumPresenter;
import presenter.ResInfoPresenter;
import presenter.SimilarPresenter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cj.commlib.utils.SaveDataUtil;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.delegate.VideoAdapter;
import com.cj.sg.opera.adapter.dr.FeedAdAdapter;
import com.cj.sg.opera.adapter.dr.VideoListResVoAdapter;
import com.cj.sg.opera.adapter.dr.VideoRecommendItemResVoAdapter;
import com.cj.sg.opera.adapter.dr.VideoRecommendUpdateAdapter;
import com.cj.sg.opera.adapter.dr.VideoTitleAdapter;
import com.cj.sg.opera.adapter.dr.VideoTopAdapter;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.bean.ResTypeBean;
import com.cj.sg.opera.databinding.ActVideoBinding;
import com.cj.sg.opera.freevip.FreeTipsFragmentDialog;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.activity.base.BaseDRActivity;
import com.cj.sg.opera.utils.SgPlayerManager;
import com.cj.sg.opera.utils.TaskManager;
import com.dr.iptv.msg.res.album.ResAlbumResponse;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.res.res.ResInfoResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.res.user.store.StoreAddResponse;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;
import com.dr.iptv.msg.vo.PlayResVo;
import com.dr.iptv.util.PageBean;
import com.google.gson.Gson;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.BrowserManager;
import com.hpplay.sdk.source.easycast.IEasyCastListener;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import jaygoo.library.m3u8downloader.M3U8Downloader;

import handler.MainHandler;

import vip.VipStatus;

import log.Logger;

import loader.ResLoader;
import loader.ResLoaderImpl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频播放界面
 */
public class VideoActivity extends BaseDRActivity implements PageLoadListener {
    public static final String TAG = "VideoActivity";
    // 广告轮播间隔（毫秒）
    public static final int AD_REFRESH_MS = 20 * 60 * 1000;
    // 视频广告间隔（毫秒）
    public static final int AD_PATCH_INTERVAL_MS = 20 * 60 * 1000;
    // 退出延迟时间（毫秒）
    public static final int EXIT_DELAY_MS = 2000;

    // 播放列表管理器
    public PlayListManager playList = new PlayListManager();
    // 播放地址加载器
    public ResLoader infoFetcher = new ResLoaderImpl();
    // 通用数据源
    public GeneralDataSource dataSource = GeneralDataSource.getInstance();
    // ViewBinding
    public ActVideoBinding binding;
    // 播放器助手
    public OrientationUtils fullscreenHelper;
    // 播放器准备完成
    public boolean prepared;
    // 界面是否暂停
    public boolean paused;
    // 是否横屏
    public boolean landscape;
    // 当前播放位置
    public long playPosition;
    // 资源类型（专辑、剧集、单个资源）
    public ResTypeBean resType;
    // 是否先查询单个资源所属的专辑
    public boolean autoResolveRes = true;
    // 视频列表适配器
    public VideoAdapter adapter;
    // 已播放次数
    public int playTimes;
    // 资源列表加载器
    public PlayPresenter resLoader;
    // 播放记录上报
    public PlayLogPresenter recordRequest;
    // 取消收藏
    public DeleteStorePresenter deleteCollectRequest;
    // 添加收藏
    public AddStorePresenter addCollectRequest;
    // 相似资源列表请求
    public SimilarPresenter resourceListRequest;
    // 数据加载完成后是否开始播放
    public boolean pendingResolve;
    // 视频信息请求
    public ResInfoPresenter infoRequest;
    // 点赞请求
    public AddLikePresenter likeRequest;
    // 取消点赞请求
    public CancelLikePresenter unlikeRequest;
    // 专辑/剧集查询请求
    public ResAlbumPresenter albumRequest;

    // Feed广告加载器
    public DrFeedAd feedAdLoader;
    /**
     * Time of the last feed ad request in epoch milliseconds; loadFeedAds() skips any request made
     * less than 60000 ms after it.
     */
    public long lastFeedAdTime;

    public PagePresenter patchHelper;
    // 贴片视频广告
    public SelfRenderVideoAd patchAd;
    /**
     * Set when a patch ad renders and when startDelayedPatchAd() schedules the next one;
     * startDelayedPatchAd() schedules nothing until AD_PATCH_INTERVAL_MS has passed since this
     * time.
     */
    public long lastPatchAdTime;

    /**
     * adRepeatTask reads the activity through this reference, and it stops its work once the
     * reference is cleared or the activity is finishing.
     */
    public final WeakReference<VideoActivity> weakReference = new WeakReference<>(this);
    // 主线程处理Handler
    public Handler handler = new Handler();
    /**
     * True from the moment adRepeatTask starts loading an ad until a render, show, error or close
     * callback clears it; while true, adRepeatTask starts no second ad.
     */
    public AtomicBoolean adLoading = new AtomicBoolean(false);

    /**
     * Set by the player's stop callback and cleared by its resume callback and by the ad's onShow
     * callback.
     */
    public boolean adDisplayed = false;
    public boolean resumeAfterAd = false;
    // 上次记录时间
    public long lastRecordTime;
    /**
     * Counts items started in this session for recordExitPlay(); playByIndex() increments it and
     * recordExitPlay() resets it to 0 after writing its flag.
     */
    public int sessionPlayCount;

    public boolean needCastWiFi = false;

    /**
     * 广告轮播Runnable
     */
    public Runnable adRepeatTask = new Runnable() {

        // Each run either hides the ad area for VIP users or, when no ad is loading, pauses the
        // player and loads a new self-rendered ad into the ad container. Every run that gets past
        // the finishing check reposts itself on handler.
        @Override
        public void run() {
            Activity activity = weakReference.get();
            // Once the activity is gone, every callback on MainHandler is dropped and the task
            // returns without reposting itself, which ends the cycle.
            if (activity == null || activity.isFinishing()) {
                MainHandler.getInstance().removeCallbacksAndMessages(null);
                return;
            }
            Logger.info(TAG, "run():" + !adLoading.get());
            // VIP users only get the container hidden; the run still falls through to the repost
            // at the end.
            if (AppState.getInstance().getUserInfo().isVip() || VipStatus.isActive()) {
                binding.adContainer.setVisibility(View.GONE);
            } else if (!adLoading.get()) {
                if (getPlayer() != null) {
                    getPlayer().onVideoPause();
                }
                Logger.info("startRepeatedTask", "SelfRenderVideoADYLH");
                binding.adContainer.setVisibility(View.VISIBLE);
                // Setting the flag before loading blocks a second ad from starting if the task
                // runs again before any callback arrives.
                adLoading.getAndSet(true);
                // Any earlier provider is released before it is replaced, so only one ad provider
                // is alive per activity.
                if (patchAd != null) {
                    patchAd.release();
                }
                patchAd = AppAdManager.getInstance().createAdProvider();
                patchAd.loadAd(binding.mediaView, binding.downSecondsText, binding.closeSecondsText, activity, new AdCallback<NativeUnifiedADData>() {
                    // Only the first ad in the list is bound to the container. The cover around
                    // the full-screen container is hidden while the ad occupies the screen.
                    @Override
                    public void onLoad(List<NativeUnifiedADData> data) {
                        Logger.info("startRepeatedTask", "onLoad");
                        List<View> clickableViews = new ArrayList<>();
                        List<View> customViews = new ArrayList<>();
                        setCoverVisible(false);
                        NativeUnifiedADData adData = data.get(0);
                        adData.bindAdToView(VideoActivity.this, binding.adContainer, null, clickableViews, customViews);
                    }

                    // On render, the countdown, close and detail views appear and the click
                    // targets are wired: the collection close view closes the ad and the countdown
                    // text opens the order page. The render time becomes lastPatchAdTime, which
                    // holds off the next delayed ad.
                    @Override
                    public void onAdRender() {
                        Logger.info("startRepeatedTask", "adRender");
                        lastPatchAdTime = System.currentTimeMillis();
                        binding.downSecondsText.setVisibility(View.VISIBLE);
                        binding.closeSecondsText.setVisibility(View.VISIBLE);
                        binding.adDetailAll.setVisibility(View.VISIBLE);
                        binding.closeCollectionView.setVisibility(View.GONE);
                        binding.closeSecondsText.setOnClickListener(this::onPlaceholderClick);
                        binding.closeCollectionView.setOnClickListener(this::onAdCloseClick);
                        binding.downSecondsText.setOnClickListener(this::onVipClick);
                        adLoading.getAndSet(false);
                    }

                    private void onAdCloseClick(View v) {
                        patchAd.closeAd();
                    }

                    private void onVipClick(View v) {
                        new ActivityOpener(VideoActivity.this).openOrder(null);
                    }

                    // Hides every ad view, restores the cover and tries to schedule the next
                    // delayed ad. Because adDisplayed is cleared just above, the check below
                    // passes whenever a player exists, so playback restarts.
                    @Override
                    public void onShow() {
                        Logger.info("startRepeatedTask", "onShow");
                        binding.adContainer.setVisibility(View.GONE);
                        binding.downSecondsText.setVisibility(View.GONE);
                        binding.closeSecondsText.setVisibility(View.GONE);
                        binding.adDetailAll.setVisibility(View.GONE);
                        binding.closeCollectionView.setVisibility(View.GONE);
                        adLoading.getAndSet(false);
                        adDisplayed = false;
                        setCoverVisible(true);
                        startDelayedPatchAd();
                        if (getPlayer() != null && !adDisplayed) {
                            getPlayer().getGSYVideoManager().start();
                            getPlayer().onVideoResume();
                        }
                    }

                    // Restores the UI and the player as on close, but does not try to schedule
                    // another ad.
                    @Override
                    public void onError() {
                        Logger.info("startRepeatedTask", "onError");
                        binding.adContainer.setVisibility(View.GONE);
                        binding.downSecondsText.setVisibility(View.GONE);
                        binding.closeSecondsText.setVisibility(View.GONE);
                        binding.closeCollectionView.setVisibility(View.GONE);
                        binding.adDetailAll.setVisibility(View.GONE);
                        if (getPlayer() != null) {
                            getPlayer().getGSYVideoManager().start();
                            getPlayer().onVideoResume();
                        }
                        adLoading.getAndSet(false);
                        setCoverVisible(true);
                        // This cancels only runs queued on MainHandler; the periodic repost at the
                        // end of run is made on the activity's own handler.
                        MainHandler.getInstance().removeCallbacks(adRepeatTask);
                    }

                    @Override
                    public void onClose() {
                        Logger.info("startRepeatedTask", "onClose");
                        binding.adContainer.setVisibility(View.GONE);
                        binding.downSecondsText.setVisibility(View.GONE);
                        binding.closeSecondsText.setVisibility(View.GONE);
                        binding.closeCollectionView.setVisibility(View.GONE);
                        binding.adDetailAll.setVisibility(View.GONE);
                        if (getPlayer() != null) {
                            getPlayer().getGSYVideoManager().start();
                            getPlayer().onVideoResume();
                        }
                        adLoading.getAndSet(false);
                        setCoverVisible(true);
                        // After a close the player resumes. The next ad is scheduled only if
                        // 20 minutes have passed since the last rendered ad.
                        startDelayedPatchAd();
                    }

                    private void onPlaceholderClick(View view) {
                    }
                });
                // 关闭按钮的显示回调
                patchAd.setCloseDialog(new SelfRenderVideoAd.CloseDialog() {
                    // The provider calls this when the close control may be offered, which reveals
                    // the collection close view.
                    @Override
                    public void show() {
                        binding.closeCollectionView.setVisibility(View.VISIBLE);
                    }

                });
            }
            // Removing before posting keeps at most one pending run on handler. With AD_REFRESH_MS
            // at 20 * 60 * 1000, the task comes back every 1,200,000 ms.
            handler.removeCallbacks(this);
            handler.postDelayed(this, AD_REFRESH_MS);
        }
    };

    /**
     * Handles a tap on a recommended resource by building a single-resource ResTypeBean (type
     * "res", resType 1, resCode from the item) and passing it to setResType(). Because
     * autoResolveRes is true, that first looks up the resource's album. The sender and position
     * arguments are ignored.
     */
    private void startResBean(Object sender, ResVo resVo, int pi) {
        ResTypeBean resTypeBean = new ResTypeBean();
        resTypeBean.setResType(1);
        resTypeBean.setResCode(resVo.getCode());
        resTypeBean.setType("res");
        setResType(resTypeBean);
    }

    // ------------------------------ 播放器 ------------------------------
    /**
     * 视频播放结束后自动连播
     */
    public void scheduleAutoPlayNext() {
        // Posts the advance to the next item 1000 ms later on the root view. It is used after a
        // local completion and after a cast completes.
        binding.getRoot().postDelayed(this::playNextItem, 1000);
    }

    /**
     * Starts playback at the index that playList.getAdjacentIndex(1) returns.
     */
    public void playFirstItem() {
        playByIndex(playList.getAdjacentIndex(1));
    }

    /**
     * 根据位置播放
     */
    public void playByIndex(int resIndex) {
        // Plays the item at resIndex in playList, resolving its URL first when needed. A negative
        // index only shows a toast. An index past the loaded items is stored as the current
        // position and a further page is requested.
        Logger.debug(TAG, "playMediaEntrance: " + resIndex);
        // 播放下标异常
        if (resIndex < 0) {
            ToastUtils.showShort("播放下标异常");
            return;
        }
        ResVo resVo = playList.getItemAt(resIndex);
        if (resVo == null) {
            Logger.debug(TAG, "playMediaEntrance: resVo == null");
            // 播放项不存在，去加载更多
            playList.setCurrentPos(resIndex);
            // With pendingResolve set, onDataLoaded() calls playByIndex() again at the stored
            // position once the next page has arrived.
            pendingResolve = true;
            resLoader.loadMore();
            return;
        }
        playList.setCurrentPos(resIndex);
        // The collect and like info request and the play timer's video id go out before the URL is
        // resolved.
        onGetVideoInfoBefore(resVo, resIndex);
        String playUrl = resVo.getPlayUrl();
        Logger.debug(TAG, "playMediaEntrance: playUrl= " + playUrl);
        // The free tips dialog is offered from the second start onward, because playTimes is still
        // 0 on the first call.
        if (playTimes != 0) {
            FreeTipsFragmentDialog.showIfEligible(getSupportFragmentManager(), null);
        }
        playTimes++;
        sessionPlayCount++;
        if (TextUtils.isEmpty(playUrl) || isLocalUrl(playUrl)) {
            if (infoFetcher != null) {
                infoFetcher.loadPlayUrl(resVo.getCode(), 1,
                        (playResVo, videoUrl, playIndex) -> checkDownloadThen(resVo, playResVo, videoUrl, playIndex),
                        playTimes);
            }
        } else {
            // playTimes fills onPlayUrl()'s index argument, which onPlayUrl() does not use.
            onPlayUrl(playUrl, playTimes);
        }
    }

    /**
     * Callers such as onPause(), onResume() and onDestroy() use the result without a null check.
     */
    public GSYBaseVideoPlayer getPlayer() {
        return binding.videoPlayer.getCurrentPlayer();
    }

    // ------------------------------ 生命周期 ------------------------------


    @Override
    public void onBackPressed() {
        // When backFromWindowFull(this) returns true, the back press is consumed here and nothing is recorded.
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // The exit flag is checked before the dialog; exitSafely() is the callback handed to the
        // dialog.
        recordExitPlay();
        FreeTipsFragmentDialog.showIfEligible(getSupportFragmentManager(), this::exitSafely);
    }

    /**
     * Runs only while the activity is still alive. It reports progress and pauses through
     * pausePlayback() before the default back handling finishes the activity.
     */
    private void exitSafely() {
        if (!isFinishing() && !isDestroyed()) {
            pausePlayback();
            super.onBackPressed();
        }
    }

    /**
     * Any orientation other than portrait counts as landscape. The status view is hidden in
     * landscape, and the immersion bar is set up again for the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscape = false;
        } else {
            landscape = true;
        }
        // onConfigurationChanged is only passed on once playback is prepared and the screen is not paused.
        if (prepared && !paused) {
            getPlayer().onConfigurationChanged(this, newConfig, fullscreenHelper);
        }
        Logger.debug(TAG, "onConfigurationChanged: " + landscape);
        if (statusView != null) {
            statusView.setVisibility(landscape ? View.GONE : View.VISIBLE);
        }
        initImmersionBar();
    }

    /**
     * The binding is inflated and set as content before setupWindow() and init(), because init()
     * reads views from the binding. lastRecordTime starts here as the base for recordExitPlay()'s
     * 20-minute check.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupWindow();
        init();
        // 标记起点时间
        lastRecordTime = System.currentTimeMillis();
    }

    /**
     * Shows the same network toast whatever msg says; loadAlbum()'s failure callback also ends
     * here.
     */
    @Override
    public void onFailed(String msg) {
        ToastUtils.showShort("请检查网络");
    }

    /**
     * Clears the player callback before releasing the player, then unhooks the cast SDK listeners
     * and unbinds the SDK. Each presenter is detached and nulled, which the null checks in the
     * other methods rely on. Pending handler work is cleared before handler is nulled, so the
     * repeating tasks cannot post again.
     */
    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        super.onDestroy();
        getPlayer().setVideoAllCallBack(null);
        getPlayer().release();
        BrowserManager.getInstance().setEasyCastListener(null);
        LelinkSourceSDK.getInstance().setBindSdkListener(null);
        LelinkSourceSDK.getInstance().unBindSdk();
        if (feedAdLoader != null) {
            feedAdLoader.reset();
            feedAdLoader = null;
        }
        if (adapter != null) {
            adapter.refreshAdapters();
            adapter = null;
        }
        if (fullscreenHelper != null) {
            fullscreenHelper.releaseListener();
            fullscreenHelper = null;
        }
        if (resLoader != null) {
            resLoader.release();
            resLoader = null;
        }
        if (deleteCollectRequest != null) {
            deleteCollectRequest.detachView();
            deleteCollectRequest = null;
        }
        if (recordRequest != null) {
            recordRequest.detachView();
            recordRequest = null;
        }
        if (infoRequest != null) {
            infoRequest.detachView();
            infoRequest = null;
        }
        if (likeRequest != null) {
            likeRequest.detachView();
            likeRequest = null;
        }
        if (unlikeRequest != null) {
            unlikeRequest.detachView();
            unlikeRequest = null;
        }
        if (albumRequest != null) {
            albumRequest.detachView();
            albumRequest = null;
        }
        if (resourceListRequest != null) {
            resourceListRequest.detachView();
            resourceListRequest = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        MainHandler.getInstance().release();
    }

    /**
     * Runs on the main thread and ignores the event's contents. It repeats the share and cast
     * action for whichever item is current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceEvent(DeviceEvent event) {
        ResVo resVo = playList.getCurrentItem();
        if (resVo != null) {
            onShareClick(resVo);
        }
    }

    /**
     * Setting paused stops onConfigurationChanged() from forwarding the change to the player until
     * onResume().
     */
    @Override
    public void onPause() {
        super.onPause();
        VideoPlayTimer.getInstance().finishTimer();
        getPlayer().onVideoPause();
        paused = true;
    }

    /**
     * The player resumes only when no cast session is active and the ad container is hidden, so a
     * showing ad keeps the video paused across a pause and resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        VideoPlayTimer.getInstance().start();
        if (!CastManager.getInstance().isActive()) {
            if (binding.adContainer.getVisibility() == View.GONE) {
                getPlayer().onVideoResume();
            }
        }
        paused = false;
    }

    /**
     * 距上次记录超过20分钟或播放次数达到2次时记录一次
     */
    public final void recordExitPlay() {
        // VIP users are skipped. For example, after two items in the session sessionPlayCount is
        // 2, so the boolean flag under key "VideoActivity" is written, lastRecordTime becomes now
        // and the count returns to 0.
        if (AppState.getInstance().getUserInfo().isVip()) {
            return;
        }
        if (System.currentTimeMillis() - lastRecordTime > AD_PATCH_INTERVAL_MS || sessionPlayCount >= 2) {
            SPUtils.getInstance().put("VideoActivity", true);
            lastRecordTime = System.currentTimeMillis();
            sessionPlayCount = 0;
        }
    }

    // ------------------------------ 初始化 ------------------------------

    /**
     * 创建界面时触发
     */
    public final void init() {
        // Order matters: the recycler view and player are set up before setResType(), so the
        // adapter and player exist when loaded data arrives. A missing extra gives a null
        // ResTypeBean, which setResType() stores and resolveResType() then ignores.
        CastManager.getInstance().init(getApplicationContext());
        SgPlayerManager.getInstance().pause();
        ResTypeBean resTypeBean = getIntent().getParcelableExtra("resTypeBean");
        if (isResTypeValid(resTypeBean)) {
            // For a single resource, value is copied into resCode, which loadAlbum() and
            // resolveResType() read as the item's code.
            resTypeBean.setResCode(resTypeBean.getValue());
        }
        initRecyclerView(binding.recyclerView);
        initPlayer();
        setResType(resTypeBean);
        registerEventBus();
        startAdRepeatTask();
    }

    /**
     * 每5分钟定时更新一次播放记录
     */
    public final void startAdRepeatTask() {
        // The task repeats every 300000 ms (5 minutes) on handler. It reports progress with code 3
        // only while VipStatus is active, and otherwise just reschedules itself.
        Runnable recordTask = new Runnable() {
            @Override
            public void run() {
                if (VipStatus.isActive()) {
                    updatePlayRecord(3);
                }
                handler.postDelayed(this, 300000);
            }
        };
        handler.postDelayed(recordTask, 300000);
    }

    /**
     * 保存当前播放位置
     */
    private void savePlayPosition() {
        // Position in milliseconds; startProjection() later divides it by 1000 for the cast start.
        playPosition = getPlayer().getCurrentPositionWhenPlaying();
    }

    /**
     * resolveByClick() runs only when the helper's screen type is not 1.
     */
    public final void toggleFullscreen() {
        if (fullscreenHelper.getScreenType() != 1) {
            fullscreenHelper.resolveByClick();
        }
    }

    public static void onBindCallback(boolean result) {
        Log.i(TAG, "onBindCallback: " + result);
    }

    /**
     * The SDK is set up again on every startProjection() call, with its push control placed in
     * touPingLayout and the bind result passed to onBindCallback().
     */
    public final void initProjectionSdk() {
        LelinkSourceSDK.getInstance().setSdkInitInfo(getApplicationContext(), "YOUR_LELINK_APP_ID", "YOUR_LELINK_APP_SECRET").easyPush(binding.touPingLayout);
        LelinkSourceSDK.getInstance().setBindSdkListener(VideoActivity::onBindCallback);
    }

    /**
     * 投屏播放指定地址
     */
    public final void startProjection(String playUrl) {
        // The local position is saved on the UI thread so that onCast() can start the cast at the
        // same point. The listener keeps playPosition in milliseconds while the SDK reports
        // seconds.
        initProjectionSdk();
        runOnUiThread(this::savePlayPosition);
        Log.i(TAG, "onClickProjection: result= " + LelinkSourceSDK.getInstance().setEasyCastListener(new IEasyCastListener() {
            @Override
            public EasyCastBean onCast(LelinkServiceInfo info) {
                Logger.debug(TAG, "onCast: playPosition= " + playPosition);
                EasyCastBean castBean = new EasyCastBean();
                // Milliseconds to whole seconds, for example 95,500 ms becomes 95.
                castBean.startPosition = (int) (playPosition / 1000);
                castBean.type = 102;
                castBean.url = playUrl;
                return castBean;
            }

            // A completed cast clears the saved position and advances to the next item, just like
            // a local completion.
            @Override
            public void onCastCompletion(LelinkServiceInfo info, EasyCastBean castBean) {
                Logger.debug(TAG, "onCastCompletion: ");
                playPosition = 0;
                scheduleAutoPlayNext();
            }

            @Override
            public void onCastPause(LelinkServiceInfo info, EasyCastBean castBean) {
                Logger.debug(TAG, "onCastPause: ");
                // Reports progress with code 4 while the cast is paused.
                updatePlayRecord(4);
            }

            @Override
            public void onCastPositionUpdate(LelinkServiceInfo info, EasyCastBean castBean, long duration, long position) {
                // Position 0 updates are ignored. Others are turned back into milliseconds, so 95
                // becomes 95,000, and onCastStop() then resumes from that point.
                if (position > 0) {
                    Log.i(TAG, "onCastPositionUpdate: " + position);
                    playPosition = position * 1000;
                }
            }

            @Override
            public void onCastStart(LelinkServiceInfo info, EasyCastBean castBean) {
                Logger.debug(TAG, "onCastStart: ");
                // Local playback pauses and reports progress with code 3 while the cast plays.
                pausePlayback();
            }

            @Override
            public void onCastStop(LelinkServiceInfo info, EasyCastBean castBean) {
                Logger.debug(TAG, "onCastStop:mPosition= " + playPosition + "  " + new Gson().toJson(castBean));
                // Local playback resumes from the last cast position, in milliseconds.
                startPlayback(playPosition);
            }

            @Override
            public void onCastError(LelinkServiceInfo info, EasyCastBean castBean, int what, int extra) {
                Logger.debug(TAG, "onCastError: ");
            }

            @Override
            public void onCastLoading(LelinkServiceInfo info, EasyCastBean castBean) {
                Logger.debug(TAG, "onCastLoading: ");
            }

            @Override
            public void onDismiss() {
                Logger.debug(TAG, "onDismiss: ");
            }
        }));
    }

    /**
     * The orientation helper stays disabled until onPrepared() enables it. The callbacks set here
     * feed the progress reports, the patch ad flags and auto-advance. The player manager is chosen
     * before any setUp() call in applyPlayUrl().
     */
    public void initPlayer() {
        fullscreenHelper = new OrientationUtils(this, getPlayer());
        fullscreenHelper.setEnable(false);
        getPlayer().setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                // resumeAfterAd tells the next onPrepared callback not to start another patch ad. That
                // callback then clears the flag again.
                adDisplayed = false;
                resumeAfterAd = true;
                updateStartRecord();
            }

            // Stopping reports progress with code 1, marks adDisplayed and starts a patch ad right
            // away.
            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                updatePlayRecord(1);
                adDisplayed = true;
                startPatchAd();
            }

            // Retries by moving to the index that getAdjacentIndex(2) returns, the same target as
            // playNextItem().
            private void retryPlayback() {
                playByIndex(playList.getAdjacentIndex(2));
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                Logger.debug(TAG, "onPlayError: " + url);
                ToastUtils.showShort("当前视频格式不支持");
                ResVo resVo = playList.getCurrentItem();
                // When a downloaded copy fails, its database record is reset (empty local URL,
                // state 0, progress 0). getLocalUrl() then no longer serves it.
                if (resVo != null && isLocalUrl(url)) {
                    // 清除本地下载记录
                    ResVo resVo1 = ResVoDao.getInstance().findByResVo(resVo);
                    resVo1.setLocalUrl("");
                    resVo1.setState(0);
                    resVo1.setProgress(0F);
                    resVo1.save();
                }
                // The 200 ms post lets the failing player finish its callback before another item
                // is set up.
                binding.getRoot().postDelayed(this::retryPlayback, 200);
            }

            // Enables the orientation helper and marks the player prepared. It then seeks to the
            // stored progress for the current code, never earlier than 10 s: a stored 4,000 ms
            // seeks to 10,000, while 65,000 seeks to 65,000.
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                fullscreenHelper.setEnable(true);
                prepared = true;
                ResVo resVo = playList.getCurrentItem();
                if (resVo != null) {
                    long pos = SaveDataUtil.getResPlayProcess(resVo.getCode());
                    Logger.debug(TAG, "onPrepared: " + pos);
                    // 最少从10秒处开始播放
                    if (pos <= 10000)
                        pos = 10000;
                    getPlayer().seekTo(pos);
                }
                // A patch ad starts on every prepare except one that follows a user resume.
                if (!resumeAfterAd) {
                    startPatchAd();
                }
                resumeAfterAd = false;
            }

            @Override
            public void onComplete(String url, Object... objects) {
                super.onComplete(url, objects);
                Logger.debug(TAG, "onComplete: ");
            }

            // Reports completion with code 2, which stores 0 ms locally, so replaying this item
            // later starts at the 10 s floor in onPrepared(). It then advances after one second.
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                Logger.debug(TAG, "onAutoComplete: ");
                updatePlayRecord(2);
                scheduleAutoPlayNext();
            }

            // Returns the orientation helper to portrait when the player leaves full screen.
            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                if (fullscreenHelper != null) {
                    fullscreenHelper.backToProtVideo();
                }
            }
        });
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        GSYVideoType.setShowType(-4);
        // The back button goes through onBackPressed(), so the full-window check and the exit
        // record also apply to it. The full-screen button is wired only when the player provides
        // one.
        getPlayer().setIsTouchWiget(true);
        getPlayer().getBackButton().setOnClickListener(this::onBackClick);
        if (getPlayer().getFullscreenButton() != null)
            getPlayer().getFullscreenButton().setOnClickListener(this::onFullscreenClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onFullscreenClick(View view) {
        toggleFullscreen();
    }

    /**
     * The VideoAdapter is built on the VirtualLayoutManager, and the delegate list fixes the order
     * of sections on screen.
     */
    public final void initRecyclerView(RecyclerView recyclerView) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        adapter = new VideoAdapter(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<DelegateAdapter.Adapter> adapters = createDelegateAdapters();
        adapter.setAdapters(adapters);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sections in order: top info, feed ad, episode list, title, recommendations, a second feed
     * ad, update list. handleAds() fills the two FeedAdAdapter instances by index 0 and 1. An
     * episode tap plays that position, and a recommendation tap switches resource through
     * startResBean().
     */
    public final ArrayList<DelegateAdapter.Adapter> createDelegateAdapters() {
        ArrayList<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        VideoTopAdapter adapter1 = new VideoTopAdapter(this);
        adapters.add(adapter1);
        final FeedAdAdapter adAdapter = new FeedAdAdapter();
        adapters.add(adAdapter);

        VideoListResVoAdapter adapter3 = new VideoListResVoAdapter((sender, resVo, pi) -> onVideoItemClick(sender, resVo, pi));
        adapters.add(adapter3);
        adapters.add(new VideoTitleAdapter());
        VideoRecommendItemResVoAdapter adapter4 = new VideoRecommendItemResVoAdapter(R.layout.layout_artist_details_list_139_79, 1, (sender, resVo, pi) -> startResBean(sender, resVo, pi));
        adapters.add(adapter4);

        adapters.add(new FeedAdAdapter());

        VideoRecommendUpdateAdapter adapter5 = new VideoRecommendUpdateAdapter();
        adapters.add(adapter5);
        return adapters;
    }

    /**
     * Skipped for VIP users. Requests are throttled to one per 60000 ms: a request at t=0 blocks
     * the one at t=30 s and allows the one at t=61 s. The time is stamped before the request, so a
     * failed request also holds off the next.
     */
    public final void loadFeedAds() {
        if (AppState.getInstance().getUserInfo().isVip() || VipStatus.isActive()) {
            return;
        }
        if (feedAdLoader == null) {
            feedAdLoader = AppAdManager.getInstance().createAdHost(this);
        }
        long current = System.currentTimeMillis();
        if (current - lastFeedAdTime < 60000) {
            // 未到请求间隔
            return;
        }
        lastFeedAdTime = current;
        feedAdLoader.requestFeedAd(DrFeedAd.feedCodeId, 1, new AdLoadCallback<AdBaseObject>() {
            @Override
            public void onError(String msg) {
                handleAds(null);
            }

            @Override
            public void onSuccess(List<AdBaseObject> data) {
                handleAds(data);
            }

            /**
             * 处理广告数据，最多填充前两个广告位
             */
            private void handleAds(List<AdBaseObject> entities) {
                // Results arriving after onDestroy() nulled the adapter, or an error's null list,
                // change nothing. At most the first two ads are placed, one per FeedAdAdapter.
                if (adapter == null) {
                    return;
                }
                if (entities == null) {
                    return;
                }
                for (int pos = 0; pos < entities.size(); pos++) {
                    if (pos > 1) {
                        break;
                    }
                    FeedAdAdapter adAdapter = adapter.findAdapterByIndex(FeedAdAdapter.class, pos);
                    AdBaseObject entity = entities.get(pos);
                    adAdapter.setAdData(feedAdLoader, entity);
                }
            }

        });
    }

    /**
     * True for a null list as well as an empty one.
     */
    public final boolean isEmptyList(List<ResVo> resVos) {
        return resVos == null || resVos.size() == 0;
    }

    /**
     * Parsed as (resLoader exists and allows play) or (current item exists and is free).
     */
    public final boolean canPlay() {
        ResVo resVo = playList.getCurrentItem();
        return resLoader != null && resLoader.canPlay() || resVo != null && resVo.isFree();
    }

    // ------------------------------ 数据加载/初始化 ------------------------------

    public final boolean isResTypeValid(ResTypeBean resTypeBean) {
        // Only the exact type "res", a single resource, counts as valid.
        return resTypeBean != null && "res".equals(resTypeBean.getType());
    }

    /**
     * The PlayPresenter is created once and reused for every later type, with this activity
     * receiving its pages. A single resource goes through the album lookup first while
     * autoResolveRes is true.
     */
    public final void setResType(ResTypeBean resTypeBean) {
        resType = resTypeBean;
        if (resLoader == null) {
            resLoader = new PlayPresenter(dataSource);
            // 接收资源列表加载通知（分页、数据）
            resLoader.setCallback(this);
        }
        if (autoResolveRes && isResTypeValid(resType)) {
            loadAlbum();
        } else {
            resolveResType();
        }
    }

    /**
     * The album presenter is attached once. A successful response with an album code turns resType
     * into that album but keeps resCode, so resolveResType() selects the original item inside the
     * album. An empty code falls back to the single resource, and an unsuccessful response does
     * nothing.
     */
    public final void loadAlbum() {
        if (albumRequest == null) {
            albumRequest = new ResAlbumPresenter(dataSource);
            albumRequest.attachView(new IResAlbumView() {
                @Override
                public void onSuccess(ResAlbumResponse response) {
                    if (response.isSuccess()) {
                        String code = response.getAlbumCode();
                        if (!TextUtils.isEmpty(code)) {
                            resType.setType("album");
                            resType.setValue(code);
                            resType.setResType(1);
                            resolveResType();
                        } else {
                            fallbackResType();
                        }
                    }
                }

                @Override
                public void onFailed(String message) {
                    VideoActivity.this.onFailed(message);
                }
            });
        }
        albumRequest.loadAlbum(resType.getResCode());
    }

    /**
     * Needs a non-empty value; for a single resource, value stands in for a missing resCode. If
     * the list belongs to a different value, it is reset, the target code is marked for selection
     * and the presenter is reloaded. In the same list an item already loaded plays at once, an
     * item not yet loaded waits on loadMore(), and the current item does nothing. For example,
     * tapping a resource of the album already shown with index 5 calls playByIndex(5).
     */
    public void resolveResType() {
        if (resType == null || TextUtils.isEmpty(resType.getValue())) {
            return;
        }
        String resCode = resType.getResCode();
        if (TextUtils.isEmpty(resCode) && isResTypeValid(resType)) {
            resCode = resType.getValue();
        }
        // 资源类型存在差异
        if (!TextUtils.equals(playList.getTypeValue(), resType.getValue())) {
            playList.reset();
            playList.selectByCode(resCode);
            playList.setResType(resType);
            // 触发资源加载
            pendingResolve = true;
            resLoader.setResTypeBean(resType);
        } else {
            if (!playList.isCurrentCode(resCode)) {
                int index = playList.indexOfCode(resCode);
                if (index >= 0) {
                    pendingResolve = false;
                    playByIndex(index);
                } else {
                    pendingResolve = true;
                    playList.selectByCode(resCode);
                    resLoader.loadMore();
                }
            }
        }
    }

    /**
     * Handles each page from the PlayPresenter. An empty page for an album falls back to the
     * single resource, while an empty page for a single resource stops here. Otherwise the page is
     * appended, the first page sets the top title, and the list section is updated.
     */
    @Override
    public void onDataLoaded(PageBean<ResVo> pageData) {
        if (pageData == null || playList == null) {
            return;
        }
        List<ResVo> resVos = pageData.getDataList();
        if (isEmptyList(resVos)) {
            // 回退成单个视频的状态
            if (!isResTypeValid(resType)) {
                fallbackResType();
            }
            return;
        }
        int total = pageData.getTotalCount();
        playList.setTotalCount(total);
        playList.append(resVos);
        if (adapter != null) {
            adapter.setPlayPresenter(resLoader);
            boolean showEmptyView = pageData.isFirst();
            if (showEmptyView) {
                // 顶部标题
                adapter.setTopTitle(resLoader.getDesc());
            }
            adapter.setListData(resType.getSect(), showEmptyView, pageData.getTotalCount(), resVos);
        }
        // 加载完成后开始播放
        if (pendingResolve) {
            pendingResolve = false;
            // Example: with the target at index 25 and 20 items loaded, another page is requested
            // and pendingResolve stays set; once 40 items are loaded, index 25 plays. A negative
            // index, meaning nothing was selected, plays index 0.
            int index = playList.getCurrentIndex();
            if (playList.getPlayList().size() > index) {
                if (index < 0) {
                    index = 0;
                }
                playByIndex(index);
            } else {
                pendingResolve = true;
                resLoader.loadMore();
            }
        }
    }

    /**
     * 回退资源类型为单个视频
     */
    public final void fallbackResType() {
        // Makes the list a single resource keyed by its own code and clears the list's type. It
        // calls resolveResType() directly rather than setResType(), so no second album lookup
        // starts.
        resType.setValue(resType.getResCode());
        resType.setType("res");
        playList.setResType(null);
        resolveResType();
    }

    // ------------------------------ 播放记录 ------------------------------
    public final void updateStartRecord() {
        // Does nothing until recordPlayStart() has created recordRequest.
        Logger.debug(TAG, "updateStartPlayRecord: ");
        if (recordRequest != null) {
            recordRequest.updateStartPlayRecord();
        }
    }

    /**
     * 开始播放，大于0时从指定位置开始
     */
    public void startPlayback(long timeMs) {
        // A positive time resumes and seeks to it, as after a cast stops. Zero starts from the
        // beginning, and onPrepared() then seeks to the stored progress.
        Logger.debug(TAG, "startMedia: " + timeMs);
        if (getPlayer() != null) {
            if (timeMs > 0) {
                getPlayer().onVideoResume(true);
                getPlayer().seekTo(timeMs);
            } else {
                getPlayer().startPlayLogic();
            }
        }
        updateStartRecord();
    }

    /**
     * 上报播放进度，processed 为 2 时表示播放完成
     */
    public final void updatePlayRecord(int processed) {
        // Calls that CommonUtils.isDoubleClick() flags as repeats are dropped. The player's
        // duration replaces the item's length when known. For example, at 125,400 ms into a
        // 1,800,000 ms video it stores 125,400 ms locally and reports 125 of 1800 seconds. Code 2
        // stores 0 ms and reports the full length.
        if (CommonUtils.isDoubleClick()) {
            return;
        }
        Logger.debug(TAG, "updatePlayRecord: " + processed);
        if (playList == null || getPlayer() == null) {
            return;
        }
        ResVo resVo = playList.getCurrentItem();
        if (recordRequest == null || resVo == null) {
            return;
        }
        // 播放进度（毫秒）
        long playMs = getPlayer().getCurrentPositionWhenPlaying();
        int playSecond = (int) playMs / 1000;
        int totalSecond = resVo.getAllTime();
        int playTotalSecond = getPlayer().getDuration() / 1000;
        if (playTotalSecond > 0) {
            // 以播放器时长为准
            totalSecond = playTotalSecond;
        }
        if (processed == 2) {
            playMs = 0;
            playSecond = totalSecond;
        }
        Logger.debug(TAG, "updatePlayRecord: " + playMs);
        // 记录本地
        SaveDataUtil.saveResPlayProcess(playMs, resVo.getCode());
        recordRequest.updateUserPlayProcess(playSecond, totalSecond);
    }

    // ------------------------------ 添加/取消收藏 ------------------------------
    public final void addCollect(String code) {
        // The presenter is created once. A success or a repeat add marks whichever item is current
        // when the response arrives, then refreshes the adapter.
        if (addCollectRequest == null) {
            addCollectRequest = new AddStorePresenter(dataSource);
            addCollectRequest.attachView(new IUserStoreAddView() {
                @Override
                public void onSuccess(StoreAddResponse response) {
                    // 重复添加也是成功
                    if (response.isSuccess() || response.isReAdd()) {
                        playList.getCurrentItem().setCollect(true);
                        ToastUtils.showShort("收藏成功");
                        notifyCollectChanged();
                    }
                }

                @Override
                public void onFailed(String message) {
                    ToastUtils.showShort("添加收藏失败");
                }
            });
        }
        addCollectRequest.addStore(code, 1, 0);
    }

    /**
     * A success, or a response saying the resource no longer exists, counts as removed.
     */
    public final void removeCollect(String code) {
        if (deleteCollectRequest == null) {
            deleteCollectRequest = new DeleteStorePresenter(dataSource);
            deleteCollectRequest.attachView(new IUserStoreDelView() {
                @Override
                public void onSuccess(StoreDelResponse response) {
                    if (response.isSuccess() || response.isResNonentity()) {
                        playList.getCurrentItem().setCollect(false);
                        ToastUtils.showShort("取消收藏成功");
                        notifyCollectChanged();
                    }
                }

                @Override
                public void onFailed(String message) {
                    ToastUtils.showShort("取消收藏失败");
                }
            });
        }
        deleteCollectRequest.deleteStore(new String[]{code}, 1);
    }

    public final boolean checkLoginOrToast() {
        if (!AppState.getInstance().getUserInfo().isLogin()) {
            ToastUtils.showShort("请先登录");
            return false;
        }
        return true;
    }

    /**
     * @param showTip 为 true 时同时切换点赞状态
     */
    public void onCollectClick(ResVo resVo, boolean showTip) {
        // Toggles collect by the item's current flag; the flag itself only flips when the response
        // arrives.
        if (!checkLoginOrToast()) {
            return;
        }
        if (resVo != null) {
            boolean collect = resVo.isCollect();
            String code = resVo.getCode();
            if (collect) {
                removeCollect(code);
            } else {
                addCollect(code);
            }
            if (showTip)
                onLikeClick(resVo);
        }
    }

    /**
     * Collect and like changes share this adapter refresh.
     */
    public final void notifyCollectChanged() {
        if (adapter != null) {
            adapter.setCollectData();
        }
    }

    // ------------------------------ 点赞/取消点赞 ------------------------------

    public final void addLike(String code) {
        // A successful like also reports the GOOD task for this code to TaskManager.
        if (likeRequest == null) {
            likeRequest = new AddLikePresenter(dataSource);
            likeRequest.attachView(new IUserLikedAddView() {
                @Override
                public void onSuccess(Response response) {
                    if (response.isSuccess() || response.isReAdd()) {
                        playList.getCurrentItem().setLiked(1);
                        ToastUtils.showShort("点赞成功");
                        notifyLikeChanged();
                        TaskManager.getInstance().onTaskFinished(TaskManager.TaskType.GOOD.getType(), code);
                    }
                }

                @Override
                public void onFailed(String message) {
                    ToastUtils.showShort("点赞失败");
                }
            });
        }
        likeRequest.addLike(code, 1);
    }

    /**
     * A success, or a response saying the resource no longer exists, sets liked to 0 on the
     * current item.
     */
    public final void removeLike(String code) {
        if (unlikeRequest == null) {
            unlikeRequest = new CancelLikePresenter(dataSource);
            unlikeRequest.attachView(new IUserLikedDelView() {
                @Override
                public void onSuccess(Response response) {
                    if (response.isSuccess() || response.isResNonentity()) {
                        playList.getCurrentItem().setLiked(0);
                        ToastUtils.showShort("取消点赞成功");
                        notifyLikeChanged();
                    }
                }

                @Override
                public void onFailed(String message) {
                    ToastUtils.showShort("取消点赞失败");
                }
            });
        }
        unlikeRequest.cancelLike(code, 1);
    }

    public final void notifyLikeChanged() {
        if (adapter != null) {
            adapter.setCollectData();
        }
    }

    /**
     * Toggles by isLiked(): a liked item is unliked and any other is liked.
     */
    public void onLikeClick(ResVo resVo) {
        if (resVo == null) {
            return;
        }
        if (resVo.isLiked()) {
            removeLike(resVo.getCode());
        } else {
            addLike(resVo.getCode());
        }
    }

    // ------------------------------ 下载 ------------------------------

    public void onDownloadClick(ResVo resVo) {
        // The checks run in this order: login, a null item, the code being in AppState's blocked
        // list (which checkDownloadThen() fills), membership, a known play URL, and an existing
        // download record. Only then is the item saved with save type 3 and its HLS download
        // started under its code.
        if (!checkLoginOrToast()) {
            return;
        }
        if (resVo == null) {
            ToastUtils.showShort("请稍后!");
            return;
        }
        List<String> destroyData = AppState.getInstance().getStringList().getItems();
        List<String> localData = new ArrayList<>();
        localData.addAll(destroyData);

        if (localData.contains(resVo.getCode())) {
            ToastUtils.showShort("因版本原因该资源禁止被下载");
            return;
        }
        // 下载仅限会员
        if (!AppState.getInstance().getUserInfo().isVip() && !VipStatus.isActive()) {
            showVipDialog(resVo);
            return;
        }
        String playUrl = resVo.getPlayUrl();
        if (TextUtils.isEmpty(playUrl)) {
            ToastUtils.showShort("请稍后!");
            return;
        }
        ResVo res = ResVoDao.getInstance().findByCode(resVo.getCode());
        if (res != null) {
            ToastUtils.showShort("已下载");
            return;
        }
        resVo.setSaveType(3);
        resVo.setPlayUrl(playUrl);
        boolean saved = resVo.save();
        Log.i(TAG, "onClickDownload:save= " + saved);
        if (saved) {
            DownloadManager2.getInstance().downloadHls(playUrl, resVo.getCode());
            ToastUtils.showShort("开始下载");
        } else {
            ToastUtils.showShort("下载失败");
        }
    }

    /**
     * The dialog's button opens the order page for the item's code.
     */
    public final void showVipDialog(ResVo resVo) {
        DialogShower.showTitleMsgDialog(VideoActivity.this, "开通会员免广告", "下载功能为会员专属",
                view -> shareResVo(resVo, view));
    }

    private void shareResVo(ResVo resVo, View view) {
        String code = resVo != null ? resVo.getCode() : null;
        helper.openOrder(code);
    }

    // ------------------------------ 投屏/分享 ------------------------------

    public void onShareClick(ResVo resVo) {
        // Requires login, then starts a cast through CastManager with the item's data; the length
        // is converted from seconds, so 300 becomes 300,000 ms.
        if (!checkLoginOrToast()) {
            return;
        }
        ShareData shareData = new ShareData();
        shareData.setName(resVo.getName());
        shareData.setCode(resVo.getCode());
        shareData.setAlbumName(resVo.albumName);
        shareData.setFileSize(resVo.itemFileSize);
        shareData.setDuration(resVo.getAllTime() * 1000);
        shareData.setPlayUrl(resVo.getPlayUrl());
        CastManager.getInstance().startCast(this, shareData);
    }

    /**
     * Loads the item's collect and like state with type 1 and sets the play timer's video id.
     */
    public void onGetVideoInfoBefore(ResVo item, int pi) {
        Logger.debug(TAG, "onGetVideoInfoBefore: ");
        loadResInfo(item.getCode(), 1);
        VideoPlayTimer.getInstance().setVideoId(item.getCode());
    }

    /**
     * Refreshes the header, selection, similar list and feed ads before setting up the player. A
     * remote URL is stored on the item, so a later playByIndex() for it skips the fetch.
     */
    public void onPlayUrl(String playUrl, int playIndex) {
        ResVo resVo = playList.getCurrentItem();
        // 本地有，先播放本地地址
        String localUrl = getLocalUrl(resVo);
        Logger.debug(TAG, "onPlayUrl:playUrl=  " + playUrl + " localUrl= " + localUrl);
        onGetVideoInfoAfter(resVo, playList.getCurrentIndex());
        if (!TextUtils.isEmpty(localUrl)) {
            applyPlayUrl(localUrl);
        }
        // An empty remote URL shows the error toast, unless a local URL was just applied to the
        // player, which then starts.
        if (!TextUtils.isEmpty(playUrl)) {
            resVo.setPlayUrl(playUrl);
            if (TextUtils.isEmpty(localUrl)) {
                applyPlayUrl(playUrl);
            }
            startPlayback(0);
        } else if (!TextUtils.isEmpty(localUrl)) {
            startPlayback(0);
        } else {
            onError("获取播放地址失败");
        }
    }

    /**
     * A fetched result with download flag 0 puts the code on AppState's blocked list, which
     * onDownloadClick() refuses. Playback goes on either way.
     */
    private void checkDownloadThen(ResVo result, PlayResVo resVo, String videoUrl, int playIndex) {
        if (resVo != null) {
            if (resVo.getDownFlag() == 0) {
                AppState.getInstance().getStringList().add(result.getCode());
            }
        }
        onPlayUrl(videoUrl, playIndex);
    }

    /**
     * 显示分享界面
     */
    public void onOpenClick(ResVo data) {
        // Marks the item with resType 1 before showing the share dialog; a null item is passed on
        // unchanged.
        if (data != null) {
            data.setResType(1);
        }
        DialogShower.showShareDialog(this, data);
    }

    /**
     * The header title comes from the current ResTypeBean's name and is null when there is none.
     */
    public void onGetVideoInfoAfter(ResVo item, int pos) {
        Logger.debug(TAG, "onGetVideoInfoAfter: ");
        if (adapter != null) {
            String title = null;
            if(resType != null){
                title = resType.getName();
            }
            if (adapter != null){
                adapter.setTopData(item, title);
                adapter.selectIndex(pos);
            }
            
        }
        loadResourceList(item);
        loadFeedAds();
    }

    /**
     * The presenter is created once. A failure clears the recommendation section rather than
     * leaving the previous item's results.
     */
    public final void loadResourceList(ResVo resVo) {
        if (resVo == null) {
            return;
        }
        if (resourceListRequest == null) {
            resourceListRequest = new SimilarPresenter(dataSource);
            resourceListRequest.attachView(new IResListView() {
                @Override
                public void onSuccess(ResListResponse response) {
                    if (adapter != null) {
                        adapter.setRecommendData(response.getPb());
                    }
                }

                @Override
                public void onFailed(String message) {
                    if (adapter != null) {
                        adapter.setRecommendData(null);
                    }
                }
            });
        }
        resourceListRequest.loadSimilar(resVo.getCode());

    }

    /**
     * Only items flagged for local play are checked against their database record. Null is
     * returned when there is no record, the download is unfinished (its local URL is then cleared
     * and saved on both copies), or no playlist path exists.
     */
    public final String getLocalUrl(ResVo resVo) {
        if (resVo != null && resVo.isPlayLocal()) {
            ResVo res = ResVoDao.getInstance().findByResVo(resVo);
            if (res != null) {
                // 未下载完成时清除本地地址
                if (res.getState() != 3 || !res.isPlayLocal()) {
                    resVo.setLocalUrl("");
                    res.setLocalUrl("");
                    resVo.save();
                    res.save();
                } else {
                    // For a finished record, its stored playUrl is the key for
                    // M3U8Downloader's local playlist path, and the path is served through the app's
                    // proxy URL.
                    String scheduleId = res.getPlayUrl();
                    String localPath = M3U8Downloader.getInstance().getM3U8Path(scheduleId);
                    if (!TextUtils.isEmpty(localPath))
                        return OperaApplication.getInstance().getMainHelper().createLocalHttpUrl(localPath);
                }

            }
        }
        return null;
    }

    /**
     * Only one URL reaches this method per onPlayUrl() call, local or remote, so each start is
     * logged once.
     */
    public void applyPlayUrl(String playUrl) {
        if (getPlayer() != null) {
            ResVo resVo = playList.getCurrentItem();
            String resVoName = null;
            if (resVo != null) {
                resVoName = resVo.getName();
            }
            getPlayer().setUp(playUrl, true, null, resVoName);
        }
        recordPlayStart();
    }

    /**
     * 上报播放记录，离线播放下载资源时不上报
     */
    @SuppressLint("MissingPermission")
    public final void recordPlayStart() {
        // Skipped for the "download" list when NetworkUtils.isAvailableByPing() returns false.
        if (resLoader != null && TextUtils.equals(resLoader.getType(), "download") && !NetworkUtils.isAvailableByPing()) {
            return;
        }
        // recordRequest is first created here, which is why the progress and start reports before
        // the first play do nothing.
        ResVo resVo = playList.getCurrentItem();
        if (resVo != null) {
            if (recordRequest == null) {
                recordRequest = new PlayLogPresenter(dataSource);
            }
            String resCode = playList.getTypeValue();
            String type = playList.getType();
            recordRequest.addUserLog(resCode, resVo.getCode(), 1, type, resVo.getAllTime());
        }
    }

    /**
     * Shows or hides the parent of the full-screen container, if one is currently attached under
     * the content view.
     */
    public final void setCoverVisible(boolean visible) {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        ViewGroup coverView = viewGroup.findViewById(R.id.full_id);
        if (coverView != null) {
            // 控制全屏容器父布局的显示
            View rootView = (View) coverView.getParent();
            if (rootView != null) {
                rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Skipped for VIP users and within AD_PATCH_INTERVAL_MS of lastPatchAdTime. For example, an ad
     * rendered at t=0 and closed at t=30 s gives 30,000 < 1,200,000, so nothing is scheduled.
     * Otherwise the time is stamped and one run of adRepeatTask is queued 20 minutes out.
     */
    public final void startDelayedPatchAd() {
        Logger.info("SelfRenderVideoADYLH", "startDelayPatchAd: 1111");
        if (AppState.getInstance().getUserInfo().isVip() || (System.currentTimeMillis() - lastPatchAdTime < AD_PATCH_INTERVAL_MS)){
            binding.adContainer.setVisibility(View.GONE);
            return;
        }
        lastPatchAdTime = System.currentTimeMillis();
        MainHandler.getInstance().removeCallbacks(adRepeatTask);
        MainHandler.getInstance().postDelayed(adRepeatTask, AD_PATCH_INTERVAL_MS);
    }

    /**
     * Queues adRepeatTask to run next on MainHandler after removing any pending run. Only the
     * account VIP flag is checked here; the task itself also checks VipStatus. The container is
     * hidden now and made visible by the task if it loads an ad.
     */
    public final void startPatchAd() {
        Logger.info("SelfRenderVideoADYLH", "startPatchAd");
        if (AppState.getInstance().getUserInfo().isVip()) {
            return;
        }
        MainHandler.getInstance().removeCallbacks(adRepeatTask);
        MainHandler.getInstance().post(adRepeatTask);
        binding.adContainer.setVisibility(View.GONE);
    }

    public void onError(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * Plays the tapped episode at its list position.
     */
    private void onVideoItemClick(Object sender, ResVo resVo, int pi) {
        playByIndex(pi);
    }

    /**
     * 暂停影片播放
     */
    public void pausePlayback() {
        // Progress is reported with code 3 before pausing.
        updatePlayRecord(3);
        if (getPlayer() != null) {
            getPlayer().onVideoPause();
        }
    }

    /**
     * 获取资源的收藏、点赞信息
     */
    public void loadResInfo(String code, int type) {
        // The presenter is created once. A failure is passed on as null, which applyInfoResponse()
        // ignores.
        if (infoRequest == null) {
            infoRequest = new ResInfoPresenter(GeneralDataSource.getInstance());
            infoRequest.attachView(new IResInfoView() {
                @Override
                public void onSuccess(ResInfoResponse response) {
                    applyInfoResponse(response);
                }

                @Override
                public void onFailed(String message) {
                    applyInfoResponse(null);
                }
            });
        }
        infoRequest.loadResInfo(code, type, null);
    }

    /**
     * 更新当前资源的收藏、点赞状态
     */
    public final void applyInfoResponse(ResInfoResponse response) {
        // Copies collect and like state onto whichever item is current when the response arrives.
        if (response != null && response.isSuccess()) {
            ResVo res = response.getRes();
            ResVo resVo = playList.getCurrentItem();
            if (resVo != null && res != null) {
                resVo.setCollect(res.isCollect());
                resVo.setLiked((int) res.getLiked());
                if (adapter != null)
                    adapter.setCollectData();
            }
        }
    }

    /**
     * True only for a loopback HTTP URL or a file URL.
     */
    public final boolean isLocalUrl(String playUrl) {
        return !TextUtils.isEmpty(playUrl) && (playUrl.startsWith("http://127.0.0.1") || playUrl.startsWith("file://"));
    }

    /**
     * Finishes the activity EXIT_DELAY_MS (2000 ms) later.
     */
    public final void finishDelayed() {
        binding.getRoot().postDelayed(this::finishActivity, EXIT_DELAY_MS);
    }

    /**
     * Advances to the index that getAdjacentIndex(2) returns.
     */
    private void playNextItem() {
        playByIndex(playList.getAdjacentIndex(2));
    }

    private void finishActivity() {
        finish();
    }
}
