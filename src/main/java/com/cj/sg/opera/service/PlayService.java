/*
 * Runs as an Android service that keeps the playback notification in step with the player and
 * turns notification buttons and screen-off broadcasts into player commands. onCreate registers
 * ScreenBroadcastReceiver for those actions, builds the notification through NotifyManager and
 * subscribes to EventBus; later player events refresh the notification, and a completion event
 * also moves to the next track. Each broadcast goes through dispatchIntent to handleCommandIntent,
 * which calls SgPlayerManager, starts activities or flips the current track's store state.
 * addToStore and removeFromStore share TaskManager's hasShownTip flag, so while one store request
 * is pending further calls return at once.
 */
package com.cj.sg.opera.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import androidx.media.MediaSessionManager;

import account.AppState;

import com.cj.sg.lib_player.player.audio.event.AudioPlayerComplete;
import com.cj.sg.lib_player.player.audio.event.AudioPlayerState;

import com.cj.sg.opera.okhttp.base.SgCallback;

import com.cj.commlib.utils.LogUtils2;
import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.UserStoreAddRequest;
import com.cj.sg.opera.protocal.bean.source.UserStoreAddResponse;
import com.cj.sg.opera.protocal.bean.source.UserStoreDelRequest;
import com.cj.sg.opera.protocal.bean.source.UserStoreDelResponse;
import com.cj.sg.opera.ui.activity.main.LockActivity;
import com.cj.sg.opera.utils.SgPlayerManager;
import com.cj.sg.opera.utils.TaskManager;
import com.google.gson.Gson;

import com.cj.sg.opera.event.AudioPlayerChangeRes;
import app.event.ResVoContainer;

import net.jalvovia.ApiRequestHelper;

import java.lang.ref.WeakReference;

import log.Logger;

