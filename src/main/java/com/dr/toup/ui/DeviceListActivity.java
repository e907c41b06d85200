/*
 * Shows the devices known to DeviceManager in a RecyclerView and lets the user pick one as the
 * cast target. onCreate inflates the layout and runs init, which wires the header buttons, builds
 * the adapter and loads the device list into it. A tap selects the device, posts a DeviceEvent on
 * the default EventBus and closes the screen. While the screen is started, each
 * PlaybackStateHolder event reloads the list.
 */
package com.dr.toup.ui;

import castdata.DeviceEvent;

import listener.ItemClickListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import manager.DeviceManager;

import com.dr.toup.ClingDeviceAdapter;
import com.dr.toup.databinding.ActTouDeviceListBinding;
import com.yanbo.lib_screen.manager.ScreenManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.PlaybackStateHolder;

import media.DeviceHolder;

/**
 * Lists devices from DeviceManager. Tapping one selects it, posts DeviceEvent and closes
 * the screen.
 */
public class DeviceListActivity extends AppCompatActivity {

    public static final String TAG = "DeviceListActivity";
    public ActTouDeviceListBinding binding;
    public ClingDeviceAdapter deviceAdapter;


    public static void start(Context context) {
        Intent intent = new Intent(context, DeviceListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Creates an adapter only when none exists yet; otherwise it refreshes the one already bound
     * to the RecyclerView.
     */
    public void refreshAdapter() {
        if (deviceAdapter == null) {
            deviceAdapter = new ClingDeviceAdapter(this);
        }
        deviceAdapter.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActTouDeviceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
    }

    public LinearLayoutManager layoutManager;

    /**
     * Order matters: initData does nothing while deviceAdapter is null, so setupDeviceList must
     * run before it.
     */
    public final void init() {
        initView();
        setupDeviceList();
        initData();
    }


    public final void setupDeviceList() {
        layoutManager = new LinearLayoutManager(this);
        deviceAdapter = new ClingDeviceAdapter(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(deviceAdapter);
        deviceAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // The adapter's item object is cast straight to DeviceHolder; any other type
                // throws ClassCastException.
                DeviceHolder device = (DeviceHolder) object;
                // The selection is stored before DeviceEvent is posted, so by the time the event
                // is delivered DeviceManager already holds the new device.
                DeviceManager.getInstance().selectDevice(device);
                refreshAdapter();
                EventBus.getDefault().post(new DeviceEvent());

                finish();
            }
        });
    }

    public final void initData() {
        if (deviceAdapter != null) {
            // Replaces the adapter's whole list with DeviceManager's current devices and redraws
            // every row.
            List<DeviceHolder> list = DeviceManager.getInstance().getDevices();
            deviceAdapter.setDevices(list);
            deviceAdapter.notifyDataSetChanged();
        }
    }

    public final void initView() {
        binding.includeHeader.backView.setOnClickListener(v -> {
            onBackClicked(v);
        });
        binding.includeHeader.imageViewRefresh.setOnClickListener(v -> {
            onRefreshClicked(v);
        });
    }


    /**
     * Delivered on the main thread, so initData may touch the adapter and RecyclerView directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PlaybackStateHolder holder) {
        Log.i(TAG, "onEventBus: ");
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events posted while the screen is stopped are not
        // received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    private void onBackClicked(View v) {
        finish();
    }

    // Callback for refresh image view click: searches again, the list redraws as devices answer
    private void onRefreshClicked(View v) {
        ScreenManager.getInstance().startService();
        refreshAdapter();
    }
}
