package com.zj.zjsdk.api.v2.express;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ZJ SDK express (template) ad com.zj.zjsdk.api.v2.express.ZJNativeExpressAd.
 * No network: a load answers on the main Looper with the asked number of ads; render gives a plain
 * "广告" view, shown once it is attached to a window; a click on it reports click, then close.
 */
public class ZJNativeExpressAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private ZJNativeExpressAdInteractionListener listener;
    private TextView view;
    private boolean destroyed;

    public static void loadAd(Activity activity, String posId, int count, ZJNativeExpressAdLoadListener listener) {
        MAIN.post(() -> {
            List<ZJNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(count, 1); i++) {
                ads.add(new ZJNativeExpressAd());
            }
            listener.onAdLoaded(ads);
        });
    }

    public boolean isValid() {
        return !destroyed;
    }

    public void setInteractionListener(ZJNativeExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render(Activity activity) {
        MAIN.post(() -> {
            if (listener == null) {
                return;
            }
            if (destroyed || activity == null) {
                listener.onNativeExpressAdShowError(-1, destroyed ? "ad destroyed" : "no activity");
                return;
            }
            if (view == null) {
                view = new TextView(activity);
                view.setText("广告");
                view.setGravity(Gravity.CENTER);
                view.setBackgroundColor(Color.LTGRAY);
                view.setMinHeight((int) (90 * activity.getResources().getDisplayMetrics().density));
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    private boolean shown;

                    @Override
                    public void onViewAttachedToWindow(View v) {
                        if (!shown && listener != null) {
                            shown = true;
                            listener.onNativeExpressAdShow();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onNativeExpressAdClick();
                        listener.onNativeExpressAdClose();
                    }
                });
            }
            listener.onNativeExpressAdRenderSuccess(view);
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
