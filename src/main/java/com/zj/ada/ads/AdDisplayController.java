package com.zj.ada.ads;

import android.app.Activity;

import com.zj.ada.ys.constant.EzvizAdType;
import com.zj.ada.ys.data.model.AdvertisementInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

/**
 * Implementations must accept every Nullable argument. loadAds needs a non-null ad type and may
 * throw JSONException.
 */
public interface AdDisplayController {

    void attachActivity(@Nullable Activity activityOrNull);

    @Nullable
    AdvertisementInfo replaceAd(@Nullable AdvertisementInfo advertisementInfoOrNull);

    void showAd(@Nullable EzvizAdType ezvizAdTypeOrNull, @Nullable AdvertisementInfo advertisementInfoOrNull, boolean isBoolean);

    void loadAds(@NotNull EzvizAdType ezvizAdType, int i2) throws JSONException;

    void onAdsLoaded(@Nullable EzvizAdType ezvizAdTypeOrNull, int i2, @Nullable List<AdvertisementInfo> list, int i3);

    void detachActivity(@Nullable Activity activityOrNull);

    @Nullable
    AdvertisementInfo getCurrentAd();

    void clear();

    void closeAd();

    boolean isReady();

    boolean isShowing();

    @Nullable
    AdvertisementInfo getNextAd();

    boolean isExpired();

    boolean isLoading();

    void onTotalTimeout();

    void pauseAd();

}
