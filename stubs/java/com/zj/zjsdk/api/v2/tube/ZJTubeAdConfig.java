package com.zj.zjsdk.api.v2.tube;

/** Stand-in for the ZJ SDK class com.zj.zjsdk.api.v2.tube.ZJTubeAdConfig: settings of the short-drama ("tube") panel. */
public class ZJTubeAdConfig {
    public String userId;
    public String profileName;
    public int topTubeId;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
    public boolean newUser, onlyICPNumber, hideTitleBar, hideMoreBtn, hideChangeBtn, hideDetailTitleBar,
            hideDetailBottomTitle, hideDetailBottomDesc, hideDetailPlaySeekbar, disableShowTubePanelEntry,
            disableUnlockTipDialog;

    public static class Builder {
        private final ZJTubeAdConfig config = new ZJTubeAdConfig();

        public Builder setUserId(String userId) {
            config.userId = userId;
            return this;
        }

        public Builder setProfileName(String profileName) {
            config.profileName = profileName;
            return this;
        }

        public Builder setTopTubeId(int topTubeId) {
            config.topTubeId = topTubeId;
            return this;
        }

        public Builder setFreeEpisodeCount(int count) {
            config.freeEpisodeCount = count;
            return this;
        }

        public Builder setUnlockEpisodeCount(int count) {
            config.unlockEpisodeCount = count;
            return this;
        }

        public Builder isNewUser(boolean value) {
            config.newUser = value;
            return this;
        }

        public Builder isOnlyICPNumber(boolean value) {
            config.onlyICPNumber = value;
            return this;
        }

        public Builder isHideTitleBar(boolean value) {
            config.hideTitleBar = value;
            return this;
        }

        public Builder isHideMoreBtn(boolean value) {
            config.hideMoreBtn = value;
            return this;
        }

        public Builder isHideChangeBtn(boolean value) {
            config.hideChangeBtn = value;
            return this;
        }

        public Builder isHideDetailTitleBar(boolean value) {
            config.hideDetailTitleBar = value;
            return this;
        }

        public Builder isHideDetailBottomTitle(boolean value) {
            config.hideDetailBottomTitle = value;
            return this;
        }

        public Builder isHideDetailBottomDesc(boolean value) {
            config.hideDetailBottomDesc = value;
            return this;
        }

        public Builder isHideDetailPlaySeekbar(boolean value) {
            config.hideDetailPlaySeekbar = value;
            return this;
        }

        public Builder isDisableShowTubePanelEntry(boolean value) {
            config.disableShowTubePanelEntry = value;
            return this;
        }

        public Builder isDisableUnlockTipDialog(boolean value) {
            config.disableUnlockTipDialog = value;
            return this;
        }

        public ZJTubeAdConfig build() {
            return config;
        }
    }
}
