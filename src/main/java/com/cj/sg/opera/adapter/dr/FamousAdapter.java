/*
 * Shows a horizontal strip of artist cards on top of BaseListAdapter. Each card shows the artist's
 * name and image, with a default head image when the image path is empty. A tap reports the artist
 * and its position through the ClickCallback. The class replaces the base item layout and supplies
 * its own edge decoration.
 */
package com.cj.sg.opera.adapter.dr;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.cj.commlib.transform.ItemDecorationDR;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;
import com.dr.iptv.msg.vo.ArtistVo;

import callback.ClickCallback;

import app.common.CommonUtils;

/**
 * 名人item布局适配器
 */
public class FamousAdapter extends BaseListAdapter<ArtistVo> {
    /**
     * May be null, in which case taps do nothing.
     */
    public ClickCallback<ArtistVo> clickListener;

    private void onItemClick(ArtistVo artistVo, int position, View v) {
        if (clickListener != null) {
            // The view argument is passed as null, so callbacks receive only the artist and its
            // position.
            clickListener.onItemClick(null, artistVo, position);
        }
    }

    public FamousAdapter(ClickCallback<ArtistVo> listener) {
        clickListener = listener;
    }

    @Override
    public void convertItem(DRViewHolder holder, ArtistVo artistEntity, int position) {
        // 将 artistEntity 数据绑定到 holder 的控件上
        ImageView image = (ImageView) holder.getView(R.id.image_view);
        TextView name = (TextView) holder.getView(R.id.text_view_name);
        name.setText(artistEntity.getName());
        String imagePath = artistEntity.getImage();

        if (TextUtils.isEmpty(imagePath)) {
            image.setImageResource(R.drawable.sg_image_default_head);
        } else {
            CommonUtils.loadImage(imagePath, image, null, 11);
        }
        // The listener is set again on every convert, so a recycled card reports its current
        // artist and position.
        holder.itemView.setOnClickListener(view -> {
            this.onItemClick(artistEntity, position, view);
        });
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.layout_main_genre_item_tag_list_89_89;
    }

    @Override
    public void addItemDecoration(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        // 添加 ItemDecoration
        recyclerView.addItemDecoration(new ItemDecorationDR() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (isFirstItem(parent, view)) {
                    outRect.left = ConvertUtils.dp2px(3);
                }
                if (isLastItem(parent, view)) {
                    outRect.right = ConvertUtils.dp2px(3);
                }
            }
        });
    }
}
