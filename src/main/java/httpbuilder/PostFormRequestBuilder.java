/*
 * Collects form fields in order and encodes them into a POST body only when buildRequest runs.
 */
package httpbuilder;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * POST with a form-urlencoded body, one field per addParams call.
 */
public class PostFormRequestBuilder extends RequestBuilder<PostFormRequestBuilder> {
    /**
     * Keeps insertion order, so fields go out in the order added; adding a name again replaces its
     * value but keeps its first position.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    public PostFormRequestBuilder addParams(String name, String value) {
        params.put(name, value);
        return this;
    }

    @Override
    public Request buildRequest() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is sent as an empty field instead of failing the build.
            body.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        return newRequestBuilder().post(body.build()).build();
    }
}
