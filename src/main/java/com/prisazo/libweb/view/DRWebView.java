/*
 * Wraps an Android WebView as a WebViewHost. initWebView and configSettings prepare the view and
 * its WebSettings, and the constructors only call the superclass, so that setup happens only when
 * a caller invokes them. One shared WebViewClient forwards page start, page finish, URL override
 * checks and load errors to the listener field. setWebClienCallback installs that client through
 * attachListener and adds a WebChromeClient that forwards page titles. Because the client reads
 * the field at each event, a later attachListener call redirects page events without reinstalling
 * anything.
 */
package com.prisazo.libweb.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.web.WebViewHost;

/**
 * WebView that reports page events to one WebViewHost.IWebClientCallback through webViewClient; the client only
 * takes effect once setWebClienCallback or attachListener installs it.
 */
public class DRWebView extends WebView implements WebViewHost {

    /**
     * Every callback checks listener at event time, so with no listener it behaves like a plain
     * WebViewClient.
     */
    public WebViewClient webViewClient = new WebViewClient(){
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(listener != null) listener.onPageFinished(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(listener != null){
                // A true answer from the listener consumes the navigation; false falls through to
                // the default handling.
                if(listener.shouldOverride(url)){
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if(listener != null) listener.onPageStart(url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if(listener != null){
                if(error != null){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        // Code and description are joined with no separator, so code -2 with
                        // description "host lookup" gives "-2host lookup"; below API 23 the error
                        // object's toString is sent instead.
                        listener.onError(error.getErrorCode() + error.getDescription().toString());
                    }else{
                        listener.onError(error.toString());
                    }
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The listener is told about the request, but the returned decision always comes from
            // the superclass.
            if(listener != null) listener.shouldOverride(request);
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    /**
     * Set by attachListener and read by the shared client; the chrome client made in
     * setWebClienCallback uses its own captured reference instead.
     */
    public WebViewHost.IWebClientCallback listener;

    public DRWebView(Context context) {
        super(context);
    }

    public DRWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DRWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWebView() {
        // 清除缓存
        clearCache(true);
        // 防止接口注入
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        // 滚动条覆盖在内容之上
        this.setVerticalScrollbarOverlay(true);
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setFocusable(true);
        this.requestFocus();
    }

    @Override
    public void configSettings() {
        WebSettings settings = this.getSettings();

        //support Javascript（支持Javascript）
        settings.setJavaScriptEnabled(true);
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSavePassword(false);
        // 调整到适合webView的大小
        settings.setUseWideViewPort(true);
        // Overview mode zooms out to fit the page to the view width, working together with the
        // wide viewport set above.
        settings.setLoadWithOverviewMode(true);
        // 不支持缩放
        settings.setSupportZoom(false);
        //启用或禁用应用程序缓存访问。
        settings.setAppCacheEnabled(true);
        //设置应用程序缓存大小。
        settings.setAppCacheMaxSize(8*1024*1024);//8M
        //启用或禁用数据库
        settings.setDatabaseEnabled(true);
        //启用或禁用DOM Storage API
        settings.setDomStorageEnabled(true);
        //启用或禁用对文件系统的访问内容URL。
        settings.setAllowFileAccess(true);
        //禁止file://页面中的JavaScript访问其他file://内容
        settings.setAllowFileAccessFromFileURLs(false);
        //禁止file://页面中的JavaScript忽略同源策略访问任意来源
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Only stores the listener and returns the shared client; nothing is installed until the
     * caller passes the result to setWebViewClient.
     */
    public WebViewClient attachListener(WebViewHost.IWebClientCallback listener){
        this.listener = listener;
        return this.webViewClient;
    }

    @Override
    public void onDestroy() {
        // Loading an empty document first stops the current page, and detaching both clients
        // before clearing keeps callbacks from reaching the listener during teardown; destroy runs
        // last, after which the view must not be used.
        this.loadDataWithBaseURL(null,"","text/html","utf-8",null);
        this.getSettings().setJavaScriptEnabled(false);
        this.setWebChromeClient(null);
        this.setWebViewClient(null);
        this.removeAllViews();
        this.clearCache(true);
        this.clearHistory();
        this.freeMemory();
        this.destroy();
    }

    @Override
    public void focusWebView() {
        this.requestFocus();
    }

    @Override
    public void onKeyEvent(KeyEvent event) {

    }

    @Override
    public void setWebClienCallback(WebViewHost.IWebClientCallback listener) {
        this.setWebViewClient(attachListener(listener));
        this.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // This refers to the method parameter, not the field, so titles keep going to the
                // listener given in this call even if attachListener later replaces the field.
                if(listener != null) listener.onReceivedTitle(title);
            }
        });
    }
}
