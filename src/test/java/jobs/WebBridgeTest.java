/*
 * Logs a member in on the GoldServer rule and runs the start through AppStart to the main screen.
 * It then taps the banner page whose element value ends in the activity page path and builds the
 * WebViewActivity that the main screen started. Next it checks the URL the page loaded and fetches
 * that URL over HTTP to confirm the server serves the page. Last, it reads the JavaScript
 * interface registered as "AndroidAppWeb" from the WebView's shadow and compares it with
 * AppState's current user.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.AppState;
import account.UserBean;
import android.webkit.WebView;
import app.jsbridge.AppJavaScriptDelegate;
import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.ui.activity.web.WebViewActivity;
import config.HostConfig;
import gold.GoldServer;
import launcher.AppStart;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 47: from the start, the home banner's web link opens WebViewActivity with the user's params; the page's AndroidAppWeb object knows the user. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    @Rule
    public GoldServer server = new GoldServer();

    @Test
    public void homeBannerLinkOpensTheWebPageWithUserParamsAndBridge() throws Exception {
        server.loginMember("13800000047");
        MainActivity main = new AppStart().open().agree().main.get();
        AppStart.tapBanner(main, "files/page/act.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                AppStart.started(main, WebViewActivity.class)).setup().get();
        // The always-false condition spends the whole 200 ms budget, four 50 ms steps, so the page
        // can set its URL.
        AppStart.run(() -> false, 200);

        UserBean user = AppState.getInstance().getUserInfo();
        String loaded = page.currentUrl;
        // The expected prefix starts at "?&" and ends with "&". The check holds only if userId,
        // memberId, auth and isVip come first and in this order; more parameters may follow.
        assertTrue(loaded, loaded.startsWith(HostConfig.getRoot() + "files/page/act.html?&userId=" + user.getUserId()
                + "&memberId=" + user.getMemberId() + "&auth=0&isVip=false&"));
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(loaded).build()).execute()) {
            assertTrue(served.body().string().contains("戏曲活动"));
        }
        AppJavaScriptDelegate bridge = (AppJavaScriptDelegate) shadowOf((WebView) page.webView)
                .getJavascriptInterface("AndroidAppWeb");
        assertEquals(user.getMemberId(), bridge.getUserId());
        // getUserId is expected to give the member id. getUser is given the user id and must hand
        // the same id back.
        assertEquals(user.getUserId(), bridge.getUser(user.getUserId()));
    }
}
