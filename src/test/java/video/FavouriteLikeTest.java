/*
 * Drives onCollectClick and onLikeClick with the video page's current item while the
 * PresenterServerRule server answers asynchronously. After each click the test waits up to 5 s for
 * the item's own flag to change before clicking again, because a second click made before the
 * answer would still see the old state. A second test checks that a favourite without a login
 * leaves the flag unset and shows the login toast.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cj.sg.opera.protocal.bean.model.ResVo;

import launcher.AppStart;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import account.SmsLogin;
import presenter.PresenterServerRule;

/** Jobs 11 and 12: favourite and like on the video page, both ways; favourite needs a login. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteLikeTest {
    @Rule
    public PresenterServerRule server = new PresenterServerRule();

    @Test
    public void favouriteAndLikeToggleOnTheServer() throws Exception {
        server.login("13800000011");
        VideoPage page = VideoPage.open("res", "V01");
        assertTrue(page.awaitPrepared());
        ResVo current = page.activity.playList.getCurrentItem();

        page.activity.onCollectClick(current, false);
        assertTrue(AppStart.run(current::isCollect, 5000));
        // The same call with a set flag removes the favourite, so each click toggles it.
        page.activity.onCollectClick(current, false);
        assertTrue(AppStart.run(() -> !current.isCollect(), 5000));

        page.activity.onLikeClick(current);
        assertTrue(AppStart.run(current::isLiked, 5000));
        assertEquals("点赞成功", SmsLogin.toastText());
        page.activity.onLikeClick(current);
        assertTrue(AppStart.run(() -> !current.isLiked(), 5000));
    }

    @Test
    public void favouriteWithoutLoginIsRefused() throws Exception {
        VideoPage page = VideoPage.open("res", "V01");
        assertTrue(page.awaitPrepared());
        ResVo current = page.activity.playList.getCurrentItem();
        page.activity.onCollectClick(current, false);
        // The condition is never true, so this only lets 1000 ms of work run before the flag and
        // toast are checked.
        AppStart.run(() -> false, 1000);
        assertFalse(current.isCollect());
        assertEquals("请先登录", SmsLogin.toastText());
    }
}
