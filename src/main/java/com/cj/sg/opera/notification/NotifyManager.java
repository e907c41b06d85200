/*
 * Runs the media-control notification for a foreground service. setupNotification must run first:
 * it fetches the NotificationManager, which the channel setup needs, and builds the notification
 * from a shared RemoteViews layout filled with the current resource from SgPlayerManager.
 * updateAudio refreshes that layout and reposts the notification, and close cancels it and leaves
 * the foreground state. Each button sends a broadcast whose action is one of the constants below.
 */
package com.cj.sg.opera.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;
import androidx.media.session.MediaButtonReceiver;

import com.cj.commlib.utils.SgUILog;
import com.cj.sg.opera.R;
import com.cj.sg.opera.utils.SgPlayerManager;

public class NotifyManager {
    /**
     * Broadcast actions for the notification's buttons and content tap; a receiver elsewhere must
     * register for these strings.
     */
    public static final String ACTION_SAVE = "com.cyralin.video.notify.save";
    public static final String ACTION_PREV = "com.cyralin.video.notify.prev";
    public static final String ACTION_LYRIC = "com.cyralin.video.notify.lyric";
    public static final String ACTION_PLAY_PAUSE = "com.cyralin.video.notify.play_state";
    public static final String ACTION_NEXT = "com.cyralin.video.notify.next";
    public static final String ACTION_CLOSE = "com.cyl.music_lake.notify.close";
    public static final String ACTION_MUSIC_NOTIFY = "com.cyl.music_lake.notify";
    private static final String TAG = "NotifyManager";
    /**
     * One id is used for posting, startForeground and cancel, so each update replaces the same
     * notification.
     */
    private static final int NOTIFICATION_ID = 123789;
    RemoteViews bigView;
    private Context mContext;
    private Service mService;
    private NotificationCompat.Builder mNotificationBuilder;
    private NotificationManager mNotificationManager;
    private Notification mNotification;
    /**
     * Set once, on the first setupNotification, and reused afterwards, so the shown time does not
     * move when the notification is rebuilt.
     */
    private long mNotificationPostTime = 0;
    private boolean showWhen;
    private MediaStyle mediaStyle;

    /**
     * The service is both the context for resources and the owner of the foreground state.
     */
    public NotifyManager(Service service) {
        mService = service;
        mContext = service;
    }

    private void resetNotification() {
        mNotificationBuilder = createNotification();
    }

