/*
 * Binds ArtistVo items into grid cells through BaseItemAdapter, using the layout and span values
 * given to the constructor. Each cell shows the artist's image and name. A tap reports the artist
 * and its position to the callback, passing a null view.
 */
package com.cj.sg.opera.adapter.dr;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;
import com.dr.iptv.msg.vo.ArtistVo;

import callback.ClickCallback;

import app.common.CommonUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 列表展示 资源的适配器
 */
public class ListArtisVoAdapter extends BaseItemAdapter<ArtistVo> {
    public static final String TAG = "ListResVoAdapter";

    public String filter;
    public ClickCallback<ArtistVo> clickListener;

    /**
     * Returned from getItemLayoutRes, so it must be a layout resource id; spanSize is returned
     * from getSpanCount.
     */
    public int spanCount;
    public int spanSize;

    public ListArtisVoAdapter(int spanCount, int spanSize, ClickCallback<ArtistVo> listener) {
        this.spanSize = spanSize;
        this.spanCount = spanCount;
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DRViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(DRViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final void bindItem(DRViewHolder holder, int position) {
        ArtistVo item = getItem(position);
        // Positions for which getItem returns null are skipped, and the holder keeps whatever it
        // showed before.
        if (item == null) {
            return;
        }

        ImageView image = (ImageView) holder.getView(R.id.image_view);
        CommonUtils.loadImage(item.getImage(), image,
                null, 11);
        TextView name = (TextView) holder.getView(R.id.text_view_name);
        if (name != null) {
            name.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
            // The click listener is only attached when the cell has a name view; without one, the
            // cell does not react to taps.
            holder.itemView.setOnClickListener(view -> onItemClick(item, position, view));
        }
    }

    private void onItemClick(ArtistVo item, int position, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(null, item, position);
        }
    }


    /**
     * Stored only; bindItem does not read it.
     */
    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public int getItemLayoutRes() {
        return spanCount;
    }

    @Override
    public int getSpanCount() {
        return spanSize;
    }
}
