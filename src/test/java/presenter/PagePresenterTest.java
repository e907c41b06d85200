/*
 * Checks that PagePresenter delivers answers only while a view is attached. The first test loads a
 * known page and then an unknown one on the same presenter, expecting a page body and then code
 * 20000002. The second test proves a negative: the detached presenter's request goes out, and then
 * a second presenter's answer is awaited as a marker that the server has replied. The looper is
 * then idled a little longer before asserting that the detached view stayed empty.
 */
package presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static presenter.PresenterServerRule.await;

import com.cj.sg.opera.mvp.iview.IPageView;
import com.dr.iptv.msg.res.page.PageResponse;

import java.util.concurrent.atomic.AtomicReference;

import datasource.GeneralDataSource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pages: a known page reaches the attached view, an unknown one brings the server's code, a detached view gets nothing. */
@RunWith(RobolectricTestRunner.class)
public class PagePresenterTest {
    @Rule
    public PresenterServerRule backend = new PresenterServerRule();

    /**
     * onFailed does nothing, so only answers through onSuccess are recorded, including those
     * carrying a server error code.
     */
    private static IPageView view(AtomicReference<PageResponse> outcome) {
        return new IPageView() {
            @Override
            public void onSuccess(PageResponse response) {
                outcome.set(response);
            }

            @Override
            public void onFailed(String s) {
            }
        };
    }

    @Test
    public void pageReachesTheView() throws InterruptedException {
        AtomicReference<PageResponse> outcome = new AtomicReference<>();
        PagePresenter presenter = new PagePresenter(new GeneralDataSource());
        presenter.attachView(view(outcome));
        presenter.loadPage("xqlykx_tj");
        assertTrue(await(outcome).isSuccess());
        assertNotNull(outcome.get().getPage());

        outcome.set(null);
        presenter.loadPage("no-such-page");
        assertEquals(20000002, await(outcome).getCode());
    }

    @Test
    public void detachedViewGetsNothing() throws InterruptedException {
        AtomicReference<PageResponse> detached = new AtomicReference<>();
        PagePresenter presenter = new PagePresenter(new GeneralDataSource());
        presenter.attachView(view(detached));
        presenter.detachView();
        presenter.loadPage("xqlykx_tj");

        AtomicReference<PageResponse> control = new AtomicReference<>();
        PagePresenter other = new PagePresenter(new GeneralDataSource());
        other.attachView(view(control));
        // A different page id keeps the control request distinct from the detached one.
        other.loadPage("xqlykx_tj_1516");
        await(control);
        // The extra 300 ms of looper time gives any late callback to the detached view a chance to
        // arrive before the null check.
        PresenterServerRule.idleFor(300);
        assertNull(detached.get());
    }
}
