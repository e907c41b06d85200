package com.ifmvo.togetherad.csj.provider;

import com.ifmvo.togetherad.core.custom.splashSkip.SplashSkipViewSimple2;

/** Stand-in for the TogetherAd class com.ifmvo.togetherad.csj.provider.CsjProvider: the per-kind settings of CSJ requests (Kotlin objects, hence INSTANCE). */
public class CsjProvider {
    public static class Splash {
        public static final Splash INSTANCE = new Splash();
        private SplashSkipViewSimple2 customSkipView;
        private int imageAcceptedWidth, imageAcceptedHeight, maxFetchDelay;

        private Splash() {
        }

        public void setCustomSkipView(SplashSkipViewSimple2 skipView) {
            this.customSkipView = skipView;
        }

        public void setImageAcceptedSize(int width, int height) {
            this.imageAcceptedWidth = width;
            this.imageAcceptedHeight = height;
        }

        public void setMaxFetchDelay(int millis) {
            this.maxFetchDelay = millis;
        }
    }

    public static class Banner {
        public static final Banner INSTANCE = new Banner();
        private float expressViewAcceptedWidth, expressViewAcceptedHeight;

        private Banner() {
        }

        public void setExpressViewAcceptedSize(float width, float height) {
            this.expressViewAcceptedWidth = width;
            this.expressViewAcceptedHeight = height;
        }
    }

    public static class Reward {
        public static final Reward INSTANCE = new Reward();
        private int rewardAmount;
        private String rewardName;
        private String mediaExtra;

        private Reward() {
        }

        public void setRewardAmount(int amount) {
            this.rewardAmount = amount;
        }

        public void setRewardName(String name) {
            this.rewardName = name;
        }

        public void setMediaExtra(String extra) {
            this.mediaExtra = extra;
        }
    }
}
