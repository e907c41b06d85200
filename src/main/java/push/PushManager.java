/*
 * Singleton that records the logged-in member id under KEY_PUSH_USER in MmkvStore and logs the
 * binding. There is no unbind, so the last non-empty id stays until a new one overwrites it.
 */
package push;

import android.text.TextUtils;

import com.cj.commlib.utils.MmkvStore;

import log.Logger;

/**
 * Ties this device's push channel to the logged-in member (LoginActivity.onLoginSuccess). The app
 * ships no push SDK, so the binding is the member id kept under "pushUserId", which a push channel
 * reads as the alias of this device.
 */
public class PushManager {
    public static final String TAG = "PushManager";
    public static final String KEY_PUSH_USER = "pushUserId";

    private static PushManager instance;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /**
     * An empty id leaves the current binding as it is.
     */
    public void bindUser(String userId) {
        // TextUtils.isEmpty covers both null and "", so neither overwrites a stored id.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        MmkvStore.putString(KEY_PUSH_USER, userId);
        Logger.log(TAG, "bind user " + userId);
    }
}
