/*
 * Shows a titled, paged list of resources for the ResTypeBean passed in the intent. onCreate
 * inflates the binding and calls init, which sets the title, builds the recycler and then, unless
 * the type's value is "new_online", asks a TagResListPresenter for the list. The presenter is
 * created on the first load, and its results go to adapter.updateListData. Further pages are
 * requested when the scroll listener calls loadMore, gated by hasMore, and both of these do
 * nothing until the presenter exists.
 */
package com.cj.sg.opera.ui.activity.list;

import com.cj.sg.opera.mvp.iview.ITagResListView;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import presenter.TagResListPresenter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cj.commlib.loadmore.LoadMoreScrollListener;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.delegate.ResListAdapter;
import com.cj.sg.opera.adapter.dr.MoreDataAdapter;
import com.cj.sg.opera.adapter.dr.OneItemResVoAdapter;
import com.cj.sg.opera.bean.ResTypeBean;
import com.cj.sg.opera.databinding.ActListVideoBinding;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.util.PageBean;

import datasource.GeneralDataSource;

import com.cj.commlib.loadmore.OnLoadMoreListener;

import java.util.ArrayList;

/**
 * Lists the resources of the ResTypeBean passed in the intent, and serves as the OnLoadMoreListener that
 * the recycler's LoadMoreScrollListener queries.
 */
public class ResListActivity extends BaseSGActivity implements OnLoadMoreListener {

    public ActListVideoBinding binding;
    public ResListAdapter adapter;
    public TagResListPresenter presenter;

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActListVideoBinding.inflate(getLayoutInflater());
        setMyContentView(binding.getRoot());
        init();
    }

    public final void init() {

        // The extra must be present under "resTypeBean", since it is dereferenced right away; a
        // missing extra fails here.
        final ResTypeBean resTypeBean = getIntent().getParcelableExtra("resTypeBean");
        setTitleText(resTypeBean.getName());
        // recyclerView
        setupRecyclerView(binding.recyclerView);

        // 数据加载
        final String value = resTypeBean.getValue();
        // For "new_online" no request is made, so the presenter stays null, hasMore returns false,
        // loadMore does nothing and the list stays empty.
        if (!"new_online".equals(value)) {
            loadResList(value);
        }
    }

    public final void loadResList(final String value) {
        // The presenter and its view callback are created and attached only once; later calls
        // reuse them and only issue a new load.
        if (presenter == null) {
            presenter = new TagResListPresenter(GeneralDataSource.getInstance());
            presenter.attachView(new ITagResListView() {
                @Override
                public void onSuccess(ResListResponse response) {
                    if (response != null) {
                        PageBean<ResVo> pb = response.getPb();
                        if (pb != null) {
                            // The adapter gets the first-page flag, the page's data and the
                            // has-more flag together, so a response without a PageBean leaves the
                            // list unchanged.
                            adapter.updateListData(pb.isFirst(), pb.getDataList(), pb.hasMore());
                        }
                    }
                }

                @Override
                public void onFailed(String err) {
                    // A failure goes through onSuccess with null, which skips the update and keeps
                    // whatever the list already shows.
                    onSuccess(null);
                }
            });
        }
        presenter.loadTagResList(value);
    }

    public final void setupRecyclerView(RecyclerView recyclerView) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        // The adapter is created here, and the presenter callback uses it, so init must set up the
        // recycler before loadResList runs.
        adapter = new ResListAdapter(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        // The listener keeps this activity as its host and consults hasMore and
        // loadMore.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(layoutManager, this));
        // The ResListAdapter's own delegates come first and this activity's delegates are
        // appended, so the sections show in that order, with MoreDataAdapter last.
        final ArrayList<DelegateAdapter.Adapter> delegateAdapters = adapter.createAdapterList();
        delegateAdapters.addAll(createAdapters());
        adapter.setAdapters(delegateAdapters);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadMore() {
        if (presenter != null) {
            presenter.loadMore();
        }
    }

    public final ArrayList<DelegateAdapter.Adapter> createAdapters() {
        ArrayList<DelegateAdapter.Adapter> delegateAdapters = new ArrayList<>();
        delegateAdapters.add(new OneItemResVoAdapter(R.layout.layout_main_item_tag_list_99, 2,
                this::reportResItemClick));
        delegateAdapters.add(new MoreDataAdapter());
        return delegateAdapters;
    }

    private void reportResItemClick(Object vh, ResVo vo, int pos) {
        // The tapped item's code, name and position are passed on together with the type "res".
        helper.openVideoActivity("res", vo.getCode(), pos, vo.getName());
    }

    @Override
    public boolean hasMore() {
        // This is false until a load has created the presenter, so the scroll listener never asks
        // for more before the first page.
        return presenter != null && presenter.isHasMore();
    }
}
