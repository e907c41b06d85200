/*
 * Base class for grid sections that hold a list of T. Subclasses supply the item layout and may
 * raise the span count. The base inflates rows, places them in a GridLayoutHelper with 2 dp gaps,
 * and trims the shown count to whole rows. setData and setLimitedData store the caller's list
 * object itself, and appendData then adds into that same list.
 */
package com.cj.sg.opera.adapter.dr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.ConvertUtils;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public abstract class BaseItemAdapter<T> extends DelegateAdapter.Adapter<DRViewHolder> {
    /**
     * May be null. Every reader here treats null and empty the same way.
     */
    public List<T> items;

    public void setData(List<T> data) {
        items = data;
        notifyDataSetChanged();
    }

    public void appendData(List<T> list) {
        // If setData has not run yet, items is null and the appended page is dropped.
        if (items != null && list != null) {
            // The count is whole rows of the span, so the inserted range runs from the old count
            // to the new one.
            int start = getItemCount();
            items.addAll(list);
            notifyItemRangeInserted(start, getItemCount() - start);
        }
    }

    /**
     * 设置数据，并限制最大长度
     *
     * @param voList    数据列表
     * @param maxLength 最大长度
     * @param notify    是否通知刷新
     */
    public void setLimitedData(List<T> voList, int maxLength, boolean notify) {
        // For example, with 10 items and a maxLength of 6, the adapter keeps a subList view of the
        // first 6 items of the caller's list. Passing notify as false leaves the refresh to the
        // caller.
        if (!isEmptyList(voList) && voList.size() > maxLength) {
            voList = voList.subList(0, maxLength);
        }
        items = voList;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public T getItem(int i) {
        // Returns null for an index past the end or when the list is empty.
        if (!isEmptyList(items) && items.size() > i) {
            return items.get(i);
        }
        return null;
    }

    @NonNull
    @NotNull
    @Override
    public DRViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutRes(), parent, false);
        return new DRViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        // For example, with a span of 3, 7 items give 7 % 3 = 1, so 6 are shown. With 2 items and
        // a span of 3, no rows are shown.
        if (isEmptyList(items)) {
            return 0;
        } else {
            //将数据量修正为指定数量的整数倍
            int spanCount = getSpanCount();
            int count = items.size();
            int left = count % spanCount;
            if (left == 0) {
                return count;
            } else {
                return count - left;
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The span count is read once, when the layout helper is created, and uses the same
        // getSpanCount as getItemCount.
        GridLayoutHelper abstractLayoutHelper = new GridLayoutHelper(getSpanCount());
        int dp = ConvertUtils.dp2px(2);
        abstractLayoutHelper.setVGap(dp);
        abstractLayoutHelper.setHGap(dp);
        return abstractLayoutHelper;
    }

    public boolean isEmptyList(List list) {
        return list == null || list.size() == 0;
    }

    public abstract int getItemLayoutRes();

    /**
     * The default of 1 makes every count a whole number of rows.
     */
    public int getSpanCount() {
        return 1;
    }
}
