/*
 * Tests FreeTipsFragmentDialog on a bare FragmentActivity, without the video page. dailyAdLimit is
 * set directly, and the MmkvStore keys for the day and its ad count are written or removed to fix
 * the starting state. The first test checks that showIfEligible runs the close callback and adds
 * no fragment when today's count is over the limit. The second calls the reward callback directly
 * and reads back the stored count and free-VIP expiry.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.cj.commlib.utils.MmkvStore;
import com.cj.sg.opera.freevip.FreeTipsFragmentDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import presenter.PresenterServerRule;

/** Job 44, dialog side: the daily limit from redis key ad_one_days_vip decides whether the dialog shows. */
@RunWith(RobolectricTestRunner.class)
public class FreeTipsDialogTest {
    @Rule
    public PresenterServerRule server = new PresenterServerRule();

    @Test
    public void dailyLimitReachedClosesAtOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FreeTipsFragmentDialog.dailyAdLimit = 3;
        // Stores today's formatted date so the count of 6 below is read as today's, which is over
        // the limit of 3.
        MmkvStore.putString("SP_FREE_LOOK_DAY", com.cj.commlib.utils.DateUtils.getDateFormat(new java.util.Date()));
        MmkvStore.putInt("SP_FREE_LOOK_DAY_AD_TIMES", 6);
        AtomicBoolean closed = new AtomicBoolean();
        FreeTipsFragmentDialog.showIfEligible(activity.getSupportFragmentManager(), () -> closed.set(true));
        // closed is true straight after the call with no looper idling, so the callback runs
        // synchronously.
        assertTrue(closed.get());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("FreeTipsFragmentDialog"));
    }

    @Test
    public void rewardAddsAnHourOfFreeVip() {
        FreeTipsFragmentDialog dialog = new FreeTipsFragmentDialog();
        FreeTipsFragmentDialog.dailyAdLimit = 3;
        MmkvStore.remove("SP_FREE_LOOK_DAY_AD_TIMES");
        // Clearing both keys makes the count start from 0 and leaves no earlier expiry to extend.
        MmkvStore.remove("SP_FREE_VIP_TIMES");
        long before = System.currentTimeMillis();
        dialog.onAdRewardVerify("ad", true, 1, "");
        assertEquals(1, MmkvStore.getIntWithDefault("SP_FREE_LOOK_DAY_AD_TIMES", 0));
        long until = MmkvStore.getLongWithDefault("SP_FREE_VIP_TIMES", 0);
        // The grant reads the clock at some point between before and now, so the expiry lies in
        // that range plus one hour; with before = 1000, until must be at least 3601000.
        assertTrue(until >= before + 3_600_000L && until <= System.currentTimeMillis() + 3_600_000L);
    }
}
