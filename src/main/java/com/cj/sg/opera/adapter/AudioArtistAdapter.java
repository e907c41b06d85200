/*
 * Binds ArtistVo items into rows with name, description and a round avatar, and passes row taps to
 * an optional OnArtistClickListener along with the adapter position at tap time. Avatars with a
 * non-empty image URL load through GlideUtils with a circle crop. Otherwise a local placeholder is
 * shown and the empty value is logged.
 */
package com.cj.sg.opera.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.commlib.utils.LogUtils2;
import com.cj.sg.opera.R;
import com.dr.iptv.msg.vo.ArtistVo;
import com.shehuan.niv.NiceImageView;

import app.common.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AudioArtistAdapter extends BaseQuickAdapter<ArtistVo, BaseViewHolder> {
    public OnArtistClickListener listener;

    public void setListener(OnArtistClickListener listener) {
        this.listener = listener;
    }

    public interface OnArtistClickListener {
        void onArtistClick(ArtistVo artistVo, int position);
    }

    public AudioArtistAdapter(List<ArtistVo> data) {
        super(R.layout.item_recycler_artist, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ArtistVo resVo) {
        // The divider is hidden only on the first row, so no line appears at the top of the list;
        // the position is read at bind time.
        if (holder.getAdapterPosition()==0){
            holder.setVisible(R.id.line,false);
        }else {
            holder.setVisible(R.id.line,true);
        }
        holder.setText(R.id.txtName, resVo.name);
        holder.setText(R.id.txtDes,resVo.des);
        NiceImageView head=holder.getView(R.id.imageHead);
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the
        // placeholder drawable and a log line.
        if (!TextUtils.isEmpty(resVo.image)){
            RequestOptions requestOptions=GlideUtils.buildOptions(false).apply(RequestOptions.bitmapTransform(new CircleCrop()));
            GlideUtils.loadUrlWithOptions(resVo.image,head,requestOptions);
        }else {
            // Setting the placeholder explicitly also replaces whatever image a recycled view was
            // still showing.
            head.setImageResource(R.drawable.bg_artist_head);
            LogUtils2.log("艺术家 头像为空");
        }
        holder.itemView.setOnClickListener(v -> onArtistClick(resVo, holder, v));
    }

    private void onArtistClick(ArtistVo resVo, BaseViewHolder holder, View v) {
        if (listener!=null){
            listener.onArtistClick(resVo,holder.getAdapterPosition());
        }
    }
}
