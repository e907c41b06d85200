/*
 * Drives the order screen against a local gold server. The first test logs in and swaps the WeChat
 * API for a recording proxy. It then waits for the product list, selects the second product and
 * orders it, and checks both the captured PayReq and that a posted cancel event closes the screen
 * without granting VIP. The second test follows the agreement link from the order screen into
 * MemberPolicyActivity and checks the page it loads. Both tests rely on the GoldServer rule being
 * started before each test, so the activity's requests reach it.
 */
package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import account.AppState;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.OrderActivity;
import com.cj.sg.opera.ui.activity.setting.MemberPolicyActivity;
import com.dr.iptv.msg.vo.ProductListVo;
import com.event.LoginPayStatues;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import gold.GoldServer;
import launcher.AppStart;
import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import wechat.WeChatManager;

/**
 * Job 43: the order page lists the server's products (sales merged, continuous first), an order is
 * created on the server and handed to WeChat as a PayReq; a cancelled payment closes the page and
 * leaves the user without membership. The 《会员服务协议》 link loads that page from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {
    @Rule
    public GoldServer server = new GoldServer();

    /** WeChat's API as an installed WeChat app would take it: every sent request is kept. */
    private static IWXAPI recordingWeChat(List<BaseReq> sent) {
        // The proxy answers every IWXAPI method without an installed app: boolean methods return
        // true, int methods return 0, and all others return null. Only sendReq has a side effect,
        // which is appending its request to the caller's list.
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    // sendReq takes a single BaseReq, so args[0] is the request the activity
                    // built; the list is shared with the test, which polls it.
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return true;
                    if (type == int.class) return 0;
                    return null;
                });
    }

    @Test
    public void orderGoesToWeChatAndCancelLeavesUserUnpaid() throws Exception {
        // Login comes before the activity is built, since placing an order needs a session on the
        // server.
        server.login("13800000043");
        List<BaseReq> sent = new ArrayList<>();
        // The manager's api field is replaced before the activity exists, so every later payment
        // request lands in the list.
        WeChatManager.getInstance().api = recordingWeChat(sent);

        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Waits up to ten seconds for exactly three products, the merged and ordered list from the
        // server.
        assertTrue(AppStart.run(() -> activity.productAdapter.getItemCount() == 3, 10000));
        // The list runs across the screen, one product per screen width: scroll to the second.
        activity.binding.recyclerView.scrollToPosition(1);
        // A view holder for position 1 exists only after the RecyclerView has laid it out
        // following the scroll; without it there is nothing to click.
        assertTrue(AppStart.run(() -> activity.binding.recyclerView.findViewHolderForAdapterPosition(1) != null, 1000));
        List<ProductListVo> products = activity.productAdapter.getDatas();
        // The monthly product comes first and carries salesId S01, which shows the sale was merged
        // into it; season and year follow.
        assertEquals("VIP_MONTH", products.get(0).getProductCode());
        assertEquals("S01", products.get(0).getSalesId());
        assertEquals("VIP_SEASON", products.get(1).getProductCode());
        assertEquals("VIP_YEAR", products.get(2).getProductCode());

        View season = activity.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // Clicking the item's root selects the season product; the order button then orders
        // whatever is selected.
        season.findViewById(R.id.ll_root).performClick();
        activity.binding.textViewOrder.performClick();
        // The order round trip is asynchronous, so the recorded list is polled rather than checked
        // right after the click.
        assertTrue("no pay request", AppStart.run(() -> !sent.isEmpty(), 10000));

        // The first sent request must be a PayReq, or the cast fails the test; its partner id,
        // prepay id and sign come from the server's order answer.
        PayReq pay = (PayReq) sent.get(0);
        assertEquals("1900000109", pay.partnerId);
        assertTrue(pay.prepayId.startsWith("wx"));
        assertFalse(pay.sign.isEmpty());

        // What WXPayEntryActivity posts when the user cancels in WeChat.
        EventBus.getDefault().post(new LoginPayStatues("cancelPay", false));
        // A condition that is always false just runs the looper for 500 ms so the cancel event is
        // handled before the screen and VIP state are checked.
        AppStart.run(() -> false, 500);
        assertTrue(activity.isFinishing());
        assertFalse(AppState.getInstance().getUserInfo().isVip());
    }

    @Test
    public void memberAgreementLinkLoadsThePageFromTheServer() throws Exception {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Presses the clickable span with that text inside the privacy TextView, which starts the
        // next screen.
        AppStart.pressLink(activity.binding.textViewPrivacy, "《会员服务协议》");

        // Robolectric records started intents without launching them, so the policy screen is
        // built from this intent by hand.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberPolicyActivity.class.getName(), next.getComponent().getClassName());
        MemberPolicyActivity policy = Robolectric.buildActivity(MemberPolicyActivity.class, next).setup().get();
        // The heading in the loaded page shows the content came from the server.
        assertTrue(AppStart.loadedPage(policy).contains("<h1>会员服务协议</h1>"));
    }
}
