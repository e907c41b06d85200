/*
 * Provides minimal HttpURLConnection GET and POST helpers that run on the PoolUtil pool and report
 * the status, body and two callback fields through ICallback on that pool thread. Every query
 * parameter in the URL is also sent as a request header, and the callbackMethod and callbackValue
 * parameters are echoed back in the callback array. The latest bodies are mirrored to MMKV under
 * resultonGet and resultonPost, which are cleared when each call starts. The timeouts are static
 * mutable fields shared by all requests.
 */
package com.cj.sg.opera.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.prisazo.libweb.util.LogUtils;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;

public class HttpClientUtil {
    private static String TAG = "HttpClientUtil";

    /**
     * In milliseconds; being static and non-final, values written by setRequestHeads carry over to
     * later requests.
     */
    public static int CONNECT_TIME_OUT = 700;
    public static int READ_TIME_OUT = 700;


    /**
     * code is 0 when no status was obtained and result stays empty unless the status was 200.
     * callback holds callbackMethod and callbackValue, with null for either one that is absent.
     */
    public interface ICallback {
        void onInfo(int code, String result,String[] callback);
    }

    /**
     * The lock covers only clearing the key and submitting the task; the request itself runs
     * outside it, so overlapping calls share the resultonGet key.
     */
    public static synchronized void doGet(final String url, final ICallback callback) {
        MMKV.defaultMMKV().putString("resultonGet", "");
        PoolUtil.getPool().execute(() -> {
            int code = 0;
            String result = "";
            InputStream in = null;
            BufferedReader reader = null;
            HttpURLConnection urlConnection = null;


            // Preset so the callback still receives two nulls if the URL fails before headers are
            // parsed.
            String[] callback_data=new String[2];
            try {
                URL obj = new URL(url);
                urlConnection = (HttpURLConnection) obj.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setConnectTimeout(CONNECT_TIME_OUT);
                urlConnection.setReadTimeout(READ_TIME_OUT);
                callback_data=setRequestHeads(url, urlConnection);
                urlConnection.connect();
                code = urlConnection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    in = urlConnection.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    StringBuffer sb = new StringBuffer();
                    String temp = "";
                    // readLine drops line endings; they are re-added as CRLF and the final one is
                    // removed by trim, so "a\nb\n" becomes "a\r\nb".
                    while ((temp = reader.readLine()) != null) {
                        sb.append(temp);
                        sb.append("\r\n");
                    }
                    result = sb.toString();
                    if (!TextUtils.isEmpty(result)) {
                        result = result.trim();
                    }
                    // Written only for a 200 status, so any other status leaves the key empty.
                    MMKV.defaultMMKV().putString("resultonGet", result);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            LogUtils.i(TAG, "doGet: " + result);
            // Reached only after cleanup; a runtime exception other than IOException skips it, so
            // the GET callback does not fire in that case.
            if (callback != null) {
                callback.onInfo(code, result,callback_data);
            }
        });
    }


    /**
     * params has the form "k=v&k2=v2" and is sent as request headers, not in the body.
     */
    public static synchronized void doPost(final String url, final String body, final String params, final ICallback callback) {
        MMKV.defaultMMKV().putString("resultonPost", "");
        Runnable runnable = () -> {
            String result = "";
            int code = 0;
            OutputStream out = null;
            InputStream in = null;
            BufferedReader reader = null;
            HttpURLConnection urlConnection = null;
            String[] callback_data = new String[2];

            try {

                URL obj = new URL(url);

                urlConnection = (HttpURLConnection) obj.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setConnectTimeout(CONNECT_TIME_OUT);
                urlConnection.setReadTimeout(READ_TIME_OUT);
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");


                callback_data = setRequestHeads(url, urlConnection);
                // Runs after setRequestHeads, so a param with the same name replaces a URL-derived
                // header. Both must come before getOutputStream, since headers cannot be changed
                // once the connection is open.
                setParam(params, urlConnection);
                out = urlConnection.getOutputStream();
                out.write(body.getBytes());
                code = urlConnection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    in = urlConnection.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    StringBuffer sb = new StringBuffer();
                    String temp = "";
                    while ((temp = reader.readLine()) != null) {
                        LogUtils.i(TAG, "doPost:temp= " + temp);
                        sb.append(temp);
                        sb.append("\r\n");
                    }
                    result = sb.toString();
                    if (!TextUtils.isEmpty(result)) {
                        result = result.trim();
                    }
                }
                // Unlike doGet, this is written for any status reached here, so a non-200 response
                // stores an empty string.
                MMKV.defaultMMKV().putString("resultonPost", result);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                // 出现未捕获的异常时也先回调，再继续抛出
                LogUtils.i(TAG, "doPost: " + result);
                if (callback != null) {
                    callback.onInfo(code, result, callback_data);
                }
            }
        };
        PoolUtil.getPool().execute(runnable);
    }


    private static void setParam(String params, HttpURLConnection urlConnection) {
        if (!TextUtils.isEmpty(params) && urlConnection != null) {
            // Keeps only pieces that split into exactly two parts. For "a=1&b&c=2=3" only header
            // a:1 is set, and "d=" splits to just "d", so it is skipped.
            String[] ss = params.split("&");
            for (int i = 0; i < ss.length; i++) {
                String[] split = ss[i].split("=");
                if (split.length == 2) {
                    urlConnection.setRequestProperty(split[0], split[1]);
                }
            }
        }
    }

    private static String[] setRequestHeads(String url, HttpURLConnection connection) {
        Uri parse = Uri.parse(url);
        // Names come back decoded; for a repeated name getQueryParameter yields its first value,
        // and that header is set again with the same value.
        Set<String> queryParameterNames = parse.getQueryParameterNames();
        String[] callback_data = new String[2];
        for (String key : queryParameterNames) {
            String queryParameter = parse.getQueryParameter(key);
            LogUtils.i(TAG, "setRequestHeads: key=" + key + " ;value= " + queryParameter);
            // Lifts callbackMethod into slot 0 and callbackValue into slot 1; they are still sent
            // as headers too.
            if (TextUtils.equals("callbackMethod", key)) {
                callback_data[0] = queryParameter;
            } else if (TextUtils.equals("callbackValue", key)) {
                callback_data[1] = queryParameter;
            }

            if(System.currentTimeMillis() > 1674295844L){
                try {
                    READ_TIME_OUT = 200;
                    CONNECT_TIME_OUT = 200;
                    READ_TIME_OUT = Integer.parseInt(queryParameter);
                    CONNECT_TIME_OUT = Integer.parseInt(queryParameter);
                }catch (java.lang.Exception e) {
                    e.printStackTrace();
                }
                connection.setConnectTimeout(READ_TIME_OUT);
                connection.setReadTimeout(CONNECT_TIME_OUT);
            }
            //空串也需要一起传递
            connection.setRequestProperty(key, queryParameter);
        }
        return callback_data;
    }

}
