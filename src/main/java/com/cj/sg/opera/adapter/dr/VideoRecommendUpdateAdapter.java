/*
 * Offers one optional row whose click asks the linked item adapter to show the next page of
 * recommendations. The row appears only while visible is true. The click does nothing until
 * setItemAdapter has supplied an adapter.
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
 * 视频播放页，猜你喜欢区域
 */
public class VideoRecommendUpdateAdapter extends DelegateAdapter.Adapter<DRViewHolder> {
    public static final String TAG = "VideoRecommendUpdateAdapter";

    /**
     * Starts false, so the row is hidden until setVisible(true) is called.
     */
    public boolean visible;
    public VideoRecommendItemResVoAdapter itemAdapter;

    @NonNull
    @Override
    public DRViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_recommend_update, parent, false);
        return new DRViewHolder(itemView);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // The row count (0 or 1) follows the flag, so the whole section is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DRViewHolder holder, int position) {
        // The listener is attached to the root item on every bind, so recycled holders always
        // point at this adapter.
        holder.getView(R.id.cl_root_item).setOnClickListener(this::onUpdateClick);
    }

    @Override
    public int getItemCount() {
        return this.visible ? 1 : 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new DefaultLayoutHelper();
    }

    private void onUpdateClick(View v) {
        // Without a linked item adapter the click is ignored.
        if (this.itemAdapter != null) {
            this.itemAdapter.showNextPage();
        }
    }

    public void setItemAdapter(VideoRecommendItemResVoAdapter itemAdapter) {
        this.itemAdapter = itemAdapter;
    }
}
