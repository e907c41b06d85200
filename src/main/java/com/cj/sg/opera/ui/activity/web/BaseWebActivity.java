/*
 * Hosts a web page inside an activity. onCreate inflates the binding, initView stacks a
 * full-screen VideoView under a DRWebView, and init wires a WebViewDelegate, the JavaScript
 * bridges and the callbacks before loading the URL on the UI thread. initView must run before
 * init, because init uses webView and videoView. The WebViewDelegate is shared by the back-key
 * handling and by every lifecycle override, which forwards pause, resume, stop, restart and
 * destroy to it. Page start, finish, title and error callbacks toggle the progress bar, the
 * loading text and an error layout whose refresh view reloads the page.
 */
package com.cj.sg.opera.ui.activity.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.cj.sg.opera.R;
import com.cj.sg.opera.databinding.ActWebBinding;
import com.cj.sg.opera.ui.activity.base.BaseDRActivity;
import com.prisazo.libweb.delegate.AudioJavaScriptDelegate;
import com.prisazo.libweb.view.DRWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Set;

import account.AppState;

import app.bridge.EpgLogDelegate;
import app.bridge.VideoDelegate;
import app.bridge.WebViewDelegate;

import app.jsbridge.AppJavaScriptDelegate;
import app.jsbridge.VideoJavaScriptDelegate;

import pay.PayManager;

import app.web.VideoBridge;
import app.web.WebViewHost;

import log.Logger;

/**
 * Web 模块基类，抽取公共逻辑
 */
public abstract class BaseWebActivity extends BaseDRActivity implements WebViewHost.IWebClientCallback {

    public static final String TAG = "BaseWebActivity";

    /**
     * Session taken from the WebViewDelegate in init; Logger writes to it and sendKeyEvent pushes
     * onKeyDown calls through it.
     */
    public EpgLogDelegate webChannel;

    /**
     * Set to true by the first onPageFinished that schedules hiding the loading text, and never
     * reset; until then onPageStart and onPageFinished leave the progress bar alone.
     */
    public boolean hideScheduled;

    /**
     * Records whether the controller consumed the last back ACTION_DOWN in handleBackKey, so the
     * matching ACTION_UP is swallowed as well.
     */
    public boolean backConsumed;

    public RelativeLayout rootLayout;

    public WebViewHost webView;

    public VideoView videoView;

    public WebViewDelegate webController;


    /**
     * Parent JavaScript delegate handed to the WebViewDelegate; its isShowProgressBar flag decides
     * whether later page loads show the progress bar.
     */
    public AppJavaScriptDelegate loadingConfig;

    public ProgressBar progressBar;

    public TextView loadingText;

    public View errorView;

    /**
     * Set by retryLoad before reloading, and cleared by the next onPageFinished that is not an
     * error page.
     */
    public boolean reloadPending;

    public ActWebBinding binding;

    public String currentUrl;

    /**
     * These hold a parameter prefix only while appendCommonParams checks and appends it, and are
     * reset to null right afterwards.
     */
    public String typeParam;

    public String contentIdParam;

    public String stbNameParam;

    public String accessIdParam;

    public String userIdParam;

    /**
     * Passed to setupWebView; any value other than 0 selects the DRWebView.
     */
    public static final int WEB_VIEW_TYPE = 1;

