/*
 * Shows artists in a two-column grid and loads them through an ArtistListPresenter instead of
 * posting requests directly. On first use, loadData creates and attaches the presenter. It then
 * starts a query for page 1, or asks the presenter for the next page. Each successful result goes
 * to the base onResponse and then to handleResponse, which appends the page to dataList. Tapping
 * an artist opens its detail dialog.
 */
package com.cj.sg.opera.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cj.sg.opera.mvp.iview.ISearchArtListView;

import presenter.ArtistListPresenter;
import presenter.RecArtistPresenter;

import com.blankj.utilcode.util.ConvertUtils;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.VideoArtistAdapter;
import com.cj.sg.opera.ui.fragment.base.BaseRecyclerViewFragment;
import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.dr.iptv.msg.vo.ArtistVo;
import com.dr.iptv.util.PageBean;

import java.util.List;

import datasource.GeneralDataSource;

public class ArtistListVideoFragment extends BaseRecyclerViewFragment<ArtistVo> {
    public RecArtistPresenter loader;
    public ArtistListPresenter artistLoader;
    public String artistCode;

    public int resType;

    /**
     * Stops both indicators first so they stop even on a null response. A null page leaves the
     * list unchanged.
     */
    public final void handleResponse(ArtistListResponse res) {
        stopRefresh();
        stopLoadMore();

        if (res == null) {
            return;
        }

        PageBean<ArtistVo> page = res.getPb();
        if (page != null) {
            showPageBean(page);
            List<ArtistVo> list = page.getDataList();
            if (list != null) {
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initAdapter() {
        VideoArtistAdapter artistAdapter = new VideoArtistAdapter(dataList);
        adapter = artistAdapter;
        artistAdapter.setListener((data, position) -> {
            onItemClick(data, position);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view_white2;
    }

    @Override
    public void initLayoutManager() {
        // Two columns per row. The manager is stored in the base-class field, not set on the view
        // here.
        layoutManager = new GridLayoutManager(getContext(), 2);
        ConvertUtils.dp2px(5f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loader != null) {
            loader.detachView();
            loader = null;
        }
    }

    @Override
    public void loadData() {
        // The presenter is built only once, so later pages reuse the same presenter and the same
        // attached view.
        if (artistLoader == null) {
            artistLoader= new ArtistListPresenter(GeneralDataSource.getInstance());
            artistLoader.attachView(new ISearchArtListView() {
                @Override
                public void onSuccess(ArtistListResponse response) {
                    ArtistListVideoFragment.this.onResponse(response);
                    handleResponse(response);
                }

                @Override
                public void onFailed(String errorMessage) {

                }
            });
        }

        // the first page starts a new query, later pages continue it
        if (pageIndex == 1) {
            // Passes the artistCode read from the intent in initData; the other arguments are
            // fixed values.
            artistLoader.loadArtistList(artistCode, 2, 1);
        } else {
            artistLoader.loadMore();
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Stays 1 when there is no activity or when the intent has no res_type extra.
        resType = 1;

        Activity act = getActivity();
        if (act != null) {
            Intent intent = act.getIntent();
            artistCode = intent.getStringExtra("value");
            resType = intent.getIntExtra("res_type", 1);
        }

        loadData();
    }

    private void onItemClick(ArtistVo artistVo, int position) {
        dialogManager.openArtistDetail(artistVo.getCode(), artistVo.getName());
    }
}
