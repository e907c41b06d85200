/*
 * Checks UserBean.isLoggedIn against MmkvStore: a member id alone or a session alone is not
 * enough, and only both together count as logged in. The state carries over to new instances
 * because it is read from the store.
 */
package account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cj.commlib.utils.MmkvStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logged in means both a session cookie (PHPSESSID) and a member id are stored; logout clears both. */
@RunWith(RobolectricTestRunner.class)
public class UserBeanTest {

    @Before
    public void setUp() {
        MmkvStore.create(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loggedInNeedsSessionAndMemberId() {
        UserBean user = new UserBean();
        assertFalse(user.isLoggedIn());

        user.setMemberId("m1001");
        assertFalse("member id without session", user.isLoggedIn());

        MmkvStore.putString("PHPSESSID", "s-42");
        assertTrue(user.isLoggedIn());
        // A new instance sees the login, so the member id and session both live in the store, not
        // only in the object.
        assertTrue("kept across restarts", new UserBean().isLoggedIn());

        user.clear();
        assertFalse(user.isLoggedIn());
        // clear removed the stored values too, not just this instance's fields.
        assertFalse(new UserBean().isLoggedIn());
    }

    @Test
    public void sessionWithoutMemberIdIsLoggedOut() {
        MmkvStore.putString("PHPSESSID", "s-42");
        assertFalse(new UserBean().isLoggedIn());
    }
}
