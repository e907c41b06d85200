/*
 * Exposes app, content-provider, payment and HTTP operations to JavaScript running in a WebView.
 * Each call is passed on to UserInfoProvider, PayManager, HttpClientUtil or a system lookup. HTTP
 * replies flow back through handleGet, handleGetWithCallback or handlePost into deliverResult,
 * which writes JavaScript calls through the EpgLogDelegate returned by getEpgLogger. Payment,
 * auth, user and play-URL requests capture that logger in a JsCallback at call time, so
 * setEpgLogger should run before JavaScript uses them. Once a parent delegate is set, the back-key
 * flag lives on the parent, so nested delegates share one flag.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import org.json.JSONObject;

import app.bridge.EpgLogDelegate;
import app.bridge.JavaScriptDelegate;
import app.common.HttpClientUtil;

import jsbridge.JsCallback;

import pay.PayManager;

import callback.AppBridge;

import util.AppUtil;
import log.Logger;
import util.SystemProperties;

public class AppJavaScriptDelegate extends JavaScriptDelegate implements AppBridge {
    public String tag = "AppJavaScriptDelegate";
    public Activity activity2;

    /**
     * Created once in the constructor with the same activity; every content-provider call from
     * JavaScript goes through it.
     */
    public final UserInfoProvider provider;
    public boolean showProgressBar = true;

    /**
     * When non-null, the back-key flag is read and written on this delegate rather than through
     * the parent class.
     */
    public JavaScriptDelegate parentDelegate;
    public AppJavaScriptDelegate(Activity activity) {
        super(activity);
        this.activity2 = activity;
        provider = new UserInfoProvider(activity2);
    }

    @Override
    public void setEpgLogger(EpgLogDelegate epgLogger) {
        super.setEpgLogger(epgLogger);
        // UserInfoProvider.setCallback keeps only the first non-null logger, so later setEpgLogger
        // calls reach the parent class but not the provider's change notifications.
        provider.setCallback(getEpgLogger());
    }


    @Override
    public void onEvent(String eventName) {

    }

    @JavascriptInterface
    public long getAppVersionCode(String packageName) {
        // Stays 0 when the package is not installed, because getPackageInfo then throws and the
        // exception is caught.
        long versionCode = 0;
        try {
            final PackageManager packageManager = activity2.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                // From Android P the long version code is read; older releases only have the int
                // versionCode field.
                versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @JavascriptInterface
    public String getAppName() {
        return AppUtils.getAppName();
    }

    @JavascriptInterface
    public String getCursorJson(String url, String selection, String[] selectionArg) {
        return provider.queryCursorJson(url, selection, selectionArg);
    }

    @JavascriptInterface
    public String callContentProvider(String url, String method, String arg, String extras) {
        return provider.call(url, method, arg, extras);
    }

    @JavascriptInterface
    public String getUserInfo(String userJson, String url) {
        return provider.getUserInfo(userJson, url);
    }

    @JavascriptInterface
    public String getTypeString(String url) {
        return provider.getType(url);
    }

    @Override
    @JavascriptInterface
    public boolean isInterceptBackKey() {
        return parentDelegate != null ? parentDelegate.isInterceptBackKey() : super.isInterceptBackKey();
    }

    @Override
    @JavascriptInterface
    public void setInterceptBackKey(boolean flag) {
        if (parentDelegate != null) {
            parentDelegate.setInterceptBackKey(flag);
        } else {
            super.setInterceptBackKey(flag);
        }
    }

    @JavascriptInterface
    public void insert(String json, String uri) {
        // The JSON is turned into a map so UserInfoProvider.insert can copy each typed value into
        // ContentValues.
        final HashMap<String, Object> params = AppUtil.jsonToMap(json);
        provider.insert(params, uri);
    }

    @JavascriptInterface
    public boolean isAndroidAppWeb(){
        return true;
    }

    @JavascriptInterface
    public String getValue(String key){
        return SystemProperties.get(key);
    }

    @JavascriptInterface
    public boolean isShowProgressBar() {
        return showProgressBar;
    }

    @JavascriptInterface
    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
    }

    @Override
    @JavascriptInterface
    public void killProgress() {
        // The payment singleton is torn down before the activity finishes.
        PayManager.getInstance().destroy();
        if (activity2 != null) {
            activity2.finish();
        }
    }

    @JavascriptInterface
    @Override
    public void openPay(String orderJson) {
        Logger.d(tag, "openPay: " + orderJson);
        // The callback name "Pay" and the current logger are fixed here, at call time.
        final JsCallback call = new JsCallback("Pay", getEpgLogger());
        PayManager.getInstance().order(activity2, orderJson, call);
    }

    @JavascriptInterface
    @Override
    public void reqAuth(String authParam) {
        Logger.d(tag, "reqAuth: " + authParam);
        final JsCallback call = new JsCallback("Auth", getEpgLogger());
        PayManager.getInstance().auth(authParam, call);
    }

    @JavascriptInterface
    public String getUser(String uid) {
        Logger.d(tag, "getUser: " + uid);
        final JsCallback call = new JsCallback("User", getEpgLogger());
        return PayManager.getInstance().getUserInfo(uid, call);
    }

    public void setParentDelegate(AppJavaScriptDelegate parentDelegate) {
        this.parentDelegate = parentDelegate;
    }

    @JavascriptInterface
    public void getplayUrl(String param) {
        Logger.d(tag, "getplayUrl: " + param);
        final JsCallback call = new JsCallback("PlayUrl", getEpgLogger());
        PayManager.getInstance().getPlayUrl(param, call);
    }

    @JavascriptInterface
    public String getUserId() {
        return PayManager.getInstance().getUserId();
    }

    @JavascriptInterface
    public void getHttpClient(String url) {
        Logger.d(tag, "getHttpClient: " + url);
        // With no callback name, deliverResult calls doGet with the result string alone.
        HttpClientUtil.get(url, (resultCode, data, params) -> handleGet(resultCode, data, params));
    }

    @JavascriptInterface
    public void getHttpClient(String url, String funName) {
        Logger.d(tag, "getHttpClient: " + url);
        HttpClientUtil.get(url, (resultCode, data, params) -> handleGetWithCallback(funName, resultCode, data, params));
    }

    @JavascriptInterface
    public void getHttpClientPost(String url, String params) {
        Logger.d(tag, "getHttpClientPost: " + url + " ," + params);
        // The same params string is passed both as the body and as the treeMap argument. The null
        // funName makes deliverResult call doPost with one argument.
        postHttp(url, params, params, null);
    }

    @JavascriptInterface
    public void postHttpClient(String url, String params,String funName) {
        Logger.d(tag, "getHttpClientPost: " + url + " ," + params);
        postHttp(url, params, params, funName);
    }

    @JavascriptInterface
    public void postHttp(String url, String params, String treeMap,String funName) {
        Logger.d(tag, "getHttpClientPost: " + url + " ," + params);
        HttpClientUtil.post(url, params,treeMap, (resultCode, data, param2) -> handlePost(funName,resultCode, data, param2));
    }


    private void handleGet(int resultCode, String resultData,String[] params){
        deliverResult(resultCode,"doGet",resultData,null,params);
    }

    private void handleGetWithCallback(String funName,int resultCode, String resultData,String[] params){
        deliverResult(resultCode,"doGet",resultData,funName,params);
    }

    private void handlePost(String funName,int resultCode, String resultData,String[] params){
        deliverResult(resultCode,"doPost",resultData,funName,params);
    }

    /**
     * @param params
     *   0 为funcName
     *   1 为 params
     */
    public final void deliverResult(int resultCode, String funName,String errorStr,String callbackName,String[] params){
        EpgLogDelegate epgLogDelegate = getEpgLogger();
        final MMKV defaultMMKV = MMKV.defaultMMKV();
        final String result = defaultMMKV.getString("result" + funName, errorStr);
        // The parameter named errorStr carries the response data from the handlers and is also the
        // MMKV default. A stored value replaces it only when the code is 0 and that value is
        // non-empty. Example: code 0 with key "resultdoGet" holding "abc" gives "abc"; code 500
        // gives errorStr.
        String resultStr = 0 != resultCode || TextUtils.isEmpty(result) ? errorStr : result;
        if (epgLogDelegate != null) {
            // params[0] names an extra JavaScript function that receives params[1] and the result
            // before the fixed doGet or doPost call.
            if (!TextUtils.isEmpty(params[0])) {
                //向js提供的通用回调，所有http请求返回后都会调用此方法，并传出对应的参数
                epgLogDelegate.loadJavascript(String.format("%s(%s,%s)", params[0], jsString(params[1]), jsString(resultStr)));
            }
            if (TextUtils.isEmpty(callbackName)){
                epgLogDelegate.loadJavascript(String.format(funName+"(%s)",jsString(resultStr)));
            }else{
                // Example: handlePost with funName "onDone" and data x produces
                // doPost("x","onDone").
                epgLogDelegate.loadJavascript(String.format(funName+"(%s,%s)",jsString(resultStr),jsString(callbackName)));
            }
        }
    }

    private static String jsString(String value) {
        // String.valueOf turns null into the text null, so JavaScript always receives a quoted
        // string literal. Quoting also escapes quotes and backslashes, so the value stays one
        // literal inside the generated call.
        return JSONObject.quote(String.valueOf(value));
    }

}
