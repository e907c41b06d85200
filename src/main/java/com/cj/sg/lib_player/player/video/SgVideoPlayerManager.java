/*
 * Wraps one AliPlayer behind a lazily created singleton and forwards its callbacks to the current
 * SgBasePlayerView. getInstance builds the manager, whose constructor creates the player with auto
 * play on and registers seven forwarding listeners. Callers then attach a surface and a view, set
 * a data source and call optionPrepare. The prepared, info and state listeners read the static
 * sgPlayerView at event time. The loading, rendering, completion and error listeners hold the view
 * weakly, so setSgPlayerView registers those four again. optionRelease destroys the player and
 * clears the singleton, so the next getInstance starts fresh.
 */
package com.cj.sg.lib_player.player.video;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidMps;
import com.aliyun.player.source.VidSts;
import com.cj.commlib.utils.SgUILog;
import com.cj.sg.lib_player.player.base.SgBasePlayerView;

import java.lang.ref.WeakReference;

/**
 * 视频播放的管理类
 */
public class SgVideoPlayerManager {

    /**
     * Null after optionRelease; every option method and every surface callback checks it, so calls
     * on a released manager do nothing.
     */
    private AliPlayer videoPlayer;
    /**
     * Static, so it outlives any one manager and optionRelease does not clear it; a manager built
     * later captures it in its weak listeners during construction.
     */
    private static SgBasePlayerView sgPlayerView;

    /**
     * Returns null after optionRelease.
     */
    public AliPlayer getVideoPlayer() {
        return videoPlayer;
    }

    private SurfaceView mSurfaceView;
    /**
     * Each call adds one more SurfaceHolderCallback to the holder. The display is attached at once
     * only if the player exists; otherwise surfaceCreated attaches it later, once a view has been
     * set.
     */
    public void setSurfaceView(SurfaceView sv) {
        mSurfaceView = sv;
        SurfaceHolder holder = mSurfaceView.getHolder();
        holder.addCallback(new SurfaceHolderCallback());
        if (videoPlayer != null) {
            videoPlayer.setDisplay(holder);
        }
    }

    /**
     * 设置当前的 PlayerView
     */
    public void setSgPlayerView(SgBasePlayerView sgBasePlayerView){
        sgPlayerView=sgBasePlayerView;
        // Only the four listeners that hold the view weakly need registering again; the prepared,
        // info and state listeners read the static field on each event.
        if (videoPlayer != null) {
            videoPlayer.setOnLoadingStatusListener(new videoPlayerOnLoadingStatusListener(sgPlayerView));
            videoPlayer.setOnRenderingStartListener(new videoPlayerOnRenderingStartLitener(sgPlayerView));
            videoPlayer.setOnCompletionListener(new videoPlayerOnCompletionListener(sgPlayerView));
            videoPlayer.setOnErrorListener(new videoPlayerOnErrorListener(sgPlayerView));
        }
    }

    /**
     * The current singleton; optionRelease sets it back to null so that getInstance creates a new
     * manager.
     */
    private static SgVideoPlayerManager videoManager;

    /**
     * Creates the player and registers the seven forwarding listeners; only the constructor calls
     * it.
     */
    private void initvideoPlayer(Context context) {
        videoPlayer= AliPlayerFactory.createAliPlayer(context);

        //设置自动播放
        videoPlayer.setAutoPlay(true);

        //添加各种播放器监听类
        videoPlayer.setOnPreparedListener(new videoPlayerOnPreparedListener());
        // These four listeners weakly capture whatever view is set at this moment. A later
        // setSgPlayerView registers them again with the new view.
        videoPlayer.setOnLoadingStatusListener(new videoPlayerOnLoadingStatusListener(sgPlayerView));
        videoPlayer.setOnInfoListener(new videoPlayerOnInfoListener());
        videoPlayer.setOnRenderingStartListener(new videoPlayerOnRenderingStartLitener(sgPlayerView));
        videoPlayer.setOnStateChangedListener(new videoPlayerOnStateChangedListener());
        videoPlayer.setOnCompletionListener(new videoPlayerOnCompletionListener(sgPlayerView));
        videoPlayer.setOnErrorListener(new videoPlayerOnErrorListener(sgPlayerView));
    }

    /**
     * Each data source setter hands its source to the player and does nothing once the player is
     * released; a source is set before optionPrepare.
     */
    public void optionSetVidSts(VidSts vidSts) {
        if (videoPlayer!=null){
            videoPlayer.setDataSource(vidSts);
        }
    }

    public void optionSetVidAuth(VidAuth vidAuth) {
        if (videoPlayer!=null){
            videoPlayer.setDataSource(vidAuth);
        }
    }

