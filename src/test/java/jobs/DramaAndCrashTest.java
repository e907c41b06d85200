/*
 * Holds two checks that share the application's init(). The first confirms that after the ad SDKs
 * start, the drama container ends up holding the ZJ tube panel fragment. The second confirms that
 * the uncaught-exception handler init() installs writes one crash file containing the exception.
 * An @After step resets the ad SDK static so neither check leaks into later tests.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.ui.activity.DramaContainerActivity;
import com.wenming.library.LogReport;
import com.zj.zjsdk.api.v2.tube.ZJTubeAd;
import java.io.File;
import java.nio.file.Files;
import launcher.AppStart;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import presenter.PresenterServerRule;

/** Job 46: the drama container shows the ZJ tube panel; job 48: an uncaught exception lands in the crash log dir. */
@RunWith(RobolectricTestRunner.class)
public class DramaAndCrashTest {
    @Rule
    public PresenterServerRule backend = new PresenterServerRule();

    /**
     * The SDK started by init() lives in a static and would otherwise carry into later tests.
     */
    @After
    public void forgetAdSdk() {
        Settle.forgetAdSdk();
    }

    @Test
    public void dramaContainerShowsTheTubeFragment() {
        OperaApplication.getInstance().init(); // as after the privacy consent: starts the ad SDKs
        // Half a second for the SDK start-up before the container is built.
        AppStart.run(() -> false, 500);
        DramaContainerActivity drama = Robolectric.buildActivity(DramaContainerActivity.class).setup().get();
        // The panel fragment is added asynchronously, so the container is polled for up to 3 s.
        assertTrue(AppStart.run(() -> drama.getSupportFragmentManager()
                .findFragmentById(drama.binding.dramaContainer.getId()) instanceof ZJTubeAd.PanelFragment, 3000));
    }

    @Test
    public void uncaughtExceptionIsWrittenToTheCrashLog() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            // Cleared so that the handler read back below is the one init() installs, not the test
            // runner's.
            Thread.setDefaultUncaughtExceptionHandler(null);
            OperaApplication.getInstance().init();
            File dir = new File(LogReport.getInstance().getROOT());
            // Called directly instead of throwing, so the test thread survives and the log can be
            // checked right away.
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), new IllegalStateException("戏单为空"));
            // Exactly one CrashLog_ file must exist, and it must hold the exception's class and
            // message.
            File[] logs = dir.listFiles((d, name) -> name.startsWith("CrashLog_"));
            assertEquals(1, logs.length);
            assertTrue(Files.readString(logs[0].toPath()).contains("IllegalStateException: 戏单为空"));
        } finally {
            // Restores the previous handler so later tests keep the runner's behaviour.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
