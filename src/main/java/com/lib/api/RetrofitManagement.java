/*
 * Builds and caches the Retrofit client and the service proxies for one of four backend hosts,
 * each chosen by an int constant. getService compares the requested host with the static
 * currentHost. A different host goes through switchHost, which clears the service cache and drops
 * the Retrofit instance. The next getRetrofit call then rebuilds it against the new base URL from
 * HostConfig. getRetrofit creates the OkHttp client with an SSL config, ten-second read and
 * connect timeouts, and signing and retry interceptors, plus logging when HostConfig.debug is set.
 */
package com.lib.api;

import androidx.annotation.IntDef;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import config.HostConfig;
import app.http.LoggingInterceptor;
import app.http.RetryInterceptor;
import app.http.SignatureInterceptor;
import https.SslHelper;

/**
 * retrofit 初始化
 */

public final class RetrofitManagement {
    public static final String TAG = RetrofitManagement.class.getSimpleName();

    public static final int HOST_FILE = 3;
    public static final int HOST_ROP = 4;
    public static final int HOST_UBP = 5;
    public static final int HOST_HD = 6;

    public final MediaType imageType = MediaType.parse("image/*");

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HOST_FILE, HOST_ROP, HOST_UBP, HOST_HD})

    public @interface HOST_BASE {

    }

    public Retrofit retrofit;
    /**
     * Starts at 0, which matches none of the HOST_ constants, so the first getService call always
     * runs switchHost. Calling getRetrofit before any switch throws from getBaseUrl.
     */
    public static int currentHost;
    /**
     * Holds proxies for the current host only, keyed by service interface; switchHost empties it.
     */
    public final Map<Class, Object> serviceCache = new ConcurrentHashMap<>();

    /*基本地址按照选择的检索id返回*/
    public final String getBaseUrl(@HOST_BASE int base) {
        String baseUrl;
        switch (base) {
            case HOST_FILE:
                baseUrl = HostConfig.getInstance().getFileHost();
                break;

            case HOST_ROP:
                baseUrl = HostConfig.getInstance().getRopHost();
                break;

            case HOST_UBP:
                baseUrl = HostConfig.getInstance().getUbpHost();
                break;

            case HOST_HD:
                baseUrl = HostConfig.getInstance().getHdHost();
                break;

            default:
                throw new IllegalArgumentException("base必须为HOST_FILE,或者HOSE_ROP,或者HOST_UBP,或者HOST_HD");
        }
        return baseUrl;
    }

    public final Retrofit getRetrofit() {
        // Built lazily and reused for every service until switchHost sets it back to null.
        if (retrofit == null) {
            final SslHelper.SslConfig sslConfig = SslHelper.getSslSocketFactory(null, null, null);
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager)
                    .readTimeout(10000, TimeUnit.MILLISECONDS)
                    .connectTimeout(10000, TimeUnit.MILLISECONDS)
                    .addInterceptor(new SignatureInterceptor(false))
                    .addInterceptor(new RetryInterceptor(3));

            if (HostConfig.debug) {
                builder.addInterceptor(new LoggingInterceptor());
            }

            OkHttpClient client = builder.build();

            String baseUrl = getBaseUrl(currentHost);
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /*服务提供对外的get*/
    public <T> T getService(Class<T> service, @HOST_BASE int host) {
        // Example: with currentHost HOST_ROP, calling getService(Api.class, HOST_HD) clears the
        // cache and sets currentHost to HOST_HD. Retrofit is then rebuilt on the HD base URL and
        // the new proxy is cached, so the lookup below returns it and later HD calls reuse it.
        if (host != currentHost) {
            switchHost(host);
            serviceCache.put(service, getRetrofit().create(service));
        }

        Object instance;
        // Creates and caches a proxy whenever none is stored for this interface on the current
        // host.
        if (serviceCache.containsKey(service)) {
            instance = serviceCache.get(service);
            if (instance == null) {
                instance = getRetrofit().create(service);
                serviceCache.put(service, instance);
            }

        } else {
            instance = getRetrofit().create(service);
            serviceCache.put(service, instance);
        }

        // Every entry is created from the same class that keys it, so the unchecked cast matches
        // the requested type.
        return (T) instance;
    }

    public final void switchHost(@HOST_BASE int host) {
        serviceCache.clear();
        retrofit = null;
        currentHost = host;
    }

    public static RetrofitManagement getInstance() {
        return InstanceHolder.getInstance();
    }


    public static class InstanceHolder {
        public static final RetrofitManagement INSTANCE = new RetrofitManagement();

        public static RetrofitManagement getInstance() {
            return INSTANCE;
        }

    }

    public void setDebug(boolean debug) {

    }

    /**
     * Sends the number as its decimal text, for example 42 becomes "42", with a text/plain type.
     */
    public final RequestBody toIntBody(int action) {
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(action));
    }

    public final RequestBody toLongBody(long action) {
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(action));
    }

    public final RequestBody toImageBody(File image) {
        return RequestBody.create(MediaType.parse("image/*"), image);
    }

    public final RequestBody toTextBody(String content) {
        return RequestBody.create(MediaType.parse("text/plain"), content);
    }

    /**
     * Joins the host's base URL, "HD/" and the path, so "list" gives the base URL followed by
     * "HD/list"; unknown hosts throw as in getBaseUrl.
     */
    public String getHdUrl(@HOST_BASE int host, String path) {
        return getBaseUrl(host) + "HD/" + path;
    }

    public String getDefaultHdUrl(String path) {
        return getBaseUrl(HOST_HD) + "HD/" + path;
    }

    /**
     * Same as getHdUrl but with the "TB/" prefix.
     */
    public String getTbUrl(@HOST_BASE int host, String path) {
        return getBaseUrl(host) + "TB/" + path;
    }
}
