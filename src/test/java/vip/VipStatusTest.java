/*
 * Checks VipStatus against the two inputs each test controls: the user's auth state in AppState
 * and the end time of the free window stored in MmkvStore under SP_FREE_VIP_TIMES. Every test
 * starts from an unpaid user with no window. It then opens a window, moves its end just into the
 * past, or marks the user paid, and reads isVip, isActive and isFreeTime.
 */
package vip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cj.commlib.utils.MmkvStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.AppState;

/**
 * The free VIP window is stored the way FreeTipsFragmentDialog stores a watched reward ad: its end
 * in epoch ms under SP_FREE_VIP_TIMES. Only a paid VIP or that window makes a user VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class VipStatusTest {

    @Before
    public void setUp() {
        // Runs before each test, so the removed window and auth state 0 undo whatever the previous
        // test stored.
        MmkvStore.create(RuntimeEnvironment.getApplication());
        MmkvStore.remove("SP_FREE_VIP_TIMES");
        AppState.getInstance().getUserInfo().setAuthState(0);
    }

    @Test
    public void unpaidUserWithoutRewardIsNotVip() {
        assertFalse(VipStatus.isVip());
        assertFalse(VipStatus.isActive());
        assertFalse(VipStatus.isFreeTime());
    }

    @Test
    public void rewardWindowIsVipUntilItEnds() {
        // one watched ad: 60 minutes from now
        MmkvStore.putLong("SP_FREE_VIP_TIMES", System.currentTimeMillis() + 60 * 60 * 1000);
        // Also records one watched ad for the day, next to the window.
        MmkvStore.putInt("SP_FREE_LOOK_DAY_AD_TIMES", 1);
        assertTrue(VipStatus.isActive());
        assertTrue(VipStatus.isVip());
        assertTrue(VipStatus.isFreeTime());

        // Ending the window 1 ms ago makes all three checks false, so expiry is tested without
        // waiting out the hour.
        MmkvStore.putLong("SP_FREE_VIP_TIMES", System.currentTimeMillis() - 1);
        assertFalse(VipStatus.isActive());
        assertFalse(VipStatus.isVip());
        assertFalse(VipStatus.isFreeTime());
    }

    @Test
    public void paidVipIsVipButNotFreeTime() {
        AppState.getInstance().getUserInfo().setAuthState(1);
        assertTrue(VipStatus.isVip());
        // An open 60-minute window on top of the paid state must still not count as free time.
        MmkvStore.putLong("SP_FREE_VIP_TIMES", System.currentTimeMillis() + 60 * 60 * 1000);
        assertFalse(VipStatus.isFreeTime());
    }
}
