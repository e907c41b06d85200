/*
 * Shows a paged list of withdrawal records from user/withdraw-list through a MsgAdapter. initData
 * sets the page size, loadData sends the current page as JSON, and handleGoldResponse appends each
 * page and uses the server's count to decide when no more data is to be loaded.
 */
package com.cj.sg.opera.ui.fragment.main;

import android.text.TextUtils;

import com.cj.sg.opera.adapter.MsgAdapter;
import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldGotMoneyListRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldGotMoneyListResponse;
import com.cj.sg.opera.ui.fragment.base.BaseRecyclerViewFragment;
import com.google.gson.Gson;

import java.util.List;

public class MsgListFragment extends BaseRecyclerViewFragment<GoldGotMoneyListResponse.DataBean.ListBean> {

    @Override
    public void initAdapter() {
        adapter = new MsgAdapter(dataList);
    }

    public GoldGotMoneyListRequest request = new GoldGotMoneyListRequest();

    @Override
    public <T extends SgGoldBaseResponse> void handleGoldResponse(T response) {
        super.handleGoldResponse(response);
        // Both indicators stop before the null check, so a failed request still ends them.
        stopRefresh();
        stopLoadMore();
        if (response == null) return;
        if (response instanceof GoldGotMoneyListResponse) {
            GoldGotMoneyListResponse goldGotMoneyListResponse = (GoldGotMoneyListResponse) response;
            GoldGotMoneyListResponse.DataBean data = goldGotMoneyListResponse.data;
            if (data != null) {
                hideNoData();
                List<GoldGotMoneyListResponse.DataBean.ListBean> list = data.list;
                if (list != null) {
                    // Each page is appended to dataList rather than replacing it.
                    dataList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                String count = data.count;
                if (!TextUtils.isEmpty(count)) {
                    try {
                        int countNum = Integer.parseInt(count);
                        // Given a count of "8" with 8 rows held: if 8 is below pageThreshold,
                        // no-more-data is toggled on, and since 8 >= 8, showNoMoreData runs as
                        // well.
                        if (countNum < pageThreshold) {
                            toggleNoMoreData(true);
                        } else {
                            toggleNoMoreData(false);
                        }
                        if (dataList.size() >= countNum) showNoMoreData();
                    } catch (Exception ignore) {
                    }
                }
            }
        }

    }

    @Override
    public void loadData() {
        request.page = pageIndex;
        String jsonContent = new Gson().toJson(request);
        loadDataWithCache("user/withdraw-list", jsonContent, false, GoldGotMoneyListResponse.class);
    }

    @Override
    public void initData() {
        super.initData();
        // per_page must be set before the first loadData sends the request.
        request.per_page = pageSize;
        loadData();
    }
}
