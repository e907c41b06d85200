/*
 * Base for paged list screens: initData sets up a pull-to-refresh layout, the list, an adapter
 * from initAdapter and a layout manager. Loading more advances pageIndex and calls the subclass's
 * loadData. Subclasses report each page through showPage or showPageBean, which use the total
 * count and hasNext to set the empty view, the no-more-data row and whether load-more stays on.
 * stopRefresh and stopLoadMore end the spinners, and getPlayUrl posts a play-URL request.
 */
package com.cj.sg.opera.ui.fragment.base;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.commlib.utils.LogUtils2;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.GetPlayUrlRequest;
import com.cj.sg.opera.protocal.bean.source.GetPlayUrlResponse;
import com.dr.iptv.util.PageBean;
import com.cj.sg.opera.utils.SgClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import account.AppState;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：公共的RecyclerView 显示页面
 */

public abstract class BaseRecyclerViewFragment<T> extends BaseSGFragment {
    /**
     * Starts at 1 and only grows, by one per load-more; nothing in this class resets it.
     */
    public int pageIndex = 1;// 分页传参用的
    public int pageSize = 20;// 分页传参用的
    public RecyclerView recyclerView;
    public List<T> dataList = new ArrayList<>();//用来显示数据的
    public RefreshLayout refreshLayout;
    public SgTextView noDataText;
    public BaseQuickAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    //当数据小于分页值的时候，显示没有更多的数据
    public int pageThreshold = 10;

    public RelativeLayout noMoreDataLayout;
    public RelativeLayout noDataLayout;
    public TextView loadAllText;
    @Override
    protected void initData() {
        // The list views are built when data setup starts, so a subclass that overrides initData
        // must call super before using recyclerView or adapter.
        initView();
    }

    @Override
    public void initView() {
        initRefresh();//刷新控件初始化
        initViews();
    }

