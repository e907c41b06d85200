package com.cj.commlib.loadmore;

/**
 * loadMore asks for the next data, and hasMore reports whether any data is left.
 */
public interface OnLoadMoreListener {

    /**
     * 加载更多数据
     */
    void loadMore();
    /**
     * 是否有更多数据
     */
    boolean hasMore();
}
