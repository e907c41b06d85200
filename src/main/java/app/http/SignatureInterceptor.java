/*
 * Rewrites each request that has a body into a JSON body and adds a signature header and a session
 * cookie before sending it on. intercept cuts the JSON object text out of the body and builds a
 * signature string from appId, signKey and a timestamp to the second. CryptoUtils encrypts that
 * string, and the result goes into the md5 header alongside a Cookie value read from MmkvStore. In
 * test mode the id, key and header value are replaced with fixed strings, and these field
 * assignments remain in place for later requests on the same instance.
 */
package app.http;

import androidx.annotation.NonNull;

import com.cj.commlib.utils.BodyTextUtils;
import com.cj.commlib.utils.CryptoUtils;
import com.cj.commlib.utils.MmkvStore;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class SignatureInterceptor implements Interceptor {
    public final MediaType jsonType = MediaType.parse("application/json");
    public boolean testMode;
    public String appId = "YOUR_APP_ID";
    public String signKey = "YOUR_SIGN_KEY";

    public SignatureInterceptor(boolean testMode) {
        this.testMode = testMode;
    }

    public final FormBody emptyBody() {
        return new FormBody.Builder().build();
    }

    /**
     * Copies names and values in their encoded form, so nothing is encoded a second time.
     */
    public final FormBody copyFormBody(FormBody data) {
        final FormBody.Builder encodeData = new FormBody.Builder();
        for (int i = 0; i < data.size(); i++) {
            encodeData.addEncoded(data.encodedName(i), data.encodedValue(i));
        }
        return encodeData.build();
    }

    /**
     * The copy always uses the FORM multipart type, whatever the source type was.
     */
    public final MultipartBody copyMultipartBody(MultipartBody data) {
        final MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (int i = 0; i < data.size(); i++) {
            builder.addPart(data.part(i));
        }
        return builder.build();
    }

    /**
     * Returns an empty string when writing the body fails.
     */
    public final String readBody(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "";
        }
    }

    @NonNull
    public final String extractJsonBody(Request request) {
        String originText = BodyTextUtils.normalize(readBody(request)).toString();
        int firstIndexOf = originText.indexOf("{");
        int lastIndexOf = originText.lastIndexOf("}") + 1;
        // Keeps the text from the first '{' through the last '}', e.g. "x{a:1}y" -> "{a:1}".
        // Without a '{' before a '}', the text is returned as it is.
        if (firstIndexOf < 0 || lastIndexOf <= firstIndexOf) {
            return originText;
        }
        return originText.substring(firstIndexOf, lastIndexOf);
    }

    public String formatDate(Date date, String format) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat is created on each call and uses the default locale and time
        // zone.
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * The substring comes first in the argument list and the string to search second.
     */
    public final boolean containsSubstring(String substring, String str) {
        return str.contains(substring);
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originRequest = chain.request();
        // Requests without a body, such as GET, pass through with no signature or cookie header.
        if (originRequest.body() == null)
            return chain.proceed(originRequest);
        String bodyStr = extractJsonBody(originRequest);
        // The body is always sent as application/json, whatever its original type; any text
        // outside the outermost braces is dropped.
        final RequestBody requestBody = RequestBody.create(jsonType, bodyStr);

        HttpUrl httpUrl = originRequest.url();

        httpUrl.host();
        if (testMode) {
            appId = "test";
            signKey = "YOUR_SIGN_KEY";
        }
        // This pattern gives a 14-digit stamp running from year to second.
        String time = formatDate(new Date(), "yyyyMMddHHmmss");
        // The three parts are joined with '|' and then encrypted with signKey itself as the key.
        String signTxt = appId + "|" + signKey + "|" + time;
        signTxt = CryptoUtils.encrypt(signTxt, signKey);

        String md5 = signTxt;
        if (testMode) {
            md5 = "YOUR_TEST_SIGNATURE";
        }

        // addHeader appends, so any md5 or Cookie headers already on the request stay alongside
        // the new ones; the URL is kept unchanged.
        Request newRequest = originRequest.newBuilder()
                .url(httpUrl)
                .addHeader("md5", md5)
                .addHeader("Cookie", MmkvStore.getString("PHPSESSID"))
                .method(originRequest.method(), requestBody)
                .build();

        Response response = chain.proceed(newRequest);
        return response;
    }
}
