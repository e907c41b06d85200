package com.cj.sg.opera.adapter.dr;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import presenter.PlayPresenter;

import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;
import com.cj.sg.opera.protocal.bean.model.ResVo;

import app.common.CommonUtils;

import callback.ClickCallback;

/**
 * Lists video entries with one highlighted as selected, and hands clicks, paging and the total
 * count to outside objects. convertItem draws each row: it colors the name by whether its position
 * matches selectedIndex, strips namePrefix and loads the cover. setSelectedIndex refreshes only
 * the old and new rows through the general adapter. loadMore and hasMore delegate to the
 * PlayPresenter set with setLoader.
 */
public class VideoListResVoAdapter extends BaseListAdapter<ResVo> {

    public static final String TAG = "VideoListResVoAdapter";

    /**
     * -1 means nothing is selected; negative indexes are never passed to notifyItemChanged.
     */
    public int selectedIndex = -1;
    public ClickCallback<ResVo> listener;
    public PlayPresenter loader;
    public int totalCount;
    public String namePrefix;

    public VideoListResVoAdapter(ClickCallback<ResVo> listener) {
        this.listener = listener;
    }

    private void onItemClick(ResVo item, int index, View view) {
        if (this.listener != null) {
            // The clicked view is not forwarded; the listener receives null, the item and its
            // position.
            this.listener.onItemClick(null, item, index);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        // Re-selecting the current index returns early without any redraw.
        if (selectedIndex == this.selectedIndex) {
            return;
        }
        int last = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        // Without a general adapter the index is still stored, and the rows pick it up at their
        // next bind.
        if (getGeneralAdapter() != null) {
            // Moving from 2 to 5 refreshes rows 2 and 5; moving from -1 to 0 refreshes only row 0.
            if (last >= 0) {
                getGeneralAdapter().notifyItemChanged(last);
            }
            if (this.selectedIndex >= 0) {
                getGeneralAdapter().notifyItemChanged(this.selectedIndex);
            }
        }
    }

    @Override
    public void convertItem(DRViewHolder holder, ResVo item, int position) {
        ImageView imageView = holder.getView(R.id.image_view);
        Log.i(TAG, "setRecyclerItemData: " + position);
        TextView textView = holder.getView(R.id.text_view_name);
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(this.context, (position == this.selectedIndex) ? R.color.color_4 : R.color.color_8));
        }
        String name = item.getName();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(this.namePrefix)) {
            // String.replace removes every occurrence of the prefix, not just a leading one. For
            // example, prefix "Ep " turns "Ep 3" into "3".
            name = name.replace(this.namePrefix, "");
        }
        if (textView != null) {
            // 内容相同不必设置
            if (!TextUtils.equals(name, textView.getText().toString())) {
                textView.setText(name);
            }
        }
        CommonUtils.loadImage(item.getImg(), imageView, null, 169);
        // The lambda captures the item and position from this bind, so the reported index is the
        // position at bind time.
        holder.itemView.setOnClickListener(view -> {
            onItemClick(item, position, view);
        });
    }

    @Override
    public void loadMore() {
        Log.i(TAG, "loadMore: ");
        if (this.loader != null) {
            this.loader.loadMore();
        }
    }

    @Override
    public void addItemDecoration(RecyclerView recyclerView) {

    }

    @Override
    public void bindRecyclerView(DRViewHolder holder, int position) {
        super.bindRecyclerView(holder, position);
        // The total is turned into a string and formatted into the all_count resource text.
        holder.setText(R.id.text_view_count, this.context.getString(R.string.all_count, "" + this.totalCount));
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public void setLoader(PlayPresenter loader) {
        this.loader = loader;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public boolean hasMore() {
        // With no loader this is false; otherwise it is whatever reload() returns.
        return (this.loader != null) && this.loader.reload();
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.layout_main_item_video_123_70;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_video_list;
    }
}
