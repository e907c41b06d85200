/*
 * Contract for the page's event, payment, authorization and killProgress requests to the app.
 */
package callback;

/**
 * What the page can ask of the app through its app interface.
 */
public interface AppBridge {

    void onEvent(String eventName);

    void openPay(String orderJson);

    void reqAuth(String authParam);

    void killProgress();
}
