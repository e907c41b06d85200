/*
 * Builds the home recommendation screen as one RecyclerView driven by a VirtualLayoutManager.
 * setupRecyclerView creates a fixed, ordered stack of delegate adapters, one per screen section,
 * inside a MainRecommendAdapter. Presenters fetch each section's data, and their callbacks push
 * results into the adapter through its setters. initData starts the first loads, and onResume
 * refreshes or clears the per-user history and collect rows. The scroll listener pages the
 * latest-resources list through hasMore and loadMore, feed-ad slots are filled as they are
 * created, and onDestroy detaches three of the presenters.
 */
package com.cj.sg.opera.ui.fragment.main;

import com.cj.sg.opera.mvp.iview.ISearchArtListView;
import com.cj.sg.opera.mvp.iview.IHistoryView;
import com.cj.sg.opera.mvp.iview.ILatelyResListView;
import com.cj.sg.opera.mvp.iview.IPageView;
import view.RecommendSystemView;
import com.cj.sg.opera.mvp.iview.ICollectView;
import com.cj.sg.opera.mvp.iview.ITagResListView;

import account.AppState;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppAdManager;
import app.ads2.DrFeedAd;
import app.event.ResVoListHolder;
import app.playback.TagManager;

import presenter.ArtistListPresenter;
import presenter.LatelyPresenter;
import presenter.PagePresenter;
import presenter.PlayHistoryPresenter;
import presenter.RecommendSystemPresenter;
import presenter.StoreResListPresenter;
import presenter.TagResListPresenter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cj.commlib.loadmore.LoadMoreScrollListener;
import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.delegate.MainRecommendAdapter;
import com.cj.sg.opera.adapter.dr.BaseItemAdapter;
import com.cj.sg.opera.adapter.dr.BaseTitleAdapter;
import com.cj.sg.opera.adapter.dr.DayListResVoAdapter;
import com.cj.sg.opera.adapter.dr.DayRecommendTitleAdapter;
import com.cj.sg.opera.adapter.dr.FamousTitleAdapter;
import com.cj.sg.opera.adapter.dr.FeedAdAdapter;
import com.cj.sg.opera.adapter.dr.FeedAdYLHAdapter;
import com.cj.sg.opera.adapter.dr.ItemResVoAdapter;
import com.cj.sg.opera.adapter.dr.ListArtisVoAdapter;
import com.cj.sg.opera.adapter.dr.ListResVoAdapter;
import com.cj.sg.opera.adapter.dr.MainTopAdapter;
import com.cj.sg.opera.adapter.dr.MoreDataAdapter;
import com.cj.sg.opera.adapter.dr.NewOnlineItemResVoAdapter;
import com.cj.sg.opera.adapter.dr.NewOnlineTitleAdapter;
import com.cj.sg.opera.bean.AdVo;
import com.cj.sg.opera.bean.ResTypeBean;
import com.cj.sg.opera.bean.TagIdNameBean;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;
import com.dr.iptv.msg.res.RecommendSystemResponse;
import com.dr.iptv.msg.res.page.PageResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.msg.vo.ArtistVo;
import com.dr.iptv.msg.vo.ElementVo;
import com.dr.iptv.msg.vo.SectVo;
import com.dr.iptv.util.PageBean;
import com.zj.zjsdk.api.v2.nativead.ZJNativeAd;

import com.cj.sg.opera.common.Constants;

import datasource.GeneralDataSource;

import com.cj.commlib.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import ad.SelfRenderImageAd;

import com.cj.sg.lib_ad.callback.AdLoadCallback;

import ad.AdBaseObject;

import callback.ClickCallback;

import org.greenrobot.eventbus.EventBus;

import log.Logger;

public class MainRecommendFragment extends BaseSGFragment implements OnLoadMoreListener {

