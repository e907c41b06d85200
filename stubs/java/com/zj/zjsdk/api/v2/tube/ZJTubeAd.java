package com.zj.zjsdk.api.v2.tube;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the ZJ SDK short-drama ("tube") ad com.zj.zjsdk.api.v2.tube.ZJTubeAd. No network:
 * a load answers on the main Looper with one ad whose fragment is a plain "广告" panel.
 */
public class ZJTubeAd {
    private final ZJTubeAdConfig config;
    private ZJTubeAdInteractionListener listener;
    private Fragment fragment;

    ZJTubeAd(ZJTubeAdConfig config) {
        this.config = config;
    }

    public static void loadAd(String posId, ZJTubeAdConfig config, ZJTubeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new ZJTubeAd(config)));
    }

    public void setInteractionListener(ZJTubeAdInteractionListener listener) {
        this.listener = listener;
    }

    public Fragment getFragmentObject() {
        if (fragment == null) {
            fragment = new PanelFragment();
        }
        return fragment;
    }

    /** The panel the SDK hands out: a plain "广告" view. */
    public static class PanelFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText("广告");
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.LTGRAY);
            return view;
        }
    }
}
