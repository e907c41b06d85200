package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ/Pangle SDK enum com.bytedance.sdk.openadsdk.TTAdLoadType. */
public enum TTAdLoadType {
    PRELOAD
}
