/*
 * Shows one static title row from its layout, and only while visible is true. Binding sets nothing
 * because the layout holds all of its content.
 */
package com.cj.sg.opera.adapter.dr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;

import com.alibaba.android.vlayout.layout.DefaultLayoutHelper;

/**
 * 视频界面的标题显示
 */
public class VideoTitleAdapter extends DelegateAdapter.Adapter<DRViewHolder> {
    public static final String TAG = "VideoTitleAdapter";
    /**
     * Starts false, so the title is hidden until setVisible(true) is called.
     */
    public boolean visible;

    @NonNull
    @Override
    public DRViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_title, parent, false);
        return new DRViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DRViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return this.visible ? 1 : 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new DefaultLayoutHelper();
    }

    public void setVisible(boolean visible){
        this.visible  = visible;
        // The count switches between 0 and 1, so the whole section is refreshed.
        notifyDataSetChanged();
    }
}
