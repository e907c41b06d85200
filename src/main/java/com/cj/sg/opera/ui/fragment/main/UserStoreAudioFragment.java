/*
 * Lists the user's stored audio items from "user/store/get/reslist" and appends each returned page
 * to the inherited list. initData sets the user id, type, page and size on one shared request
 * before the first load; later loads change only the page number. When an item is removed from
 * favorites, this fragment also drops it from its own list.
 */
package com.cj.sg.opera.ui.fragment.main;

import account.AppState;

import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.UserStoreResListRequest;
import com.cj.sg.opera.protocal.bean.source.UserStoreResListResponse;
import com.cj.sg.opera.ui.fragment.base.BaseAudioRecyclerViewFragment;
import com.dr.iptv.msg.res.base.Response;

import java.util.List;

public class UserStoreAudioFragment extends BaseAudioRecyclerViewFragment {

    public UserStoreResListRequest storeRequest = new UserStoreResListRequest();

    @Override
    public void loadData() {
        loadStore();
    }

    public final void loadStore() {
        storeRequest.cur = pageIndex;

        postRequest("user/store/get/reslist", storeRequest, UserStoreResListResponse.class);
    }

    @Override
    public void removeResFromFavorites(ResVo resVo, int position) {
        // The row is removed and the adapter refreshed before the inherited removal runs, so the
        // list changes at once whatever the base method does next.
        dataList.remove(resVo);
        adapter.notifyDataSetChanged();

        super.removeResFromFavorites(resVo, position);
    }

    @Override
    public <T extends Response> void onResponse(T response) {
        super.onResponse(response);

        if (response == null) return;
        stopRefresh();

        if (response instanceof UserStoreResListResponse) {
            UserStoreResListResponse userStoreResListResponse = (UserStoreResListResponse) response;
            // A page body whose item list is null keeps the current rows and skips the adapter
            // refresh; only a missing page body shows the empty state.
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

        // The request is filled before super.initData and loadData so the first post already
        // carries these values.
        storeRequest.userId = AppState.getInstance().getUserInfo().getUserId();
        // 2 = audio
        storeRequest.resType = 2;
        storeRequest.cur = pageIndex;
        storeRequest.pageSize = pageSize;

        super.initData();
        loadData();
    }
}
