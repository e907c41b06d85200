/*
 * Keeps process-wide static state for the helper-style HTTP calls: the shared OkHttpClient and the
 * main-thread Handler, both created lazily under the class lock. It also hands out fresh request
 * builders, whose RequestCall later sends through getClient.
 */
package db;

import android.os.Handler;
import android.os.Looper;

import httpbuilder.GetRequestBuilder;
import httpbuilder.PostFormRequestBuilder;
import httpbuilder.PostStringRequestBuilder;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient the helper calls share (set by initClient, a plain client until then)
 * and hands out the request builders; callbacks are delivered on the main thread.
 */
public class HttpClientHolder {

    public static OkHttpClient client;

    public static Handler mainHandler;

    public static synchronized void initClient(OkHttpClient okHttpClient) {
        // Replaces the client for later calls only, while requests already enqueued keep theirs.
        // Passing null makes getClient create a default client again.
        client = okHttpClient;
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static GetRequestBuilder get() {
        // Each call returns a new builder, so no builder is shared between requests.
        return new GetRequestBuilder();
    }

    public static PostFormRequestBuilder post() {
        return new PostFormRequestBuilder();
    }

    public static PostStringRequestBuilder postString() {
        return new PostStringRequestBuilder();
    }
}
