/*
 * Covers the gold features against GoldServer: the logged-out prompt, the balance on the card,
 * daily sign-in, paying a finished like task, and the treasure box. Each test logs in (or not),
 * drives the app or calls the server through GoldServer, and waits with AppStart.run. It then
 * checks both the UI and the server's own answers, including that a repeat earns nothing more.
 * TaskFinishEvents are collected while the test instance is registered on EventBus.
 */
package gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.event.TaskFinishEvent;
import com.cj.sg.opera.protocal.bean.gold.GoldSigninListResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldTaskPostResponse;
import com.cj.sg.opera.ui.activity.GoldActivity;
import com.cj.sg.opera.ui.activity.gold.GoldBoxActivity;
import com.cj.sg.opera.ui.activity.login.LoginActivity;
import com.cj.sg.opera.ui.fragment.gold.GoldLoginFragment;
import com.cj.sg.opera.ui.fragment.gold.GoldTaskListFragment;
import com.cj.sg.opera.ui.widget.dialog.SignInDialog;
import com.cj.sg.opera.utils.TaskManager;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import backendstub.ServerData;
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
import org.robolectric.shadows.ShadowDialog;

/** Jobs 34, 36, 37, 40: balance, daily sign-in, a finished task and the treasure box against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoldTasksTest {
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

    private static Fragment goldPart(GoldActivity activity, int id) {
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.gold_fragment);
        return main.getChildFragmentManager().findFragmentById(id);
    }

    /** The shown XPopup window that holds the sign-in dialog, or null. */
    private static SignInDialog signInDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ViewGroup content = dialog.findViewById(android.R.id.content);
            if (dialog.isShowing() && content != null && content.getChildAt(0) instanceof SignInDialog) {
                return (SignInDialog) content.getChildAt(0);
            }
        }
        return null;
    }

    /** Logged out, from the start: the audio tab's gold entry opens the gold page, whose prompt shows and opens the login screen. */
    @Test
    public void loggedOutPromptOpensLogin() {
        // No login is made here, so the app runs logged out.
        MainActivity main = new AppStart().open().agree().main.get();
        main.findViewById(R.id.module_audio).performClick();
        // The audio tab's fragment must be added before its gold entry can be tapped.
        assertTrue(AppStart.run(main.audioFragment::isAdded, 1000));
        main.findViewById(R.id.image_ad_top).performClick();
        // GoldActivity is built from the intent the tap started, so it gets that intent's extras.
        GoldActivity gold = Robolectric.buildActivity(GoldActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        View prompt = goldPart(gold, R.id.fragmentGoldUnLogin).getView();
        assertTrue(AppStart.run(prompt::isShown, 2000));
        assertTrue(AppStart.showsText(gold, "登录领金币"));
        prompt.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(gold).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 34: the gold page shows the member's balance from user/info. */
    @Test
    public void goldPageShowsBalance() throws Exception {
        server.loginMember("13800000034");
        // Starting from no gold, one like task (type 4) brings the balance to 30.
        GoldServer.call(true, "gold/finish-task", "{\"task_type\":4,\"task_business_id\":\"\"}", GoldTaskPostResponse.class);
        assertEquals(30, GoldServer.balance());

        GoldActivity activity = Robolectric.buildActivity(GoldActivity.class).setup().get();
        GoldLoginFragment card = (GoldLoginFragment) goldPart(activity, R.id.fragmentGoldLogin);
        assertTrue(AppStart.run(() -> "30".equals(card.goldView.getText().toString()), 5000));
        assertEquals("约0.00元", card.moneyView.getText().toString());
        // TaskManager keeps the same count the card shows.
        assertEquals(30, TaskManager.getInstance().getGoldNum());
    }

    /** Job 36: tapping "每日签到" signs in on the server (streak 1, +10 gold) and shows the sign-in dialog; a second tap signs nothing. */
    @Test
    public void dailySignIn() throws Exception {
        server.loginMember("13800000036");
        GoldActivity activity = Robolectric.buildActivity(GoldActivity.class).setup().get();
        GoldTaskListFragment tasks = (GoldTaskListFragment) goldPart(activity, R.id.fragmentGoldTaskList);
        // Sign-in needs both the server's sign-in list and a bound first row before the tap.
        assertTrue(AppStart.run(() -> TaskManager.getInstance().signinList != null && tasks.dataList.size() > 1
                && tasks.recyclerView.findViewHolderForAdapterPosition(0) != null, 5000));
        assertTrue(tasks.dataList.get(0).isSing());

        tasks.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tabTxt).performClick();
        assertTrue(AppStart.run(() -> !finished.isEmpty(), 5000));
        SignInDialog dialog = signInDialog();
        assertNotNull(dialog);
        // A first sign-in starts the streak at 1.
        assertEquals(1, dialog.continueDays);
        assertEquals("签到成功，获得10金币", dialog.txtSignedText.getText().toString());
        // The server's own sign-in list confirms the streak and today's status, not just the
        // dialog.
        GoldSigninListResponse signed = GoldServer.call(false, "signin/list", "", GoldSigninListResponse.class);
        assertEquals(1, signed.data.continue_days);
        assertEquals(1, signed.data.today_sign_status);
        assertEquals(10, GoldServer.balance());

        // A second attempt goes straight to trySignIn. After a 500 ms wait there is still a single
        // event and 10 gold.
        tasks.trySignIn();
        AppStart.run(() -> false, 500);
        assertEquals(1, finished.size());
        assertEquals(10, GoldServer.balance());
    }

    /** Job 37: a finished like task reaches MainActivity.finishGoldTask → gold/finish-task → TaskFinishEvent; the balance grows once. */
    @Test
    public void finishedTaskPaysOnce() throws Exception {
        server.login("13800000037");
        AppStart start = new AppStart().open().agree();
        // Waits until startup has loaded the tasks and the like task (4) is still open.
        assertTrue(AppStart.run(() -> TaskManager.getInstance().isTaskUnfinished(4), 5000));

        TaskManager.getInstance().onTaskFinished(TaskManager.TaskType.GOOD.getType(), "");
        assertTrue(AppStart.run(() -> !finished.isEmpty() && !TaskManager.getInstance().isTaskUnfinished(4), 5000));
        // One like task pays 30 gold.
        assertEquals(30, GoldServer.balance());

        // Reporting the same finished task again must post no event and pay nothing.
        TaskManager.getInstance().onTaskFinished(TaskManager.TaskType.GOOD.getType(), "");
        AppStart.run(() -> false, 500);
        assertEquals(1, finished.size());
        assertEquals(30, GoldServer.balance());
        // MainActivity is taken down so it does not outlive the test.
        start.main.pause().stop().destroy();
    }

    /** Job 40: in an open round the box opens once: the prize reaches the balance, then the round counts as opened. */
    @Test
    public void boxOpensOncePerRound() throws Exception {
        // One slot from "00:00" to "24:00" keeps the box open all day, so the test does not depend
        // on the clock.
        JsonArray allDay = new JsonArray();
        allDay.add("00:00");
        allDay.add("24:00");
        JsonArray slots = new JsonArray();
        slots.add(allDay);
        ServerData.gold(server.server).getAsJsonObject("box").add("slots", slots);
        server.login("13800000040");
        // The box result is static, so it is cleared to make the wait below see only this test's
        // opening.
        GoldBoxActivity.boxData = null;

        GoldBoxActivity box = Robolectric.buildActivity(GoldBoxActivity.class).setup().get();
        assertTrue(AppStart.run(box::isBoxReady, 5000));
        box.findViewById(R.id.image_view_open).performClick();
        assertTrue(AppStart.run(() -> GoldBoxActivity.boxData != null, 5000));
        int prize = (int) GoldBoxActivity.boxData.getGold_num();
        // The prize name is the gold amount followed by "金币", e.g. 188 → "188金币".
        assertEquals(GoldBoxActivity.boxData.getPrize_name(), prize + "金币");
        assertEquals(prize, GoldServer.balance());
        // After opening, the round counts as drawn and the box is no longer ready.
        assertTrue(box.lotteryData.getIs_lottery());
        assertFalse(box.isBoxReady());

        // A second tap in the same round leaves the draw flag and the balance as they were.
        box.findViewById(R.id.image_view_open).performClick();
        AppStart.run(() -> false, 500);
        assertTrue(box.lotteryData.getIs_lottery());
        assertEquals(prize, GoldServer.balance());
    }
}
