/*
 * Writes a GDT native ad's eCPM and eCPM level to the debug log under "AdDataHelper"; the ad is
 * not changed.
 */
package adhelper;

import android.util.Log;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * Bidding data of a loaded GDT ad, read before its win is reported.
 */
public class AdDataHelper {
    public static final String TAG = "AdDataHelper";

    /**
     * Logs the eCPM and eCPM level the win report is based on. A null ad is skipped.
     */
    public static void prepare(NativeUnifiedADData ad) {
        if (ad == null) {
            return;
        }
        Log.d(TAG, "prepare: ecpm=" + ad.getECPM() + " ecpmLevel=" + ad.getECPMLevel());
    }
}
