/*
 * Two tests on GoldTaskListFragment inside GoldActivity, run against GoldServer. The first
 * prepares server state, reads the list as name and button-text pairs, and flips the server
 * version to show how the card's money view follows TaskManager.isVersionChanged. The second taps
 * the idle-video task, expects a reward ad, and checks that its reward pays once. Both reach the
 * list through goldPart and openList. EventBus registration and ZjAdManager are reset per test.
 */
package gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.cj.sg.opera.R;
import com.cj.sg.opera.event.TaskFinishEvent;
import com.cj.sg.opera.protocal.bean.gold.GoldLotteryResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldTaskListResponse.DataBean.ListBean;
import com.cj.sg.opera.protocal.bean.gold.GoldTaskPostResponse;
import com.cj.sg.opera.ui.activity.GoldActivity;
import com.cj.sg.opera.ui.fragment.gold.GoldLoginFragment;
import com.cj.sg.opera.ui.fragment.gold.GoldTaskListFragment;
import com.cj.sg.opera.utils.TaskManager;
import com.zj.zjsdk.api.v2.rewarded.ZJRewardedAd;

import ad.provider.ZjAdManager;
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
import org.robolectric.android.controller.ActivityController;

/** Jobs 35 and 38: the gold task list as the server gives it, and the idle-video task paid through a reward ad. */
@RunWith(RobolectricTestRunner.class)
public class GoldTaskListTest {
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
        // The ad manager is cleared after each test so the one used for the reward ad does not
        // carry over.
        ZjAdManager.instance = null;
    }

    /**
     * Parts sit two levels down: first the gold_fragment in the activity, then the child fragment
     * with the given id.
     */
    private static Fragment goldPart(GoldActivity activity, int id) {
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.gold_fragment);
        return main.getChildFragmentManager().findFragmentById(id);
    }

    private static GoldTaskListFragment openList(ActivityController<GoldActivity> gold) {
        GoldTaskListFragment tasks = (GoldTaskListFragment) goldPart(gold.get(), R.id.fragmentGoldTaskList);
        // The list is ready once the lottery config is loaded, more than two tasks are present and
        // the first row is bound; the wait is up to 5 s.
        assertTrue(AppStart.run(() -> TaskManager.getInstance().lotteryConfig != null && tasks.dataList.size() > 2
                && tasks.recyclerView.findViewHolderForAdapterPosition(0) != null, 5000));
        return tasks;
    }

    /** Job 35: sign-in entry, the server's tasks with their state, the lottery from its config, the box; the version decides the money view. */
    @Test
    public void taskListFromServer() throws Exception {
        // loginMember keeps the member id, so the gold page opens as a logged-in user.
        server.loginMember("13800000035");
        // One like task (type 4) and one lottery draw are made first, so the list shows the like
        // task done and the lottery at 1 of 5.
        GoldServer.call(true, "gold/finish-task", "{\"task_type\":4,\"task_business_id\":\"\"}", GoldTaskPostResponse.class);
        GoldServer.call(true, "gold/lottery", "", GoldLotteryResponse.class);
        ActivityController<GoldActivity> gold = Robolectric.buildActivity(GoldActivity.class).setup();
        GoldTaskListFragment tasks = openList(gold);

        List<String> names = new ArrayList<>();
        for (ListBean task : tasks.dataList) names.add(task.name + ":" + task.getTabText());
        // The pairs hold each task's name with its button text, compared in server order.
        assertEquals(List.of("每日签到:签到", "看视频领金币:去看看", "听戏曲:去听戏", "看戏曲:看视频", "点赞戏曲:已完成",
                "分享戏曲:去分享", "关注公众号:去关注", "金币抽奖赚更多:去抽奖", "整点开宝箱:开宝箱"), names);
        // The first task, the sign-in, pays 10 gold.
        assertEquals(10, tasks.dataList.get(0).gold_num);
        ListBean lottery = tasks.dataList.get(7);
        assertEquals(1, lottery.getFinish_time());
        assertEquals(5, lottery.getMax_time());

        // The server's version 5.2.0 differs from the app's: money views are shown.
        GoldLoginFragment card = (GoldLoginFragment) goldPart(gold.get(), R.id.fragmentGoldLogin);
        assertTrue(TaskManager.getInstance().isVersionChanged());
        // The card's visibility is checked after a pause and resume, which is where it is
        // refreshed.
        gold.pause().resume();
        assertEquals(View.VISIBLE, card.goldForMoneyView.getVisibility());

        // The server version is set to the app's own, and a TaskFinishEvent makes TaskManager
        // reload. The loop waits until the version no longer counts as changed.
        ServerData.gold(server.server).addProperty("version", AppUtils.getAppVersionName());
        EventBus.getDefault().post(new TaskFinishEvent());
        assertTrue(AppStart.run(() -> !TaskManager.getInstance().isVersionChanged(), 5000));
        gold.pause().resume();
        assertEquals(View.GONE, card.goldForMoneyView.getVisibility());
    }

    /** Job 38: the idle-video task shows a reward ad; its reward finishes the task on the server once. */
    @Test
    public void rewardAdTaskPaysOnce() throws Exception {
        server.login("13800000038");
        AppStart start = new AppStart().open().agree();
        ActivityController<GoldActivity> gold = Robolectric.buildActivity(GoldActivity.class).setup();
        GoldTaskListFragment tasks = openList(gold);
        assertTrue(tasks.dataList.get(1).isIdleVideo());
        // Events from the app's startup are dropped so the counts below count only what the ad's
        // reward causes.
        finished.clear();
        // Row 1 is scrolled into view so its holder exists before the tap.
        tasks.recyclerView.scrollToPosition(1);
        assertTrue(AppStart.run(() -> tasks.recyclerView.findViewHolderForAdapterPosition(1) != null, 2000));
        tasks.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tabTxt).performClick();
        // A condition that is never true just runs the looper for 200 ms; the result is ignored.
        AppStart.run(() -> false, 200);
        assertTrue("a reward ad is shown", ZJRewardedAd.closeShown());
        assertTrue(AppStart.run(() -> !finished.isEmpty(), 5000));
        // A further 500 ms would let a second payment land before the balance is read.
        AppStart.run(() -> false, 500);
        // The reward alone takes the new member from 0 to 100 gold.
        assertEquals(100, GoldServer.balance());
        assertTrue(AppStart.run(() -> tasks.dataList.get(1).getFinish_time() == 1, 5000));
        assertEquals(1, finished.size());
        // Both activities are taken down so they do not outlive the test.
        gold.pause().stop().destroy();
        start.main.pause().stop().destroy();
    }
}
