/*
 * Plays a video from the home page as a logged-in member, then casts it through the device list to
 * a TV that ControlManager reports. The cast screen's labels are checked against the device while
 * the main looper's clock advances, since the position ticks with that clock. tearDown clears the
 * selected device, the device list and CastManager's connection and item, so no cast state leaks
 * into later tests.
 */
package cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.activity.video.VideoActivity;
import com.dr.toup.ui.DeviceListActivity;
import com.dr.toup.ui.TouPlayActivity;
import com.yanbo.lib_screen.manager.ControlManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gold.GoldServer;
import launcher.AppStart;
import manager.DeviceManager;
import video.VideoPage;

/**
 * Job 15: from the start, a logged-in user casts the playing video: the device list shows the TV the
 * cast module found, the tapped TV plays the video, the screen's time and play/pause word follow the
 * device, and play/pause, seek and stop reach it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CastToTvTest {
    @Rule
    public GoldServer server = new GoldServer();

    @After
    public void tearDown() {
        // Selection is cleared before the list is emptied, so nothing still points at a removed
        // device.
        DeviceManager.getInstance().selectDevice(null);
        DeviceManager.getInstance().getDevices().clear();
        CastManager.getInstance().disconnect();
        CastManager.getInstance().castItem = null;
    }

    @Test
    public void videoPageCastsToTheFoundTvAndControlsReachIt() throws Exception {
        server.loginMember("13800000015");
        VideoPage page = VideoPage.fromHome(new AppStart().open().agree(), "贵妃醉酒第1场");
        VideoActivity video = page.activity;
        assertTrue(page.awaitPrepared());
        ResVo playing = video.playList.getCurrentItem();

        video.findViewById(R.id.rl_projection).performClick();
        // The projection tap only records an intent; the device list is built from what video
        // started.
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class,
                AppStart.started(video, DeviceListActivity.class)).setup().get();
        // The list must hold exactly the one found TV once bound.
        assertTrue(AppStart.run(() -> list.binding.recyclerView.getChildCount() == 1, 1000));
        View row = list.binding.recyclerView.getChildAt(0);
        assertEquals("客厅电视", ((TextView) row.findViewById(com.dr.toup.R.id.text_name)).getText().toString());
        row.performClick();
        // Tapping the TV closes the list, which then starts the cast screen from video.
        assertTrue(list.isFinishing());

        TouPlayActivity screen = Robolectric.buildActivity(TouPlayActivity.class, AppStart.started(video, TouPlayActivity.class))
                .setup().get();
        // Idling runs the posted work that starts the cast and fills in the device name.
        shadowOf(Looper.getMainLooper()).idle();
        ControlManager tv = ControlManager.getInstance();
        assertEquals("客厅电视", screen.binding.textViewDevice.getText().toString());
        // The device must play the same URL as the resource playing on the video page.
        assertEquals(playing.getPlayUrl(), tv.castUrl());
        assertTrue(tv.isDevicePlaying());
        assertEquals("00:00:20", screen.binding.textViewDuration.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 2 s of looper time the position reads 2 s, so the display follows the device as it
        // plays.
        assertEquals("00:00:02", screen.binding.textViewCurrentTime.getText().toString());

        // tap finds the view by its text in the whole window, so the control's label decides which
        // one is pressed.
        assertTrue(AppStart.tap(screen.getWindow().getDecorView(), "暂停"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(tv.isDevicePlaying());
        assertEquals("播放", screen.binding.textViewPlayPause.getText().toString());
        String pausedAt = screen.binding.textViewCurrentTime.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // While paused the time must not move, so the reading stays the same 2 s later.
        assertEquals(pausedAt, screen.binding.textViewCurrentTime.getText().toString());
        assertTrue(AppStart.tap(screen.getWindow().getDecorView(), "播放"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(tv.isDevicePlaying());
        // The label flips back to 暂停 once the device plays again.
        assertEquals("暂停", screen.binding.textViewPlayPause.getText().toString());

        drag(screen.binding.seekBarPlay);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.binding.seekBarPlay.getProgress() >= 5000);
        // The device position is the bar's progress cut down to whole seconds by integer division:
        // 5730 gives 5730 / 1000 × 1000 = 5000.
        assertEquals(screen.binding.seekBarPlay.getProgress() / 1000 * 1000, tv.devicePosition());

        // The header's refresh image stops the cast: the device URL clears and the title reads
        // 投屏结束.
        screen.binding.includeHeader.imageViewRefresh.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tv.castUrl());
        assertEquals("投屏结束", screen.binding.includeHeader.titleView.getText().toString());
    }

    /** A finger down on the seek bar's middle, moved a little and lifted. */
    private static void drag(SeekBar bar) {
        assertNotNull(bar);
        long now = SystemClock.uptimeMillis();
        // The drag starts at the bar's middle and moves 20 px right before lifting; the check only
        // needs the progress to reach 5000.
        float x = bar.getWidth() / 2f;
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + 20, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + 20, y, 0));
    }
}
