/*
 * Controls an ongoing cast from one screen. It shows the selected device's name, the media
 * duration and the position, and offers play/pause, stop, seek and a jump to the device list.
 * onCreate inflates the layout and runs init, which fills the views and wires the buttons and the
 * seek bar. While started, the activity receives ItemHolder events on the main thread and updates
 * its labels and seek bar from them. updateViews derives the header title and button label from
 * CastManager's state, and the seeking flag keeps those events from overwriting a seek still in
 * progress.
 */
package com.dr.toup.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dr.toup.R;
import com.dr.toup.databinding.ActTouPlayBinding;
import com.yanbo.lib_screen.manager.a_2;

import org.fourthline.cling.model.meta.Device;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yanbo.lib_screen.callback.ControlCallback;

import app.model.ItemHolder;

import manager.DeviceManager;

import cast.CastManager;

import media.DeviceHolder;
import media.MediaItem;
import media.TransportState;

import com.yanbo.lib_screen.utils.FormatUtils;
import com.yanbo.lib_screen.utils.b_2;

public class TouPlayActivity extends AppCompatActivity {
    public static final String TAG = "TouPlayActivity";
    public ActTouPlayBinding binding;

    /**
     * The last position sent by a seek. seeking is true from the drag's release until the seek
     * callback reports success or error.
     */
    public int seekTarget = 0;
    public boolean seeking;
    public boolean castStarted = false;


    public static void start(Context context) {
        Intent intent = new Intent(context, TouPlayActivity.class);
        context.startActivity(intent);
    }

    /**
     * When both a_2.e().f() and a_2.e().h() are non-null, the second assignment wins, so the
     * formatted value from h replaces the resource duration. When neither is non-null, the result
     * stays empty.
     */
    public final String getDuration() {
        String duration = "";
        if (a_2.e().f() != null)
            duration = a_2.e().f().getFirstResource().getDuration();
        if (a_2.e().h() != null)
            duration = FormatUtils.format(a_2.e().h().getDuration());
        Log.i(TAG, "getDuration: " + duration);
        return duration;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActTouPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
    }


    public final void init() {
        initView();
        setupClickListeners();
        setupOptional();
        setupSeekBar();
    }

    public final void initView() {
        DeviceHolder d = DeviceManager.getInstance().getSelectedDevice();
        if (d != null) {
            Device device = d.getDevice();
            if (device != null) {
                binding.textViewDevice.setText(device.getDetails().getFriendlyName());
            }

        }
        // getDuration is evaluated again for each use here. The seek bar's maximum is set only
        // when a non-empty duration exists; otherwise it keeps its layout default.
        if (!TextUtils.isEmpty(getDuration())) {
            binding.textViewDuration.setText(getDuration());
            binding.seekBarPlay.setMax((int) b_2.f(getDuration()));
        }
        updateViews();
        // Restyles the header for this screen. The refresh icon gets a different image and, in
        // setupClickListeners, acts as the stop button.
        binding.includeHeader.titleView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.color_ffc51a));
        binding.includeHeader.imageViewRefresh.setImageResource(R.drawable.ic_vector_over);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects on destroy only when castStarted is true.
        if (castStarted) {
            CastManager.getInstance().disconnect();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ItemHolder holder) {
        TransportState transportState = holder.getItem();
        if (transportState != null) {
            // TransportState values are read as follows: getState() is shown as the duration text
            // and getMetadata() as the current time.
            String status = transportState.getUri();
            String duration = transportState.getState();
            String currentTime = transportState.getMetadata();
            updateViews();
            "STOPPED".equals(status);
            if (!TextUtils.isEmpty(duration)) {
                binding.textViewDuration.setText(duration);
            }
            // Skipped while seeking, so a report of the old position arriving before the seek
            // completes does not jump the thumb back.
            if (!TextUtils.isEmpty(currentTime) && !seeking) {
                // NOT_IMPLEMENTED becomes empty. If the conversion inside the try throws, the
                // exception is swallowed, progress stays as it was, and the label is still set.
                if ("NOT_IMPLEMENTED".equals(currentTime)) {
                    currentTime = "";
                }
                try {
                    long currentTimeLong = b_2.f(currentTime);
                    binding.seekBarPlay.setProgress((int) currentTimeLong);
                } catch (Exception ignored) {
                }

                binding.textViewCurrentTime.setText(currentTime);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guard means a repeated onStart never registers twice, which EventBus
        // would reject by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    public final void setupClickListeners() {
        binding.includeHeader.backView.setOnClickListener(this::onCloseClicked);
        // onPlayPauseClicked is static, so it is referenced through the class. In this wiring the
        // view named llUpdateDevice toggles playback and rlPlaySpeed opens the device list.
        binding.llUpdateDevice.setOnClickListener(TouPlayActivity::onPlayPauseClicked);
        binding.includeHeader.imageViewRefresh.setOnClickListener(this::onStopClicked);
        binding.rlPlaySpeed.setOnClickListener(this::onDeviceListClicked);
    }

    public final void setupOptional() {
    }

    public final void updateViews() {
        // States are checked in priority order: playing, then paused, then stopped, and otherwise
        // waiting. In the paused case the header title keeps whatever text it had before.
        if (CastManager.getInstance().isPlaying()) {
            binding.textViewPlayPause.setText("暂停");
            binding.includeHeader.titleView.setText("正在投屏中");
        } else if (CastManager.getInstance().isPaused()) {
            binding.textViewPlayPause.setText("播放");
        } else if (CastManager.getInstance().isStopped()) {
            binding.includeHeader.titleView.setText("投屏结束");
            binding.textViewPlayPause.setText("重新投屏");
        } else {
            binding.includeHeader.titleView.setText("即将投屏中,请稍候...");
        }
        MediaItem mediaItem = a_2.e().h();
        if (mediaItem != null) {
            binding.textViewRes.setText(mediaItem.getId());
        }


    }

    public final void setupSeekBar() {
        binding.seekBarPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStartTrackingTouch: ");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStopTrackingTouch: ");
                // Only the position at release is sent. onProgressChanged is empty, so dragging
                // alone issues no seek.
                TouPlayActivity.this.seekTarget = seekBar.getProgress();
                TouPlayActivity.this.seeking = true;
                // Both callbacks clear seeking, so event-driven progress updates resume whether
                // the seek succeeded or failed.
                CastManager.getInstance().seek(TouPlayActivity.this.seekTarget, new ControlCallback() {
                    @Override
                    public void onError(int code, String msg) {
                        TouPlayActivity.this.seeking = false;
                    }

                    @Override
                    public void onSuccess() {
                        TouPlayActivity.this.seeking = false;
                    }
                });
            }
        });
    }

    private void onCloseClicked(View v) {
        finish();
    }

    private void onStopClicked(View v) {
        // Calling updateViews right after disconnect refreshes the labels from whatever state
        // CastManager now reports.
        CastManager.getInstance().disconnect();
        updateViews();

    }

    public static void onPlayPauseClicked(View v) {
        CastManager.getInstance().togglePlayback();
    }

    private void onDeviceListClicked(View v) {
        DeviceListActivity.start(this);
    }
}
