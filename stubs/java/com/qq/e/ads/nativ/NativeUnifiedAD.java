package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.constants.LoadAdParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT SDK loader com.qq.e.ads.nativ.NativeUnifiedAD. No network: loadData answers
 * on the main Looper with the asked number of ads. A loader given a video duration range serves
 * video ads (pattern 2) as long as the minimum (5 s without one); else image ads (pattern 1).
 */
public class NativeUnifiedAD {
    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;
    private int minVideoDuration;
    private int maxVideoDuration;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /** Seconds. */
    public void setMinVideoDuration(int seconds) {
        this.minVideoDuration = seconds;
    }

    /** Seconds. */
    public void setMaxVideoDuration(int seconds) {
        this.maxVideoDuration = seconds;
    }

    public void loadData(int count) {
        loadData(count, null);
    }

    /**
     * The params are ignored and onNoAD is never called, unlike the SDK, which sends the params
     * with its request and reports a failed load through onNoAD.
     */
    public void loadData(int count, LoadAdParams params) {
        final boolean video = minVideoDuration > 0 || maxVideoDuration > 0;
        final int durationMillis = video ? (minVideoDuration > 0 ? minVideoDuration : 5) * 1000 : 0;
        new Handler(Looper.getMainLooper()).post(() -> {
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(count, 1); i++) {
                ads.add(new NativeUnifiedADData(video ? 2 : 1, durationMillis));
            }
            listener.onADLoaded(ads);
        });
    }
}
