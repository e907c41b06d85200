/*
 * Searches audio items by keyword through "search/reslist" and appends each result page to the
 * inherited list. initData sets the fixed request fields: type, page size, song type and a cleared
 * music type. setKeyword resets the list and page for a new keyword and starts a load. Each load
 * copies the current keyword and page into the shared request.
 */
package com.cj.sg.opera.ui.fragment.search;

import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.search.SearchRequest;
import com.cj.sg.opera.protocal.bean.search.SearchResponse;
import com.cj.sg.opera.ui.activity.search.SearchActivity;
import com.cj.sg.opera.ui.fragment.base.BaseAudioRecyclerViewFragment;
import com.dr.iptv.msg.res.base.Response;

import java.util.List;

/**
 * 搜索页音频
 */
public class SearchAudioFragment extends BaseAudioRecyclerViewFragment {

    public SearchRequest searchRequest = new SearchRequest();
    /**
     * Starts empty, so a first setKeyword call with an empty string returns without loading.
     */
    public String letter = "";

    public final void loadSearchResults() {
        searchRequest.letter = letter;
        searchRequest.cur = pageIndex;

        postRequest("search/reslist", searchRequest, SearchResponse.class);
    }

    public void setKeyword(String keyword) {

        // For example, with letter "ab", setKeyword("ab") returns and keeps the rows.
        // setKeyword("abc") clears the rows, sets pageIndex to 0 and requests that page.
        if (letter.equals(keyword)) return;
        letter = keyword;

        dataList.clear();

        pageIndex = 0;

        loadData();
    }

    @Override
    public <T extends Response> void onResponse(T response) {
        super.onResponse(response);

        // stopRefresh runs before the null checks, so the indicator stops even when the response
        // is null or there is no adapter yet.
        stopRefresh();
        if (null == response) return;
        // Without an adapter the response is dropped and no items are added.
        if (null == adapter) return;

        if (response instanceof SearchResponse) {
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
    public void initData() {
        // 2 = audio
        searchRequest.resType = 2;
        searchRequest.cur = pageIndex;
        searchRequest.pageSize = pageSize;
        // songType and musicType are set only here, so every later search reuses these values.
        searchRequest.songType = 2;
        searchRequest.musicType = null;

        super.initData();
        // Made after a search (its tab tapped later), the list searches the keyword typed; else the
        // first search comes from setKeyword or loadData.
        if (activity instanceof SearchActivity) setKeyword(((SearchActivity) activity).getKeyword());
    }

    public String getLetter() {
        return letter;
    }

    @Override
    public void loadData() {
        loadSearchResults();
    }
}
