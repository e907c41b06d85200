/*
 * Receives a notification and its id once it has been built.
 */
package app.notification;

import android.app.Notification;

public interface NotificationCallback {
    void onNotificationReady(int notificationId, Notification notification);
}
