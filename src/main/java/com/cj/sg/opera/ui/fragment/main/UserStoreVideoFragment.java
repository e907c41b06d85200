/*
 * Lists the user's stored video items from "user/store/get/reslist" page by page into the
 * inherited list. The request is built once in initData, and only its page number changes on each
 * load.
 */
package com.cj.sg.opera.ui.fragment.main;

import account.AppState;

import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.UserStoreResListRequest;
import com.cj.sg.opera.protocal.bean.source.UserStoreResListResponse;
import com.cj.sg.opera.ui.fragment.base.BaseVideoRecyclerViewFragment;
import com.dr.iptv.msg.res.base.Response;

import java.util.List;

public class UserStoreVideoFragment extends BaseVideoRecyclerViewFragment {

    public UserStoreResListRequest storeRequest = new UserStoreResListRequest();

    @Override
    public void loadData() {
        loadStore();
    }

    public final void loadStore() {
        // Copied at send time; for example, pageIndex 2 sends cur 2 with the user id, type and
        // size set earlier.
        storeRequest.cur = pageIndex;

        postRequest("user/store/get/reslist", storeRequest, UserStoreResListResponse.class);
    }

    @Override
    public <T extends Response> void onResponse(T response) {
        super.onResponse(response);

        // A null response returns before stopRefresh, so the refresh indicator is not stopped.
        if (response == null) return;
        stopRefresh();

        if (response instanceof UserStoreResListResponse) {
            UserStoreResListResponse userStoreResListResponse = (UserStoreResListResponse) response;
            // A null item list leaves the rows and adapter untouched; only a missing page body
            // switches to the empty state.
            if (userStoreResListResponse != null && userStoreResListResponse.pb != null) {
                showPage(userStoreResListResponse.pb);
                List<ResVo> dataList = userStoreResListResponse.pb.dataList;

                if (dataList != null) {
                    this.dataList.addAll(dataList);
                    adapter.notifyDataSetChanged();
                }
            } else {
                showNoData();
            }
        }
    }

    @Override
    public void initData() {

        // Must come before loadData so that the first request is complete.
        storeRequest.userId = AppState.getInstance().getUserInfo().getUserId();
        // 1 = video
        storeRequest.resType = 1;
        storeRequest.cur = pageIndex;
        storeRequest.pageSize = pageSize;

        super.initData();
        loadData();
    }
}
