/*
 * Hosts the video home tab: a row of genre tabs built from cached tag data, a child fragment area
 * under them, and a search bar whose text rotates through names received on the event bus. Loading
 * runs as a chain: initData fetches sects, and their success stores them in TagManager and then
 * builds the tabs from tag list 5954, fetching that list first when TagManager has none. Selecting
 * a tab swaps the child in R.id.fragment_layout, and position 0 always gets the recommend page.
 * Event-bus handlers reload after login or payment, select a tab by sect code, update favorites
 * and feed the banner list. Presenters are created lazily and detached in onDestroy.
 */
package com.cj.sg.opera.ui.fragment.main;

import com.cj.sg.opera.mvp.iview.IRecommendLocalSectView;
import com.cj.sg.opera.mvp.iview.ITagTypeListView;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import presenter.SectListPresenter;
import presenter.TagListPresenter;
import presenter.LocalSectPresenter;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.cj.commlib.utils.LogUtils2;
import com.cj.sg.opera.R;
import com.cj.sg.opera.databinding.FragmentMainVideoBinding;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.activity.main.MoreTagActivity;
import com.cj.sg.opera.ui.activity.search.SearchActivity;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;
import com.dr.iptv.msg.res.TagListResponse;
import com.dr.iptv.msg.res.rec.LocalSectResponse;
import com.dr.iptv.msg.vo.TagVo;
import com.event.LoginPayStatues;
import com.umeng.analytics.MobclickAgent;

import app.common.ConfigManager;
import app.common.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import datasource.GeneralDataSource;

import app.event.StringHolder;
import app.event.ResVoListHolder;
import app.event.IntHolder;

import app.playback.TagManager;

public class MainVideoFragment extends BaseSGFragment implements View.OnClickListener {
    /**
     * Log tag for every Log.i call here; setPageName keeps it at this fixed value.
     */
    public String tag = "MainVideoFragment";

    /**
     * Set only by switchFragment, to the fragment it last showed.
     */
    public Fragment currentFragment;
    public SectListPresenter recommendTask;

    public FragmentMainVideoBinding binding;

    public List<TagVo> tagList;

    public LocalSectPresenter localSectLoader;

    public TagListPresenter tagTypeLoader;
    public GeneralDataSource apiClient = GeneralDataSource.getInstance();

