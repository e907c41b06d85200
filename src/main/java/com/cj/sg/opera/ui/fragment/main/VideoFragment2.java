/*
 * Builds a video browsing screen with a top row of three groups, each owning its own row of
 * category tabs and its own pager of list pages. Picking a top tab calls getTags with that group's
 * type id; when TagManager holds no tag response, the list is requested from "tag/type/list" and
 * onResponse stores it before calling setTabKind, otherwise setTabKind runs at once. setTabKind
 * shows only the chosen group's row and pager and, whenever that row has no tabs, fills it through
 * TagManager.getKinds, creating one VideoMutiListFragment per tab so tab positions match pager
 * pages. TagManager's shared currentTypeId decides which group is built and blocks repeat loads,
 * while the row listeners restyle the custom tab labels on selection.
 */
package com.cj.sg.opera.ui.fragment.main;

import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.cj.commlib.app.BaseCjFragment;
import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.commlib.utils.SgUILog;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.MyPagerAdapter;
import com.cj.sg.opera.event.VideoSaveEvent;
import com.cj.sg.opera.protocal.bean.source.TagTypeListRequest;
import com.cj.sg.opera.ui.activity.main.MoreTagActivity;
import com.cj.sg.opera.ui.activity.search.SearchActivity;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;
import com.cj.sg.opera.ui.widget.SgViewpager;
import com.cj.sg.opera.utils.TagManager;
import com.cj.sg.opera.utils.VideoResManager;
import com.dr.iptv.msg.res.TagListResponse;
import com.dr.iptv.msg.res.base.Response;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on inherited members for findView, postRequest, onResponse, openActivity, the activity
 * field, registerEventBus and the favorites and logging helpers used below.
 */
public  class VideoFragment2 extends BaseSGFragment {

    /**
     * Ignores the argument and always sets TAG to the same fixed value.
     */
    @Override
    public void setTAG(String tag) {
        this.TAG="VideoFragment";
    }


    /**
     * Top row of the three groups; its listener maps positions 0, 1 and 2 to type ids 5954, 6035
     * and 6105.
     */
    XTabLayout tabLayoutTop;
    //本子分类
    TabLayout tabLayoutKind;
    //选段分类
    TabLayout tabLayoutKind2;
    //其他分类
    TabLayout tabLayoutKind3;
    /**
     * One pager per group; page1 belongs to tabLayoutKind, page2 to tabLayoutKind2, page3 to
     * tabLayoutKind3, and only the current group's pager is visible.
     */
    private SgViewpager main_view_page1,main_view_page2,main_view_page3;
    /**
     * Built once in initViewPage but attached to their pagers only at the end of the matching
     * getKinds callback.
     */
    MyPagerAdapter myPagerAdapter1,myPagerAdapter2,myPagerAdapter3;
    ImageView imageSearch,imageMore;

    /**
     * Pages of each group, appended in tab order by the getKinds callbacks so index i always
     * belongs to tab i; a list is cleared only when its row is rebuilt from zero tabs.
     */
    List<BaseCjFragment> fragments1=new ArrayList<>();
    List<BaseCjFragment> fragments2=new ArrayList<>();
    List<BaseCjFragment> fragments3=new ArrayList<>();

    @Override
    protected void initData() {
        // Needed for onLoginEvent to receive VideoSaveEvent.
        registerEventBus();
        SgUILog.d("VideoFragment initData");
        // getTags returns early when the id equals currentTypeId, so the singleton is reset first;
        // if it still held 5954 from an earlier screen, getTags(5954) below would do nothing and
        // the first group would never load.
        TagManager.getInstance().currentTypeId = 0;
        getTags(5954);
        super.uploadLog(visitType,"");

    }