    public void optionSetUrlSource(UrlSource source) {
        if (videoPlayer!=null){
            videoPlayer.setDataSource(source);
        }
    }

    public void optionSetVidMps(VidMps vidMps) {
        if (videoPlayer!=null){
            videoPlayer.setDataSource(vidMps);
        }
    }

    /**
     * Because auto play is on, playback starts once preparation finishes, with no call to
     * optionStart.
     */
    public void optionPrepare() {
        if (videoPlayer!=null){
            videoPlayer.prepare();
        }
    }

    public void optionStart() {
        if (videoPlayer!=null){
            videoPlayer.start();
        }
    }

    public void optionPause() {
        if (videoPlayer!=null){
            videoPlayer.pause();
        }
    }

    /**
     * Stopping or resetting keeps the player object, its listeners and the singleton in place;
     * only optionRelease discards them.
     */
    public void optionStop() {
        if (videoPlayer!=null){
            videoPlayer.stop();
        }
    }

    public void optionReset() {
        if (videoPlayer!=null){
            videoPlayer.reset();
        }
    }


    /**
     * Releases the player, then clears the singleton under the class lock. It clears it only when
     * this manager is still the current instance, so an older manager cannot clear a newer one.
     */
    public void optionRelease() {
        if (videoPlayer!=null){
            videoPlayer.release();
            videoPlayer = null;
        }
        synchronized (SgVideoPlayerManager.class){
            if (videoManager == this){
                videoManager = null;
            }
        }
    }


    /**
     * Only getInstance calls this, so each manager creates one player. After optionRelease the next
     * getInstance builds a new manager.
     */
    private SgVideoPlayerManager(Context context){
        initvideoPlayer(context);
    }

    //单例模式
    public static SgVideoPlayerManager getInstance(Context context){
        // Double-checked creation: the context is used only when a manager is built, and later
        // calls ignore it and return the existing manager.
        if (videoManager==null){
            synchronized (SgVideoPlayerManager.class){
                if (videoManager==null){
                    videoManager=new SgVideoPlayerManager(context);
                }
            }
        }
        return videoManager;
    }


    /**
     * An inner class, so it reads the manager's current player at each callback; all three methods
     * do nothing until a view has been set.
     */
    public class SurfaceHolderCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            if (sgPlayerView!=null){
                if (videoPlayer != null) {
                    // Attach the new surface, then redraw so the player paints onto it.
                    videoPlayer.setDisplay(surfaceHolder);
                    videoPlayer.redraw();
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            if (sgPlayerView!=null){
                if (videoPlayer != null) {
                    videoPlayer.redraw();
                }
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (sgPlayerView!=null){
                if (videoPlayer != null) {
                    // Detach the display because the destroyed surface can no longer be drawn on.
                    videoPlayer.setDisplay(null);
                }
            }
        }
    }

    //转发给 mOutPreparedListener
    public class videoPlayerOnPreparedListener implements IPlayer.OnPreparedListener{

        @Override
        public void onPrepared() {
            SgUILog.d("videoPlayerOnPreparedListener onPrepared");
            // The duration is read from the player and stored only when a prepared listener is
            // set. It is stored before that listener runs, so the listener can read it.
            if (sgPlayerView!=null){
                if (sgPlayerView.preparedListener!=null){
                    //调用赋值
                    sgPlayerView.setSourceDuration(videoPlayer.getDuration());
                    sgPlayerView.preparedListener.onPrepared();
                }
            }
        }

    }

    //转发给 mOutOnLoadingStatusListener
    public class videoPlayerOnLoadingStatusListener implements IPlayer.OnLoadingStatusListener{
        /**
         * Weak, so this listener does not keep the view alive; if the view has been collected,
         * events are dropped.
         */
        private WeakReference<SgBasePlayerView> weakReference;

        public videoPlayerOnLoadingStatusListener(SgBasePlayerView sgBasePlayerView){
            weakReference=new WeakReference<>(sgBasePlayerView);
        }
        @Override
        public void onLoadingBegin() {
            SgUILog.d("videoPlayerOnLoadingStatusListener onLoadingBegin");
            //调用
            SgBasePlayerView outVideoPlayerOnLoadingStatusListener= weakReference.get();
            if (outVideoPlayerOnLoadingStatusListener!=null){
                if (outVideoPlayerOnLoadingStatusListener.loadingStatusListener!=null){
                    outVideoPlayerOnLoadingStatusListener.loadingStatusListener.onLoadingBegin();
                }
            }
        }

