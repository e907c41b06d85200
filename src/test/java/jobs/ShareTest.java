/*
 * Checks two share paths on the main screen. Without WeChat installed, the share sheet's WeChat
 * button toasts and closes the sheet. A successful WeChat share result, delivered to
 * WXEntryActivity as the WeChat app would send it, raises the server balance by 50 through the
 * share task. deliver() builds that result intent with the WeChat SDK and reads it back from
 * Robolectric. gold() reads the balance inside polling lambdas.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import app.common.DialogShower;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cyralin.video.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import gold.GoldServer;
import launcher.AppStart;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import wechat.WeChatManager;

/** Job 16: the share sheet with no WeChat app installed; a WeChat share result finishes the share gold task. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Rule
    public GoldServer server = new GoldServer();

    @After
    public void closeAd() {
        Settle.closeAds();
    }

    @Test
    public void shareWithoutWeChatToastsAndShareResultPaysTheShareTask() throws Exception {
        server.login("13800000016");
        AppStart start = new AppStart().open().agree();

        ResVo vo = new ResVo();
        vo.name = "贵妃醉酒";
        // Shows the share sheet for a resource that has only a name set.
        DialogShower.showShareDialog(start.main.get(), vo);
        AppStart.run(() -> false, 500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.imageShare).performClick();
        // No WeChat app is installed in the test environment, so the tap toasts instead of
        // sharing.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        AppStart.run(() -> false, 500);
        // The sheet closes itself after the toast.
        assertFalse(sheet.isShowing());

        // WeChat answers the share: WXEntryActivity posts "shareSuccess", the main screen finishes task 5 (+50)
        int before = gold();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // create() alone is enough for the activity to take the result from its intent.
        Robolectric.buildActivity(WXEntryActivity.class, deliver(resp)).create();
        // Finishing the share task adds 50 on the server. The wait polls because that report is
        // asynchronous.
        assertTrue(AppStart.run(() -> gold() == before + 50, 5000));
    }

    private static int gold() {
        // Wraps the InterruptedException so gold() can be called inside the wait lambda.
        try {
            return GoldServer.balance();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The result intent as the WeChat app sends it (see WeChatEntryTest). */
    private static Intent deliver(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token key the WeChat SDK expects on a delivered result.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + WeChatManager.getInstance().appId;
        args.bundle = bundle;
        // Robolectric records the started activity instead of launching it, so it is read back as
        // the intent WXEntryActivity is built with.
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }
}
