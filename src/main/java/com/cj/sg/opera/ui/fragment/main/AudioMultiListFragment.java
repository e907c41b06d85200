package com.cj.sg.opera.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import account.AppState;

import com.cj.sg.opera.R;
import com.dr.iptv.util.PageBean;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.TagResListResponse;
import com.cj.sg.opera.ui.activity.AudioPlayActivity;
import com.cj.sg.opera.utils.SgPlayerManager;

/**
 * Tag list configured from fragment arguments instead of the activity intent, with a play-all
 * button.
 */
public class AudioMultiListFragment extends AudioListFragment {
    public int tagId;
    public String orderBy;

    /**
     * Keys "value" and "extra" must match the ones initData reads back.
     */
    public static AudioMultiListFragment newInstance(int tagId, String orderBy) {
        AudioMultiListFragment fragment = new AudioMultiListFragment();

        // Create a new Bundle object to hold the arguments
        Bundle args = new Bundle();

        // Add an integer value to the Bundle
        args.putInt("value", tagId);
        args.putString("extra", orderBy);

        // Set the Bundle as the arguments for the fragment
        fragment.setArguments(args);

        return fragment;
    }

    private void onPlayAllClick(View v) {
        // Only the pages loaded so far are queued. Playback starts at the first item.
        SgPlayerManager.getInstance().setPlayList(dataList);
        SgPlayerManager.getInstance().playAt(activity, 0);
        openActivity(new Intent(activity, AudioPlayActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws the paging display from the last response when the fragment resumes.
        TagResListResponse response = lastResponse;
        if (response != null) {
            PageBean<ResVo> page = response.pb;
            if (page != null) {
                showPage(page);
            }
        }
    }

    /**
     * Replaces AudioListFragment.initData without calling super, so no intent extras are read.
     * Without arguments, tagId is 0 and orderBy is null.
     */
    @Override
    public void initData() {
        // Retrieve the arguments set for the fragment
        Bundle args = getArguments();

        // Check if the arguments are not null and retrieve the values
        if (args != null) {
            tagId = args.getInt("value");
            orderBy = args.getString("extra");
        }

        findView(R.id.layoutPlayAll, v -> {
            onPlayAllClick(v);
        });

        // resType is always 2 here.
        request.resType = 2;
        request.tagId = tagId;
        request.userId = AppState.getInstance().getUserInfo().getUserId();
        request.orderBy = orderBy;

        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_multi_view;
    }
}
