package com.bykv.vk.openvk;

/** Stand-in for the CSJ "vk" SDK settings com.bykv.vk.openvk.TTVfConfig. */
public class TTVfConfig {
    String appId;
    boolean useTextureView, allowShowNotify, debug, supportMultiProcess;
    int[] directDownloadNetworkTypes;
    String[] needClearTaskReset;
    TTCustomController customController;

    public static class Builder {
        private final TTVfConfig config = new TTVfConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder useTextureView(boolean use) {
            config.useTextureView = use;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            config.allowShowNotify = allow;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            config.directDownloadNetworkTypes = networkTypes;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            config.supportMultiProcess = support;
            return this;
        }

        public Builder needClearTaskReset(String... activities) {
            config.needClearTaskReset = activities;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        public TTVfConfig build() {
            return config;
        }
    }
}
