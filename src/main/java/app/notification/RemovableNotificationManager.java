/*
 * Builds one custom-layout notification under a fixed id and channel, then lets callers refresh
 * its text. The constructor builds it once through createNotification, which hands the library's
 * builder to buildNotification. buildNotification gets its views from createRemoteViews and its
 * tap intent from createContentIntent. The finished notification then goes to the callback. The
 * RemoteViews object is kept in a field and shared with the built notification, so updateTrackInfo
 * edits it in place and re-posts the same Notification through showNotification.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.c_2;
import com.cj.sg.opera.R;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.broadcast.RemovableProgressReceiver;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.activity.splash.SplashActivity;
import com.google.android.exoplayer2.util.NotificationUtil;

public class RemovableNotificationManager {
    public static final String TAG = "RemovableNotification";
    public static final int NOTIFICATION_ID = 0x1111;
    /**
     * Channel id is the package name plus the suffix "1024"; createNotification pairs it with
     * appName as the channel name.
     */
    public static final String CHANNEL_ID = OperaApplication.getInstance().getPackageName()+"1024";
    public static String exitAction = "ACTION_NOTIFICATION_EXIT";
    public static String nextAction = "ACTION_NOTIFICATION_NEXT";
    public static String previousAction = "ACTION_NOTIFICATION_PREVIOUS";
    public static String collectAction = "ACTION_NOTIFICATION_COLLECT";
    public static String pauseOrStartAction = "ACTION_NOTIFICATION_PAUSE_OR_START";
    public Context context;
    public NotificationCallback listener;
    /**
     * Distinct request codes keep each PendingIntent separate: intents that match but carry
     * different codes are stored apart, so one button's intent does not replace another's.
     */
    public int contentRequestCode = 0;
    public int previousRequestCode = 1;
    public int pauseRequestCode = 2;
    public int nextRequestCode = 3;
    public int collectRequestCode = 4;
    public int exitRequestCode = 5;
    public int playRequestCode = 6;
    public int lyricRequestCode = 7;
    public int speedRequestCode = 8;


    public Notification notification;
    public String appName = c_2.j();
    public RemoteViews remoteViews;

    /**
     * Needs the application instance to exist, since both context and CHANNEL_ID come from
     * OperaApplication.getInstance(). The callback, if given, receives the id and the notification
     * after building; the constructor itself posts nothing.
     */
    public RemovableNotificationManager(NotificationCallback callback) {
        Log.i(TAG, "MusicNotification: ");
        context = OperaApplication.getInstance();
        this.listener = callback;
        createNotification();
        if (listener != null) {
            listener.onNotificationReady(NOTIFICATION_ID, notification);
        }
        Log.i(TAG, "init: " + notification.flags);
    }

    private void buildNotification(NotificationCompat.Builder builder) {
        // The same RemoteViews instance serves as both the collapsed and the expanded layout, so
        // text set later shows in both.
        RemoteViews remoteViews = createRemoteViews(context);
        builder.setContent(remoteViews)
                .setCustomBigContentView(remoteViews)
                .setContentIntent(createContentIntent())
                .setSmallIcon(R.drawable.logo)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setOngoing(isOngoing());
    }

    public final PendingIntent createContentIntent() {
        Intent intent = new Intent(context, SplashActivity.class);
        // Opens SplashActivity in a new task and clears any activities already in it; the "play"
        // extra is the only data passed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("action", "play");
        intent.setPackage(context.getPackageName());
        // Immutable, so the system cannot fill in extras when the notification is tapped.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, contentRequestCode, intent, PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }


    public final PendingIntent createActionIntent(Context context, String action, int requestCode) {
        Intent mediaButtonIntent = new Intent();
        mediaButtonIntent.setAction(action);
        mediaButtonIntent.setPackage(context.getPackageName());
        // The explicit receiver class plus the action string let RemovableProgressReceiver tell
        // buttons apart by action.
        mediaButtonIntent.setClass(context,RemovableProgressReceiver.class);
        PendingIntent mediaButtonReceiverPendingIntent =
                PendingIntent.getBroadcast(
                        context, requestCode, mediaButtonIntent, PendingIntent.FLAG_MUTABLE);
        return mediaButtonReceiverPendingIntent;
    }

    public final void createNotification() {
        // Builds at most once; later calls keep the existing notification.
        if (notification != null) {
            return;
        }
        notification = NotificationUtils.getNotification(new NotificationUtils.ChannelConfig(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT),
                builder -> buildNotification(builder));
    }

    public final boolean isOngoing() {
        return true;
    }

    public final RemoteViews createRemoteViews(Context context) {
        // The layout is inflated only on the first call; later calls reuse it and only attach the
        // click intents again.
        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_removable);
        }
        setupClickListeners();
        // Tapping the back image broadcasts exitAction with exitRequestCode.
        remoteViews.setOnClickPendingIntent(R.id.image_view_back, createActionIntent(context, exitAction,
                exitRequestCode));
        return remoteViews;
    }

    public final void setupClickListeners() {
    }

    public void updateTrackInfo(ResVo resVo, String vsInfo) {
        // Does nothing before the views exist or when resVo is null; otherwise it sets the name
        // and vsInfo text, then re-posts.
        if (remoteViews == null || resVo == null) {
            return;
        }
        String name = resVo.getName();
        remoteViews.setTextViewText(R.id.text_view_name, name);
        remoteViews.setTextViewText(R.id.text_view_des, vsInfo);
        bindResVo(resVo);
        showNotification();
    }

    public final void bindResVo(ResVo resVo) {

    }

    public void showNotification() {
        // Posting again under NOTIFICATION_ID replaces the shown notification rather than adding a
        // second one.
        NotificationUtil.setNotification(context, NOTIFICATION_ID, notification);
    }


}
