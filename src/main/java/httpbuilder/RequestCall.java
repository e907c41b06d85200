/*
 * Wraps one OkHttp request and its id. execute sends it asynchronously through the shared client
 * and turns every outcome into exactly one main-thread onResponse or onError, followed by onAfter.
 */
package httpbuilder;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import db.HttpClientHolder;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One built request. execute calls the callback's onBefore, then sends it on OkHttp's threads; the
 * body is parsed there by the callback's parseNetworkResponse, and onResponse or onError, then
 * onAfter, run on the main thread.
 * A response outside 200-299 is an error.
 */
public class RequestCall {
    public final Request request;
    public final int id;
    /**
     * Set only when execute runs, so cancel before execute does nothing; a second execute replaces
     * it with a new call.
     */
    public Call call;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Call getCall() {
        return call;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    public <T> void execute(final Callback<T> callback) {
        call = HttpClientHolder.getClient().newCall(request);
        // onBefore runs on the caller's thread, before the request is queued.
        callback.onBefore(request, id);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A call cancelled after its response arrived still reports an error, so a
                    // cancelled request never reaches onResponse.
                    if (call.isCanceled()) {
                        sendFailure(call, new IOException("Canceled!"), callback);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFailure(call, new IOException("request failed, response code is: " + response.code()), callback);
                        return;
                    }
                    // Parsing runs on the OkHttp thread, so slow work such as writing a file
                    // doesn't block the UI; any exception it throws becomes onError.
                    T result = callback.parseNetworkResponse(response, id);
                    sendSuccess(result, callback);
                } catch (Exception e) {
                    sendFailure(call, e, callback);
                } finally {
                    // The body is closed here in every case, so parseNetworkResponse must finish
                    // reading before it returns.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    public final void sendFailure(final Call call, final Exception e, final Callback<?> callback) {
        HttpClientHolder.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                // onAfter runs in the same posted task, so it always follows onError or onResponse
                // directly.
                callback.onAfter(id);
            }
        });
    }

    public final <T> void sendSuccess(final T result, final Callback<T> callback) {
        HttpClientHolder.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, id);
                callback.onAfter(id);
            }
        });
    }
}
