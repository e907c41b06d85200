/*
 * Contract a login and payment backend meets for web pages. It is initialized with the application
 * and then follows the host activity's lifecycle through onCreate, onResume, onNewIntent,
 * onActivityResult and destroy. The request methods report through the ActionCallback they are
 * given.
 */
package payapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import jsbridge.ActionCallback;

/**
 * Login, auth, order and user requests of web pages, with the host activity's lifecycle.
 */
public interface PayHandler {

    void init(Application application);

    void onCreate(Activity activity);

    void onResume();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void destroy();

    String getUserId();

    String getUserInfo(String content, ActionCallback callback);

    void auth(String callbackUrl, ActionCallback callback);

    void order(Context context, String content, ActionCallback callback);

    void getPlayUrl(String content, ActionCallback callback);

    void setCallback(ActionCallback callback);

    boolean setLogin(boolean login);
}
