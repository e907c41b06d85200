/*
 * Reads the whole body into a String on the OkHttp thread, before RequestCall posts onResponse to
 * the main thread.
 */
package httpcallback;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Callback that hands over the response body as text.
 */
public abstract class ResponseCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
