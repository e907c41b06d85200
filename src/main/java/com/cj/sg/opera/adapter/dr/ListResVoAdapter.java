/*
 * Binds ResVo items through BaseListAdapter with a configurable layout, image ratio and "recent"
 * tag mode. Each bind shows the name with the filter text removed, sets the tag, and loads the
 * image. A name starting with "更多" turns the cell into a text-only "more" tile: the image area is
 * hidden and the name is larger, bold and multi-line. A tap reports the item and its position to
 * the callback, passing a null view.
 */
package com.cj.sg.opera.adapter.dr;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;
import com.cj.sg.opera.protocal.bean.model.ResVo;

import callback.ClickCallback;

import app.common.CommonUtils;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 列表展示 资源的适配器
 */
public class ListResVoAdapter extends BaseListAdapter<ResVo> {
    public String filter;
    /**
     * Controls the recent_see tag; the values are explained below.
     */
    public int seeMode;
    /**
     * The default layout for the one-argument constructor; the three-argument constructor replaces
     * it.
     */
    public int layoutRes2 = R.layout.layout_main_item_tag_123_70_h;
    /**
     * Passed to CommonUtils.loadImage; change it with setImageRatio before binding.
     */
    public int imageRatio = 169;

    public ClickCallback<ResVo> clickListener;

    public ListResVoAdapter(ClickCallback<ResVo> listener) {
        this.clickListener = listener;
    }

    public ListResVoAdapter(int layoutRes, int seeMode, ClickCallback<ResVo> listener) {
        this.seeMode = seeMode;
        this.layoutRes2 = layoutRes;
        this.clickListener = listener;
    }

    @Override
    public void convertItem(DRViewHolder holder, ResVo item, int position) {
        ImageView image = (ImageView) holder.getView(R.id.image_view);
        TextView name = (TextView) holder.getView(R.id.text_view_name);
        String oldName = item.getName();
        // Every occurrence of a non-null filter is removed from a non-empty name.
        String newName = !TextUtils.isEmpty(oldName) ? (filter != null ? oldName.replace(filter, "") : oldName) : oldName;
        if (name != null) {
            if (!TextUtils.equals(newName, name.getText().toString())) {
                name.setText(newName);
            }
        }
        TextView seeType = (TextView) holder.getView(R.id.recent_see);
        // Names starting with "更多" mark a "more" tile and leave the tag untouched. seeMode 0 hides
        // the tag, 1 shows "最近在看", and any other value shows "最新收藏". A null name is no
        // "more" tile.
        if (seeType != null && (newName == null || !newName.startsWith("更多"))) {
            seeType.setVisibility(seeMode != 0 ? View.VISIBLE : View.GONE);
            seeType.setText(seeMode == 1 ? "最近在看" : "最新收藏");
        }

        CommonUtils.loadImage(item.getImg(), image, null, imageRatio);
        holder.itemView.setOnClickListener(view -> onItemClick(item, position, view));

        // The tile test uses the unfiltered name, while the tag test above uses the filtered one.
        // These differ only when the filter text overlaps the "更多" prefix.
        boolean isMore = item.getName() != null && item.getName().startsWith("更多");

        // Every style below is set in both branches, so a recycled holder does not keep the look
        // of a "more" tile.
        holder.setVisible(R.id.rc_rl_image_view, !isMore);
        // text_view_name is fetched again and used without a null check, unlike the guarded use
        // above.
        name = (TextView) holder.getView(R.id.text_view_name);
        name.setTextSize(isMore ? 16 : 12);
        name.setTypeface(isMore ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        name.setGravity(Gravity.CENTER);
        // A "more" tile may wrap onto several lines; normal names stay on one line.
        name.setSingleLine(!isMore);
        ViewGroup.LayoutParams layoutParams = name.getLayoutParams();
        // The bottom margin is only changed when the parent's layout params support margins: 16dp
        // for a "more" tile, 0 otherwise.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = isMore ? ConvertUtils.dp2px(16f) : 0;
        }
    }

    private void onItemClick(ResVo item, int position, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(null, item, position);
        }
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * Applies only to cells bound after the call; no refresh is triggered here.
     */
    public void setImageRatio(int imageRatio) {
        this.imageRatio = imageRatio;
    }

    @Override
    public int getItemLayoutRes() {
        return layoutRes2;
    }
}
