package com.bytedance.sdk.dp;

/** Stand-in for the Pangle content (DP) SDK enum com.bytedance.sdk.dp.DPPageState (used as a type only). */
public enum DPPageState {
}
