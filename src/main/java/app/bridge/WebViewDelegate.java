/*
 * Connects a WebViewHost page to native code. On construction it creates a log session, attaches
 * it to the host and shares it with the app bridge, then clears cookies, registers the JavaScript
 * interfaces and starts the host. Lifecycle and key events reach the page as JavaScript calls
 * through that session. Back presses are split between the page's own handler, an error-page check
 * and the history. destroy sets the host to null, which turns every later host-dependent call into
 * a no-op.
 */
package app.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.lang.reflect.Field;

import app.web.VideoBridge;
import app.web.WebViewHost;

import com.prisazo.libweb.delegate.AudioJavaScriptDelegate;

import app.util.KeyUtils;
import log.Logger;

public class WebViewDelegate {
    public static final String APP_INTERFACE_NAME = "AndroidAppWeb";
    public static final String WEB_VIEW_INTERFACE_NAME = "AndroidWebView";
    public static final String VIDEO_INTERFACE_NAME = "AndroidVideo";
    public static final String AUDIO_INTERFACE_NAME = "AndroidAudio";
    public static final String TAG = "WebViewDelegate";

    /**
     * Set by checkErrorPage from the page title; while true, back does not walk the history.
     */
    public boolean errorPage;
    public AudioJavaScriptDelegate audioBridge;
    public JavaScriptDelegate appDelegate;
    public EpgLogDelegate webSession;
    public WebViewHost webView;
    public VideoBridge videoBridge;

    public WebViewDelegate(WebViewHost webView, JavaScriptDelegate appBridge) {
        this.webView = webView;
        appDelegate = appBridge;
        webSession = EpgLogDelegate.create();
        // The session is attached and given to appDelegate before initWebView, so calls the page
        // makes during setup can already log.
        webSession.attach(webView);
        if (appDelegate != null) {
            appDelegate.setEpgLogger(webSession);
        }
        initWebView();
    }

    private void loadUrlNow(String url) {
        if (webView == null) {
            return;
        }
        webView.loadUrl(url);
    }