    public static final String TAG = "MainRecommendFragment";
    public RecyclerView recyclerView;
    public MainRecommendAdapter adapter;
    /**
     * Shared data source handed to most presenters created below.
     */
    public GeneralDataSource client = GeneralDataSource.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_recommend;
    }

    @Override
    public boolean isPageTrackingEnabled() {
        return true;
    }

    @Override
    public void initView() {
        // This assignment must happen before setupRecyclerView, because buildAdapters reads the
        // recyclerView field rather than its parameter to reach the view pool.
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        setupRecyclerView(recyclerView);
    }

    @Override
    public void initData() {
        // Each call starts an asynchronous load whose callback looks up the adapter, so the
        // adapter from setupRecyclerView should already exist; most callbacks skip the update when
        // it is null. The three tag loads fill preset tags 0, 1 and 2.
        loadFamousData(null);
        loadPageData();
        loadTopData();
        loadTagData(0);
        loadTagData(1);
        loadTagData(2);
        releaseHook();

        loadDynamicData();
    }

    public final void releaseHook() {
    }

    /**
     * When true, buildAdapters gives the tag-title adapter 0 instead of 16; it is read only while
     * the adapters are built.
     */
    public boolean firstScreen = true;

    //设置RecyclerView
    public final void setupRecyclerView(RecyclerView recyclerView) {
        // The same layout manager is shared by the delegate adapter and the load-more listener, so
        // the listener tracks the positions that the adapter lays out.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        adapter = new MainRecommendAdapter(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<DelegateAdapter.Adapter> adapters = buildAdapters();
        // The listener calls back into this fragment's hasMore and loadMore, which delegate to
        // pageLoader.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(layoutManager, this));

        // The list order sets the on-screen order of the sections, from the top banner down to the
        // footer.
        adapter.setAdapters(adapters);

        recyclerView.setAdapter(adapter);
    }

    public final ArrayList<DelegateAdapter.Adapter> buildAdapters() {
        RecyclerView.RecycledViewPool viewPool = recyclerView.getRecycledViewPool();
        ArrayList<DelegateAdapter.Adapter> adapters = new ArrayList<>();

        adapters.add(new MainTopAdapter(getActivity()));
        // Caps the shared pool at one spare view for view type 1; later calls set type 2 to 3
        // views and type 3 to 10.
        viewPool.setMaxRecycledViews(1, 1);
        // History row: item taps go to onMoreOrItemClick, which also handles the trailing "更多"
        // tile.
        adapters.add(new ListResVoAdapter(R.layout.layout_main_item_tag_123_70_history, 1, this::onMoreOrItemClick));
        adapters.add(new ListResVoAdapter(R.layout.layout_main_item_tag_123_70_collect, 2, this::onCollectItemClick));

        // The cast gives the static method reference its target type; onDayRecommendClick has an
        // empty body, so taps on this title change nothing.
        BaseTitleAdapter dayRecommendTitleAdapter = new DayRecommendTitleAdapter(R.layout.layout_main_item_tag_title_day,
                (ClickCallback<ResTypeBean>) MainRecommendFragment::onDayRecommendClick);
        dayRecommendTitleAdapter.setHideMore(false);
        dayRecommendTitleAdapter.setTitle("每日推荐戏单");
        adapters.add(dayRecommendTitleAdapter);

        ListResVoAdapter dayListResVoAdapter = new DayListResVoAdapter(R.layout.layout_main_item_tag_96_132_day, 2, this::onAlbumItemClick);
        // The expression evaluates to 34.
        dayListResVoAdapter.setImageRatio(34 + 0);
        adapters.add(dayListResVoAdapter);

        // With firstScreen true this title gets 0 as its second argument, otherwise 16.
        adapters.add(new BaseTitleAdapter(R.layout.layout_main_item_tag_title, firstScreen ? 0 : 16,
                (ClickCallback<ResTypeBean>) this::onTitleBeanClick));

        viewPool.setMaxRecycledViews(2, 3);
        adapters.add(new ItemResVoAdapter(R.layout.layout_main_item_tag_list_99, 2, this::onHistoryTagClick));

        viewPool.setMaxRecycledViews(3, 10);
        // Each ad slot is added to the list before loadFeedAd runs, and every loadFeedAd call
        // advances adIndex, so this slot takes index 0 and the next one takes 1.
        FeedAdYLHAdapter feedAdYLHAdapter = new FeedAdYLHAdapter();
        adapters.add(feedAdYLHAdapter);
        loadFeedAd(feedAdYLHAdapter);

        adapters.add(new FamousTitleAdapter(R.layout.layout_main_item_tag_title, 0, this::onFamousTitleClick));
        adapters.add(new ListArtisVoAdapter(R.layout.layout_main_item_tag_list_89_89, 3, this::onArtistItemClick));
        adapters.add(new BaseTitleAdapter(R.layout.layout_main_item_tag_title, 0, 0,
                (ClickCallback<ResTypeBean>) this::onFamousBeanClick));

        // Rows for preset tags 1 and 2 follow, each split by its own title and ad slot.
        adapters.add(new ItemResVoAdapter(R.layout.layout_main_item_tag_list_99, 2, this::onTagOneItemClick));
        FeedAdYLHAdapter feedAdYLHAdapter2 = new FeedAdYLHAdapter();
        adapters.add(feedAdYLHAdapter2);
        loadFeedAd(feedAdYLHAdapter2);

        adapters.add(new BaseTitleAdapter(R.layout.layout_main_item_tag_title, 0, 0,
                (ClickCallback<ResTypeBean>) this::onBeanClick));
        adapters.add(new ItemResVoAdapter(R.layout.layout_main_item_tag_list_99, 2, this::onTagTwoItemClick));

        BaseTitleAdapter newOnlineTitleAdapter = new NewOnlineTitleAdapter(R.layout.layout_main_item_tag_title,
                (ClickCallback<ResTypeBean>) this::onNewOnlineTypeClick);
        newOnlineTitleAdapter.setHideMore(false);
        adapters.add(newOnlineTitleAdapter);

        adapters.add(new NewOnlineItemResVoAdapter(R.layout.layout_main_item_tag_list_99, 2, this::onNewOnlineItemClick));

        // The footer is the last adapter; appendItems adds further chunks and a new footer after
        // it.
        adapters.add(new MoreDataAdapter());
        return adapters;
    }

    /**
     * A non-null name starting with "更多" marks the "more" tile and opens page 1 of recent play; a
     * null name or any other name opens the video for that code and position.
     */
    private void onMoreOrItemClick(Object o, ResVo vo, int i) {
        if (vo.getName() != null && vo.getName().startsWith("更多")) {
            dialogManager.openRecentPlay(1);
        } else {
            dialogManager.openVideoActivity("res", vo.getCode(), i, vo.getName());
        }
    }

    /**
     * Same rule as the history row, but the "more" tile opens the user store at page 1.
     */
    private void onCollectItemClick(Object o, ResVo vo, int i) {
        if (vo.getName() != null && vo.getName().startsWith("更多")) {
            dialogManager.openUserStore(1);
        } else {
            dialogManager.openVideoActivity("res", vo.getCode(), i, vo.getName());
        }
    }

    /**
     * Passes the preset tag's name instead of the item's name. The row is only filled by
     * loadTagData after getPresetTag(0) returned non-null, so this lookup relies on that same
     * preset.
     */
    private void onHistoryTagClick(Object o, ResVo vo, int i) {
        TagIdNameBean bean = TagManager.getInstance().getPresetTag(0);
        dialogManager.openVideoActivity("res", vo.getCode(), i, bean.getName());
    }

    /**
     * Opens the video screen with type "album" instead of "res", since the daily row holds albums.
     */
    private void onAlbumItemClick(Object o, ResVo vo, int i) {
        dialogManager.openVideoActivity("album", vo.getCode(), i, vo.getName());
    }

    private void onTagOneItemClick(Object o, ResVo vo, int i) {
        TagIdNameBean bean = TagManager.getInstance().getPresetTag(1);
        dialogManager.openVideoActivity("res", vo.getCode(), i, bean.getName());
    }

    private void onTagTwoItemClick(Object o, ResVo vo, int i) {
        TagIdNameBean bean = TagManager.getInstance().getPresetTag(2);
        dialogManager.openVideoActivity("res", vo.getCode(), i, bean.getName());
    }

    public static void onDayRecommendClick(Object o, ResTypeBean bean, int i) {
    }

    private void onTitleBeanClick(Object o, ResTypeBean bean, int i) {
        dialogManager.openResList(bean);
    }

    /**
     * Passes the fixed label "最新推荐" as the title, whatever the item's own name is.
     */
    private void onNewOnlineItemClick(Object o, ResVo vo, int i) {
        TagIdNameBean bean = new TagIdNameBean();
        bean.setId("最新推荐");
        bean.setName("最新推荐");
        dialogManager.openVideoActivity("res", vo.getCode(), i, "最新推荐");
    }

    private void onLatestItemClick(Object o, ResVo vo, int i) {
        TagIdNameBean bean = new TagIdNameBean();
        bean.setId("最新推荐");
        bean.setName("最新推荐");
        dialogManager.openVideoActivity("res", vo.getCode(), i, "最新推荐");
    }

    /**
     * The tapped bean is ignored; a new bean with value "new_online" is built and opened as a
     * resource list.
     */
    private void onNewOnlineTypeClick(Object o, ResTypeBean typeBean, int i) {
        ResTypeBean bean = new ResTypeBean();
        bean.setValue("new_online");
        dialogManager.openResList(bean);
    }

    private void onBeanClick(Object o, ResTypeBean bean, int i) {
        dialogManager.openResList(bean);
    }

    /**
     * Opens page 1 of the artist list, using the title bean's value as the key and its name as the
     * title.
     */
    private void onFamousTitleClick(Object o, ResTypeBean bean, int i) {
        dialogManager.openArtistList(bean.getValue(), bean.getName(), 1);
    }

    private void onArtistItemClick(Object o, ArtistVo artist, int i) {
        dialogManager.openArtistDetail(artist.getCode(), artist.getName());
    }

    private void onFamousBeanClick(Object o, ResTypeBean bean, int i) {
        dialogManager.openResList(bean);
    }

    //加载顶部数据
    public PagePresenter topLoader;

    /**
     * The presenter is created and attached only on the first call; later calls reuse it and
     * request MAIN_PAGE_CODE again.
     */
    public final void loadTopData() {
        Logger.d(TAG, "initTopData: ");
        if (topLoader == null) {
            topLoader = new PagePresenter(client);
            topLoader.attachView(new IPageView() {
                @Override
                public void onSuccess(PageResponse response) {
                    if (getAdapter(MainRecommendFragment.this) != null) {
                        // Each dynamic element is wrapped, in order, in an AdVo that has only its
                        // T field set, so the banner receives one entry per element.
                        List<ElementVo> dynrecs = response.getPage().getDynrecs();

                        ArrayList<AdVo<ElementVo>> adVos = new ArrayList<>();
                        for (ElementVo element : dynrecs) {
                            AdVo<ElementVo> adVo = new AdVo<>();
                            adVo.setT(element);
                            adVos.add(adVo);
                        }

                        getAdapter(MainRecommendFragment.this).setTopData(adVos);
                    }
                }

                @Override
                public void onFailed(String error) {
                    if (getAdapter(MainRecommendFragment.this) != null) {
                        // On failure null is passed, and the adapter decides how to show an empty
                        // banner.
                        getAdapter(MainRecommendFragment.this).setTopData(null);
                    }
                }
            });
        }
        topLoader.loadPage(Constants.MAIN_PAGE_CODE);

    }

    //加载名人数据
    public ArtistListPresenter famousLoader;

    /**
     * The listener is built once and captures keyword from the call that created it, so later
     * calls reuse the first keyword in their callbacks; the request itself always sends null, 2,
     * 1.
     */
    public final void loadFamousData(String keyword) {
        Logger.d(TAG, "initFamousData: " + keyword);
        if (famousLoader == null) {
            famousLoader = new ArtistListPresenter(client);
            famousLoader.attachView(new ISearchArtListView() {
                @Override
                public void onSuccess(ArtistListResponse response) {
                    PageBean<ArtistVo> pb = response.getPb();
                    // Only the first page reaches the adapter; responses for later pages are
                    // dropped.
                    if (pb.isFirst()) {
                        if (getAdapter(MainRecommendFragment.this) != null) {
                            getAdapter(MainRecommendFragment.this).setFamousData(pb.getDataList(), keyword);
                        }
                    }
                }

                @Override
                public void onFailed(String error) {
                    // Unlike the other callbacks, this one does not check the adapter for null
                    // first.
                    getAdapter(MainRecommendFragment.this).setFamousData(null, keyword);
                }
            });
        }
        famousLoader.loadArtistList(null, 2, 1);

    }

    public LatelyPresenter pageLoader;

    /**
     * pageLoader serves both the first page here and the later pages requested through hasMore and
     * loadMore.
     */
    public final void loadPageData() {
        if (pageLoader == null) {
            pageLoader = new LatelyPresenter(client);
            pageLoader.attachView(new ILatelyResListView() {
                @Override
                public void onSuccess(ResListResponse response) {
                    PageBean<ResVo> pb = response.getPb();
                    MainRecommendAdapter adapter = getAdapter(MainRecommendFragment.this);
                    if (adapter != null) {
                        // The first-page and has-more flags are passed along with the items, so
                        // the adapter gets everything it needs to replace or extend the new-online
                        // rows.
                        getAdapter(MainRecommendFragment.this).setNewOnlineData(pb.isFirst(), pb.hasMore(), pb.getDataList());
                    }
                }

                @Override
                public void onFailed(String error) {
                    MainRecommendAdapter adapter = getAdapter(MainRecommendFragment.this);
                    if (adapter != null) {
                        // A failure is reported as a non-first page with no more data and no
                        // items.
                        adapter.setNewOnlineData(false, false, null);
                    }
                }
            });
        }

        pageLoader.loadLately(1);
    }

    //加载动态数据
    public RecommendSystemPresenter dynamicLoader;

    public final void loadDynamicData() {
        if (dynamicLoader == null) {
            dynamicLoader = new RecommendSystemPresenter(GeneralDataSource.getInstance());
            dynamicLoader.attachView(new RecommendSystemView() {
                @Override
                public void onSuccess(RecommendSystemResponse response) {
                    // A null response or null data returns without touching the adapter, so albums
                    // already shown stay in place.
                    if (response == null || response.getData() == null) {
                        return;
                    }
                    List<AlbumVo> albums = response.getData();
                    if (albums != null && albums.size() > 0) {
                        if (getAdapter(MainRecommendFragment.this) != null) {
                            // Keeps at most 10 albums: 25 albums give subList(0, 10), and 7 albums
                            // give all 7. Both branches pass a subList view over the response's
                            // list.
                            if (albums.size() > 10) {
                                getAdapter(MainRecommendFragment.this).setCollectAlbums(albums.subList(0, 10));
                            } else {
                                getAdapter(MainRecommendFragment.this).setCollectAlbums(albums.subList(0, albums.size()));
                            }
                        }
                    }
                }

                @Override
                public void onFailed(String error) {
                    if (getAdapter(MainRecommendFragment.this) != null) {
                        getAdapter(MainRecommendFragment.this).setCollectAlbums(null);
                    }
                }
            });
        }
        // With no sects the request is skipped, but the listener is still attached for a later
        // call.
        List<SectVo> sects = TagManager.getInstance().getSects();
        if (sects == null || sects.isEmpty()) {
            return;
        }
        // Sends every sect except the last, with 20 as the second argument: 5 sects send indices 0
        // to 3, and a single sect sends an empty list.
        dynamicLoader.loadRecommend(null, 20, sects.subList(0, sects.size() - 1));
    }

    public StoreResListPresenter newOnlineLoader;

    /**
     * Fills the adapter's collect items from page 1 of the stored-resource list.
     */
    public final void loadNewOnlineData() {
        if (newOnlineLoader == null) {
            newOnlineLoader = new StoreResListPresenter(GeneralDataSource.getInstance());
            newOnlineLoader.attachView(new ICollectView() {
                @Override
                public void onSuccess(ResListResponse response) {
                    if (response != null) {
                        PageBean<ResVo> pb = response.getListpb();
                        if (pb != null) {
                            List<ResVo> data = pb.getDataList();

                            // Updates only when there are at least two entries and keeps at most
                            // four: 10 entries give the first 4, 3 give all 3, and 1 or 0 leave
                            // the row unchanged.
                            if (data != null && data.size() > 1) {
                                if (getAdapter(MainRecommendFragment.this) != null) {
                                    if (data.size() > 4) {
                                        getAdapter(MainRecommendFragment.this).setCollectItems(data.subList(0, 4));
                                    } else {
                                        getAdapter(MainRecommendFragment.this).setCollectItems(data);
                                    }
                                }
                            }

                        }
                    }
                }

                @Override
                public void onFailed(String error) {
                    if (getAdapter(MainRecommendFragment.this) != null) {
                        getAdapter(MainRecommendFragment.this).setCollectItems(null);
                    }
                }
            });
        }
        // The page size is set on the presenter's request object before each load, so every call
        // asks for 10 items.
        newOnlineLoader.getRequest().setPageSize(10);
        newOnlineLoader.loadStoreResList(1, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the history and collect rows refresh after returning to the
        // screen; logged-out users get both rows cleared instead.
        if (AppState.getInstance().getUserInfo().isLoggedIn()) {
            loadRecommendData();
            loadNewOnlineData();
        } else {
            // The check covers a resume that happens before setupRecyclerView has created the
            // adapter.
            if (adapter != null) {
                adapter.setHistoryData(null);
                adapter.setCollectItems(null);
            }
        }
    }

    public PlayHistoryPresenter recommendLoader;

    public final void loadRecommendData() {
        // Unlike the other loaders, a new presenter is built and attached on every call, replacing
        // the field.
        recommendLoader = new PlayHistoryPresenter(client);
        recommendLoader.attachView(new IHistoryView() {
            @Override
            public void onSuccess(ResListResponse response) {
                if (response != null) {
                    PageBean<ResVo> pb = response.getListpb();
                    if (pb != null) {
                        List<ResVo> data = pb.getDataList();
                        // Same trimming as the collect row: at least two entries are needed, and
                        // at most the first four are shown.
                        if (data != null && data.size() > 1) {
                            if (getAdapter(MainRecommendFragment.this) != null) {
                                if (data.size() > 4) {
                                    getAdapter(MainRecommendFragment.this).setHistoryData(data.subList(0, 4));
                                } else {
                                    getAdapter(MainRecommendFragment.this).setHistoryData(data);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                if (getAdapter(MainRecommendFragment.this) != null) {
                    getAdapter(MainRecommendFragment.this).setHistoryData(null);
                }
            }
        });
        recommendLoader.loadPlayHistory(1, 1, 10);
    }

    /**
     * Static accessor used by the anonymous callbacks; it returns null until setupRecyclerView has
     * assigned the adapter.
     */
    public static MainRecommendAdapter getAdapter(MainRecommendFragment fragment) {
        return fragment.adapter;
    }

    /**
     * index picks preset tag 0, 1 or 2. When no preset exists, nothing is requested and that row
     * gets no data from this call.
     */
    public final void loadTagData(final int index) {
        TagIdNameBean bean = TagManager.getInstance().getPresetTag(index);
        if (bean == null) {
            return;
        }
        // The presenter is local and not kept in a field, so onDestroy does not reach it.
        TagResListPresenter loader = new TagResListPresenter(client);
        loader.attachView(new ITagResListView() {
            @Override
            public void onSuccess(ResListResponse response) {
                handleResponse(response);
            }

            @Override
            public void onFailed(String error) {
                handleResponse(null);
            }

            private void handleResponse(final ResListResponse response) {
                // A failure arrives here as a null response, and the adapter is told to show the
                // row with no tag and no items.
                if (response == null) {
                    if (getAdapter(MainRecommendFragment.this) != null) {
                        getAdapter(MainRecommendFragment.this).setTagData(index, null, null);
                    }
                } else {
                    PageBean<ResVo> pb = response.getPb();
                    List<ResVo> resVoList = pb.getDataList();

                    // The list is posted on the default EventBus before the adapter check, so
                    // subscribers get it even when the adapter is null.
                    EventBus.getDefault().post(new ResVoListHolder(resVoList));

                    if (getAdapter(MainRecommendFragment.this) != null) {
                        getAdapter(MainRecommendFragment.this).setTagData(index, bean, resVoList);
                    }
                }
            }
        });

        loader.loadTagResList(bean.getId());
    }

    /**
     * Appends the entries as chunks of six, each in its own new-online item adapter, and inserts
     * ad slots among them. An empty list adds only the footer.
     */
    public final void appendItems(PageBean<ResVo> pb) {
        List<ResVo> vos = pb.getDataList();

        // delta marks the loaded count at the last ad slot. Starting at 5 lets a full first chunk
        // (loc 6) take the first branch below.
        int delta = 5;
        int loc = 0;

        while (loc < vos.size()) {
            int end = Math.min(loc + 6, vos.size());
            List<ResVo> subVos = vos.subList(loc, end);
            BaseItemAdapter<ResVo> itemAdapter = new NewOnlineItemResVoAdapter(R.layout.layout_main_item_tag_list_99, 2, this::onLatestItemClick);
            adapter.addAdapter(itemAdapter);
            itemAdapter.setData(subVos);
            loc += subVos.size();

            // Tracing full chunks: loc 6 adds an ad and sets delta to 6; 12 fails the loc > 12
            // test; 18, 24 and 30 give d values of 12, 18 and 24, none divisible by 10; 36 gives d
            // = 30 and adds the next ad. With 20 entries loc runs 6, 12, 18, 20, so the only ad
            // follows the first 6.
            if (loc == 6) {
                FeedAdYLHAdapter feedAdYLHAdapter2 = new FeedAdYLHAdapter();
                adapter.addAdapter(feedAdYLHAdapter2);
                loadFeedAd(feedAdYLHAdapter2);

                delta = loc;
            } else if (loc > delta + 6) {
                int d = loc -delta;
                if (d % 10 == 0) {
                    FeedAdYLHAdapter feedAdYLHAdapter2 = new FeedAdYLHAdapter();
                    adapter.addAdapter(feedAdYLHAdapter2);
                    loadFeedAd(feedAdYLHAdapter2);

                    delta = loc;
                }
            }

            if (loc == vos.size()) {
                break;
            }
        }

        // A fresh footer closes the appended block, with its has-more flag copied from this page.
        MoreDataAdapter moreDataAdapter = new MoreDataAdapter();
        moreDataAdapter.setHasMore(pb.hasMore());
        adapter.addAdapter(moreDataAdapter);
    }

    /**
     * Returns the host's pending feed-ad object, or null when the fragment is detached or not
     * hosted by MainActivity; instanceof is false for a null activity.
     */
    public final DrFeedAd getPresenter() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            return ((MainActivity)activity).getFeedAdPending();
        }

        return null;
    }

    public static DrFeedAd getFragmentPresenter(MainRecommendFragment fragment) {
        return fragment.getPresenter();
    }

    public final void loadFeedAds() {
        if (getPresenter() == null) {
            return;
        }

        // Asks for two ads. Each returned ad i goes to the i-th FeedAdAdapter the adapter can
        // find, and ads with no matching slot are skipped. The presenter is looked up again in the
        // callback because the host can change while the request runs.
        getPresenter().requestFeedAd(DrFeedAd.feedCodeId, 2, new AdLoadCallback<AdBaseObject>() {
            @Override
            public void onSuccess(List<AdBaseObject> mAdObjects) {
                DrFeedAd presenter = getFragmentPresenter(MainRecommendFragment.this);
                if (presenter == null) {
                    return;
                }

                int adSize = mAdObjects.size();

                List<AdBaseObject> newObjects = new ArrayList<>();

                for (int i = 0; i < adSize; i++) {
                    FeedAdAdapter adapter = getAdapter(MainRecommendFragment.this).findAdapterByIndex(FeedAdAdapter.class, i);
                    if (adapter != null) {
                        AdBaseObject object = mAdObjects.get(i);
                        adapter.setAdData(getFragmentPresenter(MainRecommendFragment.this), object);
                    }
                }
            }

            @Override
            public void onError(String error) {
                // On error the first FeedAdAdapter is removed.
                getAdapter(MainRecommendFragment.this).removeAdapter(FeedAdAdapter.class, 0);
            }
        });
    }

    /**
     * Starts at -1 so the first pre-increment in loadFeedAd yields index 0.
     */
    public int adIndex = -1;

    public static void callShowFeedAdFailure(MainRecommendFragment fragment, FeedAdYLHAdapter adapter, int nextIndex, FragmentActivity activity) {
        fragment.showFeedAdFailure(adapter, nextIndex, activity);
    }

    /**
     * Only one trace line is logged here; the slot, index and activity are left as they are.
     */
    public final void showFeedAdFailure(FeedAdYLHAdapter adapter, int nextIndex, FragmentActivity activity) {
        final String adType = "FeedImg";
        Log.i("AD_TRACE", adType + "|ZJ|fail|reason=no_fallback|keep_placeholder");
    }

    /**
     * synchronized keeps the adIndex increment atomic when several slots are created on different
     * threads.
     */
    public final synchronized void loadFeedAd(final FeedAdYLHAdapter adapter) {
        String[] feedIds = SelfRenderImageAd.POS_IDS;
        // Rotates through the position ids: with three ids, successive calls give 0, 1, 2, 0. The
        // index is passed only to the failure path.
        int nextIndex = (++adIndex) % feedIds.length;
        FragmentActivity activity = getActivity();

        AppAdManager.getInstance().requestFeedAd(activity, new AppAdManager.FeedAdCallback() {
            @Override
            public void onRendered(View adView) {
                // Either callback may fill the slot, one with a rendered view and the other with
                // the native ad object; the null guard covers a call made with no slot.
                if (adapter != null) {
                    adapter.setZJAdView(adView);
                }
            }

            @Override
            public void onLoaded(ZJNativeAd ad) {
                if (adapter != null) {
                    adapter.setZJNativeAd(ad);
                }
            }

            @Override
            public void onFail() {
                // The activity captured at request time is passed on, even if the fragment has
                // been detached since.
                callShowFeedAdFailure(MainRecommendFragment.this, adapter, nextIndex, activity);
            }
        });
    }

    @Override
    public boolean hasMore() {
        // Returns false before loadPageData has run and after onDestroy, so the scroll listener
        // then requests no more pages.
        if (pageLoader != null) {
            return pageLoader.isHasMoreData();
        }
        return false;
    }

    @Override
    public void loadMore() {
        if (pageLoader != null) {
            pageLoader.loadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each of these presenters is detached and its field set to null, so a later loadTopData
        // or loadFamousData would build and attach a new one.
        if (topLoader != null) {
            topLoader.detachView();
            topLoader = null;
        }
        if (famousLoader != null) {
            famousLoader.detachView();
            famousLoader = null;
        }
        // Nulling pageLoader also makes hasMore return false and loadMore do nothing for any
        // late scroll events.
        if (pageLoader != null) {
            pageLoader.detachView();
            pageLoader = null;
        }
    }
}
