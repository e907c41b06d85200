/*
 * Exercises the presenters that fetch content lists and resource info against the local backend. A
 * view stores the response on success or a "failed: " string on failure, so one slot carries
 * either outcome and the test casts or stringifies it. The tests cover a normal list, a server
 * error code delivered through onSuccess, and an HTTP failure caused by pointing the host at a
 * path the server does not serve. A final test checks that a detached view receives nothing.
 */
package presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static presenter.PresenterServerRule.await;

import com.cj.sg.opera.mvp.iview.IResInfoView;
import com.cj.sg.opera.mvp.iview.ITagResListView;
import com.dr.iptv.msg.res.res.ResInfoResponse;
import com.dr.iptv.msg.res.res.ResListResponse;

import java.util.concurrent.atomic.AtomicReference;

import config.HostConfig;
import datasource.GeneralDataSource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Content lists: a tag's resources reach the attached view; server error codes and failures too; a detached view gets nothing. */
@RunWith(RobolectricTestRunner.class)
public class TagResListPresenterTest {
    @Rule
    public PresenterServerRule backend = new PresenterServerRule();

    private static ITagResListView view(AtomicReference<Object> outcome) {
        return new ITagResListView() {
            @Override
            public void onSuccess(ResListResponse response) {
                outcome.set(response);
            }

            @Override
            public void onFailed(String s) {
                // The prefix keeps the stored value non-null even when s is null, so await still
                // returns.
                outcome.set("failed: " + s);
            }
        };
    }

    @Test
    public void tagResourcesReachTheView() throws InterruptedException {
        AtomicReference<Object> outcome = new AtomicReference<>();
        TagResListPresenter presenter = new TagResListPresenter(new GeneralDataSource());
        presenter.attachView(view(outcome));
        presenter.loadTagResList("59541");
        ResListResponse response = (ResListResponse) await(outcome);
        assertTrue(response.isSuccess());
        // Tag 59541 must report six resources in total, read from getPb() rather than counted from
        // the list.
        assertEquals(6, response.getPb().getTotalCount());
    }

    @Test
    public void unknownResourceGivesTheServerCode() throws InterruptedException {
        AtomicReference<ResInfoResponse> outcome = new AtomicReference<>();
        ResInfoPresenter presenter = new ResInfoPresenter(new GeneralDataSource());
        presenter.attachView(new IResInfoView() {
            @Override
            public void onSuccess(ResInfoResponse response) {
                outcome.set(response);
            }

            @Override
            public void onFailed(String s) {
            }
        });
        // An unknown code does not reach onFailed; the server's 20000002 arrives in an ordinary
        // response.
        presenter.loadResInfo("NO-SUCH-RES", 1, null);
        assertEquals(20000002, await(outcome).getCode());
    }

    @Test
    public void httpFailureReachesOnFailed() throws InterruptedException {
        // Appending nowhere/ to the base URL makes every request path miss, so the server answers
        // 404 and the presenter reports it through onFailed; the rule's after() clears the
        // property again.
        System.setProperty(HostConfig.PROPERTY, backend.server.baseUrl() + "nowhere/");
        AtomicReference<Object> outcome = new AtomicReference<>();
        TagResListPresenter presenter = new TagResListPresenter(new GeneralDataSource());
        presenter.attachView(view(outcome));
        presenter.loadTagResList("59541");
        // String.valueOf avoids a cast if a response arrived instead; the test only requires the
        // failure text to mention 404.
        assertTrue(String.valueOf(await(outcome)).contains("404"));
    }

    @Test
    public void detachedViewGetsNothing() throws InterruptedException {
        AtomicReference<Object> detached = new AtomicReference<>();
        TagResListPresenter presenter = new TagResListPresenter(new GeneralDataSource());
        presenter.attachView(view(detached));
        presenter.detachView();
        presenter.loadTagResList("59541");

        AtomicReference<Object> control = new AtomicReference<>();
        TagResListPresenter other = new TagResListPresenter(new GeneralDataSource());
        other.attachView(view(control));
        // A separate presenter and tag id act as a marker: once this answer is in, the detached
        // request has had time to be answered too.
        other.loadTagResList("59542");
        await(control);
        PresenterServerRule.idleFor(300);
        assertNull(detached.get());
    }
}
