package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ/Pangle SDK error com.bytedance.sdk.openadsdk.CSJAdError. */
public class CSJAdError {
    private final int code;
    private final String msg;

    CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
