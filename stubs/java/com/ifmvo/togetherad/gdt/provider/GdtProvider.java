package com.ifmvo.togetherad.gdt.provider;

import com.ifmvo.togetherad.core.custom.splashSkip.SplashSkipViewSimple2;

/** Stand-in for the TogetherAd class com.ifmvo.togetherad.gdt.provider.GdtProvider: the settings of GDT splash requests (a Kotlin object, hence INSTANCE). */
public class GdtProvider {
    public static class Splash {
        public static final Splash INSTANCE = new Splash();
        private SplashSkipViewSimple2 customSkipView;
        private int maxFetchDelay;

        private Splash() {
        }

        public void setCustomSkipView(SplashSkipViewSimple2 skipView) {
            this.customSkipView = skipView;
        }

        public void setMaxFetchDelay(int millis) {
            this.maxFetchDelay = millis;
        }
    }
}