    /**
     * 处理返回键事件
     */
    @SuppressLint("RestrictedApi")
    public final boolean handleBackKey(KeyEvent event) {
        // On ACTION_DOWN the controller may consume the back key; if it did, the later ACTION_UP
        // also returns true, so the activity never sees a lone key-up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                backConsumed = webController.handleBackPress();
                return backConsumed || super.dispatchKeyEvent(event);
            } else if (backConsumed) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key, not only back, is sent to the page as onKeyDown on ACTION_DOWN and is then
        // still dispatched normally, so both the page and the native views see it.
        Log.i(TAG, "dispatchKeyEvent: " + event.getKeyCode());
        // 处理遥控器按键，将按键传递给 Web 页面处理
        sendKeyEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * 加载 Url
     */
    private void loadUrl() {
        // The URL is exactly what resolveUrl returns; navigation exceptions are printed and
        // swallowed so the activity keeps running.
        currentUrl = resolveUrl();
        try {
            if (webController != null) {
                webController.goToUrl(currentUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化
     */
    public final void init() {
        // Order matters here: the delegate must exist before its session is fetched, and the
        // bridges, the callback and the settings are all attached before loadUrlOnUiThread starts
        // navigation.
        Logger.d(TAG, "init: ");
        bindBackButton();
        this.loadingConfig = new AppJavaScriptDelegate(this);
        WebViewDelegate delegate = new WebViewDelegate(webView, loadingConfig);
        this.webController = delegate;
        this.webChannel = delegate.getWebSession();
        Logger.setDelegate(webChannel);
        // A second AppJavaScriptDelegate is the object exposed to page scripts; it logs through
        // the session and gets loadingConfig as its parent.
        AppJavaScriptDelegate jsDelegate = new AppJavaScriptDelegate(this);
        jsDelegate.setEpgLogger(this.webChannel);
        jsDelegate.setParentDelegate(loadingConfig);
        webView.addJavascriptInterface(jsDelegate, WebViewDelegate.WEB_VIEW_INTERFACE_NAME);
        // The video bridge drives the VideoView added in initView; the subclass's audio bridge is
        // attached only when it is non-null.
        VideoBridge videoBridge = createVideoClient(webChannel);
        this.webController.setVideoBridge(videoBridge);
        AudioJavaScriptDelegate audioDelegate = createVideoController(webChannel);
        if (audioDelegate != null) {
            this.webController.setAudioBridge(audioDelegate);
        }
        bindWebCallback();
        configureSettings();
        loadUrlOnUiThread();
    }

    /**
     * 初始化布局
     */
    public final void initView() {
        // Needs binding from onCreate; the VideoView goes in at index 0 before the web view at
        // index 1, so the transparent page draws over the video.
        this.loadingText = binding.textView;
        this.rootLayout = binding.rootLayout;
        this.progressBar = binding.progressBar;
        addVideoView();
        setupWebView(WEB_VIEW_TYPE);
    }


    /**
     * Default video bridge bound to the layered VideoView and the session; subclasses may override
     * it.
     */
    public VideoBridge createVideoClient(EpgLogDelegate session) {
        VideoDelegate videoJavaScript = new VideoJavaScriptDelegate(videoView);
        videoJavaScript.setSession(session);
        return videoJavaScript;
    }

    /**
     * Returning null makes init skip the audio bridge.
     */
    public abstract AudioJavaScriptDelegate createVideoController(EpgLogDelegate session);

    public final WebViewHost createDefaultWebView() {
        return null;
    }

    /**
     * Registers this activity for page callbacks and enables database and DOM storage before the
     * view is placed in the layout.
     */
    public final WebViewHost createDrWebView() {
        DRWebView drWebView = new DRWebView(this);
        drWebView.setWebClienCallback(this);
        WebSettings settings = drWebView.getSettings();
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        return drWebView;
    }

    /**
     * runOnUiThread runs loadUrl at once when already on the UI thread, and otherwise posts it.
     */
    public void loadUrlOnUiThread() {
        Logger.d(TAG, "goLinuxView: ");
        runOnUiThread(this::loadUrl);
    }

    /**
     * 绑定返回按钮
     */
    public final void bindBackButton() {
        binding.headerView.setLeftClickListener((v) -> onBackClick(v));
    }

    /**
     * 绑定回调
     */
    public final void bindWebCallback() {
        webView.setWebClienCallback(this);
    }

    public final void addVideoView() {
        this.videoView = new VideoView(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        videoView.setLayoutParams(lp);
        rootLayout.addView(videoView, 0); // 0 表示底层
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to PayManager after the framework handles it.
        PayManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onBackPressed() {
        Logger.d(TAG, "onBackPressed: ");
        // The activity goes back only when the controller declines the press; before init has set
        // webController, the press is ignored.
        if (webController != null) {
            if (!webController.handleBackPress()) {
                super.onBackPressed();
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "onCreate: ");
        // The binding is inflated first because initView, bindBackButton and init all read its
        // views; PayManager.onCreate runs before init starts loading.
        binding = ActWebBinding.inflate(getLayoutInflater());
        setMContentView(binding.getRoot());
        setupWindow();
        initView();
        PayManager.getInstance().onCreate(this);
        init();
    }


    /**
     * The controller is destroyed before the framework's own teardown.
     */
    @Override public void onDestroy() {
        if (webController != null) {
            webController.destroy();
        }
        super.onDestroy();
    }

    @Override public void onError(String errorMessage) {
        Logger.d(TAG, "onError: " + errorMessage);
        // Reports the failure through checkErrorPage with the literal "error", the same check
        // onReceivedTitle makes with page titles.
        if (webController != null) {
            webController.checkErrorPage("error");
        }
    }

    @Override public void onPause() {
        if (webController != null) {
            webController.notifyPause();
        }
        super.onPause();
    }

    @Override public void onReceivedTitle(String title) {
        Logger.d(TAG, "onReceivedTitle: " + title);
        // An empty title, or one containing .jpg or .png, is replaced by a fixed fallback; e.g.
        // "banner.png" shows the fallback while "Home" is kept.
        if (TextUtils.isEmpty(title) || (!TextUtils.isEmpty(title) && (title.contains(".jpg")
                || title.contains(".png")))) {
            title = "福利活动";
        }
        binding.headerView.setText(title);
        if (webController != null) {
            webController.checkErrorPage(title);
        }
    }

    @Override public void onRestart() {
        super.onRestart();
        if (webController != null) {
            webController.notifyRestart();
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (webController != null) {
            webController.notifyResume();
        }
        PayManager.getInstance().onResume();

    }

    @Override public void onStop() {
        if (webController != null) {
            webController.notifyStop();
        }
        super.onStop();
    }

    @Override public void onUserLeaveHint() {
        if (webController != null) {
            webController.notifyUserLeaveHint();
        }
        super.onUserLeaveHint();
    }

    /**
     * 切换WebView类型
     */
    public final void setupWebView(int type) {
        // Type 0 uses createDefaultWebView and anything else the DRWebView; the host is cast to
        // View, so any WebViewHost used here must be a View.
        if (type == 0) {
            webView = createDefaultWebView();
        } else {
            webView = createDrWebView();
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        ((View) webView).setBackgroundResource(android.R.color.transparent);
        ((View) webView).setLayoutParams(lp);
        rootLayout.addView(((View) webView), 1); // 1 表示在VideoView上层
    }

    @Override public void onPageFinished(String url) {
        // An error page short-circuits the rest: the error layout is shown and the loading
        // indicators stay as they are.
        if (webController != null && webController.isErrorPage()) {
            showErrorView();
            return;
        }
        if (reloadPending) {
            reloadPending = false;
        }
        if (loadingConfig != null && loadingConfig.isShowProgressBar() && hideScheduled) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        // The first finished page hides the loading text 100 ms later and sets hideScheduled; from
        // then on onPageStart shows the progress bar and onPageFinished hides it on each load.
        if (loadingText != null && !hideScheduled) {
            hideScheduled = true;
            loadingText.postDelayed(this::hideLoadingText, 100);
        }
    }

    @Override public void onPageStart(String url) {
        Logger.d(TAG, "onPageStart: " + url);
        if (loadingConfig != null && loadingConfig.isShowProgressBar() && hideScheduled) {
            // Runs only after the first page finished: focus returns to the web view and the
            // progress bar stands in for the removed loading text.
            webView.focusWebView();
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override public boolean shouldOverride(Object arg) {
        // Non-String arguments are never overridden; strings go to shouldOverrideLoading, which
        // returns false by default.
        return arg instanceof String && shouldOverrideLoading((String) arg);
    }

    /**
     * 隐藏加载提示文字
     */
    private void hideLoadingText() {
        // The loading text is removed from the layout, so it is shown only once per activity.
        loadingText.setBackgroundResource(android.R.color.transparent);
        loadingText.setVisibility(View.INVISIBLE);
        rootLayout.removeView(loadingText);
    }

    /**
     * 显示错误界面
     */
    public final void showErrorView() {
        // The layout is inflated against the root layout without attaching and then added on top;
        // its refresh view takes focus so the remote's confirm key triggers retryLoad.
        errorView = LayoutInflater.from(this).inflate(R.layout.layout_error, getRootLayout(), false);
        rootLayout.addView(errorView);
        View text = findViewById(R.id.text_view_refresh);
        text.requestFocus();
        text.setOnClickListener(this::onRetryClick);
    }

    public void retryLoad() {
        // reloadPending is set before the load is posted; the error layout is then removed and
        // focus returns to the web view.
        reloadPending = true;
        loadUrlOnUiThread();
        this.rootLayout.removeView(errorView);
        errorView = null;
        webView.focusWebView();
    }

    /**
     * 将按键事件发送到 Web 页面
     */
    public final void sendKeyEvent(KeyEvent event) {
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Key codes are Android KeyEvent values, e.g. the back key sends onKeyDown(4); only
            // ACTION_DOWN is sent, so each press calls the page once.
            webChannel.loadJavascript(String.format("onKeyDown(%d)", event.getKeyCode()));
        }
    }

    public boolean shouldOverrideLoading(String url) {
        Logger.d(TAG, "onShouldOverrideUrlLoading: " + url);
        return false;
    }

    public void configureSettings() {
        // Media may autoplay without a user gesture; overview mode is switched off for one
        // specific device model only.
        if (webView instanceof DRWebView) {
            WebSettings settings = ((DRWebView) webView).getSettings();
            settings.setMediaPlaybackRequiresUserGesture(false);
            if (Build.MODEL.equals("EC6108V9A_pub_sxjlt")) {
                settings.setLoadWithOverviewMode(false);
            }
        }
    }

    public abstract String getDefaultHost();

    public abstract void appendExtraParams(StringBuilder urlBuilder);

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public String getLoginUserId() {
        return AppState.getInstance().getUserInfo().getUserId();
    }

    /**
     * Builds "k=v&" pairs from the extras and then from the data URI query, UTF-8 URL-encoding
     * string values and skipping keyOne; e.g. extra a="x y" and data ?b=1 give "a=x+y&b=1&".
     * keyOne is also removed from the intent's extras for good.
     */
    public String buildIntentQuery(String keyOne) {
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(keyOne)) {
            intent.removeExtra(keyOne);
        }
        Bundle extras = intent.getExtras();
        StringBuilder params = new StringBuilder();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object valueObj = extras.get(key);
                if (!TextUtils.isEmpty(key) && key.equals(keyOne)) {
                    continue;
                }
                if (valueObj instanceof String) {
                    try {
                        valueObj = URLEncoder.encode((String) valueObj, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                params.append(key).append("=").append(valueObj).append("&");
            }
        }
        if (intent.getData() != null) {
            Uri uri = intent.getData();
            Set<String> params1 = uri.getQueryParameterNames();
            for (String name : params1) {
                String va = uri.getQueryParameter(name);
                if (!TextUtils.isEmpty(name) && name.equals(keyOne)) {
                    continue;
                }
                try {
                    va = URLEncoder.encode(va, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                params.append(name).append("=").append(va).append("&");
            }
        }
        return params.toString();
    }

    public String appendCommonParams(String url, String keyOne) {
        StringBuilder urlBuilder = new StringBuilder();

        if (TextUtils.isEmpty(url)) {
            return url;
        }

        urlBuilder.append(url);

        // 第一个参数必须包含?
        if (!url.contains("?")) {
            urlBuilder.append("?");
        }
        urlBuilder.append("&").append("Android=true");

        userIdParam = "UserID=";
        if (TextUtils.isEmpty(keyOne) || !keyOne.contains(userIdParam)) {
            String userId = getLoginUserId();
            urlBuilder.append("&").append(userIdParam).append(userId);
        }
        userIdParam = null;

        accessIdParam = "AccessId=";
        if (TextUtils.isEmpty(keyOne) || !keyOne.contains(accessIdParam)) {
            String accessId = "";
            urlBuilder.append("&").append(accessIdParam).append(accessId);
        }
        accessIdParam = null;

        stbNameParam = "stbName=";
        if (TextUtils.isEmpty(keyOne) || !keyOne.contains(stbNameParam)) {
            String stbName = Build.MODEL;
            urlBuilder.append("&").append(stbNameParam).append(stbName);
        }
        stbNameParam = null;

        contentIdParam = "contentId=";
        if (TextUtils.isEmpty(keyOne) || !keyOne.contains(contentIdParam)) {
            String contentId = "";
            urlBuilder.append("&").append(contentIdParam).append(contentId);
        }
        contentIdParam = null;

        typeParam = "type=";
        if (TextUtils.isEmpty(keyOne) || !keyOne.contains(typeParam)) {
            String type = "";
            urlBuilder.append("&").append(typeParam).append(type);
        }
        typeParam = null;

        appendExtraParams(urlBuilder);

        urlBuilder.append("&").append(keyOne);
        return urlBuilder.toString();
    }

    /**
     * A non-empty KEY_HOST extra overrides the subclass's default host; otherwise getDefaultHost
     * is returned as it is.
     */
    public String resolveUrl() {
        Bundle e = getIntent().getExtras();
        String host = getDefaultHost();
        if (e != null) {
            String temp = e.getString("KEY_HOST");
            if (!TextUtils.isEmpty(temp)) {
                host = temp;
            }
        }
        return host;
    }

    /**
     * The header's back button behaves exactly like the system back key.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onRetryClick(View view) {
        retryLoad();
    }
}
