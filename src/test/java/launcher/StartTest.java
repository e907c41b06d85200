package launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.GoldActivity;
import com.google.gson.JsonObject;

import java.util.List;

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

/** The start (job 1) against the backend stand-in, with the home switch (job 3) and the session log (job 2). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class StartTest {
    private BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start(0);
        System.setProperty(HostConfig.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(HostConfig.PROPERTY);
    }

    @Test
    public void consentThenSplashAdThenMainScreenShowsTheCatalog() {
        AppStart start = new AppStart().open();
        assertNotNull("privacy dialog", start.consent);
        assertTrue(start.consent.isShowing());
        assertFalse(LoginDayManager.getInstance().isAgreed());

        start.agree();

        assertTrue(LoginDayManager.getInstance().isAgreed());
        assertTrue("the splash ad closed itself", start.splashAd.get().isFinishing());
        MainActivity main = start.main.get();
        // the recommend page's famous artists and new-online list come from the catalog
        assertTrue(AppStart.run(() -> AppStart.showsText(main, "梅兰芳"), 5000));
        assertTrue(AppStart.showsText(main, "祥林嫂第3场"));
    }

    @Test
    public void adSwitchInTheHomeConfigPageHidesTheDramaTab() {
        JsonObject element = new JsonObject();
        element.addProperty("eleId", "Eswitch");
        element.addProperty("eleType", "func");
        element.addProperty("markWords", "KeyAdSwitch_n");
        ServerData.page(server, "lyh-xiaomi-ad").getAsJsonArray("extrecs").add(element);

        MainActivity main = new AppStart().open().agree().main.get();

        assertTrue(AppStart.run(() -> main.hasExtraAd, 5000));
        assertEquals(View.GONE, main.findViewById(R.id.module_small_video).getVisibility());
    }

    @Test
    public void withoutTheSwitchTheDramaTabShowsOnceTheTubeLoads() {
        MainActivity main = new AppStart().open().agree().main.get();

        assertTrue(AppStart.run(() -> main.findViewById(R.id.module_small_video).getVisibility() == View.VISIBLE, 5000));
        assertFalse(main.hasExtraAd);
    }

    @Test
    public void homeFloatShowsItsImageOnceLoadedAndOpensItsElement() {
        MainActivity main = new AppStart().open().agree().main.get();
        ImageView image = main.findViewById(R.id.image_view_float);

        assertTrue(AppStart.run(() -> image.getDrawable() instanceof BitmapDrawable, 5000));
        assertTrue(image.isShown());

        image.performClick(); // the catalog's float element: 福利浮标 → the gold page
        assertEquals(GoldActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.image_view_close).performClick();
        assertFalse(image.isShown());
    }

    @Test
    public void mainScreenLogsTheDeviceSessionInAndOut() {
        AppStart start = new AppStart().open().agree();
        assertTrue(AppStart.run(() -> ServerData.userLogs(server).size() == 1, 5000));
        assertTrue(ServerData.userLogs(server).get(0).has("loginTime"));

        start.main.pause().stop().destroy();

        assertTrue(AppStart.run(() -> ServerData.userLogs(server).get(0).has("logoutTime"), 5000));
    }
}
