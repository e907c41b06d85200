/*
 * Drives the app's start as a user would under Robolectric. open builds the launcher and captures
 * the privacy dialog, agree taps its confirm button, and follow turns the two intents the launcher
 * started into the main and splash-ad activities, then waits until the ad closes. The instance
 * fields keep these controllers so tests can drive lifecycles later. Calls must go open, then
 * agree or follow, because each reads what the one before stored. The static helpers work on any
 * activity: run advances the main looper while real threads answer, and the others walk the
 * visible view tree or aim clicks, keys and intents.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.pgadapter.UltraPagerAdapter;
import com.cj.sg.opera.bean.AdVo;
import com.cj.sg.opera.ui.activity.splash.ShowSplashAdActivity;
import com.cj.sg.opera.ui.activity.splash.SplashActivity;
import com.dr.iptv.msg.vo.ElementVo;
import com.tmall.ultraviewpager.UltraViewPager;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start as a user sees it: launcher, privacy consent, splash ad, main screen (backend.url must be set). */
public class AppStart {
    /**
     * Set by open. follow reads the intents this activity started, so open must run first.
     */
    public ActivityController<SplashActivity> splash;
    /**
     * The latest dialog Robolectric saw after the launcher's setup, or null if none was shown.
     */
    public Dialog consent;
    /**
     * Set by follow and null until then. Tests read the activity from it and drive its lifecycle
     * through it.
     */
    public ActivityController<MainActivity> main;
    public ActivityController<ShowSplashAdActivity> splashAd;

    /** Opens the launcher; with no agreement stored it shows the privacy dialog. */
    public AppStart open() {
        // as Android creates the manifest's providers before the launcher (Robolectric leaves them to the test):
        // utilcode's starts Utils, which then tracks this run's activities
        Robolectric.buildContentProvider(UtilsFileProvider.class).create();
        // setup runs create, start and resume, so the launcher's dialog is already showing when
        // the next line looks for it.
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        consent = ShadowDialog.getLatestDialog();
        return this;
    }

    /** Taps "确定" in the privacy dialog and follows the started activities: main screen, splash ad on top. */
    public AppStart agree() {
        // Throws NullPointerException if open saw no dialog. Tests that need no consent call
        // follow directly instead.
        consent.findViewById(R.id.btnConfirm).performClick();
        return follow();
    }

    /** Builds the activities the launcher started, then runs until the splash ad has closed. */
    public AppStart follow() {
        // The launcher is expected to start the main screen first and the splash ad second. Each
        // read takes one intent off the queue, so swapping these lines would build each activity
        // from the other's intent.
        Intent mainIntent = shadowOf(splash.get()).getNextStartedActivity();
        Intent adIntent = shadowOf(splash.get()).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        splashAd = Robolectric.buildActivity(ShowSplashAdActivity.class, adIntent).setup();
        // Allows up to 15000 ms of clock, at most 300 steps. The result is not checked, so an ad
        // that never finishes only ends the wait at the budget.
        run(() -> splashAd.get().isFinishing(), 15000);
        // The ad sat on top of the main screen. Tearing it down and then resuming main leaves main
        // as the resumed activity that tests drive.
        splashAd.pause().stop().destroy();
        main.resume();
        return this;
    }

