/*
 * Immutable display options for an ad resource, except isMute, with value-style equals, hashCode
 * and toString over all five flags. A mask constructor lets set bits override chosen arguments.
 */
package com.zj.ada.ads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdResourceDisplayParam {
    public final boolean isRatio;
    public final boolean isRepeat;
    public final boolean needGlobalLayoutListener;
    public final boolean playWhenReady;
    /**
     * isMute is the only mutable field, and it takes part in equals and hashCode, so changing it
     * alters both results for an existing instance.
     */
    public boolean isMute;//是否静音

    public AdResourceDisplayParam() {
        // Mask 31 sets all five bits, so every argument is overridden: isRatio, isRepeat and
        // needGlobalLayoutListener become false, while playWhenReady and isMute become true.
        this(false, false, false, false, false, 31);
    }

    public AdResourceDisplayParam(
            boolean isRatio,
            boolean isRepeat,
            boolean needGlobalLayoutListener,
            boolean playWhenReady,
            boolean isMute
    ) {
        this.isRatio = isRatio;
        this.isRepeat = isRepeat;
        this.needGlobalLayoutListener = needGlobalLayoutListener;
        this.playWhenReady = playWhenReady;
        this.isMute = isMute;
    }

    public final boolean getNeedGlobalLayoutListener() {
        return this.needGlobalLayoutListener;
    }

    public final boolean getIsRepeat() {
        return this.isRepeat;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdResourceDisplayParam)) {
            return false;
        } else {
            AdResourceDisplayParam param = (AdResourceDisplayParam) other;
            if (isRatio != param.isRatio) {
                return false;
            } else if (isRepeat != param.isRepeat) {
                return false;
            } else if (needGlobalLayoutListener != param.needGlobalLayoutListener) {
                return false;
            } else if (playWhenReady != param.playWhenReady) {
                return false;
            } else {
                return isMute == param.isMute;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the five flags in declaration order with multiplier 31; with all flags true: 1,
        // 32, 993, 30784, 954305.
        int ratioHash = isRatio ? 1 : 0;
        int partial = (ratioHash * 31 + (isRepeat ? 1 : 0)) * 31 + (needGlobalLayoutListener ? 1 : 0);
        int withPlay = partial * 31 + (playWhenReady ? 1 : 0);
        return withPlay * 31 + (isMute ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "AdResourceDisplayParam(isRatio=" + isRatio + ", isRepeat=" + isRepeat + ", needGlobalLayoutListener=" + needGlobalLayoutListener + ", playWhenReady=" + playWhenReady + ", isMute=" + isMute + ')';
    }

    /**
     * A set bit replaces its argument and a clear bit keeps it: bits 1, 2 and 4 force isRatio,
     * isRepeat and needGlobalLayoutListener to false; bits 8 and 16 force playWhenReady and isMute
     * to true.
     */
    public AdResourceDisplayParam(boolean isRatio, boolean isRepeat, boolean needGlobalLayoutListener, boolean playWhenReady, boolean isMute, int mas) {
        this((mas & 1) == 0 ? isRatio : false, (mas & 2) == 0 ? isRepeat : false, (mas & 4) == 0 ? needGlobalLayoutListener : false, (mas & 8) == 0 ? playWhenReady : true, (mas & 16) == 0 ? isMute : true);
    }
}
