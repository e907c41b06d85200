/*
 * Builds one genre tab as a single RecyclerView with stacked sections: VirtualLayoutManager plus
 * MainGenreAdapter holding the delegate adapters from createAdapters. newInstance stores the genre
 * value and name as arguments, and initData reads them and starts presenters whose view callbacks
 * push results into genreAdapter. Tag ids come from TagManager.findTagId using a tag group number
 * and the genre name. Tab 0 maps to group 5954, the other tab to group 6035, and the classic
 * section to group 7072. Scrolling near the end pages the current tab's list through hasMore and
 * loadMore. onDestroyView detaches and releases the presenters it holds.
 */
package com.cj.sg.opera.ui.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.sg.opera.mvp.iview.IRecommendArtListView;
import com.cj.sg.opera.mvp.iview.ITagResListView;

import ad.SelfRenderImageAd;

import app.ads.AppAdManager;
import app.ads2.DrFeedAd;
import app.playback.TagManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cj.commlib.loadmore.LoadMoreScrollListener;
import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.delegate.MainGenreAdapter;
import com.cj.sg.opera.adapter.dr.BaseTitleAdapter;
import com.cj.sg.opera.adapter.dr.FamousAdapter;
import com.cj.sg.opera.adapter.dr.FeedAdAdapter;
import com.cj.sg.opera.adapter.dr.FeedAdYLHAdapter;
import com.cj.sg.opera.adapter.dr.ItemResVoAdapter;
import com.cj.sg.opera.adapter.dr.ListResVoAdapter;
import com.cj.sg.opera.adapter.dr.MainTagTabAdapter;
import com.cj.sg.opera.adapter.dr.MoreDataAdapter;
import com.cj.sg.opera.bean.ResTypeBean;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;
import com.dr.iptv.msg.res.rec.RecArtistListResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.ArtistVo;
import com.zj.zjsdk.api.v2.nativead.ZJNativeAd;

import datasource.GeneralDataSource;

import callback.ClickCallback;

import com.cj.commlib.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import com.cj.sg.lib_ad.callback.AdLoadCallback;

import ad.AdBaseObject;

import presenter.AlbumListPresenter;
import presenter.RecArtistPresenter;
import presenter.TagAlbumListPresenter;
import presenter.TagListPresenter;
import presenter.TagResListPresenter;

import log.Logger;

/**
 * tab分类
 */
public class MainGenreFragment extends BaseSGFragment implements OnLoadMoreListener {

    public static final String TAG = "MainGenreFragment";
    /**
     * Shared data source handed to every presenter this fragment creates.
     */
    public GeneralDataSource repository = GeneralDataSource.getInstance();
    public RecyclerView recyclerView;
    public MainGenreAdapter genreAdapter;
    public String genreValue;
    public String genreName;
    /**
     * Index of the selected tag tab, 0 or 1, written only by selectTab.
     */
    public int tabIndex;
    /**
     * Created lazily in loadFamousData and nulled in onDestroyView, so a recreated view builds a
     * fresh presenter.
     */
    public RecArtistPresenter famousLoader;
    public TagAlbumListPresenter adLoader;
    public AlbumListPresenter tagLoader;
    public TagListPresenter extraLoader;
    public TagResListPresenter tagResLoader;

    /**
     * Genre value and name travel in the arguments bundle under "value" and "name", which initData
     * reads back.
     */
    public static MainGenreFragment newInstance(String genreValue, String genreName) {
        Bundle args = new Bundle();
        args.putString("value", genreValue);
        args.putString("name", genreName);
        MainGenreFragment fragment = new MainGenreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Click callback of the classic section title. Before opening the list it overwrites the
     * bean's value with the selected tab's tag id and prefixes the genre name to its name. The
     * bean passed in is changed in place.
     */
    private void bindTagBean(Object holder, ResTypeBean typeBean, int pos) {
        typeBean.setValue(getTabKey(tabIndex));
        typeBean.setName(genreName + typeBean.getName());
        dialogManager.openResList(typeBean);
    }

    @Override
    public void initData() {
        // Without arguments, genreValue and genreName keep their earlier values, which are null on
        // a fresh instance.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            genreValue = bundle.getString("value");
            genreName = bundle.getString("name");
        }
        // genreAdapter is created in setupRecycler, so initView must have run before this.
        if (genreAdapter != null) {
            genreAdapter.setGenre(genreName);
        }

        // Order: set tab visibility, request famous artists, request the classic list, then load
        // tab 0 through selectTab.
        refreshTabVisibility();

        loadFamousData(genreValue);

        loadResList(TagManager.getInstance().findTagId(7072, genreName));

        selectTab(0);
    }

    public final void loadResList(String tagId){

        // A new presenter is created on each call instead of being kept in a field. Its callbacks
        // capture tagId so the adapter can label the data with its source tag.
        TagResListPresenter tagResPresenter = new TagResListPresenter(repository);
        tagResPresenter.attachView(new ITagResListView() {
            @Override
            public void onSuccess(ResListResponse response) {
                genreAdapter.setClassicData(response.getPb().getDataList(), tagId);
            }

            @Override
            public void onFailed(String errorInfo) {
                genreAdapter.setClassicData(null, tagId);
            }
        });
        tagResPresenter.loadTagResList(tagId);
    }

