// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.InfoCode (not served by Maven Central).
package com.aliyun.player.bean;

public enum InfoCode {
    /**
     * Only two codes exist here; the SDK's enum has many more.
     */
    BufferedPosition(1), CurrentPosition(2);

    private final int value;

    InfoCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
