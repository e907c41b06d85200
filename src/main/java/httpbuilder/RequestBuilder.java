/*
 * Generic fluent base for the request builders. The self-typed parameter B lets url, tag, id and
 * addHeader return the concrete builder. build turns the subclass's buildRequest result into a
 * RequestCall that carries the id.
 */
package httpbuilder;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Common part of the request builders: url, headers and an id handed back to the callback.
 */
public abstract class RequestBuilder<B extends RequestBuilder<B>> {
    public String url;
    public Object tag;
    public int id;
    /**
     * Holds one value per name, so a repeated addHeader keeps only the last value, in
     * first-insertion order.
     */
    public final Map<String, String> headers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public B url(String url) {
        this.url = url;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B tag(Object tag) {
        this.tag = tag;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B id(int id) {
        this.id = id;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B addHeader(String name, String value) {
        headers.put(name, value);
        return (B) this;
    }

    public final Request.Builder newRequestBuilder() {
        // url must be set before building, because OkHttp's Request.Builder rejects a null url.
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return builder;
    }

    public abstract Request buildRequest();

    public RequestCall build() {
        return new RequestCall(buildRequest(), id);
    }
}
