/*
 * Searches video items by keyword through "search/reslist" and appends result pages to the
 * inherited list. The keyword comes from the hosting SearchActivity when there is one, otherwise
 * from the local field set by setKeyword. No load is sent until initData has prepared the request.
 * onResume keeps retrying until a search response arrives, and setKeyword starts over for a new
 * keyword.
 */
package com.cj.sg.opera.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.search.SearchRequest;
import com.cj.sg.opera.protocal.bean.search.SearchResponse;
import com.cj.sg.opera.ui.activity.search.SearchActivity;
import com.cj.sg.opera.ui.fragment.base.BaseVideoRecyclerViewFragment;
import com.dr.iptv.msg.res.base.Response;

import java.util.List;

public class SearchVideoFragment extends BaseVideoRecyclerViewFragment {

    /**
     * Set by the first search response, whether or not it carries a page; cleared by setKeyword.
     * While it is false, each onResume requests again.
     */
    public boolean hasResults = false;
    // set once the request has been initialised; loading is skipped before that
    public boolean searchEnabled = false;
    public String keyword = "";
    public SearchRequest searchRequest = new SearchRequest();

    /**
     * The activity's keyword takes priority; for example, with activity keyword "x" and field "y",
     * "x" is searched.
     */
    public String getKeyword() {
        if (null != getActivity() && getActivity() instanceof SearchActivity) {
            return ((SearchActivity) getActivity()).getKeyword();
        }

        return keyword;
    }

    public final void loadSearchResults() {

        searchRequest.letter = getKeyword();
        searchRequest.cur = pageIndex;

        postRequest("search/reslist", searchRequest, SearchResponse.class);
    }

    public void setKeyword(String keyword) {

        // The comparison uses the local field, not getKeyword, so a change in the activity's
        // keyword alone does not reset the list.
        if (this.keyword.equals(keyword)) return;
        this.keyword = keyword;

        dataList.clear();

        // The reset restarts at page 1, and the cleared flag makes the next onResume reload too.
        pageIndex = 1;

        hasResults = false;

        loadData();
    }

    @Override
    public <T extends Response> void onResponse(T response) {
        super.onResponse(response);

        stopRefresh();
        if (null == response) return;

        if (response instanceof SearchResponse) {
            // Set before the page check, so an empty-state response also stops the onResume
            // retries.
            hasResults = true;
            SearchResponse searchResponse = (SearchResponse) response;
            if (searchResponse.pb != null) {
                showPage(searchResponse.pb);
                List<ResVo> dataList = searchResponse.pb.dataList;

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
    public void onResume() {
        super.onResume();
        if (!hasResults) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        // Until initData sets the flag, calls from onResume or setKeyword send nothing.
        if (searchEnabled) {
            loadSearchResults();
        }
    }

    @Override
    public void initData() {
        // 1 = video
        searchRequest.resType = 1;
        searchRequest.cur = pageIndex;
        searchRequest.pageSize = pageSize;

        super.initData();

        // Set last, so any load requested during the steps above is skipped.
        searchEnabled = true;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.createView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        // Uses the white-background recycler layout instead of the inherited one.
        return R.layout.fragment_recycler_view_white;
    }
}