    public final void initViews() {
        noDataLayout = (RelativeLayout) findView(R.id.layoutNoData);
        noDataText = (SgTextView) findView(R.id.txtNoData);
        loadAllText = (TextView) findView(R.id.srl_classics_title);
        if (loadAllText != null) {
            loadAllText.setText("\u52a0\u8f7d\u5168\u90e8");
        }

        noMoreDataLayout = (RelativeLayout) findView(R.id.layoutNoMoraData);
        recyclerView = (RecyclerView) findView(R.id.list_item_recycler);
        // The layout must contain list_item_recycler, since recyclerView is used unchecked.
        // initAdapter is expected to set adapter, which is attached only when non-null.
        initAdapter();//adapter 初始化
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
        initLayoutManager();
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);//设置布局
        }

    }


    protected void initLayoutManager() {
        // The default is a vertical linear list; override this to use a grid or another manager.
        layoutManager = new LinearLayoutManager(activity);
    }

    protected abstract void initAdapter();

    public void initRefresh() {
        refreshLayout = (RefreshLayout) findView(R.id.refreshLayout);
        // Nothing is configured when the layout has no refreshLayout, so such screens get neither
        // pull-to-refresh nor load-more.
        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(new ClassicsHeader(activity));
            refreshLayout.setRefreshFooter(new SgClassicsFooter(activity));
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setEnablePureScrollMode(false);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableOverScrollBounce(false);
            refreshLayout.setEnableOverScrollDrag(false);
            refreshLayout.setEnableScrollContentWhenLoaded(true);
            refreshLayout.setEnableHeaderTranslationContent(true);
            refreshLayout.setEnableFooterTranslationContent(true);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            refreshLayout.setDisableContentWhenLoading(false);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            // Reaching the bottom goes through onLoadMore, which bumps pageIndex before loadData
            // so the subclass requests the next page. Only load-more gets a listener here.
            refreshLayout.setOnLoadMoreListener((refreshLayout -> {
                onLoadMore(refreshLayout);
            }));

        }

    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;//加载更多，产生页面下标+1
        loadData();
    }

    public void showPage(PageBean<?> pageVo) {
        // Three separate checks follow. With totalCount 8 and hasNext false, the empty view is
        // hidden, the no-more-data row is shown, load-more is turned off, and the end text is
        // shown. With totalCount 50 and hasNext true, the row is hidden, load-more stays on, and
        // the load-all text is hidden. A count of 0 only sets the empty text and leaves
        // noDataLayout's visibility as it was.
        if (pageVo.totalCount > 0) {
            hideNoData();
        } else {
            if (noDataText != null) {
                noDataText.setText(getNoDataText());
            }
        }
        //当数据小于多少条的时候显示没有更多了
        if (pageVo.totalCount <= pageThreshold) {
            if (noMoreDataLayout != null) {
                noMoreDataLayout.setVisibility(View.VISIBLE);
            }
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(false);

            }
        } else {
            if (noMoreDataLayout != null) {
                noMoreDataLayout.setVisibility(View.GONE);
            }
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(true);

            }
        }
        if (!pageVo.hasNext()) {
            showNoMoreData();
        } else {
            if (loadAllText != null) {
                loadAllText.setVisibility(View.GONE);
            }
        }
    }
    public void showPageBean(PageBean<?> pageVo) {
        // Same rules as showPage, read through the getters.
        if (pageVo.getTotalCount() > 0) {
            hideNoData();
        } else {
            if (noDataText != null) {
                noDataText.setText(getNoDataText());
            }
        }
        //当数据小于多少条的时候显示没有更多了
        if (pageVo.getTotalCount() <= pageThreshold) {
            if (noMoreDataLayout != null) {
                noMoreDataLayout.setVisibility(View.VISIBLE);
            }
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(false);

            }
        } else {
            if (noMoreDataLayout != null) {
                noMoreDataLayout.setVisibility(View.GONE);
            }
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(true);

            }
        }
        if (!pageVo.hasNext()) {
            showNoMoreData();
        } else {
            if (loadAllText != null) {
                loadAllText.setVisibility(View.GONE);
            }
        }
    }

    public void hideNoData() {
        if(noDataLayout!=null){
            noDataLayout.setVisibility(View.GONE);
        }

    }

    protected abstract void loadData(); //加载数据

    public void showNoMoreData() {
        LogUtils2.debug("noMoreData");
        // Does nothing without a refreshLayout; when one exists, adapter must be non-null, since
        // it is redrawn unchecked.
        if (refreshLayout != null) {
            if (loadAllText != null) {
                loadAllText.setText("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                loadAllText.setVisibility(View.VISIBLE);
            }
            // finishLoadMoreWithNoMoreData ends the load and puts the footer into its no-more-data
            // state, so no further pages are requested.
            refreshLayout.finishLoadMoreWithNoMoreData();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_view_white;
    }

    public void toggleNoMoreData(boolean hasMore) {
        // true shows the no-more-data row and turns load-more off; false hides the row and turns
        // load-more on.
        if (hasMore) {
            if (noMoreDataLayout != null) {
                noMoreDataLayout.setVisibility(View.VISIBLE);
            }
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (noMoreDataLayout != null) {
                noMoreDataLayout.setVisibility(View.GONE);
            }
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    public void showNoData() {
        if(noDataLayout!=null) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        if(noDataText!=null) {
            noDataText.setText(getNoDataText());
        }
    }

    /**
     * Override to change the empty-list message used by showPage, showPageBean and showNoData.
     */
    public String getNoDataText() {
        return "\u6682\u65f6\u6ca1\u6709\u6570\u636e";
    }
    /**
     * Subclasses call these after loadData finishes so the header or footer spinner stops.
     */
    protected void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
    protected void stopLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Asks for resVo's play URL (ROP play/get/playurl); the GetPlayUrlResponse comes to
     * onResponse.
     */
    protected void getPlayUrl(ResVo resVo) {
        GetPlayUrlRequest request = new GetPlayUrlRequest();
        request.resCode = resVo.code;
        // Requires user info in AppState, since getUserInfo is used without a check.
        request.userId = AppState.getInstance().getUserInfo().getUserId();
        postRequest("play/get/playurl", request, GetPlayUrlResponse.class);
    }

    /** Subclasses that ask for play URLs show the answer here. */
    protected void displayPlayUrlResponse(GetPlayUrlResponse response) {
    }

    /**
     * Both helpers do nothing when the layout has no srl_classics_title view.
     */
    public final void hideLoadAllText() {
        if (loadAllText != null) {
            loadAllText.setVisibility(View.GONE);
        }
    }

    public final void showLoadAllText() {
        if (loadAllText != null) {
            loadAllText.setVisibility(View.VISIBLE);
        }
    }
}
