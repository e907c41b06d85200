/*
 * Lists the current user's recent play history for resType 2 in an audio list. initData fills the
 * request, loadData posts it for the current page, and onResponse appends each page that comes
 * back.
 */
package com.cj.sg.opera.ui.fragment.main;

import account.AppState;

import com.dr.iptv.util.PageBean;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.UserPlayHisResListRequest;
import com.cj.sg.opera.protocal.bean.source.UserPlayHisResListResponse;
import com.cj.sg.opera.ui.fragment.base.BaseAudioRecyclerViewFragment;
import com.dr.iptv.msg.res.base.Response;

import java.util.List;

public class RecentPlayAudioFragment extends BaseAudioRecyclerViewFragment {

    public UserPlayHisResListRequest request = new UserPlayHisResListRequest();

    public final void requestHistoryList() {
        // cur is copied from pageIndex on every request, so paging only has to change pageIndex.
        request.cur = pageIndex;
        postRequest("user/play/get/reslist", request, UserPlayHisResListResponse.class);
    }

    @Override
    public void initData() {
        // The user id is read only here, so a later login does not change it for this fragment
        // instance.
        request.userId = AppState.getInstance().getUserInfo().getBestMemberId();
        request.resType = 2;
        request.cur = pageIndex;
        request.pageSize = pageSize;
        super.initData();
        loadData();
    }

    @Override
    public <T extends Response> void onResponse(T response) {
        super.onResponse(response);
        // Refreshing stops before the null check, so a failed request still ends it.
        stopRefresh();
        if (response == null) return;
        if (response instanceof UserPlayHisResListResponse) {
            UserPlayHisResListResponse historyResponse = (UserPlayHisResListResponse) response;
            if (historyResponse != null) {
                PageBean<ResVo> pageVo = historyResponse.pb;
                if (pageVo != null) {
                    // showPage gets the page info before its rows are appended.
                    showPage(pageVo);
                    List<ResVo> items = historyResponse.pb.dataList;
                    if (items != null) {
                        dataList.addAll(items);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A response without page info shows the empty state.
                    showNoData();
                }
            }
        }
    }

    @Override
    public void loadData() {
        requestHistoryList();
    }
}
