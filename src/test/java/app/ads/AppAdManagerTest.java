/*
 * Robolectric tests of AppAdManager against the ZJ SDK classes. A reward video from showPanel must
 * report show, reward and close in order and block interstitials while it is open, and a VIP must
 * get no interstitial. The tests call closeShown to close the ad on screen; a true result means
 * one was showing.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.cj.commlib.utils.MmkvStore;
import com.cj.sg.lib_ad.callback.AdActionCallback;
import com.cj.sg.lib_ad.callback.AdListener;
import com.zj.zjsdk.api.v2.interstitial.ZJInterstitialAd;
import com.zj.zjsdk.api.v2.rewarded.ZJRewardedAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.AppState;
import app.ads2.InterstitialAd;

/** The app's ZJ ad paths as the screens call them: reward through showPanel, interstitial for VIP and non-VIP. */
@RunWith(RobolectricTestRunner.class)
public class AppAdManagerTest {
    /**
     * Each listener appends here, so the order of callbacks is asserted as one sequence.
     */
    private final List<String> events = new ArrayList<>();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        MmkvStore.create(RuntimeEnvironment.getApplication());
        AppAdManager.getInstance().preInit(RuntimeEnvironment.getApplication());
        // Runs what preInit posted to the main looper before any ad call.
        shadowOf(Looper.getMainLooper()).idle();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Returns the auth state to 0, the value the non-VIP half of vipUserGetsNoInterstitial
        // uses, so a VIP state does not carry into the next test.
        AppState.getInstance().getUserInfo().setAuthState(0);
    }

    @Test
    public void rewardAdReportsShowRewardThenClose() {
        AppAdManager.getInstance().showPanel(activity, new AdListener() {
            @Override
            public void onAdShow(String type) {
                events.add("show:" + type);
            }

            @Override
            public void onAdClose(String type) {
                events.add("close:" + type);
            }

            @Override
            public void onAdRewardVerify(String type, boolean valid, int amount, String name) {
                events.add("reward:" + type + ":" + valid + ":" + amount);
            }
        });
        // After one looper pass only the show callback has fired; the video stays open until it is
        // closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show:zj"), events);
        assertFalse("no interstitial over a reward video", AppAdManager.isInterstitialAllowed());

        // Closing the video delivers the reward, here valid with amount 1, then the close, after
        // which interstitials are allowed again.
        assertTrue(ZJRewardedAd.closeShown());
        assertEquals(List.of("show:zj", "reward:zj:true:1", "close:zj"), events);
        assertTrue(AppAdManager.isInterstitialAllowed());
    }

    @Test
    public void vipUserGetsNoInterstitial() {
        AdActionCallback callback = new AdActionCallback() {
            @Override
            public void onShow() {
                events.add("show");
            }

            @Override
            public void onClose() {
                events.add("close");
            }
        };
        // Auth state 1 makes the user a VIP here, so loadInterstitial shows nothing and no
        // callback runs.
        AppState.getInstance().getUserInfo().setAuthState(1);
        AppAdManager.getInstance().loadInterstitial(activity, InterstitialAd.interCodeId, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ZJInterstitialAd.closeShown());
        assertTrue(events.isEmpty());

        // The same call at auth state 0 shows the ad, and closeShown then triggers the close
        // callback.
        AppState.getInstance().getUserInfo().setAuthState(0);
        AppAdManager.getInstance().loadInterstitial(activity, InterstitialAd.interCodeId, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ZJInterstitialAd.closeShown());
        assertEquals(List.of("show", "close"), events);
    }
}
