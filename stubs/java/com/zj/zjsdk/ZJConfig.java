package com.zj.zjsdk;

/** Stand-in for the ZJ SDK class com.zj.zjsdk.ZJConfig: the app id and debug flag given to ZjSdk. */
public class ZJConfig {
    public final String appId;
    public final boolean debug;

    ZJConfig(String appId, boolean debug) {
        this.appId = appId;
        this.debug = debug;
    }

    public static class Builder {
        private final String appId;
        private boolean debug;

        public Builder(String appId) {
            this.appId = appId;
        }

        public Builder isDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ZJConfig build() {
            return new ZJConfig(appId, debug);
        }
    }
}
