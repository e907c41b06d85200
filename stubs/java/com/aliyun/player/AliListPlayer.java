// Stand-in for the Aliyun player SDK's com.aliyun.player.AliListPlayer (not served by Maven Central):
// an AliPlayer with a player config.
package com.aliyun.player;

import android.content.Context;

import com.aliyun.player.nativeclass.PlayerConfig;

public class AliListPlayer extends AliPlayer {
    private PlayerConfig config = new PlayerConfig();

    AliListPlayer(Context context) {
        super(context);
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }
}
