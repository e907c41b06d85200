// Stand-in for the MSA OAID SDK's com.bun.miitmdid.core.MdidSdkHelper (vendor SDK, native; not on Maven
// Central). There is no OAID provider here: InitSdk answers the listener at once that ids are not
// supported (empty ids) and returns -1 (not supported).
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isWriteLog, IIdentifierListener listener) {
        IdSupplier unsupported = new IdSupplier() {
            @Override
            public boolean isSupported() {
                return false;
            }

            @Override
            public String getOAID() {
                return "";
            }

            @Override
            public String getVAID() {
                return "";
            }

            @Override
            public String getAAID() {
                return "";
            }
        };
        if (listener != null) listener.OnSupport(false, unsupported);
        return -1;
    }
}
