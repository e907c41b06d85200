/*
 * Tests ads in the player and on the home list. A logged-in non-member gets a patch pre-roll that
 * keeps the video paused until its count ends. The home recommend list gets a feed ad row. A user
 * whose auth state is set to 1 gets no patch ad and no feed rows in the player. forget() runs
 * after each test and resets the auth state and the ZjAdManager singleton, so neither carries into
 * the next test.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import ad.provider.PatchMovieAd;
import ad.provider.ZjAdManager;
import com.cj.sg.opera.adapter.dr.FeedAdAdapter;
import com.cj.sg.opera.adapter.dr.FeedAdYLHAdapter;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.ui.fragment.main.MainRecommendFragment;

import account.AppState;
import launcher.AppStart;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import presenter.PresenterServerRule;

/** Job 45: a non-member gets the patch pre-roll before the video and a feed row at home; a VIP gets no ad in the player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerAdsTest {
    @Rule
    public PresenterServerRule server = new PresenterServerRule();

    @After
    public void forget() {
        // Resets the state that vipGetsNoAdInThePlayer sets to 1, and drops the ad manager so the
        // next test builds a new one.
        AppState.getInstance().getUserInfo().setAuthState(0);
        ZjAdManager.instance = null;
    }

    @Test
    public void patchAdPlaysBeforeTheVideoForANonMember() throws Exception {
        server.login("13800000045");
        OperaApplication.getInstance().init();
        VideoPage page = VideoPage.open("res", "V01");
        assertTrue(page.awaitPrepared());
        // Waits up to 2000 ms for the page's patchAd to be a PatchMovieAd that is active.
        assertTrue(AppStart.run(() -> page.activity.patchAd instanceof PatchMovieAd
                && ((PatchMovieAd) page.activity.patchAd).active, 2000));
        PatchMovieAd patch = (PatchMovieAd) page.activity.patchAd;
        // The ad's container holds a TextView labelled as an ad as its first child.
        assertEquals("广告", ((TextView) patch.container.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, page.activity.binding.adContainer.getVisibility());
        // While the ad is active the video is not playing.
        assertFalse(page.activity.getPlayer().getGSYVideoManager().isPlaying());

        // the pre-roll's 30 s count ends: the ad goes and the video starts
        assertTrue(AppStart.run(() -> !patch.active, 32000));
        assertEquals(View.GONE, page.activity.binding.adContainer.getVisibility());
        assertTrue(page.activity.getPlayer().getGSYVideoManager().isPlaying());
    }

    @Test
    public void homeListGetsAFeedAdRow() {
        AppStart start = new AppStart().open().agree();
        // The recommend fragment is a child of the main screen's videoFragment and is found by its
        // tag.
        assertTrue(AppStart.run(() -> start.main.get().videoFragment.getChildFragmentManager()
                .findFragmentByTag("MainRecommendFragment") != null, 5000));
        MainRecommendFragment home = (MainRecommendFragment) start.main.get().videoFragment.getChildFragmentManager()
                .findFragmentByTag("MainRecommendFragment");
        // The first FeedAdYLHAdapter inside the home list's adapter; it holds one item once the ad
        // has loaded.
        FeedAdYLHAdapter row = home.adapter.findAdapterByIndex(FeedAdYLHAdapter.class, 0);
        assertTrue(AppStart.run(() -> row.getItemCount() == 1, 5000));
        assertEquals("广告", ((TextView) row.adView).getText().toString());
    }

    @Test
    public void vipGetsNoAdInThePlayer() throws Exception {
        server.login("13800000046");
        OperaApplication.getInstance().init();
        // as LoginAuthPresenter.setAuthStatus stores a paid order
        AppState.getInstance().getUserInfo().setAuthState(1);
        VideoPage page = VideoPage.open("res", "V01");
        assertTrue(page.awaitPrepared());
        // The condition is never true, so this gives an ad 2 s to appear before its absence is
        // asserted.
        AppStart.run(() -> false, 2000);
        assertNull(page.activity.patchAd);
        assertEquals(0, page.activity.binding.adContainer.getChildCount());
        assertTrue(page.activity.getPlayer().getGSYVideoManager().isPlaying());
        assertNull(page.activity.feedAdLoader);
        // The page still has a FeedAdAdapter, but it holds no items.
        assertEquals(0, page.activity.adapter.findAdapterByIndex(FeedAdAdapter.class, 0).getItemCount());
    }
}
