/*
 * Stores flags that the page writes through its JavaScript interface for the app to read on back
 * presses: whether the page takes over the back key, and how many extra history steps back takes.
 * Only methods marked @JavascriptInterface are visible to the page. So the page can set both flags
 * and read the intercept flag, but cannot read the extra-back values.
 */
package app.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * Base of the page's app interface: holds the activity, the script channel to the page and the
 * page's choices for the back key.
 */
public class JavaScriptDelegate {

    public Activity activity;
    public EpgLogDelegate epgLogger;
    public boolean interceptBackKey;
    public boolean extraGoBack;
    public int extraGoBackCount;

    public JavaScriptDelegate(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public boolean isInterceptBackKey() {
        return interceptBackKey;
    }

    @JavascriptInterface
    public void setInterceptBackKey(boolean interceptBackKey) {
        this.interceptBackKey = interceptBackKey;
    }

    public boolean isExtraGoBack() {
        return extraGoBack;
    }

    public int getExtraGoBackCount() {
        return extraGoBackCount;
    }

    /**
     * Lets the page have back go count more history entries after the first one.
     */
    @JavascriptInterface
    public void setExtraGoBack(boolean extraGoBack, int count) {
        this.extraGoBack = extraGoBack;
        this.extraGoBackCount = count;
    }

    public void setEpgLogger(EpgLogDelegate epgLogger) {
        this.epgLogger = epgLogger;
    }

    public EpgLogDelegate getEpgLogger() {
        return epgLogger;
    }

    /**
     * After release the delegate keeps its back-key flags but no longer references the activity or
     * the script channel.
     */
    public void release() {
        activity = null;
        epgLogger = null;
    }
}
