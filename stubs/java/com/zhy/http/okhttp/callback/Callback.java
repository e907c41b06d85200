// Stand-in for okhttputils' com.zhy.http.okhttp.callback.Callback (not served by Maven Central): the
// callback of a request: onBefore when it is sent, parse the response on the calling thread, then
// onResponse or onError, then onAfter, each with the request id.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike okhttputils, this stub lacks the inProgress and validateReponse hooks.
 */
public abstract class Callback<T> {
    public void onBefore(Request request, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    public void onAfter(int id) {
    }
}
