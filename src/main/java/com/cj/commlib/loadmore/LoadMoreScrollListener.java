/*
 * Triggers paging from scroll events. Every onScrolled call reads the last visible position from
 * the layout manager given at construction, then asks the host whether loading is allowed before
 * calling loadMore. The check runs on every scroll, so the host's isLoading flag is what stops
 * repeated calls while a page is being fetched.
 */
package com.cj.commlib.loadmore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks the host for the next page once the last item of the list is on screen, while the host has
 * more data and is not already loading. Works with LinearLayoutManager and its subclasses
 * (vlayout's VirtualLayoutManager too).
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerView.LayoutManager layoutManager;
    private final OnLoadMoreListener host;

    public LoadMoreScrollListener(RecyclerView.LayoutManager layoutManager, OnLoadMoreListener host) {
        this.layoutManager = layoutManager;
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A layout manager that is not a LinearLayoutManager, or a null host, makes the listener
        // do nothing rather than fail.
        if (!(layoutManager instanceof LinearLayoutManager) || host == null) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int count = layoutManager.getItemCount();
        // count > 0 keeps an empty list from asking for a page, since last is NO_POSITION (-1) and
        // would pass -1 >= -1.
        if (count > 0 && last >= count - 1 && host.hasMore() && !host.isLoading()) {
            host.loadMore();
        }
    }
}
