/*
 * Builds the intent that the WeChat SDK's MMessageActV2.send produces and starts the target wxapi
 * activity with it under Robolectric. The test instance subscribes to the default EventBus for one
 * test and collects every LoginPayStatues posted, so each test can assert exactly one event. The
 * login case checks that the auth code reaches the event and that the activity finishes. The pay
 * case checks that a cancel is flagged as close, not as success, and leaves the user without VIP.
 */
package com.cyralin.video.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import account.AppState;
import com.event.LoginPayStatues;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import wechat.WeChatManager;

/** WeChat results delivered to the app's wxapi activities become LoginPayStatues events. */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest {

    /**
     * JUnit makes a new instance per test, so this list starts empty in every test.
     */
    public final List<LoginPayStatues> events = new ArrayList<>();

    @Subscribe
    public void onEvent(LoginPayStatues event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Registering in setUp and unregistering in tearDown keeps an instance from a finished
        // test from collecting the next test's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** The result intent as the WeChat app sends it: the response's bundle, token and checksum. */
    private Intent deliver(BaseResp resp, Class<? extends Activity> entry) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle that the entry activity reads
        // back.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=" + WeChatManager.getInstance().appId;
        args.bundle = bundle;
        // send must report success. Robolectric records the started intent instead of launching
        // it, and getNextStartedActivity hands it back for buildActivity.
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void authCodeReachesLoginEvent() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-auth-code-7";
        resp.state = "wechat_sdk_demo_test";

        // Only create() is run: handling the intent in onCreate is enough to post the event and
        // finish the activity.
        Activity activity = Robolectric.buildActivity(WXEntryActivity.class, deliver(resp, WXEntryActivity.class))
                .create().get();

        assertEquals(1, events.size());
        assertTrue(events.get(0).isWeChatLogin());
        assertEquals("wx-auth-code-7", events.get(0).code);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledPayPostsCancelAndLeavesUserUnpaid() {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx-prepay-1";

        Robolectric.buildActivity(WXPayEntryActivity.class, deliver(resp, WXPayEntryActivity.class)).create();

        assertEquals(1, events.size());
        assertEquals("cancelPay", events.get(0).getMessage());
        assertTrue(events.get(0).isClose());
        assertFalse(events.get(0).isPaySuccess());
        // A cancelled payment must leave the user's VIP flag unset.
        assertFalse(AppState.getInstance().getUserInfo().isVip());
    }
}
