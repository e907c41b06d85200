/*
 * Binds ResVo items into grid cells through BaseItemAdapter, using the layout and span values
 * given to the constructor. Each bind shows the name with spaces and the filter text removed, play
 * and like counts in units of ten thousand, the duration, a mark icon and a cover image. A tap on
 * the cell reports the item and its position to the click callback.
 */
package com.cj.sg.opera.adapter.dr;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;
import com.cj.sg.opera.protocal.bean.model.ResVo;

import callback.ClickCallback;

import app.common.CommonUtils;

import org.jetbrains.annotations.NotNull;

import com.cj.sg.lib_player.player.utils.TimeFormater;

/**
 * 列表展示 资源的适配器
 */
public class ItemResVoAdapter extends BaseItemAdapter<ResVo> {
    public static final String TAG = "ItemResVoAdapter";

    public String filter;
    public ClickCallback<ResVo> clickListener;

    /**
     * Passed as the first constructor argument and returned from getItemLayoutRes, so it must be a
     * layout resource id.
     */
    public int spanCount;
    /**
     * Returned from getSpanCount.
     */
    public int spanSize;

    public ItemResVoAdapter(int spanCount, int spanSize, ClickCallback<ResVo> listener) {
        this.spanSize = spanSize;
        this.spanCount = spanCount;
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DRViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * A public hook between onBindViewHolder and the final bindItem.
     */
    public void bindHolder(DRViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final void bindItem(DRViewHolder holder, int position) {
        ResVo item = items.get(position);
        final Context context = holder.itemView.getContext();
        TextView name = (TextView) holder.getView(R.id.text_view_name);
        // All spaces are removed first, then every occurrence of the filter. For example, "A B C"
        // with filter "B" becomes "AC". An empty or null name is left as it is.
        String newName = item.getName();
        if (!TextUtils.isEmpty(newName)) {
            newName = newName.replace(" ", "");
            if (!TextUtils.isEmpty(filter)) {
                if (newName.contains(filter)) {
                    newName = newName.replace(filter, "");
                }
            }
        }
        if (name != null) {
            // The text is only set when it changes, which avoids needless relayouts when a holder
            // is rebound to the same item.
            if (!TextUtils.equals(newName, name.getText().toString()))
                name.setText(newName);
        }
        TextView playCount = (TextView) holder.getView(R.id.text_view_play_count);
        if (playCount != null) {
            // The raw count is divided by 10000 through CommonUtils.divideSafely and then
            // formatted with the play_count string.
            String count = String.valueOf(CommonUtils.divideSafely(item.getPlayCount(), 10000d, 1, 4));
            playCount.setText(context.getString(R.string.play_count, count));
        }

        TextView collectCount = (TextView) holder.getView(R.id.text_view_collect_count);
        if (collectCount != null) {
            String count = String.valueOf(CommonUtils.divideSafely(item.getLikes(), 10000d, 1, 4));
            // The like count also uses the play_count string resource.
            collectCount.setText(context.getString(R.string.play_count, count));
        }

        TextView time = (TextView) holder.getView(R.id.text_view_time);
        int duration = item.getAllTime();
        if (time != null) {
            // getAllTime is multiplied by 1000 before formatMs, so it is treated as seconds. A
            // value of 0 shows an empty label; for example, 90 becomes 90000 ms.
            time.setText(duration == 0 ? "" : TimeFormater.formatMs(duration * 1000));
        }

        ImageView hot = (ImageView) holder.getView(R.id.image_view_mark);
        updateMark(item, hot, position);

        ImageView image = (ImageView) holder.getView(R.id.image_view);
        CommonUtils.loadImage(item.getImage(), image, null, 169);

        holder.itemView.setOnClickListener(view -> onItemClick(item, position, view));
    }

    private void onItemClick(ResVo resVo, int position, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(view, resVo, position);
        }
    }

    public void updateMark(ResVo resVo, ImageView hotView, int position) {
        if (hotView != null && resVo != null) {
            // The mark shows when the item is hot, or at positions 0, 5, 10 and so on. INVISIBLE
            // keeps the mark's space in the layout.
            int visible = (resVo.isHot() || (position % 5  == 0)) ? View.VISIBLE : View.INVISIBLE;
            hotView.setVisibility(visible);
        }
    }

    /**
     * Takes effect only on the next bind; no refresh is triggered here.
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
