/*
 * Checks that BoxLotteryListPresenter passes the server's answer to its view both with and without
 * a session. The same presenter and view serve a call before login, which must return code 10001,
 * and a call after login, which must succeed with data. The reference is cleared between the two
 * calls so the second await waits for a fresh answer.
 */
package presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static presenter.PresenterServerRule.await;

import com.cj.sg.opera.mvp.iview.IGoldBoxLotteryView;
import com.dr.iptv.msg.res.gold.BoxLotteryListResponse;

import java.util.concurrent.atomic.AtomicReference;

import datasource.GeneralDataSource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gold: the box rounds need a session (server code 10001 without one) and reach the view once logged in. */
@RunWith(RobolectricTestRunner.class)
public class BoxLotteryListPresenterTest {
    @Rule
    public PresenterServerRule backend = new PresenterServerRule();

    @Test
    public void boxRoundsNeedASession() throws InterruptedException {
        // Only onSuccess fills the reference, so a failure leaves it null and await fails after
        // its bound.
        AtomicReference<BoxLotteryListResponse> outcome = new AtomicReference<>();
        BoxLotteryListPresenter presenter = new BoxLotteryListPresenter(new GeneralDataSource());
        presenter.attachView(new IGoldBoxLotteryView() {
            @Override
            public void onSuccess(BoxLotteryListResponse response) {
                outcome.set(response);
            }

            @Override
            public void onFailed(String s) {
            }
        });
        presenter.loadBoxLotteryList();
        assertEquals(10001, await(outcome).getCode());

        // Logging in through the rule stores the session, so the next request carries it.
        backend.login("13800000002");
        outcome.set(null);
        presenter.loadBoxLotteryList();
        assertTrue(await(outcome).isSuccess());
        assertNotNull(outcome.get().getData());
    }
}
