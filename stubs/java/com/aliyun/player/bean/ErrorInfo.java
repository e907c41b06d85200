// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.ErrorInfo (not served by Maven Central).
package com.aliyun.player.bean;

/**
 * Carries only a message; the SDK's ErrorInfo also has an error code, which this stub lacks.
 */
public class ErrorInfo {
    private final String msg;

    public ErrorInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ErrorInfo{msg=" + msg + "}";
    }
}
