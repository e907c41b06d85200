/*
 * Builds the artist page from a VirtualLayoutManager-backed ArtistDetailsAdapter and fills it from
 * two presenters, one for artist info and one for the artist's resource pages. onCreate inflates
 * the binding, and init then reads the artist id from the "value" extra, sets up the list and
 * starts both loads. The list must exist before the loads start, because every presenter callback
 * writes into adapter. Paging goes from LoadMoreScrollListener through hasMore and loadMore to the
 * resource presenter, which holds the paging state.
 */
package com.cj.sg.opera.ui.activity.main;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.sg.opera.mvp.iview.IResArtistInfoView;
import com.cj.sg.opera.mvp.iview.IResArtistResListView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cj.commlib.loadmore.LoadMoreScrollListener;
import com.cj.commlib.utils.SgUIStatusBarHelper;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.delegate.ArtistDetailsAdapter;
import com.cj.sg.opera.adapter.dr.ArtistDetailsTopAdapter;
import com.cj.sg.opera.adapter.dr.ItemResVoAdapter;
import com.cj.sg.opera.adapter.dr.MoreDataAdapter;
import com.cj.sg.opera.databinding.ActArtistDetailsBinding;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;
import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.ArtistVo;
import com.dr.iptv.util.PageBean;

import datasource.GeneralDataSource;

import com.cj.commlib.loadmore.OnLoadMoreListener;

import java.util.ArrayList;

import presenter.ArtistInfoPresenter;
import presenter.ArtistResListPresenter;

/**
 * Artist page with a header, the artist's audio and video items, and a "more" row. Its resource
 * list pages in through OnLoadMoreListener.
 */
public class ArtistDetailsActivity extends BaseSGActivity implements OnLoadMoreListener {

    public ActArtistDetailsBinding binding;
    public String artistId;
    public ArtistVo artist;
    public GeneralDataSource repository = GeneralDataSource.getInstance();
    public ArtistInfoPresenter artistLoader;
    public ArtistResListPresenter resLoader;
    public ArtistDetailsAdapter adapter;

    /**
     * The presenter and its anonymous view are created and attached only on the first call, so
     * repeated calls reuse them and just request again. A success hands the loaded artist to the
     * adapter; a failure hands it null.
     */
    public final void loadArtistInfo() {
        if (artistLoader == null) {
            artistLoader = new ArtistInfoPresenter(GeneralDataSource.getInstance());
            artistLoader.attachView(new IResArtistInfoView() {
                @Override
                public void onSuccess(ArtistInfoResponse resp) {
                    // The artist is also kept in the field, but only the adapter reads it here.
                    artist = resp.getArtist();
                    adapter.setArtist(artist);
                }

                @Override
                public void onFailed(String errMsg) {
                    adapter.setArtist(null);
                }
            });
        }
        artistLoader.loadArtistInfo(artistId);
    }

    /**
     * The presenter is created lazily, as in loadArtistInfo. A success passes the page's first
     * flag, more flag and items straight to adapter.updateItems, so the adapter decides whether to
     * replace or append.
     */
    public final void loadResList() {
        if (resLoader == null) {
            resLoader = new ArtistResListPresenter(repository);
            resLoader.attachView(new IResArtistResListView() {
                @Override
                public void onSuccess(ResListResponse resp) {
                    PageBean<ResVo> pb = resp.getPb();
                    adapter.updateItems(pb.isFirst(), pb.hasMore(), pb.getDataList());
                }

                @Override
                public void onFailed(String errMsg) {
                    // A failure reports "not first page, no more data", so hasMore stops further
                    // paging.
                    adapter.updateItems(false, false, null);
                }
            });
        }
        // Always requests page 1. Calling this again restarts the list, and later pages come only
        // from resLoader.loadMore.
        resLoader.loadArtistResList(artistId, 1);
    }

    /**
     * The first callback argument is ignored. The item's code and its position are passed on to
     * open the video screen.
     */
    private void reportResClick(Object o, ResVo vo, int pos) {
        helper.openVideoActivity("res", vo.getCode(), pos, null);
    }

    /**
     * DelegateAdapter shows its sub-adapters in list order, so the header comes first, then the
     * items, then the more row. Reordering these adds reorders the page.
     */
    public final ArrayList<DelegateAdapter.Adapter> createAdapters() {
        ArrayList<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        //顶部信息栏
        adapters.add(new ArtistDetailsTopAdapter());
        //音视频模块
        adapters.add(new ItemResVoAdapter(R.layout.layout_artist_details_list_139_79, 1, (o, v, p) -> reportResClick(o, v, p)));
        //更多按钮
        adapters.add(new MoreDataAdapter());
        return adapters;
    }

    /**
     * adapter is assigned here, and initData must run after this because both presenter callbacks
     * dereference adapter.
     */
    public final void setupList(RecyclerView recyclerView) {
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        adapter = new ArtistDetailsAdapter(manager);
        recyclerView.setLayoutManager(manager);
        ArrayList<DelegateAdapter.Adapter> adapters = createAdapters();
        adapter.setAdapters(adapters);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(manager, this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean hasMore() {
        if(resLoader != null) {
            return  resLoader.isHasMore();
        }
        return false;
    }

    /**
     * binding must already be inflated, which onCreate ensures, because setupList reads
     * binding.recyclerView.
     */
    public final void init() {
        artistId = getIntent().getStringExtra("value");
        setTitleText("名家详情");
        setupList(binding.recyclerView);
        initData();
    }

    public void initData() {
        loadArtistInfo();
        loadResList();
    }

    /**
     * Does nothing before loadResList has run or after onDestroy; otherwise the presenter fetches
     * the next page, and the result arrives through the same onSuccess.
     */
    @Override
    public void loadMore() {
        if(resLoader != null) {
            resLoader.loadMore();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init runs, since init reads its recyclerView.
        binding = ActArtistDetailsBinding.inflate(getLayoutInflater());
        setMyContentView(binding.getRoot());
        SgUIStatusBarHelper.setStatusBarLightMode(this);
        init();
    }

    /**
     * The presenters are detached and nulled, so later loadMore calls do nothing and hasMore
     * returns false.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(artistLoader != null) {
            artistLoader.detachView();
            artistLoader = null;
        }
        if(resLoader != null) {
            resLoader.detachView();
            resLoader = null;
        }
    }

}