import com.cj.sg.opera.notification.NotifyManager;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayService extends Service {
  public String TAG = "PlayService";

  public ScreenBroadcastReceiver screenReceiver;
  /**
   * Created in initPlayer during onCreate; the player-event handlers and ACTION_SAVE call
   * updateAudio on it.
   */
  public NotifyManager playerController;

  public MediaSessionManager sessionManager;
  /**
   * onBind returns this object, and getService gives clients direct access to the running
   * instance.
   */
  public PlayService.LocalBinder binder = new PlayService.LocalBinder();
  /**
   * Set by updateContext; the weak reference keeps the service from holding that Context alive.
   */
  public WeakReference<Context> contextRef;

  /// 收藏曲目
  public void addToStore(ResVo resVo, int resType) {
      // Guard shared with removeFromStore: while a request is pending the flag is true, so
      // repeated taps return here without sending anything.
      if (TaskManager.getInstance().hasShownTip) return;
      TaskManager.getInstance().hasShownTip = true;
      UserStoreAddRequest userStoreAddRequest = new UserStoreAddRequest();
      userStoreAddRequest.resType = resType;
      // nodeCode stays null, which Gson's default settings leave out of the JSON, and limitNum is
      // sent as 0.
      userStoreAddRequest.userId = AppState.getInstance().getUserInfo().getUserId();
      userStoreAddRequest.resCode = resVo.code;
      Gson gson = new Gson();
      String json = gson.toJson(userStoreAddRequest);
      // Posts the JSON to user/store/add/res; the callback is built with
      // UserStoreAddResponse.class, the type onResponse receives.
      ApiRequestHelper.getInstance().doRopPostRequest("user/store/add/res", json, new SgCallback<UserStoreAddResponse>(UserStoreAddResponse.class) {
          @Override
          public void onError(Call call, Exception e, int id) {
              // Failures are only logged; any flag change the caller already made stays as it is.
              LogUtils2.log("onError", "onError " + e.getMessage());
          }

          @Override
          public void onResponse(UserStoreAddResponse result, int id) {
              int code = result.code;

          }
          @Override
          public void onAfter(int id) {
              // Clears the guard in onAfter, so the next store or unstore call is accepted again.
              TaskManager.getInstance().hasShownTip = false;
              super.onAfter(id);
          }
      });

      // Runs as soon as the request is queued, not when it succeeds, reporting the SHARE task with
      // the track code.
      TaskManager.getInstance().onTaskFinished(TaskManager.TaskType.SHARE.getType(), resVo.code);

  }

  /// 取消收藏曲目
  public void removeFromStore(ResVo resVo, int resType) {
      // Same guard as addToStore, so a pending add also blocks a removal and the reverse.
      if (TaskManager.getInstance().hasShownTip) return;
      TaskManager.getInstance().hasShownTip = true;
      UserStoreDelRequest userStoreDelRequest = new UserStoreDelRequest();
      userStoreDelRequest.resType = resType;
      userStoreDelRequest.userId = AppState.getInstance().getUserInfo().getUserId();
      userStoreDelRequest.codes = new String[]{resVo.code};
      Gson gson = new Gson();
      String json = gson.toJson(userStoreDelRequest);
      // Posts to user/store/del/res; unlike addToStore, no task completion is reported afterwards.
      ApiRequestHelper.getInstance().doRopPostRequest("user/store/del/res", json, new SgCallback<UserStoreDelResponse>(UserStoreDelResponse.class) {
          @Override
          public void onError(Call call, Exception e, int id) {
              LogUtils2.log("onError", "onError " + e.getMessage());
          }

          @Override
          public void onResponse(UserStoreDelResponse result, int id) {
              int code = result.code;

          }

          @Override
          public void onAfter(int id) {
              TaskManager.getInstance().hasShownTip = false;
              super.onAfter(id);
          }
      });
  }


  @Override public IBinder onBind(Intent intent) {
    LogUtils2.log(TAG,"onBind");
    // onCreate has already registered this instance, and EventBus throws when the same subscriber
    // registers twice, hence the check.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    return binder;
  }

  @Override public void onCreate() {
    super.onCreate();
    screenReceiver = new ScreenBroadcastReceiver();
    // Screen-off plus every NotifyManager action handled below goes into one filter, so all reach
    // handleCommandIntent through the same receiver.
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
      intentFilter.addAction(NotifyManager.ACTION_NEXT);
    intentFilter.addAction(NotifyManager.ACTION_CLOSE);
    intentFilter.addAction(NotifyManager.ACTION_PREV);
    intentFilter.addAction(NotifyManager.ACTION_SAVE);
    intentFilter.addAction(NotifyManager.ACTION_MUSIC_NOTIFY);
    intentFilter.addAction(NotifyManager.ACTION_PLAY_PAUSE);
    registerReceiver(screenReceiver, intentFilter);

    // The notification must exist before EventBus registration, because the player-event
    // subscribers call playerController.updateAudio.
    initPlayer();
      LogUtils2.log(TAG,"onCreate");
    EventBus.getDefault().register(this);

  }

  /**
   * Builds the notification and shows it straight away with false, false and null, before any
   * track is known.
   */
  public final void initPlayer() {

    playerController = new NotifyManager(this);
    playerController.setupNotification();
    playerController.updateNotification(false,false,null);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    unregisterReceiver(screenReceiver);
    EventBus.getDefault().unregister(this);
  }

  /**
   * MAIN thread mode keeps every updateAudio call on the UI thread, whichever thread posted the
   * event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAudioPlayerChangeResEvent(AudioPlayerChangeRes audioPlayerInfoEvent) {
      LogUtils2.print("onAudioPlayerInfoEvent "+audioPlayerInfoEvent.toString());
      playerController.updateAudio();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAudioPlayerStateEvent(AudioPlayerState event) {
      LogUtils2.print("onAudioPlayerStateEvent "+event.toString());
      playerController.updateAudio();
  }



  /**
   * Guarded because onDestroy also unregisters; returning false means onRebind is not used.
   */
  @Override public boolean onUnbind(Intent intent) {
      LogUtils2.log(TAG,"onUnbind");
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    return false;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAudioPlayerChangeResEvent(ResVoContainer event) {
      playerController.updateAudio();
  }

  ///------播放完成------
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAudioPlayerChangeResEvent(AudioPlayerComplete event) {
      // Refreshes the notification, then advances; this passes the service as argument where the
      // notification commands pass null.
      playerController.updateAudio();
      SgPlayerManager.getInstance().next(this);
  }

  /**
   * Default posting thread; with EventBus's event inheritance any posted Context, such as an
   * Activity, replaces the stored reference.
   */
  @Subscribe
  public void updateContext(Context context) {
    this.contextRef = new WeakReference<>(context);
  }

  /**
   * 锁屏及通知栏按钮广播接收者
   */
  public class ScreenBroadcastReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
      PlayService.dispatchIntent(PlayService.this, intent);
    }
  }

  public final void handleCommandIntent(Intent intent) {
    // The switch throws NullPointerException on a null action; intents from screenReceiver always
    // carry one of the filtered actions.
    String action = intent.getAction();
      Logger.d(TAG,"handleCommandIntent: "+action);
    // ACTION_SCREEN_OFF matches no case and is handled after the switch.
    switch (action) {
      case NotifyManager.ACTION_PREV:
          SgPlayerManager.getInstance().previous(null);
        break;
      case NotifyManager.ACTION_NEXT:
          SgPlayerManager.getInstance().next(null);
        break;
      case NotifyManager.ACTION_CLOSE:
          SgPlayerManager.getInstance().releasePlayer();
          SgPlayerManager.getInstance().stopService();
          com.blankj.utilcode.util.AppUtils.exitApp();
        break;
      case NotifyManager.ACTION_PLAY_PAUSE:
          SgPlayerManager.getInstance().togglePlay(null);
          break;
      case NotifyManager.ACTION_MUSIC_NOTIFY:
          LogUtils2.print("通知栏点击");
          // Opens MainActivity with jumpAudioPlayer set to true; NEW_TASK is required when
          // starting an activity from a Service context.
          Intent intent2 = new Intent(this, MainActivity.class);
          intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           intent2.putExtra("jumpAudioPlayer",true);
          startActivity(intent2);
        break;

        case NotifyManager.ACTION_SAVE:
            // 没有操作类型，默认是以曲目方式收藏
            if (SgPlayerManager.getInstance().currentRes != null) {
                // flag 1 marks the track as stored; it is flipped locally before the request is
                // sent, and both branches pass resType 2.
                if (SgPlayerManager.getInstance().currentRes.flag == 1) {
                    SgPlayerManager.getInstance().currentRes.flag = 0;
                    removeFromStore(SgPlayerManager.getInstance().currentRes, 2);

                } else {
                    SgPlayerManager.getInstance().currentRes.flag = 1;
                    addToStore(SgPlayerManager.getInstance().currentRes, 2);
                }
                playerController.updateAudio();
            }

            break;




    }

      //有锁屏界面，再加一个action
      if (Intent.ACTION_SCREEN_OFF.equals(action)) {
          // 开启LockActivity
          Intent intent3 = new Intent(this, LockActivity.class);
          intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent3);
      }
  }

  public static void dispatchIntent(PlayService musicService, Intent intent) {
    musicService.handleCommandIntent(intent);
  }

  public class LocalBinder extends Binder {
    /**
     * Returns the same service instance, so bound clients share its fields.
     */
    public PlayService getService() {
      return PlayService.this;
    }
  }

}
