/*
 * Lists the audio resources of one artist page by page, using the artist code and resource type
 * that the starting activity puts in its intent as "value" and "res_type". initData fills the
 * request, loadData posts it for the current pageIndex, and onResponse appends each returned page
 * to the shared dataList.
 */
package com.cj.sg.opera.ui.fragment.main;

import com.dr.iptv.util.PageBean;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.ArtistResListRequest;
import com.cj.sg.opera.protocal.bean.source.TagResListResponse;
import com.cj.sg.opera.ui.fragment.base.BaseAudioRecyclerViewFragment;
import com.dr.iptv.msg.res.base.Response;

import java.util.List;

public class ArtistAudioListFragment extends BaseAudioRecyclerViewFragment {
    public ArtistResListRequest request = new ArtistResListRequest();

    @Override
    public <T extends Response> void onResponse(T response) {
        super.onResponse(response);
        if (response == null) {
            return;
        }

        if (response instanceof TagResListResponse) {
            TagResListResponse tagResListResponse = (TagResListResponse) response;
            PageBean<ResVo> page = tagResListResponse.pb;
            if (page != null) {
                showPage(page);
                stopRefresh();

                // Each page is added to the items already shown; nothing in this class clears
                // dataList.
                List<ResVo> pageList = tagResListResponse.pb.dataList;
                if (pageList != null) {
                    dataList.addAll(pageList);
                    adapter.notifyDataSetChanged();
                }
            } else {
                showNoData();
            }
        }

        // Runs for every non-null response, including responses of other types, so load-more also
        // stops when the page is missing.
        stopLoadMore();
    }

    @Override
    public void loadData() {
        request.cur = pageIndex;
        request.pageSize = pageSize;
        postRequest("res/artist/reslist",request, TagResListResponse.class);
    }

    @Override
    public void initData() {
        super.initData();

        String code = getActivityIntent().getStringExtra("value");
        int resType = getActivityIntent().getIntExtra("res_type", 0);
        request.resType = resType;
        request.artistCode = code;

        loadData();
    }
}
