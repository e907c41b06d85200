package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cj.sg.opera.protocal.bean.model.ResVo;

import app.common.ResVoDao;
import com.cj.commlib.utils.MmkvStore;
import launcher.AppStart;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        assertEquals("因版本原因该资源禁止被下载", SmsLogin.toastText());

        page.activity.playByIndex(page.activity.playList.getAdjacentIndex(2));
        assertTrue(AppStart.run(() -> !"V07".equals(page.activity.playList.getCurrentItem().getCode())
                && page.activity.playList.getCurrentItem().getPlayUrl() != null, 10000));
        ResVo allowed = page.activity.playList.getCurrentItem();
        page.activity.onDownloadClick(allowed);
        assertEquals("开始下载", SmsLogin.toastText());
        assertEquals(3, ResVoDao.getInstance().findByCode(allowed.getCode()).getSaveType());
    }
}
