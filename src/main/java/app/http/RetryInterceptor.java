/*
 * Resends a request through the OkHttp chain until a response is successful (status 200–299) or
 * the retry limit is used up. Up to maxRetries + 1 calls are made, and unsuccessful responses are
 * closed before the next attempt.
 */
package app.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {
    public int maxRetries;
    public int attempts = 0;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        IOException exception = null;

        // For example, maxRetries 2 allows attempts 0, 1 and 2, which is three calls; only the
        // last unsuccessful response is left open to be returned.
        for (int attempt = 0; attempt <= maxRetries; attempt++) {
            try {
                response = chain.proceed(request);
                if (response.isSuccessful()) {
                    return response;
                }
                // release the failed response before trying again
                if (attempt < maxRetries) {
                    response.close();
                }
            } catch (IOException e) {
                exception = e;
            }
        }

        // An IOException from any attempt is remembered and rethrown here in place of returning
        // the final response.
        if (exception != null) {
            throw exception;
        }
        return response;
    }
}
