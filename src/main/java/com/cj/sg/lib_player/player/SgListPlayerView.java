/*
 * Hosts an AliListPlayer that is created, configured and started as soon as the view is
 * constructed through the two- or three-argument constructor. Detaching stops and releases the
 * player and marks it released; the next attach builds a fresh player through initPlayer.
 */
package com.cj.sg.lib_player.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;

public class SgListPlayerView extends FrameLayout {

    public SgListPlayerView(@NonNull Context context) {
        super(context,(AttributeSet) null);
    }

    public SgListPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This constructor calls init(). The one-argument constructor leaves player
     * null.
     */
    public SgListPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * Not set to null on release, so between detach and re-attach this field refers to a released
     * player.
     */
    public AliListPlayer player;
    /**
     * True only between a release in onDetachedFromWindow and the next attach.
     */
    private boolean playerReleased;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With the one-argument constructor, player is null and this flag starts false, so
        // attaching never creates a player either.
        if (playerReleased) {
            playerReleased = false;
            initPlayer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (player != null && !playerReleased) {
            player.stop();
            player.release();
            playerReleased = true;
        }
        super.onDetachedFromWindow();
    }

    public final void init(){

        initPlayer();
    }

    public final void initPlayer(){
        this.player = AliPlayerFactory.createAliListPlayer(getContext());
        // The config is read, changed and written back; the change only takes effect through
        // setConfig.
        PlayerConfig playerConfig = this.player.getConfig();
        playerConfig.mClearFrameWhenStop = true;
        this.player.setConfig(playerConfig);
        this.player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {

            }
        });
        // Starts the player before any data source is set here.
        this.player.start();
    }
}