    /**
     * Names shown in the search bar; onEventSearchText appends to it and showNextBanner cycles
     * through it using bannerIndex.
     */
    public List<ResVo> bannerList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_video;
    }

    /**
     * Index of the next banner name to show; showNextBanner wraps it to 0 once it reaches the list
     * size.
     */
    public int bannerIndex = 0;

    public ImageView searchImage;

    public ImageView moreImage;

    @Override
    public void initView() {
        searchImage = (ImageView) findView(R.id.imageSearch, this::openSearch);
        moreImage = (ImageView) findView(R.id.imageMore, this::openMore);
    }

    @Override
    public void initData() {
        registerEventBus();
        LogUtils2.log("VideoFragment initData");
        // Starts the sect, then tag, then tab loading chain.
        initAllSectData();
    }

    /**
     * Shows the first name at once; showNextBanner itself schedules the next tick, so the loop
     * keeps running every 5000 ms until onDestroyView removes the callback.
     */
    public final void startBannerLoop() {
        showNextBanner();
        binding.textViewSearch.postDelayed(bannerRunnable, 5000L);
    }

    /**
     * Posted on textViewSearch; each run shows the next name and reposts itself.
     */
    public Runnable bannerRunnable = this::onBannerTick;

    /**
     * 初始化默认数据的加载
     */
    public final void initAllSectData() {
        Log.i(tag, "initAllSectData: ");
        // The pid argument is only logged by loadLocalSects, so the empty string filters nothing.
        loadLocalSects("");
    }

    /**
     * Position 0 always shows a new MainRecommendFragment, whatever the tag; any other position
     * builds a MainGenreFragment from that tag's sect code and name. A new instance replaces the
     * child each time.
     */
    public final void replaceFragment(TagVo tagVo,int pos) {
        Log.i(tag, "replaceFragment: "+tagVo.getName());
        if (pos == 0) {
            replaceFragment(R.id.fragment_layout, new MainRecommendFragment(), "MainRecommendFragment");
        } else {
            replaceFragment(R.id.fragment_layout, MainGenreFragment.newInstance(tagVo.getSectVoCode(),tagVo.getName()), "MainGenreFragment");
        }
    }


    public final void loadLocalSects(String pid) {
        Log.i(tag, "initLocalRectData: " + pid);
        // The presenter and its view are built once, so later calls, retries included, reuse them
        // and share failCount.
        if (localSectLoader == null) {
            localSectLoader = new LocalSectPresenter(apiClient);
            localSectLoader.attachView(new IRecommendLocalSectView() {
                // Counts failures for as long as this view lives and is never reset: the first two
                // failures retry, the third shows the toast and error page, and so does every
                // later failure.
                public int failCount = 0;
                @Override
                public void onSuccess(LocalSectResponse localSectResponse) {
                    // Sects are stored before the tag requests run. loadTagData builds the tabs
                    // from list 5954 or fetches it, while lists 6035 and 7072 are only cached in
                    // TagManager.
                    TagManager.getInstance().setSects(localSectResponse.getSects());
                        loadTagData();
                        loadTagTypeListSecond();
                        loadTagTypeListThird();

                }

                @Override
                public void onFailed(String error) {
                    failCount++;
                    if (failCount>=3){
                        ToastUtils.showShort("网络异常");
                        showErrorFragment();
                    }else {
                        // Retries through initAllSectData, which reuses this same presenter and
                        // view.
                        initAllSectData();
                    }
                }
            });
        }
        localSectLoader.loadLocalSect();

    }

    public final void loadTagTypeList(int id) {
        Log.i(tag, "initTagTypeListData: " + id);
        // Created once along with the view below; later calls reuse it and only pass a new id.
        if (tagTypeLoader == null) {
            tagTypeLoader = new TagListPresenter(apiClient);
            tagTypeLoader.attachView(new ITagTypeListView() {
                @Override
                public void onSuccess(TagListResponse tagListResponse) {
                    TagManager.getInstance().setTags(tagListResponse.getTags());
                    // Re-reads list 5954 from TagManager whatever id was fetched; if that list is
                    // now present, the tabs are built.
                    loadTagData();

                }

                @Override
                public void onFailed(String error) {
                    showErrorFragment();
                }
            });
        }
        tagTypeLoader.loadTagList(id);

    }

    public final void showErrorFragment() {
        Log.i(tag, "showErrorFragment: ");
        replaceFragment(R.id.fragment_layout, new ErrorFragment(), "ErrorFragment");
    }

    /**
     * Unlike loadTagTypeList, this builds a fresh presenter on every call and ignores failures;
     * the fetched list is only stored in TagManager, and nothing in this class reads it.
     */
    public final void loadTagTypeListSecond() {
        Log.i(tag, "initTagTypeListData2: ");
        TagListPresenter tagListPresenter = new TagListPresenter(apiClient);
        tagListPresenter.attachView(new ITagTypeListView() {
            @Override
            public void onSuccess(TagListResponse tagListResponse) {
                TagManager.getInstance().setTags(tagListResponse.getTags());

            }

            @Override
            public void onFailed(String error) {

            }
        });
        // Throws NullPointerException if ConfigManager has no instance, before any request is
        // sent.
        Objects.requireNonNull(ConfigManager.getInstance());
        tagListPresenter.loadTagList(6035);

    }

    /**
     * Same as loadTagTypeListSecond, but for list 7072.
     */
    public final void loadTagTypeListThird() {
        Log.i(tag, "initTagTypeListData3: ");
        TagListPresenter tagListPresenter = new TagListPresenter(apiClient);
        tagListPresenter.attachView(new ITagTypeListView() {
            @Override
            public void onSuccess(TagListResponse tagListResponse) {
                TagManager.getInstance().setTags(tagListResponse.getTags());

            }

            @Override
            public void onFailed(String error) {

            }
        });
        Objects.requireNonNull(ConfigManager.getInstance());
        tagListPresenter.loadTagList(7072);

    }


    /**
     * Hides the old child, then adds toFragment on first use or shows it if it is already added;
     * commitAllowingStateLoss keeps the commit from throwing after state has been saved. When both
     * fragments are MainGenreFragment, toFragment goes through replaceFragment instead.
     */
    public void switchFragment(Fragment fromFragment, Fragment toFragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // 先隐藏当前Fragment
        if (fromFragment != null) {
            transaction.hide(fromFragment);
        }

        if (fromFragment instanceof MainGenreFragment&&toFragment instanceof MainGenreFragment) {
            replaceFragment(R.id.fragment_layout, toFragment, "MainGenreFragment");
        } else {
            if (!toFragment.isAdded()) {
                transaction.add(R.id.fragment_layout, toFragment).commitAllowingStateLoss();
            } else {
                // 显示目标Fragment
                transaction.show(toFragment).commitAllowingStateLoss();
            }
        }

        currentFragment = toFragment;
    }







    /**
     * 基本视图的初始化
     */
    public final void setupViews() {
        // Runs from onCreateView once binding exists, since each step touches binding views.
        registerEventBus();
        bindClickListeners();
        startBannerLoop();
    }


    /**
     * 标签分类标签的数据集加载
     */
    public final void loadTagData() {
        Log.i(tag, "getTagData: ");
        Objects.requireNonNull(ConfigManager.getInstance());
        // Null when TagManager has not cached list 5954 yet.
        tagList = TagManager.getInstance().getTags(5954);
        if (tagList != null) {
            setupTabLayout(tagList);
        } else {
            // Fetches the list; its success callback calls loadTagData again to build the tabs.
            loadTagTypeList(5954);

        }

    }//标签数据集加载

    /**
     * 控制推荐的标签切换
     */
    public final void setupTabLayout(List<TagVo> tagList) {
        Log.i(tag, "setTabLayoutTopData: " + tagList.size());
        XTabLayout xTabLayout = binding.tabLayoutTop;//控制界面tab的切换
        // The search row's parent container is shown only once tags exist.
        ViewGroup layoutSearch = (ViewGroup) binding.llSearch.getParent();
        layoutSearch.setVisibility(View.VISIBLE);
        //写点击状态逻辑
        xTabLayout.removeAllTabs();
        // The listener reads the tagList field, not the parameter; on the loadTagData path they
        // are the same list.
        xTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab xTab) {
                if (xTab.isSelected()) {
                    if (MainVideoFragment.this.tagList != null && MainVideoFragment.this.tagList.size() > 0) {
                        int position = xTab.getPosition();
                        //选中的标签，
                        TagVo tagVo = MainVideoFragment.this.tagList.get(position);
                        //给所有的标签设置选中状态
                        for (int i = 0; i < MainVideoFragment.this.tagList.size(); i++) {
                            // Keeps exactly one TagVo flagged as selected: choosing tab 2 of 4
                            // sets the flags to false, false, true, false.
                            MainVideoFragment.this.tagList.get(i).setSelect(position == i);
                        }

                        //统计选中的剧种
                        HashMap<String, String> map = new HashMap<>();
                        map.put("剧种", tagVo.getName());
                        // Reports the chosen genre name to Umeng under event souye_2.
                        MobclickAgent.onEvent(getContext(), "souye_2", map);

                        replaceFragment(tagVo, position);//填充Fragment
                    }
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab xTab) {
            }


            @Override
            public void onTabReselected(XTabLayout.Tab xTab) {
            }
        });

        // Tabs are added in list order, so tab index i matches tagList.get(i) both in the listener
        // and in the StringHolder handler.
        for (int i = 0; i < tagList.size(); i++) {
            String name = tagList.get(i).getName();
            XTabLayout.Tab tab = xTabLayout.newTab().setText(name);
            xTabLayout.addTab(tab);
        }
        // Selecting tab 0 fires onTabSelected, which fills the child area with the recommend page;
        // the list needs at least one tag for tab 0 to exist.
        xTabLayout.getTabAt(0).select();
        xTabLayout.setScrollPosition(0,0f,true);

    }

    /**
     * 一些 事件逻辑的初始化
     */
    public final void bindClickListeners() {
        binding.imageViewList.setOnClickListener(this::onClick);
        binding.llSearch.setOnClickListener(this::onClick);
        binding.imageViewTime.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // Default id, so a click on any other view still logs souye_shousuo.
        String eventID = "souye_shousuo";
        if (v == binding.llSearch) {
            eventID = "souye_shousuo";
            dialogManager.openSearch();
        } else if (v == binding.imageViewList) {
            eventID = "souye_1";
            dialogManager.openGenreClass();
        } else if (v == binding.imageViewTime) {
            eventID = "souye_11";
            dialogManager.openRecentPlay(1);
        }
        // Logged for every click, after the matching dialog opens.
        MobclickAgent.onEvent(getContext(), eventID);

        return;
    }

    private void onBannerTick() {
        showNextBanner();

    }

    public final void showNextBanner() {
        // With an empty list the text is left as it is, but the tick is still rescheduled, so
        // names added later do appear.
        if (bannerList != null && bannerList.size() > 0) {
            // With 3 names and bannerIndex 3, the index resets to 0, name 0 is shown and the index
            // becomes 1.
            if (bannerIndex >= bannerList.size()) {
                bannerIndex = 0;
            }
            ResVo resVo = bannerList.get(bannerIndex);
            binding.textViewSearch.setText(resVo.getName());
            bannerIndex++;
        }
        // Removing before posting leaves at most one pending tick from this path.
        binding.textViewSearch.removeCallbacks(bannerRunnable);
        binding.textViewSearch.postDelayed(bannerRunnable, 5000L);

    }


    @Override
    public void setPageName(String pageName) {
        // Ignores pageName, so log lines always use this tag.
        this.tag = "MainVideoFragment";
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMainVideoBinding.inflate(inflater, container,false);
        // setupViews needs binding, so it runs right after inflation.
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops the banner loop so no tick touches the views after they are gone; binding is null
        // if no view was ever created.
        if (binding != null) {
            binding.textViewSearch.removeCallbacks(bannerRunnable);
        }
        super.onDestroyView();
        Log.i(tag, "onDestroyView: ");
    }

    @Override
    public boolean isMainTab() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginPayStatues message) {
        // After 2500 ms the whole sect and tag chain reloads and rebuilds the tabs; 800 ms later,
        // 3300 ms after the event, the tab strip scrolls back to its start.
        if (message.isLoginSuccess()||message.isPaySuccess()){
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initAllSectData();
                    binding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.tabLayoutTop.scrollTo(0,0);
                        }
                    },800);
                }
            },2500);

        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(IntHolder message) {
        // Value 0 removes UserManager's current resource from favorites; any other value adds it.
        if (message.value == 0) {
            removeResFromFavorites(UserManager.getInstance().currentRes, 1);
        } else {
            addResToFavorites(UserManager.getInstance().currentRes, 1);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each presenter is detached and its field cleared, so a later loadLocalSects or
        // loadTagTypeList would build a new one.
        if (localSectLoader != null) {
            localSectLoader.detachView();
            localSectLoader = null;
        }
        if (tagTypeLoader != null) {
            tagTypeLoader.detachView();
            tagTypeLoader = null;
        }
        if (recommendTask != null) {
            recommendTask.detachView();
            recommendTask = null;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchText(ResVoListHolder message) {
        // Names are appended and never cleared; the banner loop shows them from its next tick.
        bannerList.addAll(message.getItems());

    }
    /**
     * An empty code acts on tab 0. Otherwise every tag whose sectVoCode matches is acted on, in
     * order. A non-empty code is ignored while tagList has not been loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(StringHolder stringHolder){//匹配标签回显功能
        // TextUtils.isEmpty also treats null as empty, so a null text selects tab 0 too.
        String sectVoCode = stringHolder.getText();
        if (TextUtils.isEmpty(sectVoCode)){
            binding.tabLayoutTop.getTabAt(0).select();
        }else if (tagList != null) {
            for (int i = 0; i < tagList.size(); i++) {
                TagVo tagVo = tagList.get(i);
                if (sectVoCode.equals(tagVo.getSectVoCode())){
                    // The loop does not stop at the first match, so the last matching tag ends up
                    // selected.
                    binding.tabLayoutTop.getTabAt(i).select();
                }
            }
        }
    }

    private void openSearch(View view) {
        openActivity(new Intent(activity, SearchActivity.class));
    }

    private void openMore(View view) {
        openActivity(new Intent(activity, MoreTagActivity.class));
    }


}
