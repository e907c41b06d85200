/*
 * Builds a plain GET from the url, tag and headers set on the base builder.
 */
package httpbuilder;

import okhttp3.Request;

public class GetRequestBuilder extends RequestBuilder<GetRequestBuilder> {

    @Override
    public Request buildRequest() {
        return newRequestBuilder().get().build();
    }
}