    public final void clearCookies() {
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                Logger.d(TAG, "removeAllCookies onReceiveValue: " + value);
            }
        });
    }

    public void goToUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (webView == null) {
            return;
        }
        final String targetUrl = url.replace(" ", "");
        Logger.d(TAG, "goLinuxView:url= " + targetUrl);
        webView.post(() -> loadUrlNow(targetUrl));
    }

    public final void initWebView() {
        // Cookies are cleared before any interface is added or the host is started.
        clearCookies();
        registerInterfaces();
        resumeWebView();
    }

    public void resumeWebView() {
        if (webView == null) {
            return;
        }
        webView.initWebView();
    }

    public final void registerInterfaces() {
        if (webView == null) {
            return;
        }
        webView.configSettings();
        // On the first call from the constructor both bridge fields are still null, so only the
        // app interface gets added. Later calls add again the bridges set through the setters.
        setAudioBridge(audioBridge);
        if (appDelegate != null) {
            webView.addJavascriptInterface(appDelegate, APP_INTERFACE_NAME);
        }
        setVideoBridge(videoBridge);
    }

    public boolean handleBackPress() {
        Logger.d(TAG, "onBackPressed: ");
        // appDelegate may be null, and then back is never intercepted. While the page intercepts
        // back, the key goes to the page's onBackPressed and history is left alone.
        if (appDelegate != null && appDelegate.isInterceptBackKey()) {
            webSession.loadJavascript("onBackPressed()");
            return true;
        }
        if (errorPage) {
            return false;
        }
        if (webView == null || !webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        // canGoBack is checked once, before the loop. A count of 2 makes three history steps in
        // total, and the later steps are not checked.
        if (appDelegate != null && appDelegate.isExtraGoBack() && webView.canGoBack()) {
            int goBackCount = appDelegate.getExtraGoBackCount();
            for (int i = 0; i < goBackCount; i++) {
                Logger.d(TAG, "onBackPressed: isExtraGoBack= " + goBackCount);
                webView.goBack();
            }
        }
        return true;
    }

    public void destroy() {
        // The page hears onDestroy while the session is still attached; detach comes after the
        // host is destroyed.
        webSession.loadJavascript("onDestroy()");
        clearCookies();
        setWindowManager(null);
        if (webView != null) {
            webView.onDestroy();
            // With the host null, goToUrl, resumeWebView and the bridge setters do nothing after
            // destroy.
            webView = null;
        }
        webSession.detach();
        if (appDelegate != null) {
            appDelegate.release();
        }
    }

    public void logKeyDown(KeyEvent event) {
        if (webSession == null) {
            return;
        }
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            webSession.loadJavascript(String.format("onKeyDown(%d)", event.getKeyCode()));
        }
    }

    public void checkErrorPage(String title) {
        // Reset on every call, so a null or empty title clears the flag. Example: "Server Error
        // 500" matches the lowercase "error" check and sets it.
        errorPage = false;
        if (!TextUtils.isEmpty(title)) {
            if ("找不到网页".equals(title)) {
                errorPage = true;
            } else if ("网页无法打开".equals(title)) {
                errorPage = true;
            } else if (title.contains("无法")) {
                errorPage = true;
            } else if (title.contains("找不到")) {
                errorPage = true;
            } else if (title.toLowerCase().contains("error")) {
                errorPage = true;
            }
        }
    }

    public boolean handleKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        Logger.d(TAG, "onWebKey: " + keyCode);
        // Only key-down events are forwarded to the page. Of those, only back keys can be
        // consumed; everything else returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            logKeyDown(event);
            if (KeyUtils.isBackKey(keyCode)) {
                return handleBackPress();
            }
        }
        return false;
    }

    public void setAudioBridge(AudioJavaScriptDelegate bridge) {
        audioBridge = bridge;
        if (audioBridge == null) {
            return;
        }
        if (webView == null) {
            return;
        }
        // Adds the interface right away when a host exists. Otherwise the bridge is only stored,
        // and registerInterfaces adds it later.
        webView.addJavascriptInterface(audioBridge, AUDIO_INTERFACE_NAME);
    }

    // Replaces the WindowManager held by the legacy WebView's static config callback.
    public final void setWindowManager(WindowManager manager) {
        // Walks three declared fields to reach a static callback object. If any field is missing
        // or access fails, the exception is caught and nothing changes.
        try {
            Field interfaceField = WebView.class.getDeclaredField("mIWebViewCore");
            Field frameField = interfaceField.getType().getDeclaredField("mBrowserFrame");
            Field callbackField = frameField.getType().getDeclaredField("sConfigCallback");
            callbackField.setAccessible(true);
            Object config = callbackField.get(null);
            if (config == null) {
                return;
            }
            Field managerField = callbackField.getType().getDeclaredField("mWindowManager");
            managerField.setAccessible(true);
            managerField.set(config, manager);
        } catch (Exception e) {
        }
    }

    public void setVideoBridge(VideoBridge bridge) {
        videoBridge = bridge;
        if (videoBridge == null) {
            return;
        }
        if (webView == null) {
            return;
        }
        webView.addJavascriptInterface(videoBridge, VIDEO_INTERFACE_NAME);
    }

    public EpgLogDelegate getWebSession() {
        return webSession;
    }

    public boolean isErrorPage() {
        return errorPage;
    }

    public final boolean isWebView() {
        // False when the host is some other WebViewHost, and also after destroy has set it to
        // null.
        return webView instanceof WebView;
    }

    public void notifyPause() {
        webSession.loadJavascript("onPause()");
    }

    public void notifyRestart() {
        webSession.loadJavascript("onRestart()");
    }

    public void notifyResume() {
        webSession.loadJavascript("onResume()");
    }

    public void notifyStop() {
        webSession.loadJavascript("onStop()");
    }

    public void notifyUserLeaveHint() {
        webSession.loadJavascript("onUserLeaveHint()");
    }

    public void setWebSession(EpgLogDelegate logger) {
        webSession = logger;
    }

    public void setErrorPage(boolean flag) {
        errorPage = flag;
    }
}
