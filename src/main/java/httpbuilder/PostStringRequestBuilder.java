/*
 * Posts a single string body; content and media type are set fluently and combined only when
 * buildRequest runs.
 */
package httpbuilder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST with a text body of the given media type (plain text when none is set).
 */
public class PostStringRequestBuilder extends RequestBuilder<PostStringRequestBuilder> {
    public String content;
    public MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringRequestBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringRequestBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public Request buildRequest() {
        // A null content is sent as an empty body, so the POST always carries one.
        return newRequestBuilder().post(RequestBody.create(mediaType, content == null ? "" : content)).build();
    }
}
