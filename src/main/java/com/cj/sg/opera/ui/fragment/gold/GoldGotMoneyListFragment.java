/*
 * Pages through the user's withdrawal records from user/withdraw-list, sending the page index and
 * page size as JSON in a GoldGotMoneyListRequest and appending each page to the list. The total
 * count in each response arrives as a string and decides whether more pages are offered and when
 * the end of the list is shown.
 */
package com.cj.sg.opera.ui.fragment.gold;

import android.text.TextUtils;

import com.cj.sg.opera.adapter.GoldGotMoneyAdapter;
import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldGotMoneyListRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldGotMoneyListResponse;
import com.cj.sg.opera.ui.fragment.base.BaseRecyclerViewFragment;
import com.google.gson.Gson;

import java.util.List;

public class GoldGotMoneyListFragment extends BaseRecyclerViewFragment<GoldGotMoneyListResponse.DataBean.ListBean> {

    /**
     * Reused for every page: per_page is set once in initData and page before each request.
     */
    public GoldGotMoneyListRequest request = new GoldGotMoneyListRequest();

    @Override
    public <T extends SgGoldBaseResponse> void handleGoldResponse(T response) {
        super.handleGoldResponse(response);

        stopRefresh();
        stopLoadMore();

        if (response == null) {
            return;
        }

        if (response instanceof GoldGotMoneyListResponse) {
            GoldGotMoneyListResponse tmp = (GoldGotMoneyListResponse) response;
            if (tmp.data != null) {
                // Any response with data hides the empty view, even when its list is empty.
                hideNoData();

                List<GoldGotMoneyListResponse.DataBean.ListBean> list = tmp.data.list;
                if (list != null) {
                    dataList.addAll(list);
                    adapter.notifyDataSetChanged();
                }

                if (!TextUtils.isEmpty(tmp.data.count)) {
                    try {
                        // A count that fails to parse is ignored and leaves the paging flags as
                        // they were.
                        int count = Integer.parseInt(tmp.data.count);

                        if (count < pageThreshold) {
                            toggleNoMoreData(true);
                        } else {
                            toggleNoMoreData(false);
                        }

                        // Once dataList holds at least count rows, for example 20 of 20, the end
                        // of the list is shown.
                        if (dataList.size() >= count) {
                            showNoMoreData();
                        }
                    } catch (Exception e) {
                    }
                }
            }


        }
    }

    @Override
    public void loadData() {
        request.page = pageIndex;
        loadDataWithCache("user/withdraw-list", new Gson().toJson(request), false, GoldGotMoneyListResponse.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Set before the first loadData so every request carries the page size.
        request.per_page = pageSize;
        loadData();
    }

    @Override
    public void initAdapter() {
        adapter = new GoldGotMoneyAdapter(dataList);
    }
}
