/*
 * Drives casting to a chosen device through one shared instance. init starts the screen library
 * and its service and subscribes to EventBus; startCast turns share data into a MediaItem, then
 * either opens device selection or starts playback and the player screen. Each playback command
 * goes to ControlManager with a callback that writes its CastState, and transport-state events on
 * the main thread overwrite that state too. The query methods and togglePlayback read this shared
 * state, so they follow whichever callback or event wrote last.
 */
package cast;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dr.toup.ui.DeviceListActivity;
import com.dr.toup.ui.TouPlayActivity;
import com.yanbo.lib_screen.manager.ControlManager;
import com.yanbo.lib_screen.utils.FormatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yanbo.lib_screen.callback.ControlCallback;
import manager.DeviceManager;
import media.MediaItem;
import media.TransportState;
import app.model.ItemHolder;

public class CastManager {
    public static final String TAG = "TouPingManager";
    /**
     * Eagerly created instance that getInstance returns.
     */
    public static CastManager instance = new CastManager();
    public Handler handler = new Handler();
    public Context context;
    /**
     * Share data of the last cast that started playback; startCast compares names against it to
     * avoid restarting the same content.
     */
    public castdata.ShareData castItem;
    /**
     * Registration is guarded because EventBus throws when the same subscriber registers twice, so
     * calling init again does not fail there; showToast needs the context stored here.
     */
    public void init(Context con) {
        Log.i(TAG, "init: ");
        context = con;
        screen.ScreenLibrary.init(con);
        com.yanbo.lib_screen.manager.ScreenManager.getInstance().init();
        com.yanbo.lib_screen.manager.ScreenManager.getInstance().startService();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reads the remote item last stored on the screen manager, such as the one set by startCast;
     * null when none is stored.
     */
    public final String getCurrentUrl() {
        MediaItem mediaItem = com.yanbo.lib_screen.manager.ScreenManager.getInstance().getRemoteItem();
        if (mediaItem != null) {
            return mediaItem.getUrl();
        }
        return null;
    }

    /**
     * Null data, or data lacking a name or album name, only gives a toast. With no selected device
     * only the device list opens; otherwise the player screen always opens, after playback starts
     * when the content is new.
     */
    public void startCast(Activity activity,castdata.ShareData castItem) {
        if(castItem==null|| TextUtils.isEmpty(castItem.getName())|| TextUtils.isEmpty(castItem.getAlbumName())){
            showToast("投屏资源异常");
            return;
        }
        //如果没有连接则去选择设备
        if (DeviceManager.getInstance().getSelectedDevice() == null) {
            DeviceListActivity.start(activity);
        } else {
            String url = castItem.getPlayUrl();
            String size = FormatUtils.format(castItem.getFileSize());
            // Fixed resolution string; the item's creator field receives the album name.
            String format = "1280x720";
            MediaItem item = new MediaItem(castItem.getCode(), castItem.getName(), url, castItem.getDuration(), size, format, castItem.getAlbumName());
            // Playback starts only when nothing was cast yet or the name differs, e.g. casting A,
            // then A again, sends A once and just reopens the player.
            if(this.castItem==null||!castItem.getName().equals(this.castItem.getName())){
                //开始投屏
                com.yanbo.lib_screen.manager.ScreenManager.getInstance().setRemoteItem(item);
                startPlayback();
                // Stored only when playback was started, so the next comparison is against content
                // actually sent.
                this.castItem=castItem;

            }
            TouPlayActivity.start(activity);
        }

    }

    /**
     * stop is asynchronous, so the release runs without waiting for the stop callback.
     */
    public void disconnect() {
        stop();
        ControlManager.getInstance().release();
    }

    public static CastManager getInstance() {
        return instance;
    }

    /**
     * A non-null local URL from the screen manager takes priority over the remote item.
     */
    public void startPlayback() {
        Log.i(TAG, "initPlay: ");
        String locaLUrl=com.yanbo.lib_screen.manager.ScreenManager.getInstance().getLocalUrl();
        //判断本地地址不为空，则开始连接本地地址，否则连接远程地址
        if(locaLUrl!=null){
            playLocal();
        }
        else{
            playRemote();
        }
    }

    public void playLocal() {
        Log.i(TAG, "newPlayCastLocalContent: ");
        // TRANSITIONING is set before the async request so togglePlayback shows the wait toast
        // until a callback answers; success sets PLAYING and starts monitoring, error sets STOPED.
        ControlManager.getInstance().setState(ControlManager.CastState.TRANSITIONING);
        ControlManager.getInstance().playLocalContent(com.yanbo.lib_screen.manager.ScreenManager.getInstance().getLocalUrl(), new ControlCallback() {
            @Override
            public void onError(int errorCode, String msg) {
                Log.i(TAG, "onError:newPlayCastLocalContent " + errorCode + " msg = " + msg);
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "onSuccess: newPlayCastLocalContent");
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
                ControlManager.getInstance().startMonitor();
            }
        });
    }

