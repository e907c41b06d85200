/*
 * Two string callbacks, onInfo and onSuccess, for one request's result.
 */
package jsbridge;

/**
 * Result of a pay, auth, user or play-url request.
 */
public interface ActionCallback {

    void onInfo(String info);

    void onSuccess(String result);
}
