/*
 * Forwards script strings to whichever web view is attached, loading each one as a javascript:
 * URL.
 */
package app.bridge;

import app.web.WebViewHost;

/**
 * Runs script calls (page callbacks such as "onBackPressed()" or "onPrepared()") in the attached
 * web view, on the view's thread. Without a view the calls are dropped.
 */
public class EpgLogDelegate {

    public WebViewHost webView;

    public static EpgLogDelegate create() {
        return new EpgLogDelegate();
    }

    public void attach(WebViewHost webView) {
        this.webView = webView;
    }

    public void detach() {
        webView = null;
    }

    public void loadJavascript(String js) {
        // Read once into a local so that a detach between the check and the posted runnable cannot
        // turn it null.
        final WebViewHost host = webView;
        if (host == null) {
            return;
        }
        host.post(() -> host.loadUrl("javascript:" + js));
    }
}
