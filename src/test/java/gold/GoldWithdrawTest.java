package gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.TextView;

import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.gold.GoldBindAliResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldGotMoneyListResponse;
import com.cj.sg.opera.ui.activity.gold.GoldForMoneyActivity;
import com.cj.sg.opera.utils.TaskManager;

import launcher.AppStart;
import login.LoginDayManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 41: with a bound Alipay account but fewer than 5 login days, withdrawing is refused and nothing reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class GoldWithdrawTest {
    @Rule
    public GoldServer server = new GoldServer();

    @Test
    public void withdrawRefusedBelowFiveLoginDays() throws Exception {
        server.login("13800000041");
        GoldBindAliResponse bound = GoldServer.call(true, "user/bind-alipay-info",
                "{\"account\":\"pay@example.com\",\"truename\":\"张三\"}", GoldBindAliResponse.class);
        assertEquals(0, bound.getCode());
        LoginDayManager.getInstance().saveLoginDay(3, System.currentTimeMillis(), 0);

        GoldForMoneyActivity activity = Robolectric.buildActivity(GoldForMoneyActivity.class).setup().get();
        // The options list selects its first option; the bind panel reads the bound Alipay name.
        assertTrue(AppStart.run(() -> activity.selectedItem != null
                && !TextUtils.isEmpty(TaskManager.getInstance().tipText), 10000));
        activity.findViewById(R.id.bindAli).performClick();
        assertEquals(1, TaskManager.getInstance().state);

        TextView button = activity.findViewById(R.id.txtGetMoney);
        assertEquals("登录5天", button.getText().toString());
        button.performClick();
        AppStart.run(() -> false, 1000);

        assertFalse(activity.withdrawing);
        GoldGotMoneyListResponse records = GoldServer.call(false, "user/withdraw-list",
                "{\"page\":1,\"per_page\":10}", GoldGotMoneyListResponse.class);
        assertTrue(records.data == null || records.data.list == null || records.data.list.isEmpty());
    }
}
