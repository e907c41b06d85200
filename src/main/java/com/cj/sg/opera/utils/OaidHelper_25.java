/*
 * Fetches device advertising identifiers (OAID, VAID, AAID) through the MSA MdidSdkHelper SDK and
 * passes them as a JSON string to a callback. getOaid either answers at once from a cached
 * IdSupplier or stores one pending listener and starts SDK initialisation. The SDK later calls
 * OnSupport, which caches the supplier, notifies the pending listener once and clears it.
 */
package com.cj.sg.opera.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.cj.sg.opera.app.OperaApplication;
import com.google.gson.JsonObject;

public class OaidHelper_25 implements IIdentifierListener {

    /**
     * At most one listener waits for the SDK at a time; a second getOaid call made before
     * OnSupport replaces the first listener.
     */
    private AppIdsUpdater _listener;
    /**
     * Once set, later getOaid calls are answered synchronously from this supplier without calling
     * the SDK again.
     */
    private IdSupplier mSupplier;

    private static OaidHelper_25 oaidHelper;

    public static OaidHelper_25 getInstance() {
        if (oaidHelper == null) {
            synchronized (OaidHelper_25.class) {
                if (oaidHelper == null) {
                    oaidHelper = new OaidHelper_25();
                }
            }
        }
        return oaidHelper;
    }

    public void getDeviceIds(Context cxt) {
        long start = System.currentTimeMillis();
        // API调用
        int errCode = CallFromReflect(cxt);

        long end = System.currentTimeMillis();

        // Only the SDK's return code is logged here; the identifiers themselves arrive later
        // through OnSupport.
        Log.d(this.getClass().getSimpleName(), "return value:" + String.valueOf(errCode));
    }

    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier) {
        // A null supplier leaves both the cache and the pending listener untouched, so that
        // listener is still waiting.
        if (idSupplier == null) {
            return;
        }
        mSupplier = idSupplier;
        if (_listener != null) {
            String msg = getJson(idSupplier);
            _listener.OnIdsAvalid(msg);
        }
        _listener = null;
    }

    /**
     * Builds an object with the keys support, OAID, VAID and AAID; the result is null only when
     * the supplier is null.
     */
    private String getJson(IdSupplier idSupplier) {
        String json = null;
        if (idSupplier != null) {
            JsonObject js = new JsonObject();
            js.addProperty("support", idSupplier.isSupported());
            js.addProperty("OAID", idSupplier.getOAID());
            js.addProperty("VAID", idSupplier.getVAID());
            js.addProperty("AAID", idSupplier.getAAID());
            json = js.toString();
        }
        return json;
    }

    /**
     * The identifiers are delivered only through the listener, and the return value is always
     * null. A null listener makes the call do nothing at all.
     */
    public String getOaid(AppIdsUpdater listener) {
        if (listener != null) {
            if (mSupplier != null) {
                String msg = getJson(mSupplier);
                listener.OnIdsAvalid(msg);
            } else {
                _listener = listener;
                getDeviceIds(OperaApplication.instance);
            }
        }
        return null;
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);
    }
}
