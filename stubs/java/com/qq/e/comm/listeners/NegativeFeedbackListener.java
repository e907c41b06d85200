package com.qq.e.comm.listeners;

/** Stand-in for the GDT SDK interface com.qq.e.comm.listeners.NegativeFeedbackListener: told when the user's complaint about an ad was sent. */
public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
