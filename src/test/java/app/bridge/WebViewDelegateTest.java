/*
 * Checks the two-way link between a page and a native VideoView. WebViewDelegate takes a
 * VideoJavaScriptDelegate as its video bridge, and the page reaches it through the object
 * registered under "AndroidVideo". Player callbacks come back to the page as javascript: URLs
 * loaded into the web view. The video delegate gets the web session before it is installed as the
 * bridge.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.prisazo.libweb.view.DRWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.jsbridge.VideoJavaScriptDelegate;
import app.web.VideoBridge;

/** A page drives the VideoView through its "AndroidVideo" object and hears the player's events as script calls. */
@RunWith(RobolectricTestRunner.class)
public class WebViewDelegateTest {

    @Test
    public void pageVideoCommandsReachTheViewAndPlayerEventsReachThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DRWebView webView = new DRWebView(activity);
        WebViewDelegate web = new WebViewDelegate(webView, new JavaScriptDelegate(activity));
        VideoView videoView = new VideoView(activity);
        RelativeLayout root = new RelativeLayout(activity);
        // Both views sit in one layout that becomes the activity's content, so they are attached
        // when the bridge acts on them.
        root.addView(videoView);
        root.addView(webView);
        activity.setContentView(root);
        VideoJavaScriptDelegate video = new VideoJavaScriptDelegate(videoView);
        video.setSession(web.getWebSession());
        web.setVideoBridge(video);

        // The object is read back from the web view's registered interfaces, so the call goes
        // through what a script would call, not through video directly.
        VideoBridge page = (VideoBridge) shadowOf(webView).getJavascriptInterface("AndroidVideo");
        assertTrue(page.setVideoPath("http://127.0.0.1/vod/1.mp4"));
        // Idling the main looper runs any work the command posted, before the path and visibility
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/vod/1.mp4", shadowOf(videoView).getVideoPath());
        assertEquals(View.VISIBLE, videoView.getVisibility());

        // Fires the prepared listener that the delegate set on the VideoView by hand, with a new
        // MediaPlayer, since no media really loads here.
        shadowOf(videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last loaded URL is checked, so the prepared event must be the latest thing sent
        // to the page.
        assertEquals("javascript:onPrepared()", shadowOf(webView).getLastLoadedUrl());
        assertEquals("player handed to the vocal switch", 1, page.isBanFlag());
    }
}