    /**
     * Makes typeId the current group and shows its tabs. Example: tapping the excerpt tab twice
     * calls getTags(6035) twice; the second call finds currentTypeId already 6035 and returns, so
     * nothing is refetched or rebuilt.
     */
    private void getTags(int typeId){
        if(TagManager.getInstance().currentTypeId == typeId)
            return;
        TagManager.getInstance().currentTypeId = typeId;
        // With no stored response the request is sent and setTabKind is left to onResponse, so no
        // row is built before the tag list exists.
        if(TagManager.getInstance().getCurrentResponse() == null) {
            TagTypeListRequest request = new TagTypeListRequest();
            request.typeId = typeId;
            postRequest("tag/type/list", request, TagListResponse.class);
            return;
        }
        setTabKind();
    }
    //刷新标签，更新界面显示
    private void setTabKind(){
        // Dispatches on the shared currentTypeId; any other id changes nothing. Needs findViews to
        // have run, since every branch uses the rows, pagers and adapters it assigns.
        if(TagManager.getInstance().currentTypeId == 5954){
            setTabLayoutKind();
        }else if(TagManager.getInstance().currentTypeId == 6035){
            setTabLayoutKind2();
        }
        if(TagManager.getInstance().currentTypeId == 6105){
            setTabLayoutKind3();
        }
    }

    /**
     * Only TagListResponse is handled here; everything else goes to the base class alone.
     * setTabKind reads currentTypeId when the reply arrives, so if the user switched groups while
     * waiting, the group current at that moment is built.
     */
    public <T extends Response> void onResponse(T t){
        super.onResponse(t);
        if(t == null)return;
        if(t instanceof TagListResponse){
            TagListResponse tagListResponse = (TagListResponse)t;
            // Stored in TagManager first so the tag data is there when setTabKind reads it.
            TagManager.getInstance().setCurrentListResponse(tagListResponse);
            setTabKind();
        }
    }


