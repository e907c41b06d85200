/*
 * Tests the video page's download button under three conditions: a logged-in non-member, an active
 * free-VIP window, and a full download that is then replayed from the downloads screen. Each test
 * logs in its own account, opens the page through VideoPage, waits for the player to prepare, and
 * then calls onDownloadClick with the current item. Results are read from ResVoDao rows, from
 * toasts captured through SmsLogin and from the latest ShadowDialog. The last test also fetches
 * the downloaded playlist over a loopback HTTP URL built by the application's main helper.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.ui.activity.download.MyDownloadActivity;
import com.cj.sg.opera.ui.activity.video.VideoLocalActivity;
import com.cj.sg.opera.ui.fragment.download.MyDownloadVideoFragment;

import com.cj.sg.opera.protocal.bean.model.ResVo;

import app.common.DownloadManager2;
import app.common.ResVoDao;
import com.cj.commlib.utils.MmkvStore;
import jaygoo.library.m3u8downloader.M3U8Downloader;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import launcher.AppStart;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import account.SmsLogin;
import presenter.PresenterServerRule;

/** Job 13: download gates on the video page (login, membership, downFlag 0), then the HLS download. */
@RunWith(RobolectricTestRunner.class)
public class DownloadGateTest {
    @Rule
    public PresenterServerRule server = new PresenterServerRule();

    @Test
    public void notMemberGetsTheMembershipDialog() throws Exception {
        server.login("13800000013");
        VideoPage page = VideoPage.open("res", "V01");
        assertTrue(page.awaitPrepared());
        ResVo current = page.activity.playList.getCurrentItem();
        page.activity.onDownloadClick(current);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // For a non-member the click only shows a dialog, so no row is stored for the item's code.
        assertNull(ResVoDao.getInstance().findByCode(current.getCode()));
    }

    @Test
    public void freeVipWindowDownloadsUnlessDownFlagIsZero() throws Exception {
        server.login("13800000014");
        // a free-VIP window as the reward-ad dialog writes it
        MmkvStore.putLong("SP_FREE_VIP_TIMES", System.currentTimeMillis() + 3_600_000L);
        VideoPage page = VideoPage.open("res", "V07");
        assertTrue(page.awaitPrepared());
        ResVo refused = page.activity.playList.getCurrentItem();
        assertEquals("V07", refused.getCode());
        page.activity.onDownloadClick(refused);
        // V07 is refused with this message even inside the free-VIP window.
        assertEquals("因版本原因该资源禁止被下载", SmsLogin.toastText());

        page.activity.playByIndex(page.activity.playList.getAdjacentIndex(2));
        // The wait needs both a different code and a play URL, because the next onDownloadClick
        // uses the new current item.
        assertTrue(AppStart.run(() -> !"V07".equals(page.activity.playList.getCurrentItem().getCode())
                && page.activity.playList.getCurrentItem().getPlayUrl() != null, 10000));
        ResVo allowed = page.activity.playList.getCurrentItem();
        page.activity.onDownloadClick(allowed);
        assertEquals("开始下载", SmsLogin.toastText());
        // The stored row has saveType 3, the same value MyDownloadTest gives a finished video
        // download.
        assertEquals(3, ResVoDao.getInstance().findByCode(allowed.getCode()).getSaveType());
    }

    @Test
    public void downloadCompletesAndPlaysOffline() throws Exception {
        server.login("13800000015");
        // Initialises the application, whose main helper builds the local playback URL at the end
        // of this test.
        OperaApplication.getInstance().init();
        MmkvStore.putLong("SP_FREE_VIP_TIMES", System.currentTimeMillis() + 3_600_000L);
        VideoPage page = VideoPage.open("res", "V01");
        assertTrue(page.awaitPrepared());
        ResVo item = page.activity.playList.getCurrentItem();
        page.activity.onDownloadClick(item);
        assertEquals("开始下载", SmsLogin.toastText());
        // Waits up to 20000 ms until the downloader no longer reports the item's play URL as
        // downloading.
        assertTrue(AppStart.run(() -> !DownloadManager2.getInstance().isDownloading(item.getPlayUrl()), 20000));

        // the downloads screen: the row's state is stored from the downloader's events while the list is open,
        // so a download finished before shows "默认状态"; a tap checks the URL and downloads again (files kept)
        MyDownloadActivity downloads = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        // The video fragment is looked up by its tag, and its list is read directly from the
        // recyclerView field.
        RecyclerView list = ((MyDownloadVideoFragment) downloads.getSupportFragmentManager()
                .findFragmentByTag("MyDownloadVideoFragment")).recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // The first tap starts the download again; the wait ends when the stored state reaches 3,
        // the state MyDownloadTest's finished row has.
        assertTrue(AppStart.run(() -> ResVoDao.getInstance().findByCode(item.getCode()).getState() == 3, 20000));
        // With state 3 stored, the same row now opens the local player instead of downloading.
        list.getChildAt(0).performClick();
        Intent play = shadowOf(downloads).getNextStartedActivity();
        assertEquals(VideoLocalActivity.class.getName(), play.getComponent().getClassName());

        String local = OperaApplication.getInstance().getMainHelper()
                .createLocalHttpUrl(M3U8Downloader.getInstance().getM3U8Path(play.getStringExtra("value")));
        // The URL is passed as the assertion message, so a failure shows what was built.
        assertTrue(local, local.startsWith("http://127.0.0.1:"));
        try (InputStream in = new URL(local).openStream()) {
            String playlist = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The served playlist must begin with #EXTM3U and list a segment named 0.ts on a line
            // of its own.
            assertTrue(playlist, playlist.startsWith("#EXTM3U") && playlist.contains("\n0.ts\n"));
        }
    }
}
