/*
 * Robolectric tests that drive the settings screen through its real views: the cache row, the
 * large-text switch and the teen-mode switch. setUp initialises LitePal and DownloadManager2
 * against the test application before each test, and tearDown clears TextStyleManager's static
 * instance afterwards. Each test builds the activity with open(), clicks views and then calls
 * idle() so that work posted to the main looper, including dialogs, has run before anything is
 * asserted. The teen-mode test depends on the order of its taps: the first tap stores a PIN, and
 * the second is checked against that PIN.
 */
package setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.common.DownloadManager2;
import app.dialog.PasswordDialog;
import com.blankj.utilcode.util.FileUtils;
import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.commlib.utils.MmkvStore;
import com.cj.commlib.utils.TextStyleManager;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.setting.SettingActivity;
import com.cj.sg.opera.ui.widget.SgSwitch;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 29: the settings screen's clear-cache, text-size and teen-mode entries. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity activity;

    @Before
    public void setUp() {
        // Both initialisations run before every test, so each activity built by open() finds the
        // store and the download base directory ready.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        DownloadManager2.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Dropping the static instance makes the next test create its TextStyleManager afresh
        // instead of reusing one left from an earlier test.
        TextStyleManager.instance = null;
    }

    private void open() {
        // setup() drives the activity through create, start and resume. Each call replaces the
        // activity field, so later reads see the newest screen.
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void idle() {
        // Runs every task already queued on the main thread, so click handlers and dialogs they
        // post have taken effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(SgSwitch view) {
        // The click goes to the switch's wrapper view, and the tests rely on that wrapper's click
        // to flip the checked state.
        view.switchWrap.performClick();
        idle();
    }

    @Test
    public void clearCacheEmptiesTheShownCache() throws Exception {
        File cacheDir = new File(DownloadManager2.getInstance().getBaseDir());
        // A 2048-byte segment file is written before the screen opens, so the cache size the
        // screen reads is not empty.
        Files.write(new File(cacheDir, "seg.ts").toPath(), new byte[2048]);
        open();
        String before = activity.cacheLayout.rightText.getText().toString();
        // The label must equal FileUtils.getSize of the same directory, so the screen has to
        // produce exactly the same formatted string.
        assertEquals(FileUtils.getSize(cacheDir), before);

        activity.cacheLayout.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定清除缓存？", ((TextView) dialog.findViewById(R.id.txtMsg)).getText().toString());
        dialog.findViewById(R.id.txtConfirm).performClick();
        idle();
        // list() returns an empty array, not null, so the files are deleted but the directory
        // itself remains.
        assertArrayEquals(new String[0], cacheDir.list());
        String after = activity.cacheLayout.rightText.getText().toString();
        assertNotEquals(before, after);
        // The label is recomputed after the clear, not left at the value from when the screen
        // opened.
        assertEquals(FileUtils.getSize(cacheDir), after);
    }

    @Test
    public void textSizeSwitchEnlargesSgTextViews() {
        open();
        SgTextView text = activity.txtSwitchLayout.leftText;
        float normal = text.getTextSize();
        assertFalse(activity.txtSwitchLayout.getSgTxtSwitch().isChecked());

        tap(activity.txtSwitchLayout.getSgTxtSwitch());
        assertTrue(activity.txtSwitchLayout.getSgTxtSwitch().isChecked());
        assertEquals(normal * SgTextView.LARGE_SCALE, text.getTextSize(), 0.01f);
        // Another screen opened now uses the large size too.
        open();
        assertTrue(activity.txtSwitchLayout.getSgTxtSwitch().isChecked());
        // Checks a different row's label on the newly opened screen, which shows the scale applies
        // to every SgTextView and not only to the row that was tapped.
        assertEquals(normal * SgTextView.LARGE_SCALE, activity.versionLayout.leftText.getTextSize(), 0.01f);

        tap(activity.txtSwitchLayout.getSgTxtSwitch());
        // A second tap turns the option off and puts the label back at its original size.
        assertEquals(normal, activity.txtSwitchLayout.leftText.getTextSize(), 0.01f);
    }

    /** Types the PIN into the shown password dialog and taps confirm. */
    private static Dialog enterPassword(String pin) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.input1, R.id.input2, R.id.input3, R.id.input4};
        // substring(i, i + 1) puts one character into each of the four fields, so pin must have at
        // least four characters or substring throws StringIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(pin.substring(i, i + 1));
        }
        dialog.findViewById(R.id.teenage_confirm).performClick();
        idle();
        return dialog;
    }

    private static String title() {
        // Reads the newest dialog, which after a tap is the one that tap opened.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void teenModeNeedsMatchingPassword() {
        open();
        SgSwitch teen = activity.childSwitchLayout.getSgTxtSwitch();
        tap(teen);
        assertEquals("请先设置密码", title());
        // With no PIN stored, entering one only sets it: the dialog closes, but the switch and the
        // stored mode flag both stay off.
        assertFalse(enterPassword("1357").isShowing());
        assertFalse(teen.isChecked());
        assertFalse(MmkvStore.getBool(PasswordDialog.CHILD_MODE_KEY, false));

        tap(teen);
        // The second tap finds the PIN stored, so the dialog now asks for it instead of setting
        // it.
        assertEquals("开启青少年模式", title());
        assertTrue("a wrong PIN keeps the dialog", enterPassword("1111").isShowing());
        assertFalse(teen.isChecked());
        // enterPassword fetches the latest dialog again, so this entry goes into the same dialog
        // that stayed open after the wrong PIN.
        assertFalse(enterPassword("1357").isShowing());
        assertTrue(teen.isChecked());
        assertTrue(MmkvStore.getBool(PasswordDialog.CHILD_MODE_KEY, false));
    }
}
