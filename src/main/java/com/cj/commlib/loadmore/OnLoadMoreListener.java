/*
 * Paged-loading callback; isLoading reports false unless an implementation overrides it.
 */
package com.cj.commlib.loadmore;

public interface OnLoadMoreListener {

    /**
     * 加载更多数据
     */
    void loadMore();
    /**
     * 是否有更多数据
     */
    boolean hasMore();
    /**
     * 是否正在加载，加载中不再请求
     */
    default boolean isLoading() {
        return false;
    }
}
