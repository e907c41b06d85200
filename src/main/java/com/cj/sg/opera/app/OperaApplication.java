package com.cj.sg.opera.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import ad.provider.AdConfig;

import app.activity.AppContext;
import app.ads.AppAdManager;
import app.common.DownloadManager2;

import com.cj.commlib.utils.MmkvStore;
import com.cj.commlib.utils.SgSharedPreferences;
import com.cj.commlib.utils.SgUILog;
import com.cj.sg.lib_ad.csj.CsjAdManager;
import com.cj.sg.lib_wechat.WeChatUtil;
import com.cj.sg.opera.common.LoginConstants;
import com.cj.sg.opera.utils.SgPlayerManager;
import com.cj.sg.opera.utils.crash.CrashWrite;
import com.hjq.toast.ToastUtils;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.wenming.library.LogReport;

import account.AppState;

import datasource.GeneralDataSource;

import jaygoo.library.m3u8downloader.server.EncryptM3U8Server;

import net.jalvovia.ApiRequestHelper;

import org.litepal.LitePal;

import presenter.LoginAuthPresenter;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * Application subclass. onCreate does only the minimum; the rest of the setup waits until init()
 * is called from elsewhere.
 */
public class OperaApplication extends Application {

    /**
     * Set in onCreate, so it is null before the framework creates this object.
     */
    public static OperaApplication instance;

    /**
     * The local HTTP server that plays downloaded videos; started on first use.
     */
    private EncryptM3U8Server mainHelper;

    public static OperaApplication getInstance() {
        return instance;
    }

    /**
     * Refreshes the stored member's membership state (user/login/init); type tells who asks: 1 after
     * a login, 3 after a payment.
     */
    public void initAuth(int type) {
        SgUILog.d("initAuth type = " + type);
        LoginAuthPresenter presenter = new LoginAuthPresenter(GeneralDataSource.getInstance());
        presenter.login(AppState.getInstance().getUserInfo().getMemberId(),
                AppState.getInstance().getDeviceInfo().getAppCode());
    }

    public synchronized EncryptM3U8Server getMainHelper() {
        if (mainHelper == null) {
            mainHelper = new EncryptM3U8Server();
            mainHelper.execute();
        }
        return mainHelper;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        OperaApplication.instance = this;
        // The device info (channel, product) reads the application through AppContext.
        AppContext.getInstance().init(this);
        // Preferences are ready from process start, so code reading them does not have to wait for
        // init().
        SgSharedPreferences.init(this);
        MmkvStore.create(this);
    }

    /**
     * onCreate never calls this; it must be called explicitly. Logging and crash capture come
     * first so the later steps can log; the player and cache factories must be set before any
     * player is created.
     */
    public void init()
    {
        initLog();
        initCrashReport();
        LitePal.initialize(this);
        DownloadManager2.getInstance().init(this);
        Debuger.enable();
        AppAdManager.getInstance().preInit(this);
        CsjAdManager.getInstance().init(this);
        AppAdManager.getInstance().init(this, AdConfig.appId);
        // Both factories take classes, not instances. The player and cache manager are chosen as a
        // pair from the same exo2 module.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        WeChatUtil.getInstance().init(this);
        ApiRequestHelper.getInstance().initHttpClient();
        SgPlayerManager.getInstance().init(this);
        ToastUtils.init(this);
        // The Android ID is stored before getItem fills the remaining LoginConstants fields.
        LoginConstants.initAndroidId(this);
        getItem();
    }
    /**
     * Fills LoginConstants with the MAC, the version and the channel. If package info or its
     * meta-data is missing, item and channel keep their previous values.
     */
    public void getItem(){
        LoginConstants.getInstance().mac = AppState.getInstance().getDeviceInfo().fetchMacAddress();
        getAppVersionName();
        ApplicationInfo appInfo = null;
        try {
            appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (null == appInfo || null == appInfo.metaData)
            return;

        // Read from the manifest meta-data key ITEM_CHANNEL.
        String item = appInfo.metaData.getString("ITEM_CHANNEL");
        SgUILog.d("ITEM_CHANNEL = " + item);
        LoginConstants.getInstance().item = item;
        // A code not listed here leaves channel unchanged, but item is still stored above.
        switch (item) {
            case "o3":
                LoginConstants.getInstance().channel = "OPPO";
                break;
            case "x5":
                LoginConstants.getInstance().channel = "xiaomi";
                break;
            case "h5":
                LoginConstants.getInstance().channel = "huawei";
                break;
            case "v5":
                LoginConstants.getInstance().channel = "Vivo";
                break;
            case "m5":
                LoginConstants.getInstance().channel = "meizu";
                break;
            case "b5":
                LoginConstants.getInstance().channel = "baidu";
                break;
            case "yt":
                LoginConstants.getInstance().channel = "YT";
                break;
            case "y9":
                LoginConstants.getInstance().channel = "yingyongbao";
                break;
            case "p9":
                LoginConstants.getInstance().channel = "360";
                break;
            case "u5":
                LoginConstants.getInstance().channel = "UC";
                break;
        }


    }

    /**
     * A missing package is swallowed silently, and the previous version name and code stay in
     * place.
     */
    public void getAppVersionName() {
        try {
            LoginConstants.getInstance().appVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            LoginConstants.getInstance().appVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Only debug messages reach logcat, and their format args are ignored. The e, w, i and
     * stack-trace calls are discarded.
     */
    private void initLog() {
        SgUILog.setDelegete(new SgUILog.SgUILogDelegate() {
            @Override
            public void d(String TAG, String text, Object... args) {
                Log.d(TAG, text);
            }

            @Override
            public void e(String TAG, String text, Object... args) {
            }

            @Override
            public void printErrStackTrace(String TAG, Throwable tr, String text, Object... args) {
            }

            @Override
            public void w(String TAG, String text, Object... args) {
            }

            @Override
            public void i(String TAG, String text, Object... args) {
            }
        });
    }
    /**
     * The log cache holds at most 30 * 1024 * 1024 = 31,457,280 bytes (30 MiB), kept under
     * external storage with the Wi-Fi-only flag set.
     */
    private void initCrashReport() {
        // 录制Log
        LogReport.getInstance()
                .setCacheSize(30 * 1024 * 1024)
                .setLogDir(getApplicationContext(), Environment.getExternalStorageDirectory() + "/Opear/Crash")
                .setWifiOnly(true)
                .setLogSaver(new CrashWrite(getApplicationContext()))
                .init(getApplicationContext());
    }
}
