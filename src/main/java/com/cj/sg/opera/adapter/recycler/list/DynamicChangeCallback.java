package com.cj.sg.opera.adapter.recycler.list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 监听数据变化，同步到Adapter中
 */
public class DynamicChangeCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {

    /**
     * Every ObservableList change is forwarded to the matching notify call. List indexes are used
     * as adapter positions, so list items and adapter rows must match one to one.
     */
    private RecyclerView.Adapter mAdapter;

    public DynamicChangeCallback(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * Called whenever the contents of the ObservableList have changed.
     * This can occur if many changes are made in a very short period of time.
     * It is not normally called when only a single item is changed.
     *
     * @param changed The ObservableList that changed.
     */
    @Override
    public void onChanged(ObservableList<T> changed) {
        // Rebinds every row without item animations. Used when a change cannot be described as a
        // range.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Called whenever a range of the ObservableList objects contents has changed
     * in a positionStart inclusive to positionStart + itemCount exclusive manner.
     *
     * @param changed   The ObservableList that changed.
     * @param fromIndex The index of the first item that changed, inclusive.
     * @param itemCount The number of changed items.
     */
    @Override
    public void onItemRangeChanged(ObservableList<T> changed, int fromIndex, int itemCount) {
        mAdapter.notifyItemRangeChanged(fromIndex, itemCount);
    }

    /**
     * Called whenever a range of objects has been inserted into the ObservableListc.
     * positionStart indicates where the insert occurred.  itemCount indicates
     * the number of items that were inserted.
     *
     * @param changed   The ObservableList that was changed.
     * @param fromIndex The index of the first item that was inserted, inclusive.
     * @param itemCount The number of items inserted.
     */
    @Override
    public void onItemRangeInserted(ObservableList<T> changed, int fromIndex, int itemCount) {
        mAdapter.notifyItemRangeInserted(fromIndex, itemCount);
    }

    /**
     * Called by a ObservableList when items are moved.
     *
     * @param changed  The ObservableList that was changed.
     * @param fromPos  The old index position of the items that were moved in
     *                 positionStart inclusive to positionStart + itemCount exclusive manner.
     * @param toPos    The new index position of the items that were moved, inclusive.
     * @param itemCount The number of items moved.
     */
    @Override
    public void onItemRangeMoved(ObservableList<T> changed, int fromPos, int toPos, int itemCount) {
        // notifyItemMoved moves only one item, so a block move is sent as a removal followed by an
        // insertion. Example: itemCount 3, fromPos 2 and toPos 5 remove rows 2 to 4, then insert 3
        // rows at 5. Removal comes first, so toPos is applied to the positions left after the
        // removal.
        mAdapter.notifyItemRangeRemoved(fromPos, itemCount);
        mAdapter.notifyItemRangeInserted(toPos, itemCount);
    }

    /**
     * Called whenever a range of objects has been removed to the ObservableList
     * in a positionStart inclusive to positionStart + itemCount exclusive manner.
     *
     * @param changed  The ObservableList that was changed.
     * @param fromPos  The index of the first item that was removed, inclusive.
     * @param itemCount The number of items removed.
     */
    @Override
    public void onItemRangeRemoved(ObservableList<T> changed, int fromPos, int itemCount) {
        mAdapter.notifyItemRangeRemoved(fromPos, itemCount);
    }
}
