/*
 * Shows a banner ad inside the fragment's view-bound frame layout: createView inflates the
 * binding, and initData then asks the app ad manager for a banner helper and loads the ad into
 * that frame.
 */
package com.cj.sg.opera.ui.fragment.ad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cj.sg.opera.R;
import com.cj.sg.opera.databinding.FragmentBannerBinding;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;

import app.ads.AppAdManager;
import app.ads2.BannerAd;

public class BannerFragment extends BaseSGFragment {

    public BannerAd adPlayer;
    public FragmentBannerBinding binding;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      binding = FragmentBannerBinding.inflate(inflater,container,false);
      return   binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_banner;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        adPlayer = AppAdManager.getInstance().createAdHelper(getActivity());
        // The width is the dp_320 dimension, converted to pixels by getDimension and truncated to
        // int. Because binding is used here, createView has to run before initData.
        adPlayer.loadBannerAd(binding.frameLayout,"",(int)getResources().getDimension(R.dimen.dp_320),0);
    }


}
