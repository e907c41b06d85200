package com.bykv.vk.openvk;

/** Stand-in for the CSJ "vk" SDK enum com.bykv.vk.openvk.TTAdLoadType. */
public enum TTAdLoadType {
    LOAD
}
