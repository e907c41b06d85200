/*
 * Helper shared by the video and vip tests to open VideoActivity. open() passes a ResTypeBean
 * under the "resTypeBean" extra. fromHome() taps a named tile on the main screen and builds the
 * activity from the intent that tap started. Both keep the ActivityController so tests can drive
 * the lifecycle later. awaitPrepared() then waits up to 20 s for the activity's prepared flag.
 */
package video;

import android.content.Intent;

import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.bean.ResTypeBean;
import com.cj.sg.opera.ui.activity.video.VideoActivity;

import launcher.AppStart;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens the video page the way ActivityOpener does (extra "resTypeBean") and waits for playback. */
public class VideoPage {
    public ActivityController<VideoActivity> controller;
    public VideoActivity activity;

    public static VideoPage open(String type, String value) {
        ResTypeBean bean = new ResTypeBean();
        bean.setType(type);
        bean.setValue(value);
        // The name is always "test"; only type and value choose what the page loads.
        bean.setName("test");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        intent.putExtra("resTypeBean", bean);
        VideoPage page = new VideoPage();
        page.controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        page.activity = page.controller.get();
        return page;
    }

    /** From the main screen: taps the recommend page's tile of this name and opens the video page it starts. */
    public static VideoPage fromHome(AppStart start, String tile) {
        MainActivity main = start.main.get();
        // Retries the tap for up to 5000 ms until a view with the tile's text is found; if none is
        // found, the AssertionError names the tile.
        if (!AppStart.run(() -> AppStart.tap(main.getWindow().getDecorView(), tile), 5000)) {
            throw new AssertionError("no tile " + tile);
        }
        VideoPage page = new VideoPage();
        // Builds the activity from the intent the main screen started, so the page plays what the
        // tile chose.
        page.controller = Robolectric.buildActivity(VideoActivity.class, AppStart.started(main, VideoActivity.class)).setup();
        page.activity = page.controller.get();
        return page;
    }

    /** Runs until the player has prepared the current item. */
    public boolean awaitPrepared() {
        // Returns false if the flag is still unset after 20000 ms; unknownResourceStaysUnplayed
        // relies on that.
        return AppStart.run(() -> activity.prepared, 20000);
    }
}
