package cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dr.toup.R;
import com.dr.toup.ui.DeviceListActivity;
import com.dr.toup.ui.TouPlayActivity;
import com.yanbo.lib_screen.manager.ControlManager;
import com.yanbo.lib_screen.manager.ScreenManager;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import castdata.DeviceEvent;
import castdata.ShareData;
import manager.DeviceManager;
import media.DeviceHolder;
import media.MediaItem;

/** Job 15: the video page's ShareData is cast to the device chosen in the list; play/pause reaches it. */
@RunWith(RobolectricTestRunner.class)
public class CastToTvTest {
    private final List<DeviceEvent> deviceEvents = new ArrayList<>();

    @Subscribe
    public void onDeviceEvent(DeviceEvent event) {
        deviceEvents.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        DeviceManager.getInstance().selectDevice(null);
        DeviceManager.getInstance().getDevices().clear();
        CastManager.getInstance().disconnect();
        CastManager.getInstance().castItem = null;
    }

    @Test
    public void chosenDevicePlaysTheSharedVideoAndTogglesPlayback() {
        CastManager.getInstance().init(RuntimeEnvironment.getApplication());
        DeviceHolder tv = new DeviceHolder(new Device(new DeviceDetails("Living room TV")));
        DeviceManager.getInstance().getDevices().add(tv);
        ShareData data = new ShareData();
        data.setName("Farewell My Concubine");
        data.setCode("res-42");
        data.setAlbumName("Peking opera");
        data.setDuration(90_000);
        data.setPlayUrl("http://127.0.0.1/v/42.m3u8");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        CastManager.getInstance().startCast(page, data);
        Intent toList = shadowOf(page).getNextStartedActivity();
        assertEquals(DeviceListActivity.class.getName(), toList.getComponent().getClassName());

        EventBus.getDefault().register(this);
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, toList).setup().get();
        View row = list.binding.recyclerView.getChildAt(0);
        assertEquals("Living room TV", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        row.performClick();
        assertSame(tv, DeviceManager.getInstance().getSelectedDevice());
        assertEquals(1, deviceEvents.size());
        assertTrue(list.isFinishing());

        // What the video page does on DeviceEvent: cast the same item again, now to the chosen device.
        CastManager.getInstance().startCast(page, data);
        shadowOf(Looper.getMainLooper()).idle();
        MediaItem item = ScreenManager.getInstance().getRemoteItem();
        assertEquals("Farewell My Concubine", item.getTitle());
        assertEquals("http://127.0.0.1/v/42.m3u8", item.getUrl());
        assertEquals(ControlManager.CastState.PLAYING, ControlManager.getInstance().getState());

        Intent toPlay = shadowOf(page).getNextStartedActivity();
        TouPlayActivity screen = Robolectric.buildActivity(TouPlayActivity.class, toPlay).setup().get();
        assertEquals("Living room TV", screen.binding.textViewDevice.getText().toString());
        assertEquals("res-42", screen.binding.textViewRes.getText().toString());
        assertEquals("00:01:30", screen.binding.textViewDuration.getText().toString());
        assertEquals("正在投屏中", screen.binding.includeHeader.titleView.getText().toString());

        screen.binding.llUpdateDevice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ControlManager.CastState.PAUSED, ControlManager.getInstance().getState());
        screen.binding.llUpdateDevice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ControlManager.CastState.PLAYING, ControlManager.getInstance().getState());
    }
}
