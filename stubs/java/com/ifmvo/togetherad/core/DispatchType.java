package com.ifmvo.togetherad.core;

/** Stand-in for the TogetherAd enum com.ifmvo.togetherad.core.DispatchType: how a request picks its ad provider. */
public enum DispatchType {
    Priority
}
