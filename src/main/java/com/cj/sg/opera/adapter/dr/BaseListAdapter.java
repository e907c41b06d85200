/*
 * Presents a horizontal strip of T items as one row of a vertical vlayout page. The outer row
 * exists only while dataList is non-empty. Its inner RecyclerView is driven by a GeneralAdapter
 * that calls convertItem for each item. dataList is the outer adapter's copy of the data: setData
 * and addData update it and forward changes to the inner adapter once that adapter exists. The
 * inner adapter is created in setupRecyclerView on the first bind and seeded from dataList, so
 * data set before binding still appears. Subclasses provide convertItem and may override the item
 * layout, the decoration and the load-more hooks.
 */
package com.cj.sg.opera.adapter.dr;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.ConvertUtils;
import com.cj.commlib.loadmore.LoadMoreScrollListener;
import com.cj.commlib.loadmore.OnLoadMoreListener;
import com.cj.commlib.transform.ItemDecorationDR;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.GeneralAdapter;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;

import app.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 列表适配器的基类
 */
public abstract class BaseListAdapter<T> extends DelegateAdapter.Adapter<DRViewHolder> implements View.OnClickListener,
        OnLoadMoreListener {
    public static final String TAG = "BaseListAdapter";
    /**
     * Filled from the first bound holder in bindRecyclerView and not replaced afterwards.
     */
    public Context context;
    public int layoutRes = R.layout.layout_recycler_view;
    public List<T> dataList = new ArrayList<>();
    /**
     * Null until the first bind creates it in setupRecyclerView.
     */
    public GeneralAdapter<T> generalAdapter;

    public void setData(List<T> list) {
        Log.i(TAG, "setData: ");
        // The list is copied into dataList rather than stored. Before the first bind, the outer
        // refresh lets the row appear as the count moves from 0 to 1. After it, the inner adapter
        // receives the list argument.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        if (generalAdapter != null) {
            generalAdapter.setDatas(list);
        } else {
            notifyDataSetChanged();
        }
    }

    public void addData(List<T> list) {
        Log.i(TAG, "addData: ");
        // A null or empty page is ignored.
        if (list != null && list.size() > 0) {
            int start = dataList.size();
            dataList.addAll(list);
            // When appending to an empty list, the outer row count goes from 0 to 1, so the outer
            // adapter is refreshed.
            if (start == 0) {
                notifyDataSetChanged();
            }
            if (generalAdapter != null) {
                generalAdapter.appendDatas(list);
                // The changed range starts at the old size. For example, 5 existing items plus 3
                // new ones gives positions 5 to 7.
                generalAdapter.notifyItemRangeChanged(start, list.size());
            }
        }
    }

    /**
     * 配置RecyclerView
     */
    public void setupRecyclerView(RecyclerView recyclerView) {
        // Runs once per RecyclerView. Later binds of the same view find its adapter set and skip.
        if (recyclerView != null && recyclerView.getAdapter() == null) {
            Context context = recyclerView.getContext();
            // The anonymous subclass passes each item to convertItem and ignores payloads.
            generalAdapter = new GeneralAdapter<T>(context, getItemLayoutRes()) {
                @Override
                public int getItemCount() {
                    return super.getItemCount();
                }

                @Override
                public void convert(DRViewHolder viewHolder, T o, int position, List<Object> payloads) {
                    BaseListAdapter.this.convertItem(viewHolder, o, position);
                }
            };
            // Items scroll horizontally and are not reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // This adapter is the load-more listener. isLoading, hasMore and loadMore are the hooks
            // for subclasses.
            LoadMoreScrollListener moreScrollListener = new LoadMoreScrollListener(layoutManager, this);
            recyclerView.addOnScrollListener(moreScrollListener);
            // 添加 ItemDecoration
            addItemDecoration(recyclerView);
            // The adapter is attached before it is seeded with dataList, so anything stored before
            // the first bind is shown.
            recyclerView.setAdapter(generalAdapter);
            generalAdapter.setDatas(dataList);
        }
    }

    /**
     * Pads the first item on the left and the last item on the right by ConvertUtils.dp2px(3).
     */
    public void addItemDecoration(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        // 添加 ItemDecoration
        recyclerView.addItemDecoration(new ItemDecorationDR() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (isFirstItem(parent, view)) {
                    outRect.left = ConvertUtils.dp2px(3);
                }
                if (isLastItem(parent, view)) {
                    outRect.right = ConvertUtils.dp2px(3);
                }
            }
        });
    }

    /**
     * 配置RecyclerView的Binder
     */
    public void bindRecyclerView(DRViewHolder viewHolder, int position) {
        // The context is taken from the first holder only.
        if (context == null) {
            context = viewHolder.itemView.getContext();
        }
        // The row layout is expected to contain R.id.recycler_view, which is cast to RecyclerView.
        setupRecyclerView((RecyclerView) viewHolder.getView(R.id.recycler_view));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DRViewHolder holder, int position) {
        holder.getConvertView();
        Log.i(TAG, "onBindViewHolder: " + position);
        bindRecyclerView(holder, position);
    }

    @NonNull
    @NotNull
    @Override
    public DRViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutRes(), parent, false);
        return new DRViewHolder(itemView);
    }

    public abstract void convertItem(DRViewHolder holder, T data, int position);

    @Override
    public int getItemCount() {
        // One outer row while data exists, otherwise none.
        if (isDataEmpty()) {
            return 0;
        }
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onClick(View v) {
        // Returns early on a double click and does nothing else here.
        if (CommonUtils.isDoubleClick()) {
            return;
        }
    }

    public boolean isDataEmpty() {
        return dataList == null || dataList.size() == 0;
    }

    /**
     * The layout for the outer row, which defaults to layout_recycler_view.
     */
    public int getLayoutRes() {
        return layoutRes;
    }

    /**
     * 获取列表item布局
     */
    public int getItemLayoutRes() {
        return R.layout.layout_main_item_tag_123_70_h;
    }

    /**
     * With isLoading and hasMore both returning false and loadMore empty, this base class does no
     * paging by itself.
     */
    @Override
    public boolean isLoading() {
        return false;
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
    }

    /**
     * 是否有更多数据；分页的子类改写
     */
    @Override
    public boolean hasMore() {
        return false;
    }

    public GeneralAdapter<T> getGeneralAdapter() {
        return generalAdapter;
    }
}
