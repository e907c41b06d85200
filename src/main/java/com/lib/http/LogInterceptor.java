/*
 * OkHttp interceptor that logs each call's request, proceeds, and then logs the response, tying
 * both log lines together with one random id. Request and response bodies are logged only when
 * their media subtype is text-like. A logged response body is read in full and handed back in a
 * rebuilt response, so later readers still get the content. Failures while logging are caught, so
 * the call itself still completes.
 */
package com.lib.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogInterceptor implements Interceptor {
    private String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Removing the dashes from a random UUID gives a 32-character hex id, which is shared by
        // the request and response lines.
        String  requestId = UUID.randomUUID().toString().replace("-","");
        logForRequest(request, requestId);
        Response response = chain.proceed(request);
        return logForResponse(response, requestId);
    }

    private Response logForResponse(Response response, String id) {
        StringBuilder builder = new StringBuilder();
        try {
            Response clone = response.newBuilder().build();

            builder.append("==response:").
                    append(id)
                    .append(" ,url : ")
                    .append(clone.request().url())
                    .append(" ,code : ")
                    .append(clone.code())
                    .append(" ,protocol : ")
                    .append(clone.protocol());

            if (!TextUtils.isEmpty(clone.message())){
                builder.append(" message : ");
                builder.append(clone.message());
            }

            ResponseBody body = clone.body();
            MediaType mediaType=null;
            // Only text-like bodies are read; any other body, or one with no content type, is left
            // unread, and the original response is returned at the end.
            if (body != null && (mediaType = body.contentType()) != null && isText(mediaType)) {
                String resp = body.string();
                builder.append("content : ").append(resp);
                // the original body was consumed above, so hand back a fresh one
                body = ResponseBody.create(mediaType, resp);
                LogUtils.d(TAG, "logForResponse: "+ builder.toString());
                // Every other field of the original response is kept, and only the body is
                // swapped.
                return response.newBuilder().body(body).build();
            }
            LogUtils.d(TAG, "logForResponse: "+ builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // If an exception is caught, the original response object is returned.
            LogUtils.i(TAG, "logForResponse:Exception= " +e.getMessage());
        }
        return response;
    }

    private boolean isText2(MediaType mediaType) {
        // Checks the top-level type ("text"), whereas isText checks the subtype.
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        return false;
    }

    private void logForRequest(Request request, String id) {
        StringBuilder builder = new StringBuilder();
        try {
            String url = request.url().toString();
            Headers headers = request.headers();
            builder.append("==request: ")
                    .append(id)
                    .append(" ,url : ")
                    .append(url);
            // Method and headers are appended only when there is at least one header; otherwise
            // the line carries just the id and url.
            if (headers.size() > 0) {
                builder.append(" ,method : ").
                        append(request.method());
                builder.append(" headers : ");
                builder.append(headers.toString());
            }

            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                // When the body has a content type but is not text, the line ends with "content
                // :null".
                if (mediaType != null) {
                    String content = null;
                    if (isText(mediaType)) {
                        content = bodyToString(request);
                    }
                    builder.append("content :").append(content);
                }
            }
        } catch (Exception e) {

        }
        // Runs even after a caught exception, so the partial line built so far is still logged.
        LogUtils.d(TAG, "logForRequest: " + builder.toString());
    }


    private boolean isText(MediaType mediaType) {
        // Matches on the subtype only: "application/json" passes, while "text/plain" has subtype
        // "plain" and does not.
        if (mediaType.subtype() != null && (mediaType.subtype().equals("json") ||
                mediaType.subtype().equals("xml") ||
                mediaType.subtype().equals("html") ||
                mediaType.subtype().equals("text") ||
                mediaType.subtype().equals("webviewhtml"))) {
            return true;
        }
        return false;
    }

    private String bodyToString(final Request request) {

        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            // The caller has already checked that the body is non-null; the bytes are written into
            // an in-memory buffer and decoded as UTF-8.
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            // An IOException yields this fixed text in the log instead of propagating.
            return "something error when show requestBody.";
        }
    }
}
