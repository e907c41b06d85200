/*
 * Wraps an AliPlayer in a FrameLayout and forwards source, prepare, start, pause, stop and
 * autoplay calls to it. Each call does nothing while player is null. The player is built from the
 * application context, and its listeners are static classes that hold the view only through weak
 * references. Detaching releases the player and sets it to null, and the next attach builds a new
 * one. Sources and autoplay set before a detach must therefore be set again after re-attach.
 */
package com.cj.sg.lib_player.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidMps;
import com.aliyun.player.source.VidSts;

import java.lang.ref.WeakReference;

public class SgMusicPlayerView extends FrameLayout {

    /**
     * Static, with a weak reference, so a callback registered on the player does not keep the view
     * alive.
     */
    public static class PreparedListener implements IPlayer.OnPreparedListener{
        public WeakReference<SgMusicPlayerView> viewRef;
        public PreparedListener(SgMusicPlayerView view){
            viewRef = new WeakReference<>(view);
        }
        @Override
        public void onPrepared() {
            SgMusicPlayerView view = viewRef.get();
        }
    }

    public static class ErrorListener implements IPlayer.OnErrorListener{
        public WeakReference<SgMusicPlayerView> viewRef;
        public ErrorListener(SgMusicPlayerView view){
            viewRef = new WeakReference<>(view);
        }
        @Override
        public void onError(ErrorInfo errorInfo) {
            SgMusicPlayerView view = viewRef.get();
            // Only the error message is logged; the view fetched above is not used.
            Log.d("OnErrorListener",errorInfo.getMsg());
        }
    }

    public SgMusicPlayerView(@NonNull Context context) {
        super(context,(AttributeSet) null);
    }

    public SgMusicPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Only this constructor calls init(); the two-argument constructor delegates here. Views built
     * through the one-argument constructor never get a player, which is why each method checks for
     * null.
     */
    public SgMusicPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    /**
     * Calls made after detach, or on a view built with the one-argument constructor, are silently
     * ignored.
     */
    public void pause() {
        if(player != null)
            player.pause();
    }

    public void prepare() {
        if(player != null)
            player.prepare();
    }

    /**
     * One setter for each source type, each passed to the matching setDataSource overload; prepare
     * is expected to follow.
     */
    public void setUrlSource(UrlSource source) {
        if(player != null)
            player.setDataSource(source);
    }

    public void setAuthSource(VidAuth source) {
        if(player != null)
            player.setDataSource(source);
    }

    public void setMpsSource(VidMps source) {
        if(player != null)
            player.setDataSource(source);
    }

    public void setStsSource(VidSts source) {
        if(player != null)
            player.setDataSource(source);
    }

    public void start() {
        if(player != null)
            player.start();
    }

    public void stop() {
        if(player != null)
            player.stop();
    }

    public void setAutoPlay(boolean auto) {
        if(player != null)
            player.setAutoPlay(auto);
    }

    /**
     * Null after detach until the next attach, and always null for views built with the
     * one-argument constructor.
     */
    public AliPlayer player;

    private boolean playerReleased;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the player only if an earlier detach released it, so a view that never had a
        // player still gets none.
        if (playerReleased) {
            playerReleased = false;
            initPlayer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unlike the list player view, this releases without calling stop and clears the field, so
        // every public method becomes a no-op until re-attach.
        if (player != null) {
            player.release();
            player = null;
            playerReleased = true;
        }
        super.onDetachedFromWindow();
    }

    public final void init(){
        initPlayer();
    }

    public final void initPlayer(){
        // The application context is used so the player does not hold the activity.
        this.player = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        this.player.setOnPreparedListener(new PreparedListener(this));
        this.player.setOnErrorListener(new ErrorListener(this));

    }
}