    private void onTabSelected(Object holder, Object data, int pos) {
        // Re-tapping the active tab does nothing, which avoids reloading the same list.
        if (pos == tabIndex) {
            return;
        }
        selectTab(pos);
    }

    private void onArtistClick(Object holder, ArtistVo vo, int pos) {
        dialogManager.openArtistDetail(vo.getCode(), vo.getName());
    }

    private void onTagClick(Object holder, ResTypeBean typeBean, int pos) {
        dialogManager.openResList(typeBean);
    }

    private void onFirstTabClick(Object holder, Object data, int pos) {
        dialogManager.openArtistList(genreValue, genreName, 1);
    }

    private void onResClick(Object holder, ResVo vo, int pos) {
        dialogManager.openVideoActivity("res", vo.getCode(), pos, vo.getName());
    }

    private void onListResClick(Object holder, ResVo vo, int pos) {
        dialogManager.openVideoActivity("res", vo.getCode(), pos, "");
    }

    /**
     * A tab is shown only when TagManager yields a non-empty tag id for this genre in that tab's
     * group. A null or empty id hides it.
     */
    public final void refreshTabVisibility() {
        String hasTag5954 = TagManager.getInstance().findTagId(5954, genreName);
        String hasTag6035 = TagManager.getInstance().findTagId(6035, genreName);
        genreAdapter.updateTagTab(!TextUtils.isEmpty(hasTag5954), !TextUtils.isEmpty(hasTag6035));
    }


    /**
     * The presenter and its callback are built once, so the callback keeps the genreValue from the
     * first call. Later calls only trigger loadSect again. Only a first page (isFirst) replaces
     * the artists; on failure a null list is passed.
     */
    public final void loadFamousData(String genreValue) {
        Log.i(TAG, "initFamousData: " + genreValue);
        if (famousLoader == null) {

            famousLoader = new RecArtistPresenter(repository);
            famousLoader.attachView(new IRecommendArtListView() {

                @Override
                public void onSuccess(RecArtistListResponse response) {
                    if (response.getPb().isFirst()) {
                        genreAdapter.setFamousArtists(response.getPb().getDataList(), genreValue);
                    }
                }

                @Override
                public void onFailed(String errorInfo) {
                    genreAdapter.setFamousArtists(null, genreValue);
                }
            });
        }
        famousLoader.loadSect(genreValue);
    }

    public final void selectTab(int pos) {
        Log.i(TAG, "getTabData: " + pos);
        // The index is stored before loading so onTabSelected and bindTagBean see the new tab at
        // once.
        tabIndex = pos;

        loadTagResList(getTabKey(pos));
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        setupRecycler(recyclerView);
    }

    /**
     * Created once and reused for every tab and page. Both callbacks read the tag id back from the
     * loader's current request, so results are labelled with the most recently requested tag. A
     * failure is passed on as a non-first page with a null list.
     */
    public final void loadTagResList(String tagId) {
        Log.i(TAG, "initTagResListData: " + tagId);
        if (tagResLoader == null) {
            tagResLoader = new TagResListPresenter(repository);
            tagResLoader.attachView(new ITagResListView() {
                @Override
                public void onSuccess(ResListResponse response) {
                    genreAdapter.setHotVideos(
                            response.getPb().isFirst(),
                            tagResLoader.isHasMore(),
                            response.getPb().getDataList(), tagResLoader.getRequest().getTagId());
                }

                @Override
                public void onFailed(String errorInfo) {
                    genreAdapter.setHotVideos(false, tagResLoader.isHasMore(), null, tagResLoader.getRequest().getTagId());
                }
            });
        }
        tagResLoader.loadTagResList(tagId);
    }

    /**
     * Reports false until the first tab load has created tagResLoader, so scrolling cannot trigger
     * paging before then.
     */
    @Override
    public boolean hasMore() {
        if (tagResLoader != null) {
            boolean more = tagResLoader.isHasMore();
            Log.i(TAG, "hasMore: " + more);
            return more;
        }
        return false;
    }

    @Override
    public void loadMore() {
        Log.i(TAG, "loadMore: ");
        if (tagResLoader != null) {
            tagResLoader.loadMore();
        }
    }

    @Override
    public void onDestroyView() {
        // Each presenter is detached before release and then nulled. Because the loaders are
        // created only when null, a new view gets fresh ones.
        super.onDestroyView();
        if (famousLoader != null) {
            famousLoader.detachView();
            famousLoader.release();
            famousLoader = null;
        }
        if (tagLoader != null) {
            tagLoader.detachView();
            tagLoader.release();
            tagLoader = null;
        }
        if (extraLoader != null) {
            extraLoader.detachView();
            extraLoader.release();
            extraLoader = null;
        }
        if (tagResLoader != null) {
            tagResLoader.detachView();
            tagResLoader.release();
            tagResLoader = null;
        }
    }

