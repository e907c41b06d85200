package com.bykv.vk.openvk;

/** Stand-in for the CSJ "vk" SDK constants com.bykv.vk.openvk.TTVfConstant. */
public class TTVfConstant {
    /** Scenes a reward video is shown in. */
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
