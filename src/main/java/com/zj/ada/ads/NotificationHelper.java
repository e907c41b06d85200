/*
 * Prepares an ongoing, low-importance download progress notification. The constructor registers
 * the "download" channel on API 26 and above, then builds a NotificationCompat builder on that
 * channel with the title and the formatted progress text. The builder is only prepared here, not
 * posted.
 */
package com.zj.ada.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.text.DecimalFormat;

public class NotificationHelper {
    public final String title;
    public final NotificationManager manager;
    public final NotificationCompat.Builder builder;
    public final Context context;
    public final String text;

    public NotificationHelper(Context context, String title, long downloaded, long total, String text) {
        this.context = context;
        this.title = title;
        this.text = text;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // This channel id must match the one given to the builder, or the notification has no
            // channel on API 26 and above.
            NotificationChannel notificationChannel = new NotificationChannel("download", "", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("Download notifications");
            notificationChannel.setSound(null, null);
            this.manager.createNotificationChannel(notificationChannel);
        }
        // setOnlyAlertOnce keeps progress updates from alerting again, setOngoing keeps the user
        // from swiping the notification away, and Android 12 and above require a mutability flag
        // such as FLAG_IMMUTABLE on a PendingIntent.
        this.builder = new NotificationCompat.Builder(context, "download")
                .setContentTitle("" + title)
                .setContentText("")
                .setContentText(formatProgress(downloaded, total))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOnlyAlertOnce(true)
                .setContentIntent(PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .setOngoing(true);
    }

    // Sizes are shown in megabytes.
    public final String formatProgress(long downloaded, long total) {
        // If either size is -1, the result is an empty string.
        if (downloaded == -1 || total == -1) {
            return "";
        }
        // With "#.0", 5,242,880 bytes gives "5.0" and 524,288 bytes gives ".5", because the
        // integer digit is optional.
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        return String.format("", decimalFormat.format((((float) downloaded) * 1.0f) / 1024.0f / 1024.0f), decimalFormat.format((((float) total) * 1.0f) / 1024.0f / 1024.0f));
    }
}
