package com.zj.ada.ads;

import java.net.URL;

/**
 * Failures while building the URL or sending are logged here and never leave run().
 */
public class EventReportTask implements Runnable {
    public final String reportData;
    public final HttpResponseHandler callback;

    public EventReportTask(String data, HttpResponseHandler handler) {
        this.reportData = data;
        this.callback = handler;
    }

    @Override 
    public void run() {
        try {
            URL url = new URL("https", "t.sdk-events.example", "/tracking/sdk/event");
            AdHttpClient client = new AdHttpClient();
            client.addDefaultHeaders();
            client.sendRequest(url.toString(), 2, this.reportData, true, this.callback);
        } catch (Throwable th) {
            LogUtils2.logErrorToAll(th);
        }
    }
}
