/*
 * Exercises the app's update check through the Mine tab's version row. With the backend's version
 * equal to the app's, the row reads up to date and no dialog appears. After a newer entry is added
 * to the stub catalog, the UpdateDialog shows it, and confirming downloads the APK and starts the
 * installer through the FileProvider. A second test points apkPath at a missing file and checks
 * that the progress closes with nothing saved or installed. UpdateHelper is a singleton, so @After
 * resets its fields.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import app.update.UpdateDialog;
import app.update.UpdateHelper;
import backendstub.CatalogEdit;
import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.fragment.main.MineFragment;
import com.google.gson.JsonObject;
import launcher.AppStart;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import presenter.PresenterServerRule;

/** Job 33: the server's version equals the app's (5.2.1): no dialog; a newer one shows the UpdateDialog, whose confirm downloads the APK and starts the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule
    public PresenterServerRule backend = new PresenterServerRule();

    @After
    public void forgetVersion() {
        // Resets the singleton's dialogs and version fields so the next test's check starts with
        // no known version.
        UpdateHelper helper = UpdateHelper.getInstance();
        if (helper.updateDialog != null) helper.updateDialog.dismiss();
        helper.updateDialog = null;
        helper.downloadDialog = null;
        helper.latestVersion = null;
        helper.latestVersionCode = 0;
        Settle.closeAds();
    }

    @Test
    public void sameVersionShowsNothingNewerShowsTheDialog() throws IOException {
        AppStart start = new AppStart().open().agree();
        start.main.get().findViewById(R.id.module_self).performClick();
        MineFragment mine = start.main.get().mineFragment;
        // The version row reads 已是最新版本 while the server's version matches the app's.
        assertTrue(AppStart.run(() -> mine.binding != null && "已是最新版本".equals(mine.binding.layoutVersion.rightText.getText().toString()), 5000));
        assertNull(UpdateHelper.getInstance().updateDialog);

        JsonObject apk = new JsonObject();
        // The higher version code makes the next check offer an update over the app's 5.2.1.
        apk.addProperty("versionCode", 50300);
        apk.addProperty("versionName", "5.3.0");
        apk.addProperty("apkDes", "新增剧目");
        // The last segment of apkPath becomes the downloaded file's name.
        apk.addProperty("apkPath", "files/apk/opera-5.2.1.apk");
        apk.addProperty("mustUpdate", false);
        CatalogEdit.add(backend.server, "apks", apk);

        mine.binding.layoutVersion.performClick();
        assertTrue(AppStart.run(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog label is V followed by versionName.
        assertEquals("版本：V5.3.0", ((TextView) dialog.findViewById(R.id.tv_apk_versions)).getText().toString());
        assertEquals("可升级新版本", mine.binding.layoutVersion.rightText.getText().toString());

        // "立即更新" fetches the APK from the server (HostConfig.getApkBase() + apkPath) into the cache's Download folder
        byte[] served = getClass().getResourceAsStream("/backendstub/files/apk/opera-5.2.1.apk").readAllBytes();
        File apkFile = new File(UpdateHelper.getInstance().downloadDir, "opera-5.2.1.apk");
        dialog.findViewById(R.id.bt_update_true).performClick();
        // read() gives null until the file exists, so the wait keeps polling until the download is
        // complete and byte-identical.
        assertTrue(AppStart.run(() -> !UpdateHelper.getInstance().downloading && Arrays.equals(served, read(apkFile)), 10000));
        // then hands it to the installer through the app's FileProvider
        MainActivity main = start.main.get();
        // The installer intent is started after the download. It is waited for, then consumed.
        assertTrue(AppStart.run(() -> shadowOf(main).peekNextStartedActivity() != null, 5000));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI uses the FileProvider authority and its download path, not the file's real
        // location.
        assertEquals("content://com.cyralin.video.fileProvider/download/opera-5.2.1.apk", install.getData().toString());
    }

    @Test
    public void missingApkClosesTheProgressAndInstallsNothing() {
        JsonObject apk = new JsonObject();
        apk.addProperty("versionCode", 50300);
        apk.addProperty("versionName", "5.3.0");
        apk.addProperty("apkPath", "files/apk/missing.apk");
        // Added before the app starts, so the first check already sees the newer version.
        CatalogEdit.add(backend.server, "apks", apk);
        AppStart start = new AppStart().open().agree();
        MainActivity main = start.main.get();
        main.findViewById(R.id.module_self).performClick();
        assertTrue(AppStart.run(() -> main.mineFragment.binding != null, 5000));
        main.mineFragment.binding.layoutVersion.performClick();
        assertTrue(AppStart.run(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_update_true).performClick();

        // the server answers 404: the uncancellable "正在下载" closes, and nothing is saved or handed to the installer
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertTrue("the download progress stays up", AppStart.run(() -> !progress.isShowing(), 10000));
        assertFalse(UpdateHelper.getInstance().downloading);
        assertFalse("the 404 answer was saved as the APK", new File(UpdateHelper.getInstance().downloadDir, "missing.apk").exists());
        // run returning false after 2 s means no installer intent was started.
        assertFalse("the 404 answer was offered for install", AppStart.run(() -> shadowOf(main).peekNextStartedActivity() != null, 2000));
    }

    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            // A missing or unreadable file reads as null, which never equals the served bytes.
            return null;
        }
    }
}
