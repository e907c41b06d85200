/*
 * Tests the start and the main screen against a fresh BackendServer for each test. Its base URL is
 * put in HostConfig.PROPERTY before the test and cleared after it. Each test runs AppStart's open
 * and agree, then polls with AppStart.run for what the server's answers make appear: catalog text,
 * the bottom-bar pages, the extra-ad switch, counts stored from the home config, the floating
 * image and the session log. ServerData edits the server's data before the start and reads it back
 * afterwards.
 */
package launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.fragment.main.MainRecommendFragment;
import com.cj.commlib.utils.MmkvStore;
import com.cj.sg.opera.ui.activity.GoldActivity;
import com.google.gson.JsonObject;

import java.util.List;

import app.ads.AppAdManager;
import backendstub.BackendServer;
import backendstub.ServerData;
import config.HostConfig;
import login.LoginDayManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start (job 1) against the backend stand-in, the bottom bar's pages, the home switch (job 3) and the session log (job 2). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class StartTest {
    private BackendServer server;

    @Before
    public void startServer() {
        // Port 0 gives each test its own server. The property is set before any activity is built,
        // so the app uses this address.
        server = BackendServer.start(0);
        System.setProperty(HostConfig.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared after stopping, so the next test does not start with this stopped server's
        // address.
        System.clearProperty(HostConfig.PROPERTY);
    }

    @Test
    public void consentThenSplashAdThenMainScreenShowsTheCatalog() {
        AppStart start = new AppStart().open();
        assertNotNull("privacy dialog", start.consent);
        assertTrue(start.consent.isShowing());
        // The flag is false while the dialog is showing and must turn true through the agree click
        // alone.
        assertFalse(LoginDayManager.getInstance().isAgreed());

        start.agree();

        assertTrue(LoginDayManager.getInstance().isAgreed());
        assertTrue("the splash ad closed itself", start.splashAd.get().isFinishing());
        MainActivity main = start.main.get();
        // the recommend page's famous artists and, at its end, the new-online list come from the catalog
        assertTrue(AppStart.run(() -> AppStart.showsText(main, "梅兰芳"), 5000));
        RecyclerView home = ((MainRecommendFragment) main.videoFragment.getChildFragmentManager()
                .findFragmentByTag("MainRecommendFragment")).recyclerView;
        // rows fill in as their answers come: scroll to the end again until the list shows
        assertTrue(AppStart.run(() -> {
            // Scrolls to the end again on every poll. Each row that arrives lengthens the list and
            // moves its end, so the new-online row is shown only once all rows have come.
            home.scrollToPosition(home.getAdapter().getItemCount() - 1);
            return AppStart.showsText(main, "祥林嫂第3场");
        }, 5000));
    }

    @Test
    public void adSwitchInTheHomeConfigPageHidesTheDramaTab() {
        // A func element with markWords KeyAdSwitch_n is appended to the extrecs of the
        // "lyh-xiaomi-ad" page before the start, so the main screen reads it with its config.
        JsonObject element = new JsonObject();
        element.addProperty("eleId", "Eswitch");
        element.addProperty("eleType", "func");
        element.addProperty("markWords", "KeyAdSwitch_n");
        ServerData.page(server, "lyh-xiaomi-ad").getAsJsonArray("extrecs").add(element);

        MainActivity main = new AppStart().open().agree().main.get();

        // Waits for hasExtraAd to turn true; with it set, the drama button is expected to be GONE.
        assertTrue(AppStart.run(() -> main.hasExtraAd, 5000));
        assertEquals(View.GONE, main.findViewById(R.id.module_small_video).getVisibility());
    }

    @Test
    public void homeConfigSetsTheDownloadCountAndTheForegroundAdCount() {
        // AppAdManager is a singleton that keeps its count across tests in one process. It is
        // reset so that reaching 3 proves this run set it.
        AppAdManager.getInstance().adCount = 0;

        new AppStart().open().agree();

        assertTrue(AppStart.run(() -> AppAdManager.getInstance().adCount == 3, 5000));
        // The stored count is read with 0 as the default, so 0 would mean nothing was stored.
        assertEquals(5, MmkvStore.getIntWithDefault("allCount", 0));
    }

    @Test
    public void eachBottomButtonShowsItsPageTheDramaOnceTheTubeLoads() {
        MainActivity main = new AppStart().open().agree().main.get();
        // Waits for the drama button to show before tapping it. hasExtraAd being false confirms
        // that the default data has no extra-ad switch.
        assertTrue(AppStart.run(() -> main.findViewById(R.id.module_small_video).getVisibility() == View.VISIBLE, 5000));
        assertFalse(main.hasExtraAd);

        assertTrue("音频: the audio home", tapShows(main, R.id.module_audio, main.audioFragment));
        assertTrue("短剧: the drama panel", tapShows(main, R.id.module_small_video, main.smallVideoFragment));
        assertTrue("我的: the Mine screen", tapShows(main, R.id.module_self, main.mineFragment));
        assertTrue("视频: the video home", tapShows(main, R.id.module_video, main.videoFragment));
        assertTrue(main.videoFragment.getChildFragmentManager().findFragmentByTag("MainRecommendFragment").isVisible());
    }

    /** Taps the bottom-bar button; true once its page is the only one of the bar's pages shown. */
    private static boolean tapShows(MainActivity main, int button, Fragment page) {
        main.findViewById(button).performClick();
        List<Fragment> pages = List.of(main.videoFragment, main.audioFragment, main.smallVideoFragment, main.mineFragment);
        // True only when, of the four pages, exactly the tapped one is visible. For example, after
        // tapping 音频 the audio page is visible and the other three are hidden. Polls for up to
        // 2000 ms.
        return AppStart.run(() -> pages.stream().allMatch(f -> f.isVisible() == (f == page)), 2000);
    }

    @Test
    public void homeFloatShowsItsImageOnceLoadedAndOpensItsElement() {
        MainActivity main = new AppStart().open().agree().main.get();
        ImageView image = main.findViewById(R.id.image_view_float);

        // The image counts as loaded once its drawable is a BitmapDrawable.
        assertTrue(AppStart.run(() -> image.getDrawable() instanceof BitmapDrawable, 5000));
        assertTrue(image.isShown());

        image.performClick(); // the catalog's float element: 福利浮标 → the gold page
        // Only the started intent's class is checked; the gold activity itself is not built.
        assertEquals(GoldActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.image_view_close).performClick();
        assertFalse(image.isShown());
    }

    @Test
    public void mainScreenLogsTheDeviceSessionInAndOut() {
        AppStart start = new AppStart().open().agree();
        // One log entry with loginTime must appear once the main screen is up.
        assertTrue(AppStart.run(() -> ServerData.userLogs(server).size() == 1, 5000));
        assertTrue(ServerData.userLogs(server).get(0).has("loginTime"));

        // Destroying the main screen should set logoutTime on that same first entry, which the
        // next line waits for.
        start.main.pause().stop().destroy();

        assertTrue(AppStart.run(() -> ServerData.userLogs(server).get(0).has("logoutTime"), 5000));
    }
}