    /**
     * Index 0 selects group 5954 and any other index selects 6035. The result can be empty when
     * the genre has no tag in that group.
     */
    public final String getTabKey(int index) {
        int type = index == 0 ? 5954 : 6035;
        String tabTitle = TagManager.getInstance().findTagId(type, genreName);
        return tabTitle;
    }

    public final void setupRecycler(RecyclerView recyclerView) {

        // The adapter gets the same layout manager as the RecyclerView.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        genreAdapter = new MainGenreAdapter(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<DelegateAdapter.Adapter> adapters = createAdapters();
        genreAdapter.setAdapters(adapters);
        // The scroll listener calls this fragment's hasMore and loadMore when the list nears its
        // end.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(layoutManager, this));
        recyclerView.setAdapter(genreAdapter);

    }


    /**
     * The list order is the on-screen order of the sections, from the title and artists at the top
     * to the more-data footer at the bottom.
     */
    public final ArrayList<DelegateAdapter.Adapter> createAdapters() {
        ArrayList<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        adapters.add(new BaseTitleAdapter(this::onFirstTabClick));
        adapters.add(new FamousAdapter(this::onArtistClick));
        FeedAdYLHAdapter adNativeAdapter = new FeedAdYLHAdapter();
        adapters.add(adNativeAdapter);
        // The native ad request starts while the adapters are being built. The ad adapter is
        // filled in later, when the callback arrives.
        loadNativeAd(adNativeAdapter);

        adapters.add(new BaseTitleAdapter(R.layout.layout_main_item_tag_title,
                0, (ClickCallback<ResTypeBean>) this::onTagClick));
        adapters.add(new ListResVoAdapter(this::onResClick));
        BaseTitleAdapter classicTitleAdapter = new BaseTitleAdapter(R.layout.layout_main_item_tag_title,
                0, (ClickCallback<ResTypeBean>) this::bindTagBean);
        classicTitleAdapter.setHideMore(true);
        adapters.add(classicTitleAdapter);

        adapters.add(new MainTagTabAdapter(R.layout.layout_main_item_tag_tab, this::onTabSelected));
        adapters.add(new ItemResVoAdapter(R.layout.layout_main_item_tag_list_99, 2, this::onListResClick));
        adapters.add(new MoreDataAdapter());
        return adapters;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_video_drama;
    }

    /**
     * Pre-increments adIndex modulo POS_IDS.length, so with three ids successive calls use page 0,
     * 1, 2, 0. The page is only logged and passed to the fallback. synchronized keeps concurrent
     * calls from sharing an index.
     */
    public final synchronized void loadNativeAd(FeedAdYLHAdapter adapter) {
        int page = ++adIndex % SelfRenderImageAd.POS_IDS.length;
        FragmentActivity activity = getActivity();
        Logger.log("", "" + SelfRenderImageAd.POS_IDS[page]);
        AppAdManager.getInstance().requestFeedAd(activity, new AppAdManager.FeedAdCallback() {
            @Override
            public void onFail() {
                logAdFallback(adapter, page, activity);
            }

            @Override
            public void onLoaded(ZJNativeAd nativeAd) {
                // On load the ad object is handed to the adapter, and on render the built view is
                // handed over.
                if (adapter != null) {
                    adapter.setZJNativeAd(nativeAd);
                }
            }

            @Override
            public void onRendered(View adView) {
                if (adapter != null) {
                    adapter.setZJAdView(adView);
                }
            }
        });
    }

    /**
     * On failure it only logs; the adapter keeps its placeholder.
     */
    public final void logAdFallback(FeedAdYLHAdapter adapter, int page, FragmentActivity activity) {
        Log.i("AD_TRACE", "FeedImg|ZJ|fail|reason=no_fallback|keep_placeholder");
    }


    /**
     * Starts at -1 so the first pre-increment in loadNativeAd yields page 0.
     */
    public int adIndex = -1;

    /**
     * Requests one feed ad from the host activity's DrFeedAd and returns quietly if there is none.
     * On success ad i goes to the i-th FeedAdAdapter found in genreAdapter. On error the first
     * FeedAdAdapter is removed.
     */
    public final void loadFeedAds() {
        DrFeedAd dataModel = getDataRepository();
        if (dataModel == null) {
            return;
        }
        dataModel.requestFeedAd(DrFeedAd.feedCodeId, 1, new AdLoadCallback<AdBaseObject>() {

            @Override
            public void onSuccess(List<AdBaseObject> adList) {
                int adCount = adList.size();
                for (int i = 0; i < adCount; i++) {
                    FeedAdAdapter adapter = genreAdapter.findAdapterByIndex(FeedAdAdapter.class, i);
                    if (adapter != null) {
                        adapter.setAdData(getDataRepository(), adList.get(i));
                    }
                }
            }

            @Override
            public void onError(String reason) {
                genreAdapter.removeAdapter(FeedAdAdapter.class, 0);
            }
        });
    }

    /**
     * Casts the host to MainActivity, so this throws ClassCastException under any other activity.
     */
    public final DrFeedAd getDataRepository() {
        return ((MainActivity) getActivity()).getFeedAdManager();
    }

    @Override
    public boolean isPageTrackingEnabled() {
        return true;
    }

}
