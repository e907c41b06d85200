/*
 * Binds ArtistVo items to rows showing the artist's name and avatar. When an artist has no image
 * URL, the row falls back to a default head drawable and a log line is written. Row taps are
 * forwarded with the item and its adapter position to an optional listener.
 */
package com.cj.sg.opera.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.commlib.utils.LogUtils2;
import com.cj.sg.opera.R;
import com.dr.iptv.msg.vo.ArtistVo;

import app.common.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VideoArtistAdapter extends BaseQuickAdapter<ArtistVo, BaseViewHolder> {

    public VideoArtistClickListener listener;

    public VideoArtistAdapter(List<ArtistVo> data) {
        super(R.layout.item_recycler_artist_159_159, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ArtistVo data) {
        holder.setText(R.id.text_view_name, data.getName());

        ImageView imageView = holder.getView(R.id.image_view);

        // TextUtils.isEmpty treats null and "" alike, so both take the fallback. Setting the
        // default drawable explicitly replaces any image left in a recycled ImageView.
        if (!TextUtils.isEmpty(data.getImage())) {
            GlideUtils.loadUrl(data.getImage(), imageView);
        } else {
            imageView.setImageResource(R.drawable.sg_image_default_head);

            LogUtils2.log("艺术家 头像为空");
        }

        holder.itemView.setOnClickListener(v -> dispatchItemClick(data, holder, v));
    }

    private void dispatchItemClick(ArtistVo data, BaseViewHolder holder, View v) {
        if(listener != null) {
            // The listener receives the adapter position at the time of the tap, and nothing
            // happens when no listener is set.
            listener.onItemClick(data, holder.getAdapterPosition());
        }
    }

    public void setListener(VideoArtistClickListener l) {
        this.listener = l;
    }

    public interface VideoArtistClickListener {
        void onItemClick(ArtistVo data, int position);
    }
}
