package com.bykv.vk.openvk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the CSJ "vk" SDK loader com.bykv.vk.openvk.TTVfNative. No network: every load
 * answers on the main Looper with VfSlot.adCount express ads, or one full-screen, reward or
 * splash ad.
 */
public class TTVfNative {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    TTVfNative(Context context) {
        this.context = context;
    }

    public interface NtExpressVfListener {
        void onError(int code, String message);

        void onNtExpressVnLoad(List<TTNtExpressObject> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullVideoVsLoad(TTFullVideoObject ad);

        void onFullVideoCached();

        void onFullVideoCached(TTFullVideoObject ad);
    }

    public interface RdVideoVfListener {
        void onError(int code, String message);

        void onRdVideoVrLoad(TTRdVideoObject ad);

        void onRdVideoCached();

        void onRdVideoCached(TTRdVideoObject ad);
    }

    public interface SphVfListener {
        void onError(int code, String message);

        void onTimeout();

        void onSphVsLoad(TTSphObject ad);
    }

    /** Banner express ads. */
    public void loadBnExpressVb(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener);
    }

    /** Interstitial express ads: shown with TTNtExpressObject.showInteractionExpressAd. */
    public void loadItExpressVi(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener);
    }

    /** Feed (native) express ads. */
    public void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(VfSlot slot, NtExpressVfListener listener) {
        // Every load here succeeds and never calls onError, unlike the SDK, which reports a failed
        // load through onError.
        MAIN.post(() -> {
            List<TTNtExpressObject> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(slot.adCount, 1); i++) {
                ads.add(new TTNtExpressObject(context, slot));
            }
            listener.onNtExpressVnLoad(ads);
        });
    }

    public void loadFullVideoVs(VfSlot slot, FullScreenVideoAdListener listener) {
        MAIN.post(() -> {
            TTFullVideoObject ad = new TTFullVideoObject();
            listener.onFullVideoVsLoad(ad);
            listener.onFullVideoCached();
            listener.onFullVideoCached(ad);
        });
    }

    public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
        MAIN.post(() -> {
            TTRdVideoObject ad = new TTRdVideoObject();
            listener.onRdVideoVrLoad(ad);
            listener.onRdVideoCached();
            listener.onRdVideoCached(ad);
        });
    }

    /** timeout (ms) is how long the SDK may take; the stand-in answers at once. */
    public void loadSphVs(VfSlot slot, SphVfListener listener, int timeout) {
        MAIN.post(() -> listener.onSphVsLoad(new TTSphObject(context)));
    }

    /** The plain placeholder view every "vk" view ad shows. */
    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight((int) (90 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
