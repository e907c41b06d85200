/*
 * Covers the feedback screen and the logout button with a member logged in by SMS code before
 * every test. setUp starts the app with its backend and logs in. tearDown resets that login and
 * restores System.out, which the first test redirects to capture the server's console output. Sent
 * feedback is proved by the member id and text appearing in that log, an empty form by the toast
 * and the screen staying open, and logout by the login flag turning off.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.ui.activity.setting.FeedBackActivity;
import com.cj.sg.opera.ui.activity.setting.SettingActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import account.AppState;
import account.SmsLogin;
import backendstub.BackendServer;
import launcher.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 30 (Mine → 意见反馈: the feedback reaches the server) and job 29's logout, for a member logged in by SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OperaApplication.class)
public class FeedBackActivityTest {
    private BackendServer server;
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void setUp() {
        // The real stream is saved so tearDown can restore it even if a test fails after
        // redirecting.
        out = System.out;
        server = SmsLogin.startApp();
        SmsLogin.login(server, "13800000031");
    }

    @After
    public void tearDown() {
        SmsLogin.reset();
        System.setOut(out);
    }

    @Test
    public void feedbackFromTheMineScreenIsSentAndTheScreenCloses() {
        // With autoflush on, each line the server prints is in the buffer by the time the
        // assertion reads it.
        System.setOut(new PrintStream(serverLog, true));
        MainActivity main = new AppStart().open().follow().main.get();
        // Opens the Mine tab; the fragment's binding is set only once its view exists, hence the
        // wait.
        main.findViewById(R.id.module_self).performClick();
        assertTrue(AppStart.run(() -> main.mineFragment.binding != null, 1000));
        main.mineFragment.binding.layoutFeedBack.performClick();
        // The feedback screen is built from the intent the Mine tab started, since Robolectric
        // does not launch it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.editContent)).setText("唱段字幕太小");
        ((EditText) activity.findViewById(R.id.editContact)).setText("13800000031");
        activity.findViewById(R.id.btnFeedBack).performClick();

        // The send is asynchronous, so finishing is polled for up to five seconds; the log line
        // then shows the text arrived under this member's id.
        assertTrue(SmsLogin.run(activity::isFinishing, 5000));
        String memberId = AppState.getInstance().getUserInfo().getMemberId();
        assertTrue(serverLog.toString().contains("feedback from " + memberId + ": 唱段字幕太小"));
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        // Built without an intent and sent with both fields empty.
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.findViewById(R.id.btnFeedBack).performClick();

        // The half-second wait would give an unexpected send time to close the screen, so it
        // staying open shows nothing was sent.
        SmsLogin.run(() -> false, 500);
        assertFalse(activity.isFinishing());
        assertTrue("请输入您的意见".equals(SmsLogin.toastText()));
    }

    @Test
    public void logoutClearsTheLogin() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(AppState.getInstance().getUserInfo().isLoggedIn());
        // Checked right after the click with no wait, so finishing and clearing the login happen
        // within the click itself.
        activity.findViewById(R.id.imageLogout).performClick();

        assertTrue(activity.isFinishing());
        assertFalse(AppState.getInstance().getUserInfo().isLoggedIn());
    }
}
