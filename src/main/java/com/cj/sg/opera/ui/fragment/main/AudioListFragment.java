/*
 * Lists the audio resources under one tag page by page from tag/res/list. initData reads tagId and
 * res_type (default 2) from the intent, fills the request with the current user's id and time
 * ordering, and loads the first page. Each response is appended to dataList and kept in
 * lastResponse, which AudioMultiListFragment reads again in onResume.
 */
package com.cj.sg.opera.ui.fragment.main;

import account.AppState;

import com.dr.iptv.util.PageBean;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.TagResListRequest;
import com.cj.sg.opera.protocal.bean.source.TagResListResponse;
import com.cj.sg.opera.ui.fragment.base.BaseAudioRecyclerViewFragment;
import com.dr.iptv.msg.res.base.Response;

import app.common.ConfigManager;

import java.util.List;

public class AudioListFragment extends BaseAudioRecyclerViewFragment {
    public TagResListRequest request = new TagResListRequest();
    public boolean isMultiTag;
    public TagResListResponse lastResponse;

    @Override
    public <T extends Response> void onResponse(T response) {
        super.onResponse(response);

        if (response == null) {
            return;
        }

        if (response instanceof TagResListResponse) {
            TagResListResponse tagResListResponse = (TagResListResponse) response;
            // Stored before the null-page check, so it holds the latest response even when that
            // response has no page.
            lastResponse = tagResListResponse;

            PageBean<ResVo> page = tagResListResponse.pb;
            if (page != null) {
                showPage(page);

                List<ResVo> pageList = tagResListResponse.pb.dataList;
                if (pageList != null) {
                    dataList.addAll(pageList);
                    adapter.notifyDataSetChanged();
                }
            } else {
                showNoData();
            }
        }

        // Only the refresh indicator is stopped here. A response of another type leaves the list
        // unchanged.
        stopRefresh();
    }

    @Override
    public void loadData() {
        request.cur = pageIndex;
        request.pageSize = pageSize;

        postRequest("tag/res/list",request, TagResListResponse.class);
    }

    @Override
    public void initData() {
        super.initData();

        int value = getActivityIntent().getIntExtra("tagId", 0);
        int resType = getActivityIntent().getIntExtra("res_type", 2);
        // isMultiTag is worked out from the intent's tagId but is not sent with the request.
        isMultiTag = ConfigManager.getInstance().isMultiTag(value);
        request.resType = resType;
        request.tagId = value;
        request.userId = AppState.getInstance().getUserInfo().getUserId();
        request.orderBy = "time";

        loadData();
    }
}
