package o5;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.prisazo.core.utils.DeviceInfoUtils;

/**
 * The device's advertising id (OAID) from the MSA SDK; empty when the device gives none. The SDK
 * may answer after the call returns, so the id it gives is cached, and a call that returns before
 * the answer gives the cached id.
 */
public class IdentifierHelper {

    public static String getIdentifier(Context context) {
        final String[] oaid = {DeviceInfoUtils.getCachedOaid()};
        MdidSdkHelper.InitSdk(context, false, (isSupport, supplier) -> {
            if (isSupport && supplier != null && supplier.getOAID() != null) {
                oaid[0] = supplier.getOAID();
                DeviceInfoUtils.setCachedOaid(oaid[0]);
            }
        });
        return oaid[0];
    }
}
