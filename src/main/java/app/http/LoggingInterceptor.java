/*
 * Logs each request and response that passes through an OkHttp chain, tagging both with the same
 * random id so their log lines can be paired. intercept logs the request, proceeds, then logs the
 * response. logResponse may return a rebuilt response, because reading a body consumes it. Bodies
 * are printed only when their media subtype is json, xml, html, text or webviewhtml.
 */
package app.http;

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

public class LoggingInterceptor implements Interceptor {

    public String tag = "LogInterceptor";

    /**
     * Writes the body of a rebuilt request into an in-memory buffer and decodes it as UTF-8; an
     * IOException yields a fixed message instead.
     */
    public final String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "something error when show requestBody.";
        }
    }

    /**
     * Checks only the subtype, so "application/json" matches while "text/plain" does not, because
     * its subtype is "plain".
     */
    public final boolean isReadableType(MediaType mediaType) {
        String subtype = mediaType.subtype();
        return "json".equals(subtype) || "xml".equals(subtype) || "html".equals(subtype) || "text".equals(subtype) || "webviewhtml".equals(subtype);
    }

    public final boolean isTextType(MediaType mediaType) {
        return "text".equals(mediaType.type());
    }


    public final void logRequest(Request request, String logId) {
        StringBuilder sb = new StringBuilder();
        // Exceptions while building the message are dropped, and whatever was appended up to that
        // point is still logged.
        try {
            String url = request.url().toString();
            Headers headers = request.headers();
            //发起请求
            sb.append("==");
            sb.append("request: ").append(logId).append(" ,url : ").append(url);
            // The method and headers are added only when at least one header exists.
            if (headers.size() > 0) {
                sb.append(" ,method : ").append(request.method()).append(" headers : ").append(headers.toString());
            }
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    // Stays null for types that cannot be read, so the log shows "content :null"
                    // for such bodies.
                    String body = null;
                    if (isReadableType(mediaType)) {
                        body = bodyToString(request);
                    }
                    sb.append("content :").append(body);
                }
            }
        } catch (Exception e) {
        }
        LogUtils.d(tag, "logForRequest: " + sb.toString());
    }

    public final Response logResponse(Response response, String logId) {
        StringBuilder sb = new StringBuilder();
        try {
            // The rebuilt response still refers to the original body object, so reading it below
            // consumes the original's body as well.
            Response copy = response.newBuilder().build();
            //收到响应
            sb.append("==");
            sb.append("response:").append(logId).append(" ,url : ").append(copy.request().url());
            sb.append(" ,code : ").append(copy.code());
            sb.append(" ,protocol : ").append(copy.protocol());
            if (!TextUtils.isEmpty(copy.message())) sb.append(" message : ").append(copy.message());
            ResponseBody body = copy.body();
            if (body != null) {
                MediaType mediaType = body.contentType();
                if (mediaType != null) {
                    if (isReadableType(mediaType)) {
                        // string() reads and closes the whole body; a new body is then built from
                        // the same text and media type, so later readers still get the content.
                        String resp = body.string();
                        sb.append("content : ").append(resp);
                        body = ResponseBody.create(mediaType, resp);
                        LogUtils.d(tag, "logForResponse: " + sb.toString());
                        return response.newBuilder().body(body).build();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i(tag, "logForResponse:Exception= " + e.getMessage());
        }
        // Reached for bodies that are missing or cannot be read and after exceptions; in those
        // cases the response is returned unchanged and the response log line is skipped.
        return response;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A UUID with dashes removed gives a 32-character hex id shared by the request and
        // response log lines.
        String logId = UUID.randomUUID().toString().replace("-", "");
        logRequest(request, logId);
        Response response = chain.proceed(request);
        response = logResponse(response, logId);

        return response;
    }
}