        @Override
        public void onLoadingProgress(int i, float v) {
            SgUILog.d("videoPlayerOnLoadingStatusListener onLoadingProgress");
            //调用
            SgBasePlayerView outVideoPlayerOnLoadingStatusListener= weakReference.get();
            if (outVideoPlayerOnLoadingStatusListener!=null){
                if (outVideoPlayerOnLoadingStatusListener.loadingStatusListener!=null){
                    // Position and percent are passed through unchanged.
                    outVideoPlayerOnLoadingStatusListener.loadingStatusListener.onLoadingProgress(i,v);
                }
            }
        }

        @Override
        public void onLoadingEnd() {
            SgUILog.d("videoPlayerOnLoadingStatusListener onLoadingEnd");
            //调用
            SgBasePlayerView outVideoPlayerOnLoadingStatusListener= weakReference.get();
            if (outVideoPlayerOnLoadingStatusListener!=null){
                if (outVideoPlayerOnLoadingStatusListener.loadingStatusListener!=null){
                    outVideoPlayerOnLoadingStatusListener.loadingStatusListener.onLoadingEnd();
                }
            }
        }
    }

    //转发给 mOutOnInfoListener
    public class videoPlayerOnInfoListener implements IPlayer.OnInfoListener {

        @Override
        public void onInfo(InfoBean infoBean) {
            // Reads the static view at event time, so the event always reaches the most recently
            // set view.
            if (sgPlayerView!=null){
                if (sgPlayerView.infoListener!=null){
                    sgPlayerView.infoListener.onInfo(infoBean);
                }
            }
        }
    }

    //转发给 mOutOnStateChangedListener
    public class videoPlayerOnStateChangedListener implements IPlayer.OnStateChangedListener {

        @Override
        public void onStateChanged(int state) {
            SgUILog.d("videoPlayerOnStateChangedListener onStateChanged   "+state);
            // The view's playbackState is updated only when a state listener is set, and it is
            // updated before that listener is called.
            if (sgPlayerView!=null){
                if (sgPlayerView.stateChangedListener!=null){
                    //调用
                    sgPlayerView.playbackState=state;//赋值状态
                    sgPlayerView.stateChangedListener.onStateChanged(state);
                }
            }
        }
    }

    //转发给 mOutOnRenderingStartListener
    public class videoPlayerOnRenderingStartLitener implements IPlayer.OnRenderingStartListener{

        private WeakReference<SgBasePlayerView> weakReference;

        public videoPlayerOnRenderingStartLitener(SgBasePlayerView sgBasePlayerView){
            weakReference=new WeakReference<>(sgBasePlayerView);
        }

        @Override
        public void onRenderingStart() {
            //调用
            SgBasePlayerView outVideoPlayerOnRenderingStartLitener= weakReference.get();
            // Rendering start is forwarded only to the view captured when this listener was
            // registered.
            if (outVideoPlayerOnRenderingStartLitener!=null){
                if (outVideoPlayerOnRenderingStartLitener.renderingStartListener!=null){
                    outVideoPlayerOnRenderingStartLitener.renderingStartListener.onRenderingStart();
                }
            }

        }
    }

    //转发给 mOutOnCompletionListener
    public class videoPlayerOnCompletionListener implements IPlayer.OnCompletionListener{

        private WeakReference<SgBasePlayerView> weakReference;

        public videoPlayerOnCompletionListener(SgBasePlayerView sgBasePlayerView){
            weakReference=new WeakReference<>(sgBasePlayerView);
        }

        @Override
        public void onCompletion() {
            //调用
            SgBasePlayerView sgBasePlayerViewOutCompletionListener= weakReference.get();
            if (sgBasePlayerViewOutCompletionListener!=null){
                // Completion reaches only the view captured at registration, which is either the
                // one set during construction or the one passed to the latest setSgPlayerView.
                if (sgBasePlayerViewOutCompletionListener.completionListener!=null){
                    sgBasePlayerViewOutCompletionListener.completionListener.onCompletion();
                }
            }
        }
    }

    //转发给 mOutOnErrorListener
    public class videoPlayerOnErrorListener implements IPlayer.OnErrorListener{

        private WeakReference<SgBasePlayerView> weakReference;

        public videoPlayerOnErrorListener(SgBasePlayerView sgBasePlayerView){
            weakReference=new WeakReference<>(sgBasePlayerView);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            // The error is logged before it is forwarded, even when no view or error listener
            // remains.
            SgUILog.d("videoPlayerOnErrorListener onError"+errorInfo.toString());
            //调用
            SgBasePlayerView mAudioPlayer= weakReference.get();
            if (mAudioPlayer!=null){
                if (mAudioPlayer.errorListener!=null){
                    //调用
                    mAudioPlayer.errorListener.onError(errorInfo);
                }
            }
        }
    }

}
