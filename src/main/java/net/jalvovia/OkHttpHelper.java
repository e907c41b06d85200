/*
 * A separate HTTP helper with its own OkHttpClient. It supports GET with an optional URL-encoded
 * query and form-encoded POST. Every response body is parsed as JSON with a "code" field, and
 * JsonCallback delivers the outcome to a ResultCallback on the main thread through a Handler. Only
 * code "200" counts as success. Other codes fail with the server's "message" text, and unparsable
 * bodies fail with "json error". The client is built once in the constructor and reused for all
 * calls.
 */
package net.jalvovia;

import android.os.Handler;
import android.os.Looper;

import com.cj.commlib.utils.LogUtils2;

import app.http.LoggingInterceptor;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpHelper {

    public static OkHttpHelper instance;

    /**
     * Kept so initClient can apply the timeouts. The logging interceptor is added as a network
     * interceptor before the build.
     */
    public OkHttpClient.Builder clientBuilder;

    public OkHttpClient client;

    /**
     * Bound to the main looper so all ResultCallback methods run on the UI thread, even though
     * OkHttp completes calls on its own threads.
     */
    public Handler mainHandler;

    public OkHttpHelper(){
        clientBuilder = new OkHttpClient.Builder();

        clientBuilder.addNetworkInterceptor(new LoggingInterceptor());
        mainHandler = new Handler(Looper.getMainLooper());
        initClient();
    }

    /**
     * Sets 10-second connect, write and read timeouts and builds the single client that every
     * request uses.
     */
    public final void initClient(){
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(10, TimeUnit.SECONDS);
        clientBuilder.readTimeout(10, TimeUnit.SECONDS);

        client = clientBuilder.build();
    }

    /**
     * Lazily creates the shared helper on first call and returns the same object afterwards.
     */
    public static OkHttpHelper getInstance(){
        if (instance == null) {
            synchronized (OkHttpHelper.class) {
                if (instance == null) {
                    instance = new OkHttpHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Entries with null values are skipped, and a null or empty map yields an empty form body. For
     * example, {"a":"1","b":null} sends only a=1.
     */
    public FormBody buildFormBody(Map<String, String> params){
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            Set<String> set = params.keySet();
            if (set != null && !set.isEmpty()) {
                for (String key : set) {
                    String value = params.get(key);
                    if (value != null) {
                        builder.add(key, value);
                    }
                }
            }
        }

        return builder.build();
    }

    /**
     * Enqueues the request asynchronously and returns at once. The result arrives through
     * JsonCallback.
     */
    public void get(String url, ResultCallback callback){
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(new JsonCallback(request, callback));
    }

    /**
     * Builds the query with appendParams, so keys and values are URL-encoded here, unlike the
     * plain concatenation in ApiRequestHelper.
     */
    public void getWithParams(String url, HashMap<String, String> params, ResultCallback callback){
        String finalUrl = appendParams(url, params);
        Request request = new Request.Builder()
                .url(finalUrl)
                .build();
        client.newCall(request).enqueue(new JsonCallback(request, callback));
    }

    public void post(String url, Map<String, String> params, ResultCallback callback){
        FormBody formBody = buildFormBody(params);
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        client.newCall(request).enqueue(new JsonCallback(request, callback));
    }

    /**
     * Form-encodes with UTF-8, so "a b&c" becomes "a+b%26c". The fallback returns the raw text
     * only if that encoding is unavailable.
     */
    private static String encodeParam(String s){
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * Always joins with "?", so url is expected to carry no query yet. Null values are skipped,
     * and "&" goes only between written pairs. For example, {"q":"a b","n":"1"} gives
     * url?q=a+b&n=1, with order following the map's key order.
     */
    public String appendParams(String url, Map<String, String> params){
        if (params != null) {
            Set<String> keys = params.keySet();
            if (keys != null && !keys.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                boolean needAnd = false;
                for (String key : keys) {
                    String value = params.get(key);
                    if (value == null) {
                        continue;
                    }
                    if (needAnd) {
                        builder.append("&");
                    }
                    builder.append(encodeParam(key));
                    builder.append("=");
                    builder.append(encodeParam(value));

                    needAnd = true;
                }
                url = url + "?" + builder.toString();
            }
        }

        return url;
    }


    /**
     * Adapts OkHttp's Callback to ResultCallback. It keeps the original Request so the caller can
     * tell which call finished.
     */
    public class JsonCallback implements Callback {

        public ResultCallback callback;
        public Request request;

        public JsonCallback(Request request, ResultCallback callback){
            this.callback = callback;
            this.request = request;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (callback != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, e);
                    }
                });
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String result = response.body().string();
            LogUtils2.log("result  == " + result);

            try {
                JSONObject object = new JSONObject(result);
                // Only a "200" code counts as success
                if ("200".equals(object.getString("code"))) {
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(request, result);
                            }
                        });
                    }
                } else {
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    callback.onFailure(request, new IOException(object.getString("message")));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(request, new IOException("json error"));
                        }
                    });
                }
            }

        }
    }

    /**
     * Implemented by callers. Exactly one method is invoked per request, always on the main
     * thread.
     */
    public interface ResultCallback{
        void onSuccess(Request request, String result);
        void onFailure(Request request, IOException e);
    }


}
