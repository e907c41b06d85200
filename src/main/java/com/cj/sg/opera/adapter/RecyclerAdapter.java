/*
 * Binds ResVo items to video rows: the name, an episode label, the artist name, and a cover image
 * loaded by GlideUtils from the item's image URL. Taps on the row are forwarded with the item and
 * its layout position to an optional listener.
 */
package com.cj.sg.opera.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;

import app.common.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecyclerAdapter extends BaseQuickAdapter<ResVo, BaseViewHolder> {
    public static final String TAG = RecyclerAdapter.class.getSimpleName();

    public RecyclerAdapter.RecyclerClickListener listener;

    public RecyclerAdapter(List<ResVo> data) {
        super(R.layout.item_fragment_recycler_video, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ResVo data) {
        holder.setText(R.id.txtName, data.name);

        // Only positive sort values write the episode label; for example, 12 gives "12集". For zero
        // or less, this bind does not touch the text view.
        if (data.sort > 0) {
            holder.setText(R.id.txtNum, data.sort + "集");
        }

        holder.setText(R.id.txtPlayer, data.artistName);

        ImageView imageView = holder.getView(R.id.imageLogo);

        GlideUtils.loadUrl(data.image, imageView);

        holder.itemView.setOnClickListener(v -> {
            dispatchItemClick(data, holder, v);
        });
    }

    private void dispatchItemClick(ResVo data, BaseViewHolder holder, View v) {
        if(listener != null) {
            // The listener receives the layout position, unlike the adapter position used by
            // several sibling adapters.
            listener.onItemClick(data, holder.getLayoutPosition());
        }
    }

    public void setListener(RecyclerAdapter.RecyclerClickListener l) {
        this.listener = l;
    }

    public interface RecyclerClickListener {
        void onItemClick(ResVo data, int position);
    }
}
