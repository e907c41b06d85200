/*
 * Builds the JSON body of a bid request from an ad and the device's identifiers. The constructor
 * copies the ad id and creative into adFields and puts one chosen device id plus its type into
 * deviceFields. toJson then nests these under type, ad, device and ext, converting the creative
 * through creativeToJson. A failure while building leaves defaults in the constructor and yields
 * "{}" from toJson, so callers see no exception from either.
 */
package com.zj.ada.model;

import android.text.TextUtils;

import com.zj.ada.ads.LogUtils2;
import com.zj.ada.core.util.DeviceInfoImpl;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BidRequest {

    public int adType;
    public final HashMap<String, Object> adFields = new HashMap<>();
    public final HashMap<String, Object> deviceFields = new HashMap<>();
    public String ext;

    /**
     * adType must be a decimal integer string; if parsing fails the catch leaves adType 0, both
     * maps empty and ext null, because every later step is skipped.
     */
    public BidRequest(String adType, AdResponse.Ad ad, String ext) {
        try {
            this.adType = Integer.parseInt(adType);
            if (ad != null) {
                adFields.put("id", ad.getId());
                adFields.put("creative", ad.getCreative());
            }

            String oaid = DeviceInfoImpl.getInstance().getOaid();
            String imei = DeviceInfoImpl.getInstance().getImei();
            String androidId = DeviceInfoImpl.getInstance().getAndroidId();
            int deviceIdType;
            // Android id wins over OAID, which wins over IMEI; the IMEI is stored with type 2 even
            // when it is empty or null.
            if (!TextUtils.isEmpty(androidId)) {
                deviceIdType = 3;
                deviceFields.put("id", androidId);
            } else if (!TextUtils.isEmpty(oaid)) {
                deviceIdType = 1;
                deviceFields.put("id", oaid);
            } else {
                deviceIdType = 2;
                deviceFields.put("id", imei);
            }
            deviceFields.put("id_type", deviceIdType);
            this.ext = ext;
        } catch (Exception e) {
            LogUtils2.logWarning(e);
        }
    }

    public String toJson() {
        try {
            JSONObject bodyJsonObject = new JSONObject();
            bodyJsonObject.put("type", adType);

            // ad
            JSONObject adJson = new JSONObject();
            adJson.put("id", adFields.get("id"));
            Object obj = adFields.get("creative");
            Object creativeJson;
            // A missing or non-AdMaterials creative is written as JSON null, so the creative key
            // is always present, unlike put with a plain null value, which removes the key, as
            // happens for a null id or ext.
            if (obj instanceof AdResponse.Ad.AdMaterials) {
                AdResponse.Ad.AdMaterials creative = (AdResponse.Ad.AdMaterials) obj;
                creativeJson = creativeToJson(creative);
            } else {
                creativeJson = JSONObject.NULL;
            }
            adJson.put("creative", creativeJson);
            bodyJsonObject.put("ad", adJson);

            // device
            JSONObject deviceJson = new JSONObject(deviceFields);
            bodyJsonObject.put("device", deviceJson);

            bodyJsonObject.put("ext", ext);
            return bodyJsonObject.toString();
        } catch (Exception e) {
            // Any JSONException, or a NullPointerException from a null entry in the image or video
            // lists, collapses the whole body to an empty object.
            return "{}";
        }
    }

    /**
     * Produces land, deeplink and an adm object holding template_type plus title, desc, imgs and
     * videos; each null section is left out rather than written as null.
     */
    public final JSONObject creativeToJson(AdResponse.Ad.AdMaterials creative) throws JSONException {
        if (creative == null) {
            return null;
        }
        JSONObject creativeJson = new JSONObject();

        creativeJson.put("land", creative.landingUrl);
        creativeJson.put("deeplink", creative.deeplink);

        AdResponse.Ad.AdMaterials.MediaMaterials mm = creative.media;
        if (mm != null) {
            // adm
            JSONObject mmJson = new JSONObject();
            mmJson.put("template_type", mm.templateType);

            // title
            if (mm.title != null) {
                JSONObject titleJson = new JSONObject();
                titleJson.put("text", mm.title.text);
                mmJson.put("title", titleJson);
            }

            // desc
            if (mm.desc != null) {
                JSONObject descJson = new JSONObject();
                descJson.put("text", mm.desc.text);
                mmJson.put("desc", descJson);
            }

            // imgs
            if (mm.images != null) {
                JSONArray imgs = new JSONArray();
                for (AdResponse.Ad.AdMaterials.MediaMaterials.ImageMaterial mat: mm.images) {
                    JSONObject imgMap = new JSONObject();
                    imgMap.put("url", mat.url);
                    imgMap.put("width", mat.width);
                    imgMap.put("height", mat.height);
                    imgs.put(imgMap);
                }
                mmJson.put("imgs", imgs);
            }

            // videos
            if (mm.videos != null) {
                JSONArray videos = new JSONArray();
                for (AdResponse.Ad.AdMaterials.MediaMaterials.VideoMaterial mat: mm.videos) {
                    JSONObject videoMap = new JSONObject();
                    videoMap.put("url", mat.url);
                    videoMap.put("width", mat.width);
                    videoMap.put("height", mat.height);
                    videoMap.put("duration", mat.duration);
                    videos.put(videoMap);
                }
                mmJson.put("videos", videos);
            }

            creativeJson.put("adm", mmJson);
        }

        return creativeJson;
    }
}
