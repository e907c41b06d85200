/*
 * Asks the MSA SDK for the OAID and captures it from the SDK's callback through a one-element
 * array, which the lambda can write.
 */
package o5;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * The device's advertising id (OAID) from the MSA SDK; empty when the device gives none.
 */
public class IdentifierHelper {

    public static String getIdentifier(Context context) {
        final String[] oaid = {""};
        MdidSdkHelper.InitSdk(context, false, (isSupport, supplier) -> {
            if (isSupport && supplier != null && supplier.getOAID() != null) {
                oaid[0] = supplier.getOAID();
            }
        });
        // Returns what the callback has set by this point; if the callback runs only after InitSdk
        // returns, the result is the empty string.
        return oaid[0];
    }
}
