/*
 * Runs a search screen that loads the saved search history, shows it as tappable labels, and sends
 * a paged search request when a term is chosen. initData finds the history views, then wires the
 * input box, then loads the history and builds the labels. That order matters because
 * setSearchHisView fills mSearchHisList before initFlow turns each entry into a label. A term can
 * come from the keyboard's search action or from a tapped label. Either way it goes through
 * searchData, which stores the term under the "searchPath" key and then posts a "search/reslist"
 * request.
 */
package com.cj.sg.opera.ui.activity.search;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cj.commlib.ui.widget.SgFlowLayout;
import com.cj.commlib.ui.widget.sg.SgEditView;
import com.cj.commlib.ui.widget.sg.SgTextView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.cj.commlib.utils.SgUILog;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.search.SearchRequest;
import com.cj.sg.opera.protocal.bean.search.SearchResponse;
import com.cj.sg.opera.ui.activity.base.BaseActivity;
import com.cj.sg.opera.utils.MainSearchUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity2 extends BaseActivity {

    private SgEditView inputEdit;

    /**
     * These page values go into every request unchanged, so a search asks for page 1 with 10
     * items; nothing in this class changes them.
     */
    int cur = 1;
    int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() {

        // Both views are looked up first because setSearchHisView and initFlow use them straight
        // away.
        mLlSearchHisLayout = (LinearLayout) findView(R.id.ll_search_his_layout);
        mFlowlayoutHistory = (SgFlowLayout) findView(R.id.flowlayout_history);

        initEdit();
        // This must run before initFlow, which walks the list loaded here; if the order were
        // reversed, the initial empty list would produce no labels.
        setSearchHisView();
        initFlow();

    }

    private void initFlow() {
        // Old labels are cleared first, so rebuilding the flow does not duplicate entries.
        mFlowlayoutHistory.removeAllViews();
        for (int i = 0; i < mSearchHisList.size(); i++) {
            SgTextView view = (SgTextView) LayoutInflater.from(context)
                    .inflate(R.layout.view_search_label_tv, mFlowlayoutHistory, false);
            view.setText(mSearchHisList.get(i));
            // The text is captured in a final local for each label, so every listener searches its
            // own entry, trimmed of surrounding spaces.
            final String historyText = view.getText().toString().trim();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hiding the history panel and filling the box keeps the visible query in step
                    // with the search being sent.
                    mLlSearchHisLayout.setVisibility(View.GONE);
                    inputEdit.setText(historyText);
                    searchData(historyText);
                }
            });
            mFlowlayoutHistory.addView(view);
        }
    }

    LinearLayout mLlSearchHisLayout;
    List<String> mSearchHisList = new ArrayList<>();
    private SgFlowLayout mFlowlayoutHistory;

    private void setSearchHisView() {
        // This replaces the initial empty list, using the same "searchPath" key that
        // saveSearchData writes to, so stored terms appear the next time this runs.
        mSearchHisList = MainSearchUtil.getSearchDataList(context, "searchPath");

        SgUILog.d("--------------------------------getDataList---------------" + mSearchHisList.toString());
        // With no stored terms, the whole history container is hidden rather than shown empty.
        if (mSearchHisList.size() == 0) {
            mLlSearchHisLayout.setVisibility(View.GONE);
        } else {
            mLlSearchHisLayout.setVisibility(View.VISIBLE);

        }
    }


    private void initEdit() {
        inputEdit = (SgEditView) findView(R.id.inputEdit);

        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other IME action returns false, leaving
                // it to the default handling. The typed text is sent as it is, without the trim
                // applied to label text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData(inputEdit.getText().toString());
                    KeyboardUtils.hideSoftInput(inputEdit);
                    return true;
                }
                return false;
            }
        });
        findView(R.id.txtCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The term is saved before the request, so it is stored whatever the request's outcome; the
     * history labels are not rebuilt here.
     */
    private void searchData(String resName) {
        MainSearchUtil.saveSearchData(context, resName, "searchPath");

        requestSearchData(resName);
    }


    private void requestSearchData(String resName) {
        SearchRequest mSearchRequest = new SearchRequest();

        // The typed term travels in letter, and the type and page fields are fixed values.
        mSearchRequest.resType = 1;
        mSearchRequest.cur = cur;
        mSearchRequest.pageSize = pageSize;
        mSearchRequest.letter = resName;
        request("search/reslist", mSearchRequest, SearchResponse.class);
    }

}
