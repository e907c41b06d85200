/*
 * Callback for a list item click, given the holder, the item data and its position.
 */
package com.cj.commlib.listener;

/**
 * 说明 : 列表点击的事件
 */

public interface OnItemClickListener<T> {

    void onItemClick(Object holder, T data, int position);
}
