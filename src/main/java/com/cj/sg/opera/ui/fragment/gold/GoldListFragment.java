/*
 * Pages through the gold detail list from gold/detail, sending the page index and size as JSON and
 * appending each page. The numeric total count in each response decides whether load-more stays on
 * and when the end of the list is shown.
 */
package com.cj.sg.opera.ui.fragment.gold;

import com.cj.sg.opera.adapter.GoldDetailListAdapter;
import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldDetailListRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldDetailListResponse;
import com.cj.sg.opera.ui.fragment.base.BaseRecyclerViewFragment;
import com.google.gson.Gson;

/**
 * 金币列表
 */
public class GoldListFragment extends BaseRecyclerViewFragment<GoldDetailListResponse.DataBean.ListBean> {

    public GoldDetailListRequest request = new GoldDetailListRequest();

    @Override
    public <T extends SgGoldBaseResponse> void handleGoldResponse(T response) {
        super.handleGoldResponse(response);

        stopRefresh();
        stopLoadMore();

        if (response == null) {
            return;
        }

        if (response instanceof GoldDetailListResponse) {
            GoldDetailListResponse tmp = (GoldDetailListResponse) response;
            // A response without data or list appends nothing but still redraws the adapter below.
            if (tmp.data != null && tmp.data.list != null) {
                if (tmp.data.count < pageThreshold) {
                    toggleNoMoreData(true);
                } else {
                    toggleNoMoreData(false);
                }

                dataList.addAll(tmp.data.list);

                // For example, when a third page brings dataList to 25 rows and count is 25, the
                // end of the list is shown.
                if (dataList.size() >= tmp.data.count) {
                    showNoMoreData();
                }

                if (dataList.size() > 0) {
                    hideNoData();
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {
        // Both fields are copied just before each request, so the current pageIndex is always
        // sent.
        request.per_page = pageSize;
        request.page = pageIndex;
        loadDataWithCache("gold/detail", new Gson().toJson(request), false, GoldDetailListResponse.class);
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    @Override
    public void initAdapter() {
        adapter = new GoldDetailListAdapter(dataList);
    }
}
