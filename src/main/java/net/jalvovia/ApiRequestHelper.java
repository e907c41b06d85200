/*
 * Sends requests to the server's gold, UBP and ROP endpoints through HttpClientHolder, reads mock
 * JSON responses from assets and downloads resource files. It also keeps a login-day counter in
 * step between local storage and a remote key-value store. The base URLs are fixed once in the
 * constructor from HostConfig.getRoot(). initHttpClient hands the configured OkHttpClient to
 * HttpClientHolder, whose builders every request method uses. Login-day sync runs
 * syncLoginDayFromRedis, then recordLoginDay, then saveLoginDayToRedis on a new day. It falls back
 * to loadLocalLoginDay when the remote value is empty or the call fails.
 */
package net.jalvovia;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cj.commlib.utils.LogUtils2;
import com.cj.commlib.utils.MmkvStore;
import com.cj.commlib.utils.DateUtils;
import com.cj.sg.opera.bean.LoginDayBean;
import com.cj.sg.opera.okhttp.base.SgCallback;
import com.cj.sg.opera.protocal.bean.GetRedisValueResponse;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import account.AppState;

import app.common.ResVoDao;
import app.http.LoggingInterceptor;

import config.HostConfig;

import db.HttpClientHolder;

import app.event.LongHolder;
import app.event.NameRatioPair;

import httpbuilder.GetRequestBuilder;
import httpbuilder.PostFormRequestBuilder;

import httpcallback.ProgressCallback;
import httpcallback.ResponseCallback;

