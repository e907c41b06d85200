/*
 * Sends GET and POST requests with HttpURLConnection and reports the status code, the trimmed body
 * and two values taken from the URL's query. get and post clear an MMKV result key and queue doGet
 * or doPost on the ThreadPoolManager executor. The worker turns every query parameter into a
 * request header, reads the body only on HTTP 200, writes the result back under that key and then
 * calls the HttpCallback. Both timeouts come from static fields that are read as each connection
 * is set up.
 */
package app.common;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;

import log.Logger;

/**
 * Runs blocking HttpURLConnection calls on ThreadPoolManager and calls HttpCallback on that worker
 * thread, not on the caller's thread.
 */
public class HttpClientUtil {

    /**
     * Value in milliseconds. It is static and mutable, so a change applies only to connections
     * configured afterwards.
     */
    public static int connectTimeout = 700;
    public static int readTimeout = 700;

    /**
     * synchronized covers only clearing the key and queuing the task. The call returns at once,
     * and readers see an empty "resultonGet" until a 200 response is stored.
     */
    public static synchronized void get(final String path, final HttpCallback httpCallback) {
        MMKV.defaultMMKV().putString("resultonGet","");
        ThreadPoolManager.getExecutor().execute(() -> doGet(path, httpCallback));
    }

    /**
     * The parameter order differs between the two methods: post takes (path, body, headers) while
     * doPost takes (path, headers, body), and the call below maps them accordingly.
     */
    public static synchronized void post(final String basePath, final String param, final String ex, final HttpCallback httpCallback) {
        MMKV.defaultMMKV().putString("resultonPost","");
        ThreadPoolManager.getExecutor().execute(() -> doPost(basePath, ex, param, httpCallback));
    }
    public static void doGet(String path, HttpCallback httpCallback) {
        HttpURLConnection conn = null;
        InputStream is = null;
        BufferedReader br = null;
        int responseCode = 0;
        // Stays empty on any non-200 status or IO failure. responseCode stays 0 when no response
        // was read, and callInfo keeps two nulls if the failure comes before the query is parsed.
        String result = "";
        String[] callInfo = new String[2];

        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            //设置请求方式
            conn.setRequestMethod("GET");
            // 设置超时时间
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            callInfo = setRequestProperties(path, conn);
            // 请求网络
            conn.connect();
            responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {

                is = conn.getInputStream();
                br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                String temp = null;
                StringBuffer sb = new StringBuffer();
                // CRLF is appended after each line and the total is trimmed, so a body "a\nb"
                // arrives as "a\r\nb".
                while ((temp = br.readLine()) != null) {
                    sb.append(temp);
                    sb.append("\r\n");
                }
                result = sb.toString();
                if (!TextUtils.isEmpty(result))
                    result = result.trim();
                MMKV.defaultMMKV().putString("resultonGet",result);
            }

        } catch (IOException e) {

            e.printStackTrace();

        } finally {
            if (br != null) {
                try {
                    br.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {

                    is.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }

            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        Logger.d(TAG, "doGet: " + result);
        // This runs after the finally block, so IO failures still reach the callback with an empty
        // body. An unchecked exception skips it, unlike in doPost.
        if (httpCallback != null)
            httpCallback.onResponse(responseCode, result, callInfo);
    }

    /**
     * Turns "k=v&k2=v2" into headers without URL decoding. Items that don't split into exactly two
     * parts are skipped: "a=b=c" gives three parts, and "a=" gives one because split drops
     * trailing empty strings.
     */
    public static void applyQueryHeaders(String param, HttpURLConnection conn) {
        if (TextUtils.isEmpty(param) || conn == null) {
            return;
        }
        String[] queryItem = param.split("&");

        for (int i = 0; i < queryItem.length; i++) {

            String[] paramItem = queryItem[i].split("=");

            if(paramItem.length != 2){
                continue;
            }
            conn.setRequestProperty(paramItem[0], paramItem[1]);

        }
    }

    public static String TAG = "HttpClientUtil";

    public static void doPost(String path, String ex, String param, HttpCallback httpCallback) {
        HttpURLConnection conn = null;
        OutputStream os = null;
        InputStream is = null;
        BufferedReader br = null;
        String result = "";

        int responseCode = 0;
        String[] callInfo = new String[2];
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            // 设置超时时间
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            callInfo = setRequestProperties(path, conn);
            // These headers are set after the URL-derived ones, and setRequestProperty replaces
            // existing values, so an ex header wins over a query parameter with the same name.
            applyQueryHeaders(ex, conn);
            os = conn.getOutputStream();
            os.write(param.getBytes());

            // The request goes out here, after the body has been written.
            responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                String temp = null;
                StringBuffer sb = new StringBuffer();
                while ((temp = br.readLine()) != null) {
                    Logger.d(TAG, "doPost:temp= " + temp);
                    sb.append(temp);
                    sb.append("\r\n");
                }
                result = sb.toString();
                if (!TextUtils.isEmpty(result))
                    result = result.trim();
            }

            // Unlike doGet, the key is written after any status, so a non-200 reply stores an
            // empty string.
            MMKV.defaultMMKV().putString("resultonPost",result);
        } catch (IOException e) {
            e.printStackTrace();

        } finally {

            if (br != null) {
                try {
                    br.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {

                    is.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }

            }
            if (conn != null) {
                conn.disconnect();
            }
            // the callback is also reached when an unchecked error is on its way out
            Logger.d(TAG, "doPost: " + result);
            if (httpCallback != null)
                httpCallback.onResponse(responseCode, result, callInfo);
        }
    }

    public interface HttpCallback {
        /**
         * ex holds the callbackMethod and callbackValue query values, either of which is null when
         * absent.
         */
        void onResponse(int responseCode, String response, String[] ex);
    }

    /**
     * Uri decodes names and values, and getQueryParameter returns only the first value of a
     * repeated name. Every parameter, including the two callback ones, is also sent as a header.
     */
    public static String[] setRequestProperties(String path, HttpURLConnection conn) {
        Uri uri = Uri.parse(path);
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        String[] callInfo = new String[2];
        for (String key : queryParameterNames
        ) {

            String value = uri.getQueryParameter(key);
            Logger.d(TAG, "setRequestHeads: key=" + key + " ;value= " + value);
            if (TextUtils.equals("callbackMethod", key)) {
                callInfo[0] = value;
            } else if (TextUtils.equals("callbackValue", key)) {
                callInfo[1] = value;
            }
            // 设置超时时间
            conn.setConnectTimeout(readTimeout);
            conn.setReadTimeout(connectTimeout);
            conn.setRequestProperty(key, value);
        }
        return callInfo;
    }
}
