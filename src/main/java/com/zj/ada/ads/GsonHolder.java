package com.zj.ada.ads;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonHolder {
    public static Gson gson;

    public static Gson getGson() {
        // Created lazily. The second null check inside the lock stops two threads from both
        // building an instance.
        if (gson == null) {
            synchronized (GsonHolder.class) {
                if (gson == null) {
                    gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss:SSS").enableComplexMapKeySerialization().serializeNulls().setPrettyPrinting().disableHtmlEscaping().create();
                }
            }
        }
        return gson;
    }

    public static String toJson2(Object obj) {
        try {
            return getGson().toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
            // A serialisation failure yields an empty string instead of an exception.
            return "";
        }
    }
}