    private NotificationCompat.Builder createNotification() {
        int notificationLayout = R.layout.normal_notification;
        RemoteViews notificationView = new RemoteViews(mContext.getPackageName(), notificationLayout);
        // Fills bigView before the builder uses it as both the normal and the expanded content.
        initAudio();
        // initChannelId uses mNotificationManager, which is assigned only in setupNotification, so
        // this builder must not be created before that call.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(mContext, initChannelId())
                        .setOngoing(true)
                        .setSmallIcon(R.drawable.ic_music)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setContentIntent(retrievePlaybackAction(ACTION_MUSIC_NOTIFY))
                        .setContent(bigView)
                        .setCustomBigContentView(bigView)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setWhen(mNotificationPostTime)
                        .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(mContext, PlaybackStateCompat.ACTION_STOP));
        // showWhen and mediaStyle are read only here, so setShowWhen and setStyle take effect at
        // the next setupNotification.
        builder.setShowWhen(showWhen);
        if (mediaStyle != null) {
            builder.setStyle(mediaStyle);
        }
        return builder;
    }

    public void setupNotification() {
        mNotificationManager = (NotificationManager) mService.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationPostTime == 0) {
            mNotificationPostTime = System.currentTimeMillis();
        }
        resetNotification();
        // Built once and reused by every startForeground call; the notify call below builds a
        // fresh copy each time.
        mNotification = mNotificationBuilder.build();
    }

    /**
     * Does nothing until setupNotification has created the builder; the parameters do not affect
     * what is posted.
     */
    public synchronized void updateNotification(boolean playPause, boolean isFav, Bitmap bitmap) {
        SgUILog.d(TAG, "updateNotification() called with: drawableId = [" + playPause + "]");
        if (mNotificationBuilder == null) {
            return;
        }
        // Keeps the service in the foreground with the stored notification, then replaces it with
        // a fresh build that reflects the current bigView.
        mService.startForeground(NOTIFICATION_ID, mNotification);
        mNotificationManager.notify(NOTIFICATION_ID, mNotificationBuilder.build());
    }

    /**
     * Creates the expanded layout once and reuses it. It fills in the layout only when
     * SgPlayerManager has a current resource; otherwise the previous contents are left as they
     * are.
     */
    public void initAudio() {
        if (bigView == null) {
            bigView = new RemoteViews(mContext.getPackageName(), R.layout.big_notification);
        }
        if (SgPlayerManager.getInstance().currentRes != null) {
            bigView.setTextViewText(R.id.txtName, SgPlayerManager.getInstance().currentRes.name);
            bigView.setTextViewText(R.id.txtArtistName, SgPlayerManager.getInstance().currentRes.artistName);

            bigView.setOnClickPendingIntent(R.id.imageSave, retrievePlaybackAction(ACTION_SAVE));
            bigView.setOnClickPendingIntent(R.id.imagePre, retrievePlaybackAction(ACTION_PREV));
            bigView.setOnClickPendingIntent(R.id.imagePlay, retrievePlaybackAction(ACTION_PLAY_PAUSE));
            bigView.setOnClickPendingIntent(R.id.imageNext, retrievePlaybackAction(ACTION_NEXT));
            // 3: playing
            if (SgPlayerManager.getInstance().getPlayerState() == 3) {
                // The playing state shows the play drawable; every other state shows the pause
                // drawable.
                bigView.setImageViewResource(R.id.imagePlay, R.drawable.sg_image_notification_play);
            } else {
                bigView.setImageViewResource(R.id.imagePlay, R.drawable.sg_image_notification_pause);
            }
            if (SgPlayerManager.getInstance().currentRes.flag == 1) { //已收藏
                SgUILog.d(SgPlayerManager.getInstance().currentRes.name + "  " + "已收藏");
                // A favourited resource (flag 1) gets the un-save icon, and any other flag gets
                // the save icon.
                bigView.setImageViewResource(R.id.imageSave, R.drawable.sg_image_notification_un_save);
            } else {
                SgUILog.d(SgPlayerManager.getInstance().currentRes.name + "  " + "未收藏");
                bigView.setImageViewResource(R.id.imageSave, R.drawable.sg_image_notification_save);
            }
        }
    }

    /**
     * Repeats the fill done in initAudio, then reposts. The builder holds this same bigView
     * object, so the changes appear in the next build.
     */
    public void updateAudio() {
        if (bigView == null) {
            bigView = new RemoteViews(mContext.getPackageName(), R.layout.big_notification);
        }
        if (SgPlayerManager.getInstance().currentRes != null) {
            bigView.setTextViewText(R.id.txtName, SgPlayerManager.getInstance().currentRes.name);
            bigView.setTextViewText(R.id.txtArtistName, SgPlayerManager.getInstance().currentRes.artistName);
            bigView.setOnClickPendingIntent(R.id.imageSave, retrievePlaybackAction(ACTION_SAVE));
            bigView.setOnClickPendingIntent(R.id.imagePre, retrievePlaybackAction(ACTION_PREV));
            bigView.setOnClickPendingIntent(R.id.imagePlay, retrievePlaybackAction(ACTION_PLAY_PAUSE));
            bigView.setOnClickPendingIntent(R.id.imageNext, retrievePlaybackAction(ACTION_NEXT));
            // 3: playing
            if (SgPlayerManager.getInstance().getPlayerState() == 3) {
                bigView.setImageViewResource(R.id.imagePlay, R.drawable.sg_image_notification_play);
            } else {
                bigView.setImageViewResource(R.id.imagePlay, R.drawable.sg_image_notification_pause);
            }
            if (SgPlayerManager.getInstance().currentRes.flag == 1) { //已收藏
                SgUILog.d(SgPlayerManager.getInstance().currentRes.name + "  " + "已收藏");
                bigView.setImageViewResource(R.id.imageSave, R.drawable.sg_image_notification_un_save);
            } else {
                SgUILog.d(SgPlayerManager.getInstance().currentRes.name + "  " + "未收藏");
                bigView.setImageViewResource(R.id.imageSave, R.drawable.sg_image_notification_save);
            }
        }
        updateNotification(false, false, null);
    }

    public void close() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFICATION_ID);
        }
        // Removes the foreground state and its notification even if setupNotification never ran.
        mService.stopForeground(true);
    }

    private PendingIntent retrievePlaybackAction(String action) {
        Intent intent = new Intent(action);
        // Request code and flags are both 0 for every button; the intents differ only by action,
        // so each action still gets its own PendingIntent.
        return PendingIntent.getBroadcast(mContext, 0, intent, 0);
    }

    private String initChannelId() {
        // Create the NotificationChannel
        String id = "music_lake_01";
        // Channels exist only from API 26 on. Creating an existing id again is allowed and just
        // updates its name and description. Low importance and no lights or vibration keep updates
        // quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "音乐湖";
            String description = "通知栏播放控制";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        return id;
    }

    /**
     * Stored only; used the next time the builder is created.
     */
    public void setShowWhen(boolean showWhen) {
        this.showWhen = showWhen;
    }

    public void setStyle(MediaStyle mediaStyle) {
        this.mediaStyle = mediaStyle;
    }
}
