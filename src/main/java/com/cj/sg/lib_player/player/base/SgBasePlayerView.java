/*
 * Abstract RelativeLayout base that gives subclasses shared fields for playback state, start,
 * current position and source duration, plus slots for the player listener types. It creates no
 * player and registers none of the listeners itself.
 */
package com.cj.sg.lib_player.player.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.aliyun.player.IPlayer;

public abstract class SgBasePlayerView extends RelativeLayout {

    /**
     * Starts at -1, and nothing here ever updates it.
     */
    public int playbackState = -1;
    public long startPosition = 0;
    public long currentPosition = 0;
    public long sourceDuration = 0;
    /**
     * Only sourceDuration has a setter; the other fields are public and are assigned directly.
     */
    public void setSourceDuration(long sourceDuration){
        this.sourceDuration = sourceDuration;
    }
    /**
     * These listeners are only stored here; nothing in this class attaches them to a player.
     */
    public IPlayer.OnPreparedListener preparedListener;
    public IPlayer.OnStateChangedListener stateChangedListener;
    public IPlayer.OnRenderingStartListener renderingStartListener;
    public IPlayer.OnLoadingStatusListener loadingStatusListener;
    public IPlayer.OnCompletionListener completionListener;
    public IPlayer.OnErrorListener errorListener;
    public IPlayer.OnInfoListener infoListener;


    public SgBasePlayerView(Context context) {
        super(context);
    }

    public SgBasePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SgBasePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
