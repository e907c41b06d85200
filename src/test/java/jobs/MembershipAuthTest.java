/*
 * Logs in through the backend rule, sets the shared user to a non-VIP state, and triggers the
 * membership refresh. It waits until LoginAuthPresenter has logged receipt of the server's answer,
 * then checks that the user is still not VIP and keeps auth state 0.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import account.AppState;
import account.UserBean;
import com.cj.sg.opera.app.OperaApplication;
import launcher.AppStart;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import presenter.PresenterServerRule;

/** Job 4: the membership refresh after a login asks user/login/init; an unpaid member stays non-VIP. */
@RunWith(RobolectricTestRunner.class)
public class MembershipAuthTest {
    @Rule
    public PresenterServerRule backend = new PresenterServerRule();

    @After
    public void logOut() {
        // Clears the shared user so a logged-in state does not carry into other tests.
        AppState.getInstance().getUserInfo().clear();
    }

    @Test
    public void unpaidMemberStaysNonVipAfterRefresh() throws Exception {
        backend.login("13800000004");
        UserBean user = AppState.getInstance().getUserInfo();
        // The member id and auth state 0 are set by hand so the refresh starts from a known
        // non-VIP state.
        user.setMemberId("13800000004");
        user.setAuthState(0);

        // Triggers the refresh. Its answer arrives asynchronously, hence the log wait below.
        OperaApplication.getInstance().initAuth(1);

        // the server's answer reached LoginAuthPresenter.setAuthStatus (its first log line)
        assertTrue(AppStart.run(() -> ShadowLog.getLogsForTag("LoginAuthPresenter").stream()
                .anyMatch(log -> log.msg.startsWith("setAuthStatus")), 5000));
        assertFalse(user.isVip());
        assertEquals(0, user.getAuthState());
    }
}
