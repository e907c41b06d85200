/*
 * Tests the reward-ad free VIP offer against GoldServer. dailyAdLimit is reset to 0 before each
 * flow, so later reading 1 shows the limit came from the server. The first test reaches the offer
 * from the home screen and follows its second button to the order page. The second opens the
 * dialog on a bare activity, watches two reward ads and checks that VipStatus.freeVipUntil moves
 * to the end of today and then of tomorrow. After two ads the limit is used up, and the next
 * showIfEligible closes at once.
 */
package vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cj.commlib.utils.MmkvStore;
import com.cj.sg.opera.R;
import com.cj.sg.opera.freevip.FreeTipsFragmentDialog;
import com.cj.sg.opera.ui.activity.OrderActivity;
import com.dr.iptv.msg.vo.ProductListVo;
import com.zj.zjsdk.api.v2.rewarded.ZJRewardedAd;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import account.AppState;
import app.ads.AppAdManager;
import backendstub.ServerData;
import gold.GoldServer;
import launcher.AppStart;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import video.VideoPage;

/**
 * Job 44: with the daily limit from redis ad_one_days_vip at 1, a watched reward ad grants free VIP to
 * the end of today (VipStatus reports it), a second to the end of tomorrow; then the offer no longer shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeVipAdTest {
    @Rule
    public GoldServer server = new GoldServer();

    private static FreeTipsFragmentDialog shown(FragmentManager fragments) {
        // The wait's result is ignored, so the method returns null if the dialog never appears
        // within 5000 ms.
        AppStart.run(() -> fragments.findFragmentByTag("FreeTipsFragmentDialog") != null, 5000);
        return (FreeTipsFragmentDialog) fragments.findFragmentByTag("FreeTipsFragmentDialog");
    }

    /** Taps "去看视频"/"继续观看" and watches the reward ad to its end. */
    private static void watchAd(FreeTipsFragmentDialog dialog) {
        // The first button starts the reward ad; closeShown then asserts that the ad ran to its
        // end.
        dialog.getDialog().findViewById(R.id.free_btn_first).performClick();
        AppStart.run(() -> false, 200);
        assertTrue(ZJRewardedAd.closeShown());
    }

    private static long endOfDay(int plusDays) {
        // Uses the default time zone; plusDays 0 gives today at 23:59:59.999, and 1 gives the same
        // time tomorrow.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, plusDays);
        day.set(Calendar.HOUR_OF_DAY, 23);
        day.set(Calendar.MINUTE, 59);
        day.set(Calendar.SECOND, 59);
        day.set(Calendar.MILLISECOND, 999);
        return day.getTimeInMillis();
    }

    /**
     * From the start, with the stand-in's own redis limit: the video page's second play offers free VIP,
     * and its "开会员免广告" opens the order page with the products' prices in yuan.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void secondPlayOffersFreeVipThenTheOrderPageShowsYuan() throws Exception {
        server.loginMember("13800000047");
        FreeTipsFragmentDialog.dailyAdLimit = 0;
        VideoPage page = VideoPage.fromHome(new AppStart().open().agree(), "贵妃醉酒第1场");
        assertTrue(page.awaitPrepared());
        FragmentManager fragments = page.activity.getSupportFragmentManager();
        assertNull(fragments.findFragmentByTag("FreeTipsFragmentDialog"));

        // a similar video, played in the same page
        assertTrue(AppStart.tap(page.activity.getWindow().getDecorView(), "贵妃醉酒第2场"));
        FreeTipsFragmentDialog offer = shown(fragments);
        // The second play loaded the limit of 1, replacing the 0 set above.
        assertEquals(1, FreeTipsFragmentDialog.dailyAdLimit);
        // The second button leaves the offer for the order page, whose intent is read from what
        // the video page started.
        offer.getDialog().findViewById(R.id.free_btn_second).performClick();

        OrderActivity order = Robolectric.buildActivity(OrderActivity.class,
                AppStart.started(page.activity, OrderActivity.class)).setup().get();
        assertTrue(AppStart.run(() -> order.productAdapter.getItemCount() == 3, 10000));
        // The first product's price is shown with a ¥ prefix, while the stored sales prices are
        // plain yuan strings.
        assertEquals("¥9", order.binding.textViewPrice.getText().toString());
        List<String> prices = new ArrayList<>();
        for (ProductListVo product : order.productAdapter.getDatas()) prices.add(product.getSalesPrices());
        assertEquals(List.of("9", "36", "79"), prices);
    }

    @Test
    public void rewardAdsGrantFreeVipUpToTheRedisLimit() throws Exception {
        // The limit is written to the server before login, so the dialog reads 1.
        ServerData.redis(server.server, "ad_one_days_vip", "1");
        server.loginMember("13800000044");
        FreeTipsFragmentDialog.dailyAdLimit = 0;
        // The ad manager is pre-initialised before any dialog asks for a reward ad.
        AppAdManager.getInstance().preInit(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertFalse(VipStatus.isActive());

        AtomicBoolean closed = new AtomicBoolean();
        FreeTipsFragmentDialog.showIfEligible(fragments, () -> closed.set(true));
        FreeTipsFragmentDialog dialog = shown(fragments);
        assertEquals(1, FreeTipsFragmentDialog.dailyAdLimit);
        watchAd(dialog);
        assertTrue(VipStatus.isActive());
        assertEquals(endOfDay(0), VipStatus.freeVipUntil);
        // Free VIP is tracked by VipStatus; the user info still does not report VIP.
        assertFalse(AppState.getInstance().getUserInfo().isVip());

        watchAd(dialog);
        // The second ad extends the expiry by one day to the end of tomorrow.
        assertEquals(endOfDay(1), VipStatus.freeVipUntil);
        dialog.getDialog().findViewById(R.id.free_btn_second).performClick();
        AppStart.run(() -> fragments.findFragmentByTag("FreeTipsFragmentDialog") == null, 1000);
        // The second button closes the dialog within 1 s without running the close callback.
        assertFalse(closed.get());

        FreeTipsFragmentDialog.showIfEligible(fragments, () -> closed.set(true));
        // Two ads stored against a limit of 1, so showIfEligible calls the close callback straight
        // away and adds no fragment.
        assertTrue(closed.get());
        AppStart.run(() -> false, 200);
        assertNull(fragments.findFragmentByTag("FreeTipsFragmentDialog"));
        assertEquals(2, MmkvStore.getIntWithDefault("SP_FREE_LOOK_DAY_AD_TIMES", 0));
    }
}
