/*
 * Shows a three-column grid for the user's short-drama favourites. Its adapter setup and loadData
 * do nothing, so once the base setup in initData finishes, the screen switches straight to the
 * empty state with the text from getNoDataText.
 */
package com.cj.sg.opera.ui.fragment.main;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cj.sg.opera.ui.fragment.base.BaseRecyclerViewFragment;

/**
 * 我的短剧收藏
 */
public class DramaCollectionListFragment extends BaseRecyclerViewFragment<Object> {

    public final String tag = "DramaCollectionListFragment";

    @Override
    public void initAdapter() {
    }

    @Override
    public void initLayoutManager() {
        layoutManager = new GridLayoutManager(activity, 3);
    }

    @Override
    public void initData() {
        super.initData();
        showNoData();
    }

    @Override
    public void loadData() {
    }

    @Override
    public String getNoDataText() {
        return "暂无短剧收藏数据";
    }
}
