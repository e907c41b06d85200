/*
 * Logs a user in on GoldServer, reads the balance, opens GoldActivity and shows GoldLotteryDialog
 * through XPopup. It then taps start and waits for the server's prize name, and for the
 * TaskFinishEvent that ends the spin. Finally it checks that the balance grew by the prize and
 * that the wheel's angle matches the prize's slot. The test registers on the default EventBus only
 * for its own run.
 */
package gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cj.sg.opera.event.TaskFinishEvent;
import com.cj.sg.opera.ui.activity.GoldActivity;
import com.cj.sg.opera.ui.widget.dialog.GoldLotteryDialog;
import com.cj.sg.opera.R;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import launcher.AppStart;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 39: the lucky wheel draws on the server, stops on the server's prize, and the balance grows by it. */
@RunWith(RobolectricTestRunner.class)
public class GoldLotteryTest {
    @Rule
    public GoldServer server = new GoldServer();

    public final List<TaskFinishEvent> finished = new ArrayList<>();

    @Subscribe
    public void onTaskFinish(TaskFinishEvent event) {
        finished.add(event);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void wheelStopsOnServerPrizeAndBalanceGrows() throws Exception {
        server.login("13800000039");
        int before = GoldServer.balance();
        GoldActivity activity = Robolectric.buildActivity(GoldActivity.class).setup().get();

        GoldLotteryDialog dialog = new GoldLotteryDialog(activity);
        new XPopup.Builder(activity).asCustom(dialog).show();
        // XPopup inflates its content after show(), so the start button is awaited before it is
        // clicked.
        AppStart.run(() -> dialog.findViewById(R.id.btn_start) != null, 2000);
        dialog.findViewById(R.id.btn_start).performClick();
        assertTrue("no prize from the server", AppStart.run(() -> dialog.prizeName != null, 10000));
        // The wheel turns for 4 s, then reports the end (toast + TaskFinishEvent).
        assertTrue(AppStart.run(() -> !finished.isEmpty(), 6000));

        // The prize name is a number followed by "金币", e.g. "188金币" → 188.
        int won = Integer.parseInt(dialog.prizeName.replace("金币", ""));
        // The balance is read from the server after the spin, so it reflects what the draw
        // actually paid.
        int after = GoldServer.balance();
        assertEquals(before + won, after);
        // Slot per prize: 18 → 2, 188 → 6, 1888 → 5, 18888 → 3 of the wheel's 8 slots.
        int slot = won == 188 ? 6 : won == 1888 ? 5 : won == 18888 ? 3 : 2;
        assertEquals(slot, dialog.prizeType);
        float angle = dialog.wheelSurfView.getChildAt(0).getRotation() % 360;
        // Rotation is taken modulo 360 because the wheel turns whole circles first. Each slot is
        // 45°: slot 6 → (8 − 5) % 8 × 45 = 135°, slot 2 → 315°, slot 5 → 180°, slot 3 → 270°.
        assertEquals((8 - (slot - 1)) % 8 * 45f, angle, 0.5f);
    }
}
