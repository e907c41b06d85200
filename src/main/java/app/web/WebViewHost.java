/*
 * Contract for the app's web view: setup, focus and key handling, teardown and page-event
 * callbacks, plus the WebView calls that EpgLogDelegate and the web screen use. post runs its
 * action on the view's thread.
 */
package app.web;

import android.view.KeyEvent;

/**
 * The web view a page runs in, as the bridge delegates and the web screen see it. The WebView
 * members (loadUrl, post, canGoBack, goBack, addJavascriptInterface) come from the view that
 * implements it.
 */
public interface WebViewHost {

    void initWebView();

    void configSettings();

    void focusWebView();

    void onKeyEvent(KeyEvent event);

    void onDestroy();

    void setWebClienCallback(IWebClientCallback callback);

    void loadUrl(String url);

    boolean post(Runnable action);

    boolean canGoBack();

    void goBack();

    void addJavascriptInterface(Object object, String name);

    /**
     * Page events of the web view. shouldOverride gets the URL as a String, or the
     * WebResourceRequest for requests.
     */
    interface IWebClientCallback {

        void onPageStart(String url);

        void onPageFinished(String url);

        void onError(String errorMessage);

        void onReceivedTitle(String title);

        boolean shouldOverride(Object arg);
    }
}