    /**
     * Same state flow as playLocal, but sends the remote MediaItem stored on the screen manager.
     */
    public void playRemote() {
        MediaItem mediaItem = com.yanbo.lib_screen.manager.ScreenManager.getInstance().getRemoteItem();
        Log.i(TAG, "newPlayCastRemoteContent: ");
        ControlManager.getInstance().setState(ControlManager.CastState.TRANSITIONING);
        ControlManager.getInstance().playRemoteContent(mediaItem, new ControlCallback() {
            @Override
            public void onError(int errorCode, String msg) {
                Log.i(TAG, "onError:newPlayCastRemoteContent code= " + errorCode + " msg= " + msg);
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "onSuccess:newPlayCastRemoteContent ");
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);

                ControlManager.getInstance().startMonitor();
            }
        });
    }

    public void pause() {
        Log.i(TAG, "pauseCast: ");
        // Only success changes the state to PAUSED; an error is logged and the previous state
        // stays.
        ControlManager.getInstance().pauseCast(new ControlCallback() {
            @Override
            public void onError(int e, String msg) {
                Log.i(TAG, "onError: " + msg);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "onSuccess: ");
                ControlManager.getInstance().setState(ControlManager.CastState.PAUSED);

            }
        });
    }

    public void play() {
        Log.i(TAG, "playCast: ");
        // Resumes the current item; only success sets PLAYING, errors leave the state as it was.
        ControlManager.getInstance().playCast(new ControlCallback() {
            @Override
            public void onError(int errorCode, String msg) {
                Log.i(TAG, "onError: code= " + errorCode + " msg = " + msg);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "onSuccess: ");
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
            }
        });
    }

    /**
     * Picks the action from the current CastState: STOPED restarts through startPlayback, PAUSED
     * resumes with play, PLAYING pauses, and anything else, such as TRANSITIONING, shows a wait
     * toast.
     */
    public void togglePlayback() {
        if(ControlManager.getInstance().getState()== ControlManager.CastState.STOPED){
            startPlayback();
        }
       else if (ControlManager.getInstance().getState()== ControlManager.CastState.PAUSED)
            play();
        else if (isPlaying())
            pause();
       else{
            showToast("正在连接设备，稍后操作");

        }
    }

    /**
     * Maps a posted transport state onto CastState on the main thread: TRANSITIONING, PLAYING,
     * PAUSED_PLAYBACK and STOPPED map to their matches, and any other non-empty string also counts
     * as STOPED. A null state or empty string leaves the state untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ItemHolder itemHolder) {
        TransportState state = itemHolder.getItem();
        if (state != null) {
            String item = state.getState();
            if(!TextUtils.isEmpty(item)){
                Log.i(TAG, "onEventBus: state= " + item);
            }

            if (!TextUtils.isEmpty(item)) {
                if(item.equals(TransportState.TRANSITIONING)){
                    ControlManager.getInstance().setState(ControlManager.CastState.TRANSITIONING);
                }
                else if(item.equals(TransportState.PLAYING)){
                    ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
                }
                else if(item.equals(TransportState.PAUSED_PLAYBACK)){
                    ControlManager.getInstance().setState(ControlManager.CastState.PAUSED);
                }
                else if(item.equals(TransportState.STOPPED)){
                    ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                }
                else{
                    ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                }
            }
        }
    }

    /**
     * STOPED is set only once the device confirms; an error is logged and leaves the state.
     */
    public void stop() {
        Log.i(TAG, "stopCast: ");
        ControlManager.getInstance().stopCast(new ControlCallback() {
            @Override
            public void onError(int i, String msg) {
                Log.i(TAG, "onError: " + msg);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "onSuccess:停止投屏成功 ");
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
            }
        });
    }

    public void seek(int progress, ControlCallback listener) {
        Log.i(TAG, "seekCast: progress= " + progress);

        // The int progress goes through FormatUtils.format before being sent as a string; the
        // outcome is relayed to the listener when one is given.
        String p = FormatUtils.format(progress);
        ControlManager.getInstance().seekCast(p, new ControlCallback() {
            @Override
            public void onError(int errorCode, String msg) {
                Log.i(TAG, "onError: seekCast");
                if (listener != null) {
                    listener.onError(errorCode, msg);
                }

            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "onSuccess: seekCast");
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }


    public boolean isPaused() {
        return ControlManager.getInstance().getState() == ControlManager.CastState.PAUSED;
    }

    public boolean isPlaying() {
        return ControlManager.getInstance().getState() == ControlManager.CastState.PLAYING;
    }

    /**
     * True only while PLAYING or PAUSED; TRANSITIONING and STOPED count as inactive.
     */
    public boolean isActive() {
        return isPlaying() || isPaused();
    }

    public boolean isStopped() {
        return ControlManager.getInstance().getState() == ControlManager.CastState.STOPED;
    }

    public final void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
