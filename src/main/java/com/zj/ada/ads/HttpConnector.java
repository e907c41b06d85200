/*
 * Requests a URL with a response handler, and opens HTTP connections.
 */
package com.zj.ada.ads;

import java.net.HttpURLConnection;

public interface HttpConnector {
    void request(final String url, final HttpResponseHandler httpResponseHandler);
    HttpURLConnection openConnection2();


}
