package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ/Pangle SDK constants com.bytedance.sdk.openadsdk.TTAdConstant. */
public class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    /** Scenes a full-screen or reward video is shown in. */
    public enum RitScenes {
        CUSTOMIZE_SCENES, GAME_GIFT_BONUS
    }
}
