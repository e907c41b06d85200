/*
 * Loads an ad through the given manager, passing null for its third argument.
 */
package ads;

import com.zj.adlib.AdItem;
import com.zj.adlib.AdManager;

public final class AdHelper {

    public static void loadAd(AdManager adManager, AdItem item, String adId) {
        adManager.loadAd(item, adId, null);
    }

}
