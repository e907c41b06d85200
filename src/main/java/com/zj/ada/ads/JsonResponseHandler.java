package com.zj.ada.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseHandler extends Utf8StringCallback {
    @Override
    public void onSuccess(String str) {
        // Malformed JSON goes to onFailure and never reaches the JSONObject overload.
        try {
            onSuccess(new JSONObject(str));
        } catch (JSONException e) {
            onFailure(e);
        }
    }

    @Override
    public void onFailure(Throwable th) {
    }

    public void onSuccess(JSONObject jSONObject) {
    }
}