    @Override
    protected void findViews() {
        // The row listeners refer to the pager fields that initViewPage assigns further down; that
        // works because no kind-row tab exists, and so no listener fires, until setTabKind adds
        // tabs.
        initTopTabLayout();
        //初始化栏目
        initKindTabLayout();
        initKindTabLayout2();
        initKindTabLayout3();

        // The search and more icons each open their own activity from this fragment.
        imageSearch = (ImageView) findView(R.id.imageSearch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(new Intent(activity, SearchActivity.class));
            }
        });
        imageMore = (ImageView) findView(R.id.imageMore, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(new Intent(activity, MoreTagActivity.class));
            }
        });

        initViewPage();



    }
    private void initViewPage() {
        initFragment();
        main_view_page1 = (SgViewpager) findView(R.id.main_view_page1);
        main_view_page2 = (SgViewpager) findView(R.id.main_view_page2);
        main_view_page3 = (SgViewpager) findView(R.id.main_view_page3);
        // Each adapter gets its group's list while it is still empty; the getKinds callbacks fill
        // the list and then call notifyDataSetChanged.
        myPagerAdapter1 = new MyPagerAdapter(getChildFragmentManager(), 1, fragments1);
        myPagerAdapter2 = new MyPagerAdapter(getChildFragmentManager(), 1, fragments2);
        myPagerAdapter3 = new MyPagerAdapter(getChildFragmentManager(), 1, fragments3);
    }

    private void initFragment() {
    }

    private void initTopTabLayout(){
        tabLayoutTop= (XTabLayout) findView(R.id.tabLayoutTop);
        // Cleared first so a second run of findViews does not leave six tabs.
        tabLayoutTop.removeAllTabs();
        tabLayoutTop.addTab(tabLayoutTop.newTab().setText("全本戏"));
        tabLayoutTop.addTab(tabLayoutTop.newTab().setText("选段"));
        tabLayoutTop.addTab(tabLayoutTop.newTab().setText("其他"));
        // Only onTabSelected acts; reselecting the current tab does nothing, and getTags would
        // ignore the same id anyway.
        tabLayoutTop.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position){
                    case 0:
                        VideoFragment2.this.getTags(5954);
                        break;
                    case 1:
                        VideoFragment2.this.getTags(6035);
                        break;
                    case 2:
                        VideoFragment2.this.getTags(6105);
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fixed page code and readable page name this fragment reports through the base class
     * overrides.
     */
    @Override
    public String getPage() {
        return "kx";
    }

    @Override
    public String getPageName() {
        return "看戏首页";
    }

    //初始化选段分类 tabLayout
    private void initKindTabLayout2(){
        // A missing row here ends setup with no listener attached.
        tabLayoutKind2= (TabLayout) findView(R.id.tabLayoutKind2);
        if(tabLayoutKind2== null)return;
        tabLayoutKind2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View txtView = tab.getCustomView();
                // The pager switches before the custom-view check, so paging still follows the tab
                // when getTabView returned null; false jumps to the page without the slide that
                // row one uses.
                main_view_page2.setCurrentItem(tab.getPosition(),false);
                if(txtView == null)return;
                SgTextView tabTxt = txtView.findViewById(R.id.tabTxt);
                // Selected look: highlight background and white text, matching what getTabView
                // draws for a selected tab.
                tabTxt.setBackground(getResources().getDrawable(R.drawable.sg_image_tab_select));
                tabTxt.setTextColor(getResources().getColor(R.color.white));
                tabTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.txt_size_34));

                // Width by label length: 2 characters gives x160, 4 gives x250, any other length
                // keeps 0. For example a four-character label gets the x250 width.
                int w = 0;
                String txt = tabTxt.getText().toString();
                if(txt.length() == 2){
                    w = (int)getResources().getDimension(R.dimen.x160);
                }else if(txt.length() == 3){

                }else if(txt.length() == 4){
                    w = (int)getResources().getDimension(R.dimen.x250);
                }
                // The cast requires the label's parent inside view_tab1 to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabTxt.getLayoutParams();
                layoutParams.width = w;
                tabTxt.setLayoutParams(layoutParams);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected look; text size is the same in both states, so only
                // background and colour change, and the width rule is repeated so the label keeps
                // the same width either way.
                View txtView = tab.getCustomView();
                if(txtView == null)return;
                SgTextView tabTxt = txtView.findViewById(R.id.tabTxt);
                tabTxt.setBackground(null);
                tabTxt.setTextColor(getResources().getColor(R.color.black));
                tabTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.txt_size_34));

                int w = 0;
                String txt = tabTxt.getText().toString();
                if(txt.length() == 2){
                    w = (int)getResources().getDimension(R.dimen.x160);
                }else if(txt.length() == 3){

                }else if(txt.length() == 4){
                    w = (int)getResources().getDimension(R.dimen.x250);
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabTxt.getLayoutParams();
                layoutParams.width = w;
                tabTxt.setLayoutParams(layoutParams);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    //点击切换分类
    private void setTabLayoutKind2(){
        // Only this group's row and pager stay visible; the other two of each are hidden.
        tabLayoutKind2.setVisibility(View.VISIBLE);
        tabLayoutKind.setVisibility(View.GONE);
        tabLayoutKind3.setVisibility(View.GONE);
        main_view_page1.setVisibility(View.GONE);
        main_view_page2.setVisibility(View.VISIBLE);
        main_view_page3.setVisibility(View.GONE);
        // Tabs left from an earlier visit are reused: the first tab is selected and scrolled into
        // view, and the existing fragments are kept.
        if(tabLayoutKind2.getTabCount() > 0) {
            tabLayoutKind2.getTabAt(0).select();
            tabLayoutKind2.setScrollPosition(0, 0, true);
            return;
        }
        // Clearing both together makes the tab list and the page list start at zero so they stay
        // index-aligned.
        tabLayoutKind2.removeAllTabs();
        fragments2.clear();

        int tagList = 6035; //戏曲分段
        // getKinds gets the excerpt type id and reports the tab names plus an index to preselect.
        TagManager.getInstance().getKinds(tagList, new TagManager.ITagKindInitListener() {

            @Override
            public void onInitResult(List<String> names,int selectIndex) {
                //显示tab
                for(String name:names){
                    tabLayoutKind2.addTab(tabLayoutKind2.newTab().setText(name));
                }
                //调整tab宽度
                for(int i = 0;i < tabLayoutKind2.getTabCount();i++){
                    TabLayout.Tab tab = tabLayoutKind2.getTabAt(i);
                    if(i == selectIndex){
                        tab.select();
                    }
                    if(tab != null)tab.setCustomView(getTabView(tab.getText(),tab.isSelected()));
                    String txt = tab.getText().toString();
                    int w = 0;
                    // One page per tab, added in tab order, so pager index i shows the tag of tab
                    // i.
                    VideoMutiListFragment fragment = new VideoMutiListFragment();
                    fragment.setTagName(txt);
                    fragments2.add(fragment);
                    if(txt.length() == 2){
                        w = (int)getResources().getDimension(R.dimen.x160);
                    }else if(txt.length() == 3){

                    }else if(txt.length() == 4){
                        w = (int)getResources().getDimension(R.dimen.x250);
                    }
                    // The width goes on the tab's container view at full height; the listeners
                    // later apply the same rule to the label inside it.
                    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) tab.view.getLayoutParams();
                    p.width = w;
                    p.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    tab.view.setLayoutParams(p);
                }

                // The first tab is selected whatever selectIndex was; when they differ, the
                // listeners restyle the selectIndex tab as unselected and tab 0 as selected, both
                // now having custom views.
                tabLayoutKind2.getTabAt(0).select();
                tabLayoutKind2.setScrollPosition(0, 0, true);
                // The adapter is attached only after fragments2 holds every page, and swiping is
                // turned off so only tab clicks change pages.
                main_view_page2.setAdapter(myPagerAdapter2);
                main_view_page2.setIsCanScrollToChangeTab(false);
                main_view_page2.setOffscreenPageLimit(0);
                myPagerAdapter2.notifyDataSetChanged();
            }
        });
    }



    //初始化其他分类 tabLayout
    private void initKindTabLayout3(){
        // Same setup as row two, applied to the "other" group and page3.
        tabLayoutKind3= (TabLayout) findView(R.id.tabLayoutKind3);
        if(tabLayoutKind3== null)return;
        tabLayoutKind3.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View txtView = tab.getCustomView();
                // Jumps without animation, as row two does.
                main_view_page3.setCurrentItem(tab.getPosition(),false);
                if(txtView == null)return;
                SgTextView tabTxt = txtView.findViewById(R.id.tabTxt);
                tabTxt.setBackground(getResources().getDrawable(R.drawable.sg_image_tab_select));
                tabTxt.setTextColor(getResources().getColor(R.color.white));
                tabTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.txt_size_34));

                int w = 0;
                String txt = tabTxt.getText().toString();
                if(txt.length() == 2){
                    w = (int)getResources().getDimension(R.dimen.x160);
                }else if(txt.length() == 3){

                }else if(txt.length() == 4){
                    w = (int)getResources().getDimension(R.dimen.x250);
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabTxt.getLayoutParams();
                layoutParams.width = w;
                tabTxt.setLayoutParams(layoutParams);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View txtView = tab.getCustomView();
                if(txtView == null)return;
                SgTextView tabTxt = txtView.findViewById(R.id.tabTxt);
                tabTxt.setBackground(null);
                tabTxt.setTextColor(getResources().getColor(R.color.black));
                tabTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.txt_size_34));

                int w = 0;
                String txt = tabTxt.getText().toString();
                if(txt.length() == 2){
                    w = (int)getResources().getDimension(R.dimen.x160);
                }else if(txt.length() == 3){

                }else if(txt.length() == 4){
                    w = (int)getResources().getDimension(R.dimen.x250);
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabTxt.getLayoutParams();
                layoutParams.width = w;
                tabTxt.setLayoutParams(layoutParams);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    //点击切换分类
    private void setTabLayoutKind3(){
        tabLayoutKind3.setVisibility(View.VISIBLE);
        tabLayoutKind2.setVisibility(View.GONE);
        tabLayoutKind.setVisibility(View.GONE);
        main_view_page1.setVisibility(View.GONE);
        main_view_page2.setVisibility(View.GONE);
        main_view_page3.setVisibility(View.VISIBLE);
        // Same reuse rule as row two: existing tabs are reset to the first one and nothing is
        // rebuilt.
        if(tabLayoutKind3.getTabCount() > 0) {
            tabLayoutKind3.getTabAt(0).select();
            tabLayoutKind3.setScrollPosition(0, 0, true);
            return;
        }
        tabLayoutKind3.removeAllTabs();
        fragments3.clear();

        // Type id of the "other" group, the same value the top tab passes to getTags.
        int tagList = 6105;
        TagManager.getInstance().getKinds(tagList, new TagManager.ITagKindInitListener() {
            @Override
            public void onInitResult(List<String> names,int selectIndex) {
                //显示tab
                for(String name:names){
                    tabLayoutKind3.addTab(tabLayoutKind3.newTab().setText(name));
                }
                //调整tab宽度
                for(int i = 0;i < tabLayoutKind3.getTabCount();i++){
                    TabLayout.Tab tab = tabLayoutKind3.getTabAt(i);
                    // As in row two, selecting before setting the custom view lets getTabView draw
                    // this tab selected.
                    if(i == selectIndex){
                        tab.select();
                    }
                    if(tab != null)tab.setCustomView(getTabView(tab.getText(),tab.isSelected()));
                    String txt = tab.getText().toString();
                    int w = 0;
                    // Appended in tab order so fragments3 stays aligned with the tab positions.
                    VideoMutiListFragment fragment = new VideoMutiListFragment();
                    fragment.setTagName(txt);
                    fragments3.add(fragment);
                    if(txt.length() == 2){
                        w = (int)getResources().getDimension(R.dimen.x160);
                    }else if(txt.length() == 3){

                    }else if(txt.length() == 4){
                        w = (int)getResources().getDimension(R.dimen.x250);
                    }
                    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) tab.view.getLayoutParams();
                    p.width = w;
                    p.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    tab.view.setLayoutParams(p);
                }

                // Tab 0 wins over selectIndex, then the adapter is attached to the now complete
                // list.
                tabLayoutKind3.getTabAt(0).select();
                tabLayoutKind3.setScrollPosition(0, 0, true);
                main_view_page3.setAdapter(myPagerAdapter3);
                main_view_page3.setIsCanScrollToChangeTab(false);
                main_view_page3.setOffscreenPageLimit(0);
                myPagerAdapter3.notifyDataSetChanged();
            }
        });
    }








    //初始化本子分类 tabLayout
    private void initKindTabLayout(){
        // This row has no null check, so the layout must contain tabLayoutKind.
        tabLayoutKind= (TabLayout) findView(R.id.tabLayoutKind);
        tabLayoutKind.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View txtView = tab.getCustomView();
                // true makes this pager slide to the page, unlike the instant jump of rows two and
                // three.
                main_view_page1.setCurrentItem(tab.getPosition(),true);
                if(txtView == null)return;
                SgTextView tabTxt = txtView.findViewById(R.id.tabTxt);
                // Selected look, matching the styling in getTabView.
                tabTxt.setBackground(getResources().getDrawable(R.drawable.sg_image_tab_select));
                tabTxt.setTextColor(getResources().getColor(R.color.white));
                tabTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.txt_size_34));

                // Same width rule as the other rows: 2 characters x160, 4 characters x250,
                // otherwise 0.
                int w = 0;
                String txt = tabTxt.getText().toString();
                if(txt.length() == 2){
                    w = (int)getResources().getDimension(R.dimen.x160);
                }else if(txt.length() == 3){

                }else if(txt.length() == 4){
                    w = (int)getResources().getDimension(R.dimen.x250);
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabTxt.getLayoutParams();
                layoutParams.width = w;
                tabTxt.setLayoutParams(layoutParams);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View txtView = tab.getCustomView();
                if(txtView == null)return;
                SgTextView tabTxt = txtView.findViewById(R.id.tabTxt);
                // Unselected look: no background and black text.
                tabTxt.setBackground(null);
                tabTxt.setTextColor(getResources().getColor(R.color.black));
                tabTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.txt_size_34));

                int w = 0;
                String txt = tabTxt.getText().toString();
                if(txt.length() == 2){
                    w = (int)getResources().getDimension(R.dimen.x160);
                }else if(txt.length() == 3){

                }else if(txt.length() == 4){
                    w = (int)getResources().getDimension(R.dimen.x250);
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabTxt.getLayoutParams();
                layoutParams.width = w;
                tabTxt.setLayoutParams(layoutParams);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    //点击切换分类
    private void setTabLayoutKind(){
        tabLayoutKind.setVisibility(View.VISIBLE);
        tabLayoutKind2.setVisibility(View.GONE);
        tabLayoutKind3.setVisibility(View.GONE);
        main_view_page1.setVisibility(View.VISIBLE);
        main_view_page2.setVisibility(View.GONE);
        main_view_page3.setVisibility(View.GONE);

        // Existing tabs are reused and reset to the first one.
        if(tabLayoutKind.getTabCount() > 0) {
            tabLayoutKind.getTabAt(0).select();
            tabLayoutKind.setScrollPosition(0, 0, true);
            return;
        }
        tabLayoutKind.removeAllTabs();
        fragments1.clear();

        // This row calls the getKinds overload without a type id, while the other two pass 6035
        // and 6105.
        TagManager.getInstance().getKinds(new TagManager.ITagKindInitListener() {
            @Override
            public void onInitResult(List<String> names,int selectIndex) {
                for(String name:names){
                    tabLayoutKind.addTab(tabLayoutKind.newTab().setText(name));
                }
                for(int i = 0;i < tabLayoutKind.getTabCount();i++){
                    TabLayout.Tab tab = tabLayoutKind.getTabAt(i);
                    if(i == selectIndex){
                        tab.select();
                    }
                    // Tab state is read after the optional select so the custom view starts in the
                    // right style.
                    if(tab != null)tab.setCustomView(getTabView(tab.getText(),tab.isSelected()));
                    String txt = tab.getText().toString();
                    int w = 0;
                    VideoMutiListFragment fragment = new VideoMutiListFragment();
                    fragment.setTagName(txt);
                    // Page i of fragments1 carries the label of tab i as its tag name.
                    fragments1.add(fragment);
                    if(txt.length() == 2){
                        w = (int)getResources().getDimension(R.dimen.x160);
                    }else if(txt.length() == 3){

                    }else if(txt.length() == 4){
                        w = (int)getResources().getDimension(R.dimen.x250);
                    }
                    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) tab.view.getLayoutParams();
                    p.width = w;
                    p.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    tab.view.setLayoutParams(p);
                }
                tabLayoutKind.getTabAt(0).select();
                tabLayoutKind.setScrollPosition(0, 0, true);
                // Logs how many pages were created before the adapter is attached.
                SgUILog.d("fragments "+fragments1.size());
                main_view_page1.setAdapter(myPagerAdapter1);
                main_view_page1.setIsCanScrollToChangeTab(false);
                main_view_page1.setOffscreenPageLimit(0);
                myPagerAdapter1.notifyDataSetChanged();
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video2;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // When TagManager reports a tag change, the rows are emptied so that the selected group's
        // row is rebuilt from the changed tags (the others on their next visit); getKinds clears
        // changeTag.
        if(TagManager.getInstance().changeTag){
            tabLayoutKind.removeAllTabs();
            tabLayoutKind2.removeAllTabs();
            tabLayoutKind3.removeAllTabs();
            setTabKind();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(VideoSaveEvent loginSuccessEvent) {
        if(loginSuccessEvent.flag == 0){//从收藏夹移除
            removeResFromFavorites(VideoResManager.getInstance().currentResVo,1);
        }else{//添加收藏
            addResToFavorites(VideoResManager.getInstance().currentResVo,1);
        }
    }

    private View getTabView(CharSequence text,boolean selected){
        // Returns null without an activity; the tab then gets no custom view and the row listeners
        // skip restyling it.
        if(activity == null)return null;
        // Inflated with no parent; the caller attaches it as the tab's custom view and sets its
        // width.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_tab1, null);
        SgTextView textView = view.findViewById(R.id.tabTxt);
        textView.setText(text);
        // Both branches use txt_size_34, so selected and unselected labels differ only in
        // background and colour.
        if(selected){
            textView.setBackground(getResources().getDrawable(R.drawable.sg_image_tab_select));
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.txt_size_34));
        }else{
            textView.setBackground(null);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.txt_size_34));
        }
        return view;
    }
}
