/*
 * Binds AlbumVo items through BaseListAdapter, showing each name with the filter text removed and
 * its cover image. A tap reports the album and its position to the click callback, passing a null
 * view.
 */
package com.cj.sg.opera.adapter.dr;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;
import com.dr.iptv.msg.vo.AlbumVo;

import callback.ClickCallback;

import app.common.CommonUtils;

/**
 * 专集列表适配器
 */
public class ListAlbumAdapter extends BaseListAdapter<AlbumVo> {
    public String filter;

    public ClickCallback<AlbumVo> clickListener;

    public ListAlbumAdapter(ClickCallback<AlbumVo> listener) {
        this.clickListener = listener;
    }

    @Override
    public void convertItem(DRViewHolder holder, AlbumVo item, int position) {
        ImageView image = (ImageView) holder.getView(R.id.image_view);
        TextView name = (TextView) holder.getView(R.id.text_view_name);
        String oldName = item.getName();
        // Removes every occurrence of a non-null filter from a non-empty name; an empty or null
        // name is passed through unchanged.
        String newName = !TextUtils.isEmpty(oldName) ? (filter != null ? oldName.replace(filter, "") : oldName) : oldName;
        if (name != null) {
            // The text is only set when it changes, to avoid redundant updates on rebinding.
            if (!TextUtils.equals(newName, name.getText().toString())) {
                name.setText(newName);
            }
        }
        CommonUtils.loadImage(item.getImgs(), image, null, 169);
        holder.itemView.setOnClickListener(view -> onItemClick(item, position, view));
    }

    private void onItemClick(AlbumVo item, int position, View view) {
        if (clickListener != null) {
            // The view argument is always null, so callbacks must not rely on it.
            clickListener.onItemClick(null, item, position);
        }
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

}
