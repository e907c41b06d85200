/*
 * Shared setup for the account tests. startApp brings up one BackendServer per run, points the
 * network layers at it and initializes the app as it is after consent, while reset clears
 * in-memory state. login drives the SMS flow on the real screen. run and toastText wait on
 * asynchronous work and read toasts under Robolectric's paused main looper.
 */
package account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cj.commlib.utils.MmkvStore;
import com.cj.sg.opera.R;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.ui.activity.login.LoginActivity;
import com.lib.api.RetrofitManagement;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.activity.AppContext;
import backendstub.BackendServer;
import login.LoginDayManager;
import net.jalvovia.ApiRequestHelper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the account tests share: the app as after the privacy consent, and a login by SMS code on the login screen. */
public class SmsLogin {

    /** One backend stand-in for the whole run, kept running while other tests start and stop their own. */
    private static BackendServer server;

    /** Starts the backend stand-in (once), points the app at it and runs the app's init as after the consent. */
    public static synchronized BackendServer startApp() {
        // Reset runs first so that no user or subscriber left by an earlier test reacts to this
        // start.
        reset();
        if (server == null) {
            server = BackendServer.start(0);
        }
        // Set before the helpers below are rebuilt, so they take this server's address.
        System.setProperty("backend.url", server.baseUrl());
        // The OkHttp bases are fixed when the helper is built, the Retrofit one until a host switch:
        // earlier tests may have built them against their own server.
        ApiRequestHelper.instance = null;
        RetrofitManagement.getInstance().switchHost(RetrofitManagement.HOST_ROP);
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        MmkvStore.create(RuntimeEnvironment.getApplication());
        OperaApplication.getInstance().init();
        // Screens then behave as they do after the consent dialog; a test may set the flag back to
        // false.
        LoginDayManager.getInstance().setAgreed(true);
        return server;
    }

    /**
     * Drops what the app keeps in memory from one test to the next: the cached user (logged in or not)
     * and the default event bus with the subscribers of screens no test closed.
     */
    public static void reset() {
        // Only memory is cleared; the values in MmkvStore stay as the last test left them.
        AppState.getInstance().userInfo = null;
        try {
            // getDefault creates a new bus when this private static field is null, so the next
            // screen registers on an empty bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the login screen, sends the code, types the code the server sent and taps "登录"; returns the screen. */
    public static LoginActivity login(BackendServer server, String phone) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        activity.phoneInput.setText(phone);
        activity.findViewById(R.id.layoutSms).performClick();
        // The result is ignored; if no code arrives within 5 s, the caller's assertions fail
        // instead.
        run(() -> server.smsCode(phone) != null, 5000);
        activity.codeInput.setText(server.smsCode(phone));
        activity.findViewById(R.id.btnLogin).performClick();
        run(activity::isFinishing, 5000);
        return activity;
    }

    /** Runs the main looper 50 ms a step, letting the server answer, until done or clockMillis have passed. */
    public static boolean run(BooleanSupplier done, long clockMillis) {
        // Each step checks done, moves the looper clock 50 ms and sleeps 20 ms so server threads
        // can answer; clockMillis 5000 gives at most 100 steps.
        for (long t = 0; t < clockMillis; t += 50) {
            if (done.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and reports not done.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // A last check after the final step, which the loop itself does not make.
        return done.getAsBoolean();
    }

    /** The text of the latest toast (its own text, else the first text of its view), or null. */
    public static String toastText() {
        // Runs pending main-looper work so that a toast posted there exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        // A custom-view toast has no plain text, so the first non-empty TextView in its view is
        // used.
        return firstText(toast.getView());
    }

    /**
     * Searches depth-first in child order; returns null when no TextView in the tree has text.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty()) return text;
            }
        }
        return null;
    }
}
