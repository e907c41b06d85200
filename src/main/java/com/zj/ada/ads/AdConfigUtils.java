/*
 * Reads settings from the JSON config string of the first ad in an AdResponse, and each reader
 * falls back to a fixed result when there is no ad, the config is empty or it fails to parse,
 * logging parse errors through LogUtils2. It also gives a video ad that lacks an image a default
 * cover, so later code finds an image entry.
 */
package com.zj.ada.ads;

import android.text.TextUtils;

import com.zj.ada.core.bean.ConfigBean;
import com.zj.ada.model.AdResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdConfigUtils {

    /**
     * Any failure, including null or non-numeric input, yields zero; for example "1.5" gives 1.5f
     * and "abc" gives 0.0f.
     */
    public static float parseFloatOrZero(String str) {
        try {
            return Float.valueOf(str);
        } catch (Exception ignored) {
            return 0.0f;
        }
    }

    /**
     * Only the first ad's config is read; a missing ad, empty config or malformed JSON all give an
     * empty string.
     */
    public static String getStringFromConfig(AdResponse adResponse) {
        if (AdUtils2.hasAd(adResponse)) {
            String configString = adResponse.ads.get(0).config;
            if (!TextUtils.isEmpty(configString)) {
                try {
                    JSONObject jSONObject = new JSONObject(configString);
                    return jSONObject.optString("");
                } catch (Exception e) {
                    LogUtils2.logErrorToAll(e);
                }
            }
        }
        return "";
    }

    /**
     * A null slot config counts as disabled.
     */
    public static boolean isDrcrDisabled(ConfigBean.SlotConfigBean slotConfigBean) {
        return slotConfigBean == null || !slotConfigBean.isDrcr();
    }

    /**
     * Returns the inverse of the config flag, so an absent key (read as false) gives true; no ad,
     * empty config or a parse error also give true.
     */
    public static boolean parseBooleanFlagFalse(AdResponse adResponse) {
        if (AdUtils2.hasAd(adResponse)) {
            String configString = adResponse.ads.get(0).config;
            if (!TextUtils.isEmpty(configString)) {
                boolean optBoolean;
                try {
                    optBoolean = new JSONObject(configString).optBoolean("", false);
                } catch (Exception e) {
                    LogUtils2.logErrorToAll(e);
                    return true;
                }
                return !optBoolean;
            }
        }
        return true;
    }

    // Uses a default cover image when a video ad has no image.
    public static void fillDefaultVideoCover(AdResponse adResponse) {
        // Throwable is caught so a null anywhere in the nested material chain is only logged and
        // does not reach the caller.
        try {
            if ((!AdUtils2.hasImages(adResponse)
                    || TextUtils.isEmpty(adResponse.ads.get(0).materials.media.images.get(0).url))
                    && AdUtils2.hasVideos(adResponse)
                    && !TextUtils.isEmpty(adResponse.ads.get(0).materials.media.videos.get(0).url)) {
                ArrayList<AdResponse.Ad.AdMaterials.MediaMaterials.ImageMaterial> arrayList = new ArrayList<>();
                AdResponse.Ad.AdMaterials.MediaMaterials.ImageMaterial imageMaterial = new AdResponse.Ad.AdMaterials.MediaMaterials.ImageMaterial();
                imageMaterial.url = "https://assets.example/static/image/default-video-cover.png";
                imageMaterial.width = 547;
                imageMaterial.height = 1026;
                arrayList.add(imageMaterial);
                adResponse.ads.get(0).materials.media.images = arrayList;
            }
        } catch (Throwable th) {
            LogUtils2.logErrorToAll(th);
        }
    }

    /**
     * Returns the config flag itself, false when the key is absent, but true when there is no ad,
     * the config is empty or parsing fails.
     */
    public static boolean parseBooleanFlagTrue(AdResponse adResponse) {
        if (AdUtils2.hasAd(adResponse)) {
            String configString = adResponse.ads.get(0).config;
            if (!TextUtils.isEmpty(configString)) {
                try {
                    return new JSONObject(configString).optBoolean("", false);
                } catch (Exception e) {
                    LogUtils2.logErrorToAll(e);
                    return true;
                }
            }
        }
        return true;
    }

}