    /** Runs the main looper (clock 50 ms a step) and lets the server answer, until done or the step budget is spent. */
    public static boolean run(BooleanSupplier done, long clockMillis) {
        // Steps run at 0, 50, 100 and so on below clockMillis, so 200 gives four steps and 5000
        // gives a hundred. done is tested before each step and once more after the last.
        for (long t = 0; t < clockMillis; t += 50) {
            if (done.getAsBoolean()) return true;
            // idleFor moves the paused main looper's clock ahead and runs what falls due, such as
            // posted delays and results handed over from network threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // Gives background threads real time to answer, since moving the looper clock does
                // not move them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns false at once, so the caller's assertion
                // fails instead of the interrupt being lost.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done.getAsBoolean();
    }

    /** The shown views of the activity's window: class, id name, text, one line each, indented by depth. */
    public static String viewTree(Activity activity) {
        StringBuilder out = new StringBuilder();
        append(out, activity.getWindow().getDecorView(), 0);
        return out.toString();
    }

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree. This is why showsText
     * finds only text a user could see.
     */
    private static void append(StringBuilder out, View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made at runtime have no resource entry and make getResourceEntryName throw;
                // the raw number is printed then.
                out.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" id=").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces, so each view stays on one line and a multi-line text is
            // matched in its one-line form.
            out.append(" text=\"").append(((TextView) view).getText().toString().replace('\n', ' ')).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) append(out, group.getChildAt(i), depth + 1);
        }
    }

    /** True if a shown view of the window has exactly this text. */
    public static boolean showsText(Activity activity, String text) {
        // Matches the whole quoted text. For example, "AB" matches a view showing AB, but "A" does
        // not.
        return viewTree(activity).contains("text=\"" + text + "\"");
    }

    /**
     * Presses the link over this text with the arrow and centre keys, as LinkMovementMethod moves between
     * links (a touch can't be aimed at a link here: Robolectric's text metrics are fake).
     */
    public static void pressLink(TextView view, String text) {
        // Lets pending work on the main looper run before the text and its selection are read.
        shadowOf(Looper.getMainLooper()).idle();
        CharSequence shown = view.getText();
        // start is -1 when the text is absent. The loop then never matches and spends all ten
        // presses before the centre press.
        int start = shown.toString().indexOf(text);
        // Each DPAD_DOWN moves the selection to the next link. The loop stops once the selection's
        // lower end reaches the link's start, after at most ten presses.
        for (int i = 0; i < 10 && Math.min(Selection.getSelectionStart(shown), Selection.getSelectionEnd(shown)) != start; i++) {
            press(view, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        // The centre key activates whatever link the selection is on, which is the target only if
        // the loop reached it.
        press(view, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    private static void press(View view, int key) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    /** The page at the URL the activity's WebView loaded (a WebView here fetches nothing), or null if none is served. */
    public static String loadedPage(Activity activity) throws IOException {
        // Uses the first WebView found depth-first in the decor view; with none, webView returns
        // null and the shadowOf call fails.
        String url = shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl();
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Any non-2xx answer gives null. Reading the body inside the try means the response is
            // closed either way.
            return page.isSuccessful() ? page.body().string() : null;
        }
    }

    /**
     * Searches depth-first and the first match wins. Unlike withText, it does not skip hidden
     * views.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = webView(((ViewGroup) view).getChildAt(i));
                if (web != null) return web;
            }
        }
        return null;
    }

    /** Taps the shown view with exactly this text, or its nearest parent that takes clicks; false if none shows it. */
    public static boolean tap(View root, String text) {
        // Starts at the view showing the text and climbs through parents while they are Views. It
        // stops at the first one with a click listener, such as a row layout around a label, and
        // returns what performClick returns.
        for (View view = withText(root, text); view != null;
             view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.hasOnClickListeners()) return view.performClick();
        }
        return false;
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the whole character sequence, so spans are ignored and a partial
        // text does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for the home's banner, brings the page of the element whose value ends so into view and taps it. */
    public static void tapBanner(MainActivity main, String value) {
        // Polls for up to 5000 ms for the banner view and its adapter, since the banner is filled
        // in only after the home's requests answer.
        if (!run(() -> main.findViewById(R.id.ultra_viewpager) != null
                && ((UltraViewPager) main.findViewById(R.id.ultra_viewpager)).getAdapter() != null, 5000)) {
            throw new AssertionError("no banner");
        }
        UltraViewPager banner = main.findViewById(R.id.ultra_viewpager);
        List<AdVo<ElementVo>> pages = ((UltraPagerAdapter) banner.getAdapter()).ads;
        int index = 0;
        while (pages.get(index).isAd() || !pages.get(index).getT().getEleValue().endsWith(value)) index++;
        // false turns off smooth scrolling, so the page becomes current at once with no animation
        // to wait for.
        banner.setCurrentItem(index, false);
        ViewPager pager = banner.getViewPager();
        // Measures and lays out the pager again at its present size, so the child for the new item
        // gets its position before the search below.
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        pager.layout(pager.getLeft(), pager.getTop(), pager.getRight(), pager.getBottom());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the pager's scroll offset; only
            // that child gets the click.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
    }

    /** The next activity started from this one that is of this class (others started before it are passed over). */
    public static Intent started(Activity from, Class<?> type) {
        // Each getNextStartedActivity call removes an intent from the queue, so intents passed
        // over here are gone for later callers.
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null;
             next = shadowOf(from).getNextStartedActivity()) {
            if (type.getName().equals(next.getComponent().getClassName())) return next;
        }
        // Reached when the queue empties without a match.
        throw new AssertionError("not started: " + type.getSimpleName());
    }
}
