/*
 * Robolectric tests of LoginActivity with a BackendServer from SmsLogin. They cover SMS-code login
 * end to end, the send-code countdown, the local refusals for an empty number or an unticked
 * agreement, login from the event WXEntryActivity posts, and the agreement link reached from Mine.
 * setUp starts the app as it is after consent, and tearDown clears the cached user and event bus,
 * so no test sees another test's in-memory user or subscribers.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cj.commlib.utils.MmkvStore;
import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.ui.activity.login.LoginActivity;
import com.cj.sg.opera.ui.activity.setting.PolicyActivity;
import com.event.LoginPayStatues;

import backendstub.BackendServer;
import launcher.AppStart;
import login.LoginDayManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 27/28: log in by SMS code or by WeChat on the login screen, against the backend stand-in; its 《用户协议》 link, from Mine's 点击登录. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OperaApplication.class)
public class LoginActivityTest {
    private static final String PHONE = "13800000021";
    private BackendServer server;

    @Before
    public void setUp() {
        server = SmsLogin.startApp();
    }

    @After
    public void tearDown() {
        SmsLogin.reset();
    }

    @Test
    public void smsCodeLoginStoresTheSessionAndLogsTheUserIn() {
        LoginActivity activity = SmsLogin.login(server, PHONE);

        // SmsLogin.login already waited up to 5 s for this; finishing is how the screen signals
        // success.
        assertTrue("the screen closes after the login", activity.isFinishing());
        // The session is stored as the whole cookie pair, so its value begins with the name.
        assertTrue(MmkvStore.getString("PHPSESSID").startsWith("PHPSESSID="));
        UserBean user = AppState.getInstance().getUserInfo();
        assertTrue(user.isLoggedIn());
        assertEquals(PHONE, MmkvStore.getString("mobile"));
        assertTrue(MmkvStore.getBool("isLogin", false));
        // The login also bound push: pushUserId holds the same id as the user's best member id.
        assertEquals("push bound to the member", user.getBestMemberId(), MmkvStore.getString("pushUserId"));
    }

    @Test
    public void sendingACodeStartsTheCountdown() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.phoneInput.setText(PHONE);
        activity.findViewById(R.id.layoutSms).performClick();

        // The send text is disabled while the countdown runs; the looper is pumped for up to 5 s
        // waiting for it.
        assertTrue(SmsLogin.run(() -> !activity.findViewById(R.id.txtSendSms).isEnabled(), 5000));
        assertTrue(server.smsCode(PHONE) != null);
    }

    @Test
    public void emptyPhoneNumberIsRefusedWithAToast() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.layoutSms).performClick();

        // With no number typed, the screen answers with this toast, and the send text stays
        // enabled.
        assertEquals("请输入正确的手机号码", SmsLogin.toastText());
        assertTrue("no countdown", activity.findViewById(R.id.txtSendSms).isEnabled());
    }

    @Test
    public void loginWithoutTheAgreementIsRefused() {
        // setUp stored the agreement as given; clearing it leaves the checkbox unticked.
        LoginDayManager.getInstance().setAgreed(false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(activity.checkboxAgree.isChecked());
        activity.phoneInput.setText(PHONE);
        activity.codeInput.setText("123456");
        activity.findViewById(R.id.btnLogin).performClick();

        assertEquals("请同意协议", SmsLogin.toastText());
        assertFalse(activity.isFinishing());
        assertEquals("", MmkvStore.getString("PHPSESSID"));
    }

    @Test
    public void weChatCodeFromTheEntryActivityLogsTheUserIn() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // what WXEntryActivity posts when WeChat hands back the auth code
        LoginPayStatues event = new LoginPayStatues("weChatlogin", true);
        event.code = "wx-auth-code-1";
        EventBus.getDefault().post(event);

        // Handling the event includes a server round trip, so the looper is pumped until the
        // screen closes.
        assertTrue(SmsLogin.run(activity::isFinishing, 5000));
        assertTrue(MmkvStore.getString("PHPSESSID").startsWith("PHPSESSID="));
        assertFalse(MmkvStore.getString("memberId").isEmpty());
        assertTrue(AppState.getInstance().getUserInfo().isLoggedIn());
    }

    @Test
    public void userAgreementLinkOnTheLoginScreenLoadsThePageFromTheServer() throws Exception {
        MainActivity main = new AppStart().open().follow().main.get();
        main.findViewById(R.id.module_self).performClick();
        // Mine binds its views only after the tab opens; the test waits up to 1 s for the binding.
        assertTrue(AppStart.run(() -> main.mineFragment.binding != null, 1000));
        assertTrue("logged out, Mine shows 点击登录", AppStart.tap(main.getWindow().getDecorView(), "点击登录"));
        // Robolectric records started activities but does not launch them, so LoginActivity is
        // built from the intent Mine sent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        TextView policyLine = login.findViewById(R.id.txtPolicy);
        int[] at = new int[2];
        // The line must be laid out and must end above the bottom of the decor view, not be cut
        // off.
        policyLine.getLocationInWindow(at);
        assertTrue("the policy line shows within the screen", policyLine.isShown() && policyLine.getHeight() > 0
                && at[1] + policyLine.getHeight() <= login.getWindow().getDecorView().getHeight());
        AppStart.pressLink(policyLine, "《用户协议》");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), next.getComponent().getClassName());
        // Built from the captured intent, like the login screen; the page text must come from the
        // server.
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, next).setup().get();
        assertTrue(AppStart.loadedPage(policy).contains("<h1>用户协议</h1>"));
    }
}
