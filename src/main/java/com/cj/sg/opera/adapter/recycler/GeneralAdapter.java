/*
 * Base for lists with one row layout. It registers itself as the delegate for view type 0, which
 * RecyclerView's default getItemViewType returns for every row, and serves layoutId as that
 * delegate's layout.
 */
package com.cj.sg.opera.adapter.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import log.Logger;

import com.cj.sg.opera.adapter.recycler.base.ItemViewDelegate;

public abstract class GeneralAdapter<T> extends MultiItemTypeAdapter<T> implements ItemViewDelegate<T> {

    public static final String TAG = "GeneralAdapter";
    public int layoutId;

    public GeneralAdapter(Context context, int layoutId) {
        super(context);

        this.layoutId = layoutId;
        addItemDelegate(0, this);
    }

    public void removeItem(int position) {
        Logger.d(TAG, "removed: " + position);
        List<T> list = getDatas();
        // position must be non-negative; positions at or past the end are ignored.
        if (list != null && list.size() > position) {
            int size = list.size();

            Logger.d(TAG, "removed: " + size);
            list.remove(position);
            // E.g. removing position 2 of 5 marks rows 2 to 4 as changed with payload 1, so the
            // rows after the removed one rebind.
            notifyItemRangeChanged(position, size - position, 1);
        }
    }

    public void setViewSize(View view, float width, float height) {
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Fractional sizes are truncated, e.g. 120.7 becomes 120; the view must already have
            // layout params.
            params.width = (int) width;
            params.height = (int) height;
            view.setLayoutParams(params);
        }
    }

    public boolean isLastPosition(int position) {
        List<T> list = getDatas();
        // For an empty list the left side is -1, so no valid position counts as last.
        return list != null && list.size() - 1 == position;
    }
    @Override
    public int getItemViewLayoutId() {
        return layoutId;
    }
}
