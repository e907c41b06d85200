package com.ifmvo.togetherad.core.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ifmvo.togetherad.core.TogetherAd;
import com.ifmvo.togetherad.core.listener.AllAdListener;
import com.ifmvo.togetherad.core.listener.BannerListener;

/**
 * Stand-in for the TogetherAd Kotlin object com.ifmvo.togetherad.core.helper.AdHelperBanner. No
 * network: show() answers on the main Looper with a plain "广告" banner in the container, which
 * reports expose once attached to a window; a click reports click, then close (removed).
 */
public class AdHelperBanner {
    public static final AdHelperBanner INSTANCE = new AdHelperBanner();
    /** CSJ is the one provider the app registers (TogetherAdCsj), so every request goes to it. */
    static final String PROVIDER = "csj";
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private View bannerView;

    private AdHelperBanner() {
    }

    public void show(Activity activity, String alias, ViewGroup container, BannerListener listener) {
        listener.onAdStartRequest(PROVIDER);
        startRequest(alias);
        // No request is made: the load always succeeds on the next main-Looper turn.
        MAIN.post(() -> {
            if (activity == null || activity.isFinishing() || container == null) {
                return;
            }
            loaded(alias);
            listener.onAdLoaded(PROVIDER);
            View view = placeholder(activity, () -> listener.onAdExpose(PROVIDER));
            view.setOnClickListener(v -> {
                listener.onAdClicked(PROVIDER);
                remove(v);
                listener.onAdClose(PROVIDER);
            });
            destroy();
            bannerView = view;
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        });
    }

    public void destroy() {
        if (bannerView != null) {
            remove(bannerView);
            bannerView = null;
        }
    }

    static void startRequest(String alias) {
        AllAdListener all = TogetherAd.INSTANCE.getAllAdListener();
        if (all != null) {
            all.onAdStartRequest(PROVIDER, alias);
        }
    }

    static void loaded(String alias) {
        AllAdListener all = TogetherAd.INSTANCE.getAllAdListener();
        if (all != null) {
            all.onAdLoaded(PROVIDER, alias);
        }
    }

    static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The plain placeholder view of every TogetherAd view ad; onShown runs once it is attached to a window. */
    static TextView placeholder(Context context, Runnable onShown) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight((int) (90 * context.getResources().getDisplayMetrics().density));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    onShown.run();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
