/*
 * Supplies one item type's layout id and binds an item into a holder.
 */
package com.cj.sg.opera.adapter.recycler.base;

import java.util.List;

/**
 * 多类型数据
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();
    void convert(DRViewHolder holder, T t, int position, List<Object> payloads);
}
