package com.cj.sg.opera.adapter.recycler.list;

import java.util.List;

/**
 * A List that reports its own changes to registered callbacks, so an adapter can refresh only the
 * affected range.
 */
public interface ObservableList<T> extends List<T> {
    /**
     * The nested callback declares its own T, the list type, which hides this interface's element
     * type T. DynamicChangeCallback binds it as ObservableList<T>.
     */
    void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> listener);

    /**
     * Remove a callback when its adapter is no longer in use, or the list keeps notifying it.
     */
    void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> listener);

    /**
     * ObservableList的数据监听，有五个回调方法，都是数据改变时的方法。
     * @param <T> 泛型
     */
    abstract class OnListChangedCallback<T extends ObservableList> {
        /**
         * Called whenever the contents of the ObservableList have changed.
         * This can occur if many changes are made in a very short period of time.
         * It is not normally called when only a single item is changed.
         *
         * @param changed The ObservableList that changed.
         */
        public abstract void onChanged(T changed);

        /**
         * Called whenever a range of the ObservableList objects contents has changed
         * in a positionStart inclusive to positionStart + itemCount exclusive manner.
         *
         * @param changed   The ObservableList that changed.
         * @param fromIndex The index of the first item that changed, inclusive.
         * @param itemCount The number of changed items.
         */
        public abstract void onItemRangeChanged(T changed, int fromIndex, int itemCount);

        /**
         * Called whenever a range of objects has been inserted into the ObservableListc.
         * positionStart indicates where the insert occurred.  itemCount indicates
         * the number of items that were inserted.
         *
         * @param changed   The ObservableList that was changed.
         * @param fromIndex The index of the first item that was inserted, inclusive.
         * @param itemCount The number of items inserted.
         */
        public abstract void onItemRangeInserted(T changed, int fromIndex, int itemCount);

        /**
         * Called by a ObservableList when items are moved.
         *
         * @param changed  The ObservableList that was changed.
         * @param fromPos  The old index position of the items that were moved in
         *                 positionStart inclusive to positionStart + itemCount exclusive manner.
         * @param toPos    The new index position of the items that were moved, inclusive.
         * @param itemCount The number of items moved.
         */
        public abstract void onItemRangeMoved(T changed, int fromPos, int toPos, int itemCount);

        /**
         * Called whenever a range of objects has been removed to the ObservableList
         * in a positionStart inclusive to positionStart + itemCount exclusive manner.
         *
         * @param changed  The ObservableList that was changed.
         * @param fromPos  The index of the first item that was removed, inclusive.
         * @param itemCount The number of items removed.
         */
        public abstract void onItemRangeRemoved(T changed, int fromPos, int itemCount);
    }
}
