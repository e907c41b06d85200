/*
 * Maps each view type to the delegate that binds it. convert looks the delegate up by type and
 * passes the holder, item, position and payloads on to it.
 */
package com.cj.sg.opera.adapter.recycler.base;

import androidx.collection.SparseArrayCompat;

import java.util.List;

/**
 * Keeps the item delegate of each view type and hands binding to it.
 */
public class ItemDelegateManager<T> {
    private final SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public ItemDelegateManager<T> addDelegate(int viewType, ItemViewDelegate<T> delegate) {
        // Registering a second delegate for the same view type replaces the first.
        delegates.put(viewType, delegate);
        return this;
    }

    public ItemViewDelegate<T> getDelegate(int viewType) {
        return delegates.get(viewType);
    }

    public void convert(int viewType, DRViewHolder holder, T item, int position, List<Object> payloads) {
        // A view type with no registered delegate gets null here, and the call then throws a
        // NullPointerException.
        delegates.get(viewType).convert(holder, item, position, payloads);
    }
}
