/*
 * Runs the start outside a test build. main starts the backend server on a port the system picks
 * and publishes its base URL in the backend.url system property. JUnitCore then runs the nested
 * Launch class, which under Robolectric opens the launcher, agrees, waits and prints the main
 * screen's view tree. Failure traces are printed, and the exit status is 0 only if the run
 * succeeded.
 */
package launcher;

import backendstub.BackendServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric against the backend stand-in, in one process: the server on a
 * free port of 127.0.0.1 (set as backend.url), then the launcher; it agrees to the privacy dialog,
 * follows the splash ad to the main screen and prints what that screen shows.
 */
public class LaunchApp {
    public static void main(String[] args) {
        // Port 0 lets the system choose a free port; baseUrl reports the one chosen.
        BackendServer server = BackendServer.start(0);
        // Set before runClasses so the app reads this address once Robolectric starts it.
        System.setProperty("backend.url", server.baseUrl());
        System.out.println("backend stand-in: " + server.baseUrl());
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        // System.exit ends the process with 0 or 1 after the server has stopped, whatever threads
        // remain.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The Robolectric side of the start (run by main, not a test of the build), on a phone-sized screen. */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h800dp")
    public static class Launch {
        @Test
        public void start() {
            AppStart start = new AppStart().open();
            System.out.println("launcher: " + start.splash.get().getClass().getName()
                    + ", privacy dialog shown: " + (start.consent != null && start.consent.isShowing()));
            start.agree();
            // Time for the main screen's requests to the stand-in to come back.
            AppStart.run(() -> false, 3000);
            System.out.println("main screen: " + start.main.get().getClass().getName());
            System.out.print(AppStart.viewTree(start.main.get()));
        }
    }
}
