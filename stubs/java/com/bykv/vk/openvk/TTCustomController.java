package com.bykv.vk.openvk;

/** Stand-in for the CSJ "vk" SDK class com.bykv.vk.openvk.TTCustomController: the app's say over what device data the SDK may read. */
public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return false;
    }
}
