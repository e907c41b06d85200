/*
 * Shows a paged video list filtered by tags, under a top strip of three groups and one kind strip
 * per group whose tabs are tag names. Picking a group stores its type id in TagManager, then
 * reuses TagManager's cached tag list or requests tag/type/list, and setTabKind shows the matching
 * kind strip. Selecting a kind tab empties the VideoResManager list, remembers the tag name in
 * lastName and requests a page of tag/res/list; load-more requests later pages of that same tag.
 * Replies come back through displayResponse, which stores tag lists in TagManager or appends
 * resources to the VideoResManager list that the adapter draws. Item clicks flip save and like
 * state on the item at once and post the matching favorite or like request.
 */
package com.cj.sg.opera.ui.fragment.main;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.commlib.utils.SgUILog;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.MultipleItemQuickAdapter;
import com.cj.sg.opera.common.LoginConstants;
import com.cj.sg.opera.event.VideoSaveEvent;
import com.cj.sg.opera.protocal.base.SgBaseResponse;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.AddUserLikedRequest;
import com.cj.sg.opera.protocal.bean.source.AddUserLikedResponse;
import com.cj.sg.opera.protocal.bean.source.DelUserLikedRequest;
import com.cj.sg.opera.protocal.bean.source.DelUserLikedResponse;
import com.cj.sg.opera.protocal.bean.source.TagResListRequest;
import com.cj.sg.opera.protocal.bean.source.TagResListResponse;
import com.cj.sg.opera.protocal.bean.source.TagTypeListRequest;
import com.cj.sg.opera.protocal.bean.source.TagTypeListResponse;
import com.cj.sg.opera.ui.activity.main.MoreTagActivity;
import com.cj.sg.opera.ui.activity.search.SearchActivity;
import com.cj.sg.opera.ui.fragment.base.BaseVideoRecyclerViewFragment;
import com.cj.sg.opera.ui.widget.XLinearLayoutManager;
import com.cj.sg.opera.utils.TagManager;
import com.cj.sg.opera.utils.TaskManager;
import com.cj.sg.opera.utils.VideoResManager;
import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseVideoRecyclerViewFragment {

    /**
     * Top strip; initTopTabLayout maps its tab positions 0, 1 and 2 to the type ids 5954, 6035 and
     * 6105.
     */
    XTabLayout tabLayoutTop;
    /**
     * Kind strips: tabLayoutKind serves type 5954, tabLayoutKind2 type 6035 and tabLayoutKind3
     * type 6105. Each setTabLayoutKind method makes its own strip visible and hides the other two,
     * so all three fields must be set before any of them runs.
     */
    TabLayout tabLayoutKind2;
    TabLayout tabLayoutKind;
    TabLayout tabLayoutKind3;

    ImageView imageSearch;
    ImageView imageMore;

    private String currentTag = "";
    /**
     * Name of the tag whose resources were last requested. loadResMore pages through it, and while
     * it is empty load-more ends at once.
     */
    private String lastName = "";

    @Override
    protected void initLayoutManager() {
        layoutManager = new XLinearLayoutManager(activity);
    }

    @Override
    public void initAdapter() {
        // The adapter is given VideoResManager's shared list, so clear and addAll on that manager
        // change what it shows, and notifyDataSetChanged must follow them.
        adapter = new MultipleItemQuickAdapter(getActivity(), VideoResManager.getInstance().videoAndAdResList);
        MultipleItemQuickAdapter temp = (MultipleItemQuickAdapter) adapter;
        temp.setmOnItemClick(new MultipleItemQuickAdapter.OnItemClick() {
            @Override
            public void onClickVideo(ResVo current, int position) {
                getPlayUrl(current);
            }

            @Override
            public void onClickSave(ResVo current, int position) {
                // Flips flag between 1 and 0; any value other than 1 becomes 1. The new value then
                // picks the call, with 0 removing the item from favorites and 1 adding it.
                if (current.flag == 1) {
                    current.flag = 0;
                } else {
                    current.flag = 1;
                }

                if (current.flag == 0) {
                    removeResFromFavorites(current, 1);
                } else {
                    addResToFavorites(current, 1);
                }
                // Local state changes before any reply arrives, so the row redraws at once.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onClickLiked(ResVo current, int position) {
                // liked and likes change together. For example, likes 10 with liked 1 becomes
                // likes 9 with liked 0, and likes 10 with liked 0 becomes likes 11 with liked 1.
                if (current.liked == 1) {
                    current.liked = 0;
                    current.likes--;
                } else {
                    current.liked = 1;
                    current.likes++;
                }
                // addUserLiked reads the liked value that was just flipped to choose between the
                // add and the delete request.
                addUserLiked(current);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setTAG(String tag) {
        // The argument is ignored, and TAG is always set to the fixed name.
        TAG = "VideoFragment";
    }

    @Override
    protected void initData() {
        // Registering here lets onLoginEvent receive VideoSaveEvent.
        registerEventBus();
        SgUILog.d("VideoFragment initData");
        // Resetting currentTypeId to 0 lets the guard in getTags pass, so type 5954 loads even
        // when the singleton still holds that id from an earlier use.
        TagManager.getInstance().currentTypeId = 0;
        getTags(5954);
    }

    /**
     * Starts a fresh listing for a tag name. It remembers the name for paging, empties the shared
     * list, resolves the name to an id and asks for page VideoResManager.cur with pageSize.
     */
    private void getResByTag(String name) {
        SgUILog.d("name = " + name);

        lastName = name;

        // Clearing first means the reply fills an empty list instead of appending to the previous
        // tag's items.
        VideoResManager.getInstance().clear();

        int id = TagManager.getInstance().getTagIdByName(name);

        getResByTag(id, VideoResManager.getInstance().cur,
                VideoResManager.getInstance().pageSize);

    }

    /**
     * Requests the next page of the last tag. VideoResManager.cur is raised by one before sending,
     * so if cur was 3 the request asks for page 4.
     */
    private void loadResMore() {
        if (TextUtils.isEmpty(lastName)) {
            stopLoadMore();
            return;
        }
        int id = TagManager.getInstance().getTagIdByName(lastName);
        VideoResManager.getInstance().cur += 1;

        getResByTag(id, VideoResManager.getInstance().cur,
                VideoResManager.getInstance().pageSize);

    }

    /**
     * Builds the tag/res/list request with the logged-in user id, the tag id, the page and play as
     * the sort key; the reply comes back through displayResponse.
     */
    private void getResByTag(int id, int cur, int pageSize) {
        TagResListRequest req = new TagResListRequest();
        req.userId = LoginConstants.getInstance().getUserId();
        req.tagId = id;
        req.cur = cur;
        req.orderBy = "play";
        req.pageSize = pageSize;
        postRequest("tag/res/list", req, TagResListResponse.class);
    }

    /**
     * Switches to a tag type. An id equal to the current one returns at once, so choosing the same
     * group again does nothing.
     */
    private void getTags(int id) {

        if(TagManager.getInstance().currentTypeId == id){
            return;
        }

        // The id is stored before the request goes out, so setTabKind, whether called now or when
        // the tag/type/list reply arrives, knows which strip to build.
        TagManager.getInstance().currentTypeId  = id;

        // The network request is sent only while TagManager holds no current response; otherwise
        // the cached list is used straight away.
        if (TagManager.getInstance().getCurrentResponse() == null) {
            TagTypeListRequest req = new TagTypeListRequest();
            req.typeId = id;
            postRequest("tag/type/list", req, TagTypeListResponse.class);
        } else {
            setTabKind();
        }

    }

    /**
     * Shows the strip that matches currentTypeId. The three ids are distinct, so at most one
     * branch runs, and any other id leaves the strips as they are; for example, 6035 calls
     * setTabLayoutKind2.
     */
    private void setTabKind() {
        if(TagManager.getInstance().currentTypeId == 5954){
            setTabLayoutKind();

        } else if(TagManager.getInstance().currentTypeId == 6035){
            setTabLayoutKind2();
        }

        if(TagManager.getInstance().currentTypeId == 6105){
            setTabLayoutKind3();
        }
    }

    @Override
    protected <T extends SgBaseResponse> void displayResponse(T response) {
        // The base handler runs before the null check, so it also receives a null response.
        super.onResponse(response);
        if (response == null) {
            return;
        }

        // Resource pages go to displayResResponse. A tag-type list is first stored in TagManager
        // and then drives setTabKind, which reads it through TagManager.
        if (response instanceof TagResListResponse) {
            TagResListResponse res = (TagResListResponse) response;
            displayResResponse(res);
        } else if (response instanceof TagTypeListResponse) {
            TagTypeListResponse res = (TagTypeListResponse) response;
            TagManager.getInstance().setCurrentListResponse(res);

            setTabKind();
        }
    }

    /**
     * Ends the load-more indicator first, so it stops even when the reply has no page body. Items
     * are appended, not replaced; getResByTag has already emptied the list for a new tag.
     */
    private void displayResResponse(TagResListResponse response) {
        stopLoadMore();

        if (response == null || response.pb == null) {
            return;
        }

        showPage(response.pb);
        VideoResManager.getInstance().addAll(response.pb.dataList);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void findViews() {
        // The base views are found first. All three kind strips are then looked up, since each
        // setTabLayoutKind method touches all three fields.
        super.findViews();
        initTopTabLayout();
        initKindTabLayout();
        initKindTabLayout2();
        initKindTabLayout3();

        imageSearch = (ImageView) findView(R.id.imageSearch, new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                openActivity(new Intent(activity, SearchActivity.class));
            }
        });


        imageMore = (ImageView) findView(R.id.imageMore, new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                openActivity(new Intent(activity, MoreTagActivity.class));
            }
        });
    }


    /**
     * Chooses the request from the current liked value. A value of 1 posts user/liked/add/res and
     * reports a GOOD task with the item code to TaskManager; any other value posts
     * user/liked/del/res. No reply is read here.
     */
    private void addUserLiked(ResVo item) {
        if (item.liked == 1) {
            AddUserLikedRequest req = new AddUserLikedRequest();
            req.resCode = item.code;
            req.userId = LoginConstants.getInstance().getUserId();
            postRequest("user/liked/add/res", req, AddUserLikedResponse.class);

            TaskManager.getInstance().onTaskFinished(TaskManager.TaskType.GOOD.getType(), item.code);
        } else {
            DelUserLikedRequest req = new DelUserLikedRequest();
            req.resCode = item.code;
            req.userId = LoginConstants.getInstance().getUserId();
            postRequest("user/liked/del/res", req, DelUserLikedResponse.class);

        }
    }


    private void initTopTabLayout() {
        tabLayoutTop = (XTabLayout) findView(R.id.tabLayoutTop);
        // Removing first keeps the strip at exactly three tabs if this runs again.
        tabLayoutTop.removeAllTabs();
        tabLayoutTop.addTab(tabLayoutTop.newTab().setText("全本戏"));
        tabLayoutTop.addTab(tabLayoutTop.newTab().setText("选段"));
        tabLayoutTop.addTab(tabLayoutTop.newTab().setText("其他"));

        // The listener is added after the tabs, so the automatic selection of the first tab does
        // not call getTags; initData loads type 5954 instead. Reselecting a tab does nothing.
        tabLayoutTop.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int pos = tab.getPosition();
                switch (pos) {
                    case 0:
                        getTags(5954);
                        break;
                    case 1:
                        getTags(6035);
                        break;
                    case 2:
                        getTags(6105);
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
     * Wires the type-6035 strip. The listener acts only on tabs that already have a custom view,
     * so tabs selected before getTabView attaches one are neither restyled nor loaded.
     */
    private void initKindTabLayout2() {
        tabLayoutKind2 = (TabLayout) findView(R.id.tabLayoutKind2);
        if (tabLayoutKind2 == null) {
            return;
        }

        tabLayoutKind2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab restyles its label as selected and starts a fresh listing for
                // the label's text.
                View view = tab.getCustomView();
                if (view != null) {
                    SgTextView textView = view.findViewById(R.id.tabTxt);
                    textView.setBackground(getResources().getDrawable(R.drawable.sg_image_tab_select));
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size_34));
                    getResByTag(textView.getText().toString());

                    // Width follows label length: 2 characters give dimension x160, 4 give x250,
                    // and any other length keeps 0. For example, a four-character name gets the
                    // x250 size in pixels.
                    int width = 0;
                    String str = textView.getText().toString();
                    if (str.length() == 2) {
                        width = (int) getResources().getDimension(R.dimen.x160);
                    } else  if (str.length() == 3) {
                        // three-character names keep width 0
                    } else  if (str.length() == 4) {
                        width = (int) getResources().getDimension(R.dimen.x250);
                    }

                    // The cast requires the label's parent in view_tab1 to be a LinearLayout; any
                    // other parent type would throw ClassCastException.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.width = width;
                    textView.setLayoutParams(layoutParams);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselecting restores no background and black text at the same size, and sends no
                // request.
                View view = tab.getCustomView();
                if (view != null) {
                    SgTextView textView = view.findViewById(R.id.tabTxt);
                    textView.setBackground(null);
                    textView.setTextColor(getResources().getColor(R.color.black));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size_34));

                    int width = 0;
                    String str = textView.getText().toString();
                    if (str.length() == 2) {
                        width = (int) getResources().getDimension(R.dimen.x160);
                    } else  if (str.length() == 3) {
                        // three-character names keep width 0
                    } else  if (str.length() == 4) {
                        width = (int) getResources().getDimension(R.dimen.x250);
                    }
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.width = width;
                    textView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * If this strip was already built, tab 0 is selected and its tag loaded again, so returning to
     * the group starts on the first tag. When tab 0 is already selected, select only fires the
     * empty reselect callback, so the explicit getResByTag does the loading.
     */
    private void setTabLayoutKind2() {
        tabLayoutKind2.setVisibility(View.VISIBLE);
        tabLayoutKind.setVisibility(View.GONE);
        tabLayoutKind3.setVisibility(View.GONE);

        if (tabLayoutKind2.getTabCount() > 0) {
            tabLayoutKind2.getTabAt(0).select();
            tabLayoutKind2.setScrollPosition(0, 0f, true);
            getResByTag(tabLayoutKind2.getTabAt(0).getText().toString());
            return;
        }

        tabLayoutKind2.removeAllTabs();
        // Builds the tabs from TagManager's kinds for id 6035; onKind gets the names and the index
        // i of the tab to mark.
        TagManager.getInstance().getKinds(6035, new TagManager.KindList() {
            @Override
            public void onKind(List<String> list, int i) {
                Iterator<String> it = list.iterator();
                while (it.hasNext()) {
                    String str = it.next();
                    // One tab is added per name, in list order. The first one added is selected
                    // automatically, but it has no custom view yet, so the listener does nothing.
                    tabLayoutKind2.addTab(tabLayoutKind2.newTab().setText(str));
                }

                // For each tab, it is selected when k equals i, then given a custom view styled
                // from its selection, then sized. Because select runs before setCustomView, the
                // listener sees no custom view for that tab and starts no request.
                for (int k = 0; k < tabLayoutKind2.getTabCount(); k++) {
                    TabLayout.Tab tab = tabLayoutKind2.getTabAt(k);
                    if (k == i) {
                        tab.select();
                    }
                    if (tab != null) {
                        View view = getTabView(tab.getText(), tab.isSelected());
                        tab.setCustomView(view);
                    }


                    int width = 0;
                    String str = tab.getText().toString();
                    if (str.length() == 2) {
                        width = (int) getResources().getDimension(R.dimen.x160);
                    } else  if (str.length() == 3) {
                        // three-character names keep width 0
                    } else  if (str.length() == 4) {
                        width = (int) getResources().getDimension(R.dimen.x250);
                    }

                    // Here the width goes on the tab's own TabView rather than on the label, and
                    // the height fills the strip.
                    TabLayout.TabView tabView = tab.view;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    tabView.setLayoutParams(layoutParams);
                }
                // When i is 0 this is a reselect and does nothing. Otherwise the listener loads
                // tab 0's tag and restyles tab i as unselected, and the following call requests
                // list.get(i), so lastName ends as that name.
                tabLayoutKind2.getTabAt(0).select();
                tabLayoutKind2.setScrollPosition(0, 0f, true);
                getResByTag(list.get(i));
            }
        });
    }

    /**
     * Same wiring as the type-6035 strip, for the type-6105 strip.
     */
    private void initKindTabLayout3() {
        tabLayoutKind3 = (TabLayout) findView(R.id.tabLayoutKind3);
        if (tabLayoutKind3 == null) {
            return;
        }

        tabLayoutKind3.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    SgTextView textView = view.findViewById(R.id.tabTxt);
                    textView.setBackground(getResources().getDrawable(R.drawable.sg_image_tab_select));
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size_34));
                    getResByTag(textView.getText().toString());


                    int width = 0;
                    String str = textView.getText().toString();
                    if (str.length() == 2) {
                        width = (int) getResources().getDimension(R.dimen.x160);
                    } else  if (str.length() == 3) {
                        // three-character names keep width 0
                    } else  if (str.length() == 4) {
                        width = (int) getResources().getDimension(R.dimen.x250);
                    }

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.width = width;
                    textView.setLayoutParams(layoutParams);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    SgTextView textView = view.findViewById(R.id.tabTxt);
                    textView.setBackground(null);
                    textView.setTextColor(getResources().getColor(R.color.black));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size_34));


                    int width = 0;
                    String str = textView.getText().toString();
                    if (str.length() == 2) {
                        width = (int) getResources().getDimension(R.dimen.x160);
                    } else  if (str.length() == 3) {
                        // three-character names keep width 0
                    } else  if (str.length() == 4) {
                        width = (int) getResources().getDimension(R.dimen.x250);
                    }
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.width = width;
                    textView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Same flow as setTabLayoutKind2, with TagManager's kinds for id 6105 and this strip the only
     * one visible.
     */
    private void setTabLayoutKind3() {
        tabLayoutKind3.setVisibility(View.VISIBLE);
        tabLayoutKind2.setVisibility(View.GONE);
        tabLayoutKind.setVisibility(View.GONE);

        if (tabLayoutKind3.getTabCount() > 0) {
            tabLayoutKind3.getTabAt(0).select();
            tabLayoutKind3.setScrollPosition(0, 0f, true);
            getResByTag(tabLayoutKind3.getTabAt(0).getText().toString());
            return;
        }

        tabLayoutKind3.removeAllTabs();
        TagManager.getInstance().getKinds(6105, new TagManager.KindList() {
            @Override
            public void onKind(List<String> list, int i) {
                Iterator<String> it = list.iterator();
                while (it.hasNext()) {
                    String str = it.next();
                    tabLayoutKind3.addTab(tabLayoutKind3.newTab().setText(str));
                }

                // Tab i is selected before its custom view exists, so the listener skips it, and
                // its label is then built in the selected style.
                for (int k = 0; k < tabLayoutKind3.getTabCount(); k++) {
                    TabLayout.Tab tab = tabLayoutKind3.getTabAt(k);
                    if (k == i) {
                        tab.select();
                    }
                    if (tab != null) {
                        View view = getTabView(tab.getText(), tab.isSelected());
                        tab.setCustomView(view);
                    }

                    int width = 0;
                    String str = tab.getText().toString();
                    if (str.length() == 2) {
                        width = (int) getResources().getDimension(R.dimen.x160);
                    } else  if (str.length() == 3) {
                        // three-character names keep width 0
                    } else  if (str.length() == 4) {
                        width = (int) getResources().getDimension(R.dimen.x250);
                    }

                    TabLayout.TabView tabView = tab.view;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    tabView.setLayoutParams(layoutParams);
                }
                // As with the other strips, tab 0 ends selected, while list.get(i) is requested
                // last.
                tabLayoutKind3.getTabAt(0).select();
                tabLayoutKind3.setScrollPosition(0, 0f, true);
                getResByTag(list.get(i));
            }
        });
    }

    private void initKindTabLayout() {
        // Unlike the other two strips this one has no null check, so the layout must contain
        // R.id.tabLayoutKind.
        tabLayoutKind = (TabLayout) findView(R.id.tabLayoutKind);
        tabLayoutKind.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    SgTextView textView = view.findViewById(R.id.tabTxt);
                    textView.setBackground(getResources().getDrawable(R.drawable.sg_image_tab_select));
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size_34));
                    getResByTag(textView.getText().toString());


                    int width = 0;
                    String str = textView.getText().toString();
                    if (str.length() == 2) {
                        width = (int) getResources().getDimension(R.dimen.x160);
                    } else  if (str.length() == 3) {
                        // three-character names keep width 0
                    } else  if (str.length() == 4) {
                        width = (int) getResources().getDimension(R.dimen.x250);
                    }

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.width = width;
                    textView.setLayoutParams(layoutParams);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    SgTextView textView = view.findViewById(R.id.tabTxt);
                    textView.setBackground(null);
                    textView.setTextColor(getResources().getColor(R.color.black));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size_34));


                    int width = 0;
                    String str = textView.getText().toString();
                    if (str.length() == 2) {
                        width = (int) getResources().getDimension(R.dimen.x160);
                    } else  if (str.length() == 3) {
                        // three-character names keep width 0
                    } else  if (str.length() == 4) {
                        width = (int) getResources().getDimension(R.dimen.x250);
                    }
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.width = width;
                    textView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Builds the type-5954 strip. getKinds is called here without a type id, unlike the other two
     * strips.
     */
    private void setTabLayoutKind() {
        tabLayoutKind.setVisibility(View.VISIBLE);
        tabLayoutKind2.setVisibility(View.GONE);
        tabLayoutKind3.setVisibility(View.GONE);

        if (tabLayoutKind.getTabCount() > 0) {
            tabLayoutKind.getTabAt(0).select();
            tabLayoutKind.setScrollPosition(0, 0f, true);
            getResByTag(tabLayoutKind.getTabAt(0).getText().toString());
            return;
        }

        tabLayoutKind.removeAllTabs();
        TagManager.getInstance().getKinds(new TagManager.KindList() {
            @Override
            public void onKind(List<String> list, int i) {
                Iterator<String> it = list.iterator();
                while (it.hasNext()) {
                    String str = it.next();
                    tabLayoutKind.addTab(tabLayoutKind.newTab().setText(str));
                }

                // Each tab is selected when k equals i, given a styled label and sized by its name
                // length, just as on the other strips.
                for (int k = 0; k < tabLayoutKind.getTabCount(); k++) {
                    TabLayout.Tab tab = tabLayoutKind.getTabAt(k);
                    if (k == i) {
                        tab.select();
                    }
                    if (tab != null) {
                        View view = getTabView(tab.getText(), tab.isSelected());
                        tab.setCustomView(view);
                    }

                    int width = 0;
                    String str = tab.getText().toString();
                    if (str.length() == 2) {
                        width = (int) getResources().getDimension(R.dimen.x160);
                    } else  if (str.length() == 3) {
                        // three-character names keep width 0
                    } else  if (str.length() == 4) {
                        width = (int) getResources().getDimension(R.dimen.x250);
                    }

                    TabLayout.TabView tabView = tab.view;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    tabView.setLayoutParams(layoutParams);
                }
                // Ends with tab 0 selected and scrolled into view, then requests the tag at index
                // i.
                tabLayoutKind.getTabAt(0).select();
                tabLayoutKind.setScrollPosition(0, 0f, true);
                getResByTag(list.get(i));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When TagManager.changeTag is set, the strips are emptied so that the selected group's
        // strip is rebuilt from the changed tags (the others on their next visit); getKinds clears
        // the flag.
        if (TagManager.getInstance().changeTag) {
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

    /**
     * Runs on the main thread for each VideoSaveEvent. It redraws the list, then removes
     * VideoResManager.currentResVo from favorites when event.flag is 0 and adds it for any other
     * value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(VideoSaveEvent event) {
        adapter.notifyDataSetChanged();

        if (event.flag == 0) {
            removeResFromFavorites(VideoResManager.getInstance().currentResVo, 1);
        } else {
            addResToFavorites(VideoResManager.getInstance().currentResVo, 1);
        }
    }

    /**
     * Builds a tab label from view_tab1; only the background and the text color differ between the
     * selected and unselected styles. It returns null while the fragment has no activity, and
     * callers pass that straight to setCustomView.
     */
    private View getTabView(CharSequence text, boolean isSelect) {
        if (activity == null) {
            return null;
        }
        // Inflated without a parent; the tab provides one when the view is attached.
        View v = LayoutInflater.from(activity).inflate(R.layout.view_tab1, null);
        SgTextView tv = v.findViewById(R.id.tabTxt);
        tv.setText(text);
        if (isSelect) {
            tv.setBackground(getResources().getDrawable(R.drawable.sg_image_tab_select));
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size_34));
        } else {
            tv.setBackground(null);
            tv.setTextColor(getResources().getColor(R.color.black));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size_34));
        }
        return v;
    }

    @Override
    protected void loadData() {
        loadResMore();
    }

    @Override
    protected void stopLoadMore() {
        // refreshLayout may be null before the views exist, so it is checked first.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void stopRefresh() {
        // Same null guard as stopLoadMore, here ending a refresh.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }
}
