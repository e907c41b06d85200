/*
 * Follows an Alipay binding from the withdraw screen's bind panel, through the bind screen's form,
 * and back to the name shown on the withdraw screen. Each started activity is only recorded, so
 * the bind screen is built from the captured intent. Success is judged by the bind screen
 * finishing itself and by the original fragment's name view updating.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.gold.GoldBindAliActivity;
import com.cj.sg.opera.ui.activity.gold.GoldForMoneyActivity;
import com.cj.sg.opera.ui.fragment.gold.GoldForMoneyBindFragment;
import gold.GoldServer;
import launcher.AppStart;
import login.LoginDayManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 42: the withdraw screen's Alipay panel opens the bind screen; the bound name comes back from user/alipay-info. */
@RunWith(RobolectricTestRunner.class)
public class BindAlipayTest {
    @Rule
    public GoldServer server = new GoldServer();

    @Test
    public void bindingAlipayShowsTheNameOnTheWithdrawScreen() {
        // login throws InterruptedException, which this test method does not declare, so it is
        // rethrown as a test failure.
        try {
            server.login("13800000042");
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Stored before the screen is built, since the withdraw screen reads the login days and
        // last withdraw time when it starts.
        LoginDayManager.getInstance().saveLoginDay(5, System.currentTimeMillis(), 0);
        GoldForMoneyActivity withdraw = Robolectric.buildActivity(GoldForMoneyActivity.class).setup().get();
        GoldForMoneyBindFragment bind = (GoldForMoneyBindFragment) withdraw.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentForMoneyBind);
        // Lets the screen's startup requests answer before the panel is clicked.
        AppStart.run(() -> false, 500);
        // Selects the Alipay panel before its bind row is tapped.
        bind.aliBindLayout.performClick();
        bind.getView().findViewById(R.id.layoutBindAli).performClick();
        Intent next = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(GoldBindAliActivity.class.getName(), next.getComponent().getClassName());

        GoldBindAliActivity ali = Robolectric.buildActivity(GoldBindAliActivity.class, next).setup().get();
        ali.aliAccountEdit.setText("pay@example.com");
        ali.aliNameEdit.setText("张三");
        ali.findViewById(R.id.txtBind).performClick();
        // The bind screen finishing itself is the sign that the server accepted the binding.
        assertTrue(AppStart.run(ali::isFinishing, 5000));

        // The still-open withdraw screen must show the new name within 5 s, so the bind result has
        // to reach the existing fragment.
        assertTrue(AppStart.run(() -> "张三".equals(bind.aliNameView.getText().toString()), 5000));
    }
}