import https.SslHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import login.LoginDayManager;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestHelper {

    public String TAG = "HttpRequestUtil";

    public static ApiRequestHelper instance;

    public static final String EMPTY = "";

    /**
     * Sent unchanged as the "md5" header on every ROP and UBP post. It is not computed per
     * request.
     */
    public String signKey;

    public String jsonMediaType;

    public final String rootUrl;

    public final String glodenApiUrl;

    public final String ubpApiUrl;

    public final String ropApiUrl;

    public final String areaUrl;

    /**
     * Derives every endpoint from one root by plain concatenation. For example, a root of "r/"
     * gives "r/glodenapi/", "r/API_UBP/", "r/API_ROP/" and "r/API_UBP/getArea".
     */
    public ApiRequestHelper(){
        rootUrl = HostConfig.getRoot();
        glodenApiUrl = rootUrl + "glodenapi/";
        ubpApiUrl = rootUrl + "API_UBP/";
        ropApiUrl = rootUrl + "API_ROP/";
        areaUrl = ubpApiUrl+"getArea";

        signKey = "SkjirOiQ3KEFlRD04Jnzacfi+UhTWl8tgvJA7PyEa3ImK/Rtv9qtUK==";

        jsonMediaType = "application/json;charset=utf-8";
    }

    /**
     * Lazily creates the shared helper on first call. Every later call returns that same object,
     * so its URLs reflect the root read at that moment.
     */
    public static ApiRequestHelper getInstance() {
        if (instance == null) {
            synchronized (ApiRequestHelper.class) {
                if (instance == null) {
                    instance = new ApiRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Reads assets/response/<fileName>.json as UTF-8 text. It returns EMPTY, never null, when the
     * asset is missing or reading fails.
     */
    public String readMockResponse(Context context, String fileName) {
        InputStream inputStream = openAsset(context,"response/" + fileName + ".json");
        if (inputStream == null) {
            return EMPTY;
        }else {
            try {
                String resultString = readStream(inputStream, null);
                LogUtils2.verbose("resultString=", resultString);
                return resultString;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return EMPTY;
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened, and logs the name.
     * readMockResponse relies on that null.
     */
    public InputStream openAsset(Context context, String name) {
        try {
            return context.getAssets().open(name);
        } catch (IOException e) {
            LogUtils2.info("asset:", name + ",no exist");
            return null;
        }
    }

    /**
     * Copies the stream byte by byte into memory, then decodes it with the given charset, or UTF-8
     * when charsetName is null. A null stream yields null.
     */
    public String readStream(InputStream is, String charsetName)  throws IOException{
        if(is == null){
            return null;
        }else {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int b = -1;
            while ((b = is.read()) != -1) {
                bos.write(b);
            }
            bos.close();
            String result = bos.toString(charsetName == null ? "utf-8" : charsetName);
            return result;
        }
    }

    /**
     * Builds the shared client with SslHelper's socket factory and trust manager, the logging
     * interceptor, and 10-second connect and read timeouts.
     */
    public void initHttpClient(){


        SslHelper.SslConfig sslStrings = SslHelper.getSslSocketFactory(null, null, null);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .sslSocketFactory(sslStrings.sslSocketFactory, sslStrings.trustManager)
                .addInterceptor(new LoggingInterceptor());
        OkHttpClient okHttpClient = builder.connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS).build();

        HttpClientHolder.initClient(okHttpClient);
    }

    /**
     * Posts a form to glodenApiUrl + path. The stored PHPSESSID value goes in a Cookie header only
     * when it is non-empty.
     */
    public void doGoldPostRequest(String path, String json, SgCallback callback) {
        StringBuilder url = new StringBuilder(glodenApiUrl);
        url.append(path);
        PostFormRequestBuilder builder = HttpClientHolder.post().url(url.toString());
        String cookie = MmkvStore.getStringWithDefault("PHPSESSID", "");
        Log.i(TAG, "doGoldPostRequest: sessionid= " + cookie);
        Log.i(TAG, "doGoldPostRequest: json= " + json);
        if (!TextUtils.isEmpty(cookie)) {
            builder.addHeader("Cookie", cookie);
        }

        // Each top-level field becomes one form parameter, so {"a":1,"b":"x"} sends a=1 and b=x. A
        // nested object or array that getAsString rejects throws. The remaining fields are then
        // skipped, and the request is still sent with the parameters added so far.
        try {
            JsonElement jsonElement = new JsonParser().parse(json);
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                for (Map.Entry<String, JsonElement> jsonElementEntry : entrySet) {
                    builder.addParams(jsonElementEntry.getKey(), jsonElementEntry.getValue().getAsString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        builder.build().execute(callback);
    }

    /**
     * Turns the JSON's top-level fields into a query string and then sends the request through
     * doGetRequest, so the session cookie is attached there.
     */
    public void doGoldGetRequest(String path, String json, SgCallback callback) {
        StringBuilder urlBuilder = new StringBuilder(glodenApiUrl);
        urlBuilder.append(path);

        try {
            JsonElement jsonElement = new JsonParser().parse(json);
            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                if (entrySet.size() > 0) {
                    urlBuilder.append("?");
                }
                // Every pair is written as key=value followed by "&". For example, {"a":1,"b":"x"}
                // makes path?a=1&b=x&.
                for (Map.Entry<String, JsonElement> jsonElementEntry : entrySet) {
                    urlBuilder.append(jsonElementEntry.getKey());
                    urlBuilder.append("=");
                    urlBuilder.append(jsonElementEntry.getValue().getAsString());
                    urlBuilder.append("&");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        doGetRequest(urlBuilder.toString(), callback);
    }

    /**
     * Sends the JSON text itself as the body, with the signKey header and the JSON media type.
     * Unlike the gold calls, no session cookie is sent.
     */
    public void doRopPostRequest(String path, String json, SgCallback callback) {
        StringBuilder url = new StringBuilder(ropApiUrl);
        url.append(path);
        HttpClientHolder.postString().url(url.toString())
                .content(json)
                .addHeader("md5", signKey)
                .mediaType(MediaType.parse(jsonMediaType))
                .build().execute(callback);
    }

    /**
     * Works the same as doRopPostRequest but against ubpApiUrl. All the login-day remote calls go
     * through here.
     */
    public void doUbpPostRequest(String path, String json, SgCallback callback) {
        StringBuilder url = new StringBuilder(ubpApiUrl);
        url.append(path);

        HttpClientHolder.postString().url(url.toString())
                .content(json)
                .addHeader("md5", signKey)
                .mediaType(MediaType.parse(jsonMediaType))
                .build().execute(callback);
    }

    /**
     * Takes a complete URL and adds the stored PHPSESSID as a Cookie header when it is non-empty.
     */
    public void doGetRequest(String url, SgCallback callback) {

        GetRequestBuilder requestHelper = HttpClientHolder.get().url(url);
        String responseCookie = MmkvStore.getStringWithDefault("PHPSESSID", "");
        LogUtils2.log("cookie sessionid= "+responseCookie);
        if (!TextUtils.isEmpty(responseCookie)) {
            requestHelper.addHeader("Cookie", responseCookie);
        }

        requestHelper.build().execute(callback);
    }

    /**
     * Fetches areaUrl with no cookie or extra headers.
     */
    public void doGetArea(ResponseCallback callback) {
        HttpClientHolder.get().url(areaUrl).build().execute(callback);
    }

    /**
     * Downloads url into path/name. code identifies the ResVo row whose state tracks the download:
     * 4 on error and 3 when the reported progress equals 1.0f.
     */
    public void downloadFile(final String code, final String url, String path, String name) {
        Log.i(TAG, "download: " + url);
        HttpClientHolder.get().url(url).build()
                .execute(new ProgressCallback(path, name) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils2.info(TAG, "onError :" + e.getMessage());
                        updateResState(code, 4);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // Every progress tick is broadcast on EventBus with the URL as the key, so
                        // listeners can match it to their item.
                        EventBus.getDefault().post(new NameRatioPair(url, progress));

                        if (progress == 1.0f) updateResState(code, 3);
                        LogUtils2.verbose(TAG, "inProgress" + ((int) (100 * progress)));
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        LogUtils2.info(TAG, "onResponse :" + response.getAbsolutePath());
                    }
                });
    }

    /**
     * Looks up the resource by code and saves the new state. An unknown code is ignored.
     */
    public final void updateResState(String code, int state) {

        ResVo resVo = ResVoDao.getInstance().findByCode(code);
        if (resVo != null) {
            resVo.setState(state);
            resVo.save();
        }
    }

    /**
     * Delegates to DateUtils.isToday, so the check uses that utility's idea of "today".
     */
    public final boolean isSameDay(long time) {
        return DateUtils.isToday(time);
    }
    
    /**
     * Builds the stored login-day value. For example, (5, t, 0) gives
     * {"day":5,"time":t,"withdrawTime":0}.
     */
    public final String buildLoginDayJson(int dayNum, long timeMillis, long withdrawTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("day", dayNum);
            jsonObject.put("time", timeMillis);
            jsonObject.put("withdrawTime", withdrawTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    // Redis key built from the user id and the device id
    public static String getRedisLoginDayKey() {
        // The user id and device id are joined with no separator. For example, user "u1" and
        // device "d9" give "u1d9_loginDay".
        return AppState.getInstance().getUserInfo().getUserId() + AppState.getInstance().getDeviceInfo().getDeviceId() + "_loginDay";
    }

    /**
     * Returns local midnight of the current day, for example 00:00:00.000 today in the device time
     * zone.
     */
    public final long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Saves the given values locally first. If time is not today, it then pushes num + 1 with
     * withdrawTime 0, which also overwrites the local copy with today's midnight. For example, day
     * 4 recorded yesterday becomes day 5.
     */
    public final void recordLoginDay(long time, int num, long withdrawTime) {
        LoginDayManager.getInstance().saveLoginDay(num, time, withdrawTime);
        // A new day counts as one more login day
        if(!isSameDay(time)){
            saveLoginDayToRedis(num + 1, 0);
        }
    }

    /**
     * Reads "loginAddTime" (default -1) and "loginCount" (default 0). With nothing stored,
     * recordLoginDay gets time -1 and count 0, so a new-day write would push day 1.
     */
    public final void loadLocalLoginDay() {
        long time = MmkvStore.getLongWithDefault("loginAddTime", -1);
        int num = MmkvStore.getIntWithDefault("loginCount", 0);
        Log.i(TAG, "getLocalLoginDay:loginCount= " + num);
        recordLoginDay(time,num,0);
    }

    /**
     * Stamps the record with today's midnight, whatever time the caller had. It saves locally
     * before posting. The response and any error are ignored, so the local copy is kept even if
     * the remote write fails.
     */
    public void saveLoginDayToRedis(int dayNum, long withdrawTime) {
        // A dayNum of zero or less falls back to the locally saved day. For example, 0 with a
        // stored day of 7 saves 7. With no local record, the value passes through unchanged.
        if (dayNum <= 0) {
            LoginDayBean loginDayBean = LoginDayManager.getInstance().getLoginDay();
            if (loginDayBean != null) {
                dayNum = loginDayBean.getDay();
            }
        }
        long todayMillis = getTodayStartMillis();
        LoginDayManager.getInstance().saveLoginDay(dayNum, todayMillis, withdrawTime);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", getRedisLoginDayKey());
            jsonObject.put("value", buildLoginDayJson(dayNum,todayMillis,withdrawTime));
            jsonObject.put("day", 3650);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        doUbpPostRequest("redis/add", jsonObject.toString(), new SgCallback<GetRedisValueResponse>(GetRedisValueResponse.class) {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(GetRedisValueResponse responseBean, int i) {
                super.onResponse(responseBean, i);
            }
        });
    }

    /**
     * Does nothing for a logged-out user. Otherwise it fetches the stored login-day value and
     * hands it to recordLoginDay.
     */
    public void syncLoginDayFromRedis() {
        if (!AppState.getInstance().getUserInfo().isLoggedIn()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", getRedisLoginDayKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        doUbpPostRequest("redis/get", jsonObject.toString(), new SgCallback<GetRedisValueResponse>(GetRedisValueResponse.class) {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.i(TAG, "onError: ");
                loadLocalLoginDay();
            }

            @Override
            public void onResponse(GetRedisValueResponse responseBean, int i) {
                super.onResponse(responseBean, i);
                String value = responseBean.getValue();
                Log.i(TAG, "onResponse:value= " + value);
                if (!TextUtils.isEmpty(value)) {
                    // The stored value is the JSON string written by buildLoginDayJson, parsed
                    // back into a LoginDayBean. After recording, the day is broadcast as a
                    // LongHolder.
                    LoginDayBean loginDayBean = new Gson().fromJson(
                            value,
                            LoginDayBean.class
                    );
                    long time = loginDayBean.getTime();
                    int day = loginDayBean.getDay();
                    recordLoginDay(time,day,loginDayBean.getWithdrawTime());
                    EventBus.getDefault().post(new LongHolder(day));
                } else {
                    loadLocalLoginDay();
                }
            }
        });
    }

    /**
     * Unlike the login-day calls, this one goes to the ROP endpoint, and the caller's callback
     * handles the whole response.
     */
    public void getRedisValue(String key, SgCallback<GetRedisValueResponse> baseJsonCallback) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        doRopPostRequest("redis/get", jsonObject.toString(), baseJsonCallback);
    }

}
