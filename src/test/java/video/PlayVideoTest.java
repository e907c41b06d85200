/*
 * End-to-end playback tests on the video page. VideoPage opens the page and awaitPrepared waits
 * for the player's prepared flag; the tests then read playList, resType, recordRequest and the
 * player. Steps that depend on elapsed time, such as the resume position, the patch ad and the end
 * of a video, use long bounded waits. CatalogEdit and ServerData change or read the server's data
 * to set up a missing item or to check stored play history.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;

import account.SmsLogin;
import backendstub.CatalogEdit;
import backendstub.ServerData;

import launcher.AppStart;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import presenter.PresenterServerRule;

/** Jobs 9 and 10: a tapped resource plays on the video page with its album as the list, and the play is logged. */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
    @Rule
    public PresenterServerRule server = new PresenterServerRule();

    @Test
    public void resourcePlaysInItsAlbumThenTheNextOne() throws Exception {
        server.login("13800000019");
        VideoPage page = VideoPage.open("res", "V01");
        assertTrue("player prepared", page.awaitPrepared());
        // res/get/album/info turned the single resource into its album (album/res/list)
        assertEquals("album", page.activity.resType.getType());
        assertEquals("ALB01", page.activity.resType.getValue());
        // At least three items, so index 1, used below for the next item, exists.
        assertTrue(page.activity.playList.getPlayList().size() >= 3);
        ResVo current = page.activity.playList.getCurrentItem();
        assertEquals("V01", current.getCode());
        // the play URL came through ResLoaderImpl (play/get/playurl)
        assertTrue(current.getPlayUrl(), current.getPlayUrl().contains("v1.m3u8"));
        // job 10: user/play/add/res answered with the history ids
        assertTrue(AppStart.run(() -> page.activity.recordRequest != null
                && page.activity.recordRequest.playhisId != null, 5000));
        // resume position: at least 10 s in
        assertTrue(page.activity.getPlayer().getCurrentPositionWhenPlaying() >= 10000);

        // the end of the video plays the next item of the album (after the non-member's 15 s patch ad,
        // the 10 s left from the resume position and the 1 s auto-next delay; network waits cost clock too)
        page.activity.prepared = false;
        // 15 s of ad, 10 s of video left and 1 s of delay make 26 s; the 60000 ms limit leaves
        // room for the network waits.
        assertTrue("next item prepared", AppStart.run(() -> page.activity.playList.getCurrentIndex() == 1
                && page.activity.prepared, 60000));
        assertEquals("V02", page.activity.playList.getCurrentItem().getCode());
    }

    /** Job 10: from the home tile, the item that plays on after the first sends its own progress when paused. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void itemThatPlaysOnSendsItsProgressWhenPaused() throws Exception {
        server.login("13800000010");
        VideoPage page = VideoPage.fromHome(new AppStart().open().agree(), "贵妃醉酒第1场");
        assertTrue(page.awaitPrepared());
        // V01 plays to its end, then V02 plays on (each after its patch ad)
        assertTrue("next item playing", AppStart.run(() -> page.activity.playList.getCurrentIndex() == 1
                && page.activity.getPlayer().getGSYVideoManager().isPlaying(), 120000));
        // Three seconds of playing give V02 a nonzero position before the start button pauses it.
        AppStart.run(() -> false, 3000);
        page.activity.getPlayer().findViewById(R.id.start).performClick();
        // The server's history row is looked up by member id, which is found from the login phone
        // number.
        String member = ServerData.memberId(server.server, "13800000010");
        assertTrue("V02's progress on the server", AppStart.run(
                () -> ServerData.history(server.server, member, "V02").get("playTime").getAsInt() > 0, 5000));
    }

    @Test
    public void aSecondPageLoadsAfterTheFirstIsLeft() throws Exception {
        VideoPage first = VideoPage.open("res", "V01");
        assertTrue(first.awaitPrepared());
        // The first activity goes through pause, stop and destroy before the second page opens.
        first.controller.pause().stop().destroy();
        VideoPage second = VideoPage.open("res", "V07");
        assertTrue("second page prepared", second.awaitPrepared());
        assertEquals("V07", second.activity.playList.getCurrentItem().getCode());
    }

    /** Job 9: an item the server no longer has (play/get/playurl, then playres answer "资源不存在") is not started; the page says so, no crash. */
    @Test
    public void itemWithoutPlayUrlIsNotStarted() throws Exception {
        VideoPage page = VideoPage.open("res", "V01");
        assertTrue(page.awaitPrepared());
        CatalogEdit.remove(server.server, "V02");
        page.activity.playByIndex(1);
        // The condition is never true, so this is a fixed 3 s wait for the failed URL lookup to
        // finish.
        AppStart.run(() -> false, 3000);
        assertEquals("V02", page.activity.playList.getCurrentItem().getCode());
        assertTrue(TextUtils.isEmpty(page.activity.playList.getCurrentItem().getPlayUrl()));
        // the player was never set up with it: it still holds the first item
        assertEquals("贵妃醉酒 第1场", page.activity.getPlayer().getTitleTextView().getText().toString());
        assertEquals("获取播放地址失败", SmsLogin.toastText());
        assertFalse(page.activity.isFinishing());
    }

    @Test
    public void unknownResourceStaysUnplayed() throws Exception {
        VideoPage page = VideoPage.open("res", "NOPE");
        // An unknown code never prepares, so awaitPrepared returns false after its 20000 ms limit
        // while playList still exists.
        assertFalse(page.awaitPrepared());
        assertNotNull(page.activity.playList);
    }
}
