package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.AppState;
import account.UserBean;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import app.common.ActivityOpener;
import app.jsbridge.AppJavaScriptDelegate;
import com.cj.sg.opera.ui.activity.web.WebViewActivity;
import launcher.AppStart;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 47: a web link opens WebViewActivity with the user's params; the page's AndroidAppWeb object knows the user. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @After
    public void logOut() {
        AppState.getInstance().getUserInfo().clear();
    }

    @Test
    public void webPageGetsUserParamsAndBridgeAnswersTheUser() {
        UserBean user = AppState.getInstance().getUserInfo();
        user.setMemberId("m47");
        user.setUserId("u47");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        new ActivityOpener(from).openWebView("http://127.0.0.1:1/act.html");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        AppStart.run(() -> false, 200);

        WebView webView = (WebView) page.webView;
        String loaded = page.currentUrl;
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:1/act.html?&userId=u47&memberId=m47&auth=0&isVip=false&"));
        AppJavaScriptDelegate bridge = (AppJavaScriptDelegate) shadowOf(webView).getJavascriptInterface("AndroidAppWeb");
        assertEquals("m47", bridge.getUserId());
        assertEquals("u47", bridge.getUser("u47"));
    }
}
