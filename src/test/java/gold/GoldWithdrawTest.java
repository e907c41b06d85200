/*
 * Drives the gold-for-cash screen against the GoldServer rule's backend. It shows that each
 * withdraw condition blocks the request on its own, and that meeting all of them produces a server
 * record. Every screen is built by open(), which first stores the login-day count and last
 * withdraw time in LoginDayManager and copies user/info into TaskManager, because the activity
 * reads both when it starts. refusal() checks the button label, taps it and returns the toast.
 * bindAlipay(), userInfo() and records() call the server directly to set up or read state without
 * going through the UI.
 */
package gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.TextView;

import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.gold.GoldBindAliResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldGotMoneyListResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldUseInfoResponse;
import com.cj.sg.opera.ui.activity.gold.GoldForMoneyActivity;
import com.cj.sg.opera.utils.TaskManager;

import account.AppState;
import account.SmsLogin;
import backendstub.ServerData;
import launcher.AppStart;
import login.LoginDayManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 41: each withdraw rule (bound account, 5 login days, once a day, balance) refuses on its own; all met, the server records it. */
@RunWith(RobolectricTestRunner.class)
public class GoldWithdrawTest {
    /**
     * One day in milliseconds. Subtracting it from now puts the last withdraw on an earlier day,
     * so the once-a-day rule passes.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Rule
    public GoldServer server = new GoldServer();

    @Test
    public void withdrawRefusedForEachRule() throws Exception {
        server.login("13800000041");
        // 5000 gold covers the first option's 3000, so the balance rule holds until 4000 is taken
        // back below.
        ServerData.addGold(server.server, AppState.getInstance().getUserInfo().getMemberId(), 5000);
        // The calls run in order. Each one meets every rule the earlier calls tested and breaks
        // exactly one more: unbound account, then three login days, then a withdraw today, then
        // too little gold.
        long now = System.currentTimeMillis();
        // not bound: the default pay type is WeChat
        assertEquals("请先绑定微信", refusal(false, 5, 0, "提现0.3元"));
        bindAlipay();
        assertEquals("登录3天后方可提现0.3元", refusal(true, 3, 0, "登录5天"));
        assertEquals("您今天已提现过", refusal(true, 5, now, "明日再来"));
        // 5000 − 4000 leaves 1000 gold, below the 3000 the selected option costs.
        ServerData.addGold(server.server, AppState.getInstance().getUserInfo().getMemberId(), -4000);
        assertEquals("金币不足", refusal(true, 5, now - DAY, "余额不足"));
        // Every refusal was decided on the device side, so the server's withdraw list is still
        // empty.
        assertEquals(0, records());
    }

    @Test
    public void withdrawAcceptedWhenAllRulesHold() throws Exception {
        server.login("13800000042");
        ServerData.addGold(server.server, AppState.getInstance().getUserInfo().getMemberId(), 5000);
        bindAlipay();
        GoldForMoneyActivity activity = open(true, 5, System.currentTimeMillis() - DAY);
        TextView button = activity.findViewById(R.id.txtGetMoney);
        assertEquals("提现0.3元", button.getText().toString());
        button.performClick();
        // The tap sets the flag at once. The wait then needs it to drop within 10 s, which means
        // the request has finished.
        assertTrue(activity.withdrawing);
        assertTrue(AppStart.run(() -> !activity.withdrawing, 10000));

        assertEquals("提现申请已提交，请等待审核", SmsLogin.toastText());
        assertEquals(1, records());
        // 5000 − 3000 for the 0.3 yuan option leaves 2000 on the server.
        assertEquals(2000, userInfo().data.gold_num);
    }

    /** Opens the screen with these login days and last withdraw time, taps withdraw: the toast; nothing reaches the server. */
    private String refusal(boolean alipay, int days, long withdrawTime, String buttonText) throws Exception {
        GoldForMoneyActivity activity = open(alipay, days, withdrawTime);
        TextView button = activity.findViewById(R.id.txtGetMoney);
        assertEquals(buttonText, button.getText().toString());
        button.performClick();
        // A refused tap never sets withdrawing, which shows that no request was started.
        assertFalse(activity.withdrawing);
        return SmsLogin.toastText();
    }

    private GoldForMoneyActivity open(boolean alipay, int days, long withdrawTime) throws Exception {
        // Saved before the activity is built, because it reads the login days and last withdraw
        // time when it starts.
        LoginDayManager.getInstance().saveLoginDay(days, System.currentTimeMillis(), withdrawTime);
        TaskManager.getInstance().useInfo = userInfo(); // as the gold page keeps it
        GoldForMoneyActivity activity = Robolectric.buildActivity(GoldForMoneyActivity.class).setup().get();
        // The options list selects its first option (0.3 yuan, 3000 gold); the bind panel reads the bound names.
        assertTrue(AppStart.run(() -> activity.selectedItem != null
                && (!alipay || !TextUtils.isEmpty(TaskManager.getInstance().tipText)), 10000));
        // An extra half second lets answers still pending after the wait reach the screen before
        // the pay type is switched.
        AppStart.run(() -> false, 500);
        if (alipay) {
            // Selecting Alipay must leave TaskManager's state at 1 before the caller taps
            // withdraw. Without this click the default pay type stays selected.
            activity.findViewById(R.id.bindAli).performClick();
            assertEquals(1, TaskManager.getInstance().state);
        }
        return activity;
    }

    private static void bindAlipay() throws Exception {
        // Binds directly on the server, so the bind panel in later screens finds a bound name
        // without visiting the bind screen.
        GoldBindAliResponse bound = GoldServer.call(true, "user/bind-alipay-info",
                "{\"account\":\"pay@example.com\",\"truename\":\"张三\"}", GoldBindAliResponse.class);
        assertEquals(0, bound.getCode());
    }

    private static GoldUseInfoResponse userInfo() throws Exception {
        return GoldServer.call(false, "user/info", "", GoldUseInfoResponse.class);
    }

    private static int records() throws Exception {
        GoldGotMoneyListResponse records = GoldServer.call(false, "user/withdraw-list",
                "{\"page\":1,\"per_page\":10}", GoldGotMoneyListResponse.class);
        // A missing data object or list counts as no records.
        return records.data == null || records.data.list == null ? 0 : records.data.list.size();
    }
}
