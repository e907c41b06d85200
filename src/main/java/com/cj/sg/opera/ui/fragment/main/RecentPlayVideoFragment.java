/*
 * Loads the signed-in user's video play history from "user/play/get/reslist" page by page and
 * appends each page to the inherited list. initData fills one shared request with the user id,
 * type, page and size before the first load. Later loads change only the page number, so the other
 * fields carry over. Picking an item opens the video player for its code.
 */
package com.cj.sg.opera.ui.fragment.main;

import account.AppState;

import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.UserPlayHisResListRequest;
import com.cj.sg.opera.protocal.bean.source.UserPlayHisResListResponse;
import com.cj.sg.opera.ui.fragment.base.BaseVideoRecyclerViewFragment;
import com.dr.iptv.msg.res.base.Response;

public class RecentPlayVideoFragment extends BaseVideoRecyclerViewFragment {

    /**
     * Kept for the fragment's life, so the fields set in initData stay in place for every later
     * page request.
     */
    public UserPlayHisResListRequest playHisRequest = new UserPlayHisResListRequest();

    @Override
    public void loadData() {
        loadPlayHistory();
    }

    public final void loadPlayHistory() {
        // The page number is copied from pageIndex when the request is sent; for example,
        // pageIndex 3 sends cur 3.
        playHisRequest.cur = pageIndex;

        postRequest("user/play/get/reslist", playHisRequest, UserPlayHisResListResponse.class);
    }

    @Override
    public <T extends Response> void onResponse(T response) {
        super.onResponse(response);

        // A null response returns before stopRefresh, so the refresh indicator is left as it is.
        if (response == null) return;
        stopRefresh();

        if (response instanceof UserPlayHisResListResponse) {
            UserPlayHisResListResponse playHisResListResponse = (UserPlayHisResListResponse) response;

            // Items are appended, not replaced, so each page grows the list; a response with no
            // page body shows the empty state instead.
            if (playHisResListResponse.pb != null) {
                showPage(playHisResListResponse.pb);
                if (playHisResListResponse.pb.dataList != null) {
                    dataList.addAll(playHisResListResponse.pb.dataList);
                }
                adapter.notifyDataSetChanged();
            } else {
                showNoData();
            }
        }
    }

    @Override
    public void initData() {
        // Runs before super.initData and loadData, so the first post already carries the user id
        // and page size.
        playHisRequest.userId = AppState.getInstance().getUserInfo().getUserId();
        // 1 = video
        playHisRequest.resType = 1;
        playHisRequest.cur = pageIndex;
        playHisRequest.pageSize = pageSize;

        super.initData();
        loadData();
    }

    @Override
    public void showResDetail(ResVo resVo) {
        dialogManager.openVideoActivity("res", resVo.getCode(), 0, null);
    }
}
