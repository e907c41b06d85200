/*
 * Turns each callback into a JavaScript call named on + name + event and runs it through the
 * EpgLogDelegate.
 */
package jsbridge;

import org.json.JSONObject;

import app.bridge.EpgLogDelegate;

/**
 * Hands a request's result to the page: for the name "Pay", onInfo calls the page's
 * onPayInfo("...") and onSuccess its onPaySuccess("...").
 */
public class JsCallback implements ActionCallback {

    public String name;
    public EpgLogDelegate epgLogger;

    public JsCallback(String name, EpgLogDelegate epgLogger) {
        this.name = name;
        this.epgLogger = epgLogger;
    }

    @Override
    public void onInfo(String info) {
        call("Info", info);
    }

    @Override
    public void onSuccess(String result) {
        call("Success", result);
    }

    private void call(String event, String value) {
        if (epgLogger != null) {
            // JSONObject.quote escapes the text into a valid JS string literal, and a null value
            // arrives as the quoted text "null". Without a delegate the result is dropped.
            epgLogger.loadJavascript("on" + name + event + "(" + JSONObject.quote(String.valueOf(value)) + ")");
        }
    }
}
