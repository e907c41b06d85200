/*
 * Brings the app to a quiet state after a main-screen test and resets the ad SDK static, so the
 * next test begins as in a fresh process.
 */
package jobs;

import static org.robolectric.Shadows.shadowOf;

import ad.provider.ZjAdManager;
import android.os.Looper;
import com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAd;
import java.time.Duration;
import launcher.AppStart;

/** After a test that started the main screen: let its pending answers and delayed posts run, then close the interstitial they show. */
class Settle {
    static void closeAds() {
        AppStart.run(() -> false, 1000);
        // Advances the main looper by two minutes of virtual time, so delayed posts run now
        // instead of firing in a later test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        AppStart.run(() -> false, 500);
        // Closes interstitials one at a time until none is shown, waiting briefly between each.
        while (ZJInterstitialAd.closeShown()) {
            AppStart.run(() -> false, 100);
        }
        forgetAdSdk();
    }

    /** The app's init() starts the ZJ SDK in a static; later tests expect it as in a fresh process. */
    static void forgetAdSdk() {
        ZjAdManager.instance = null;
    }
}
