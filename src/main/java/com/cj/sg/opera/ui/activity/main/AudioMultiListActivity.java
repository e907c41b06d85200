/*
 * Shows one AudioMultiListFragment per configured tag in a pager whose swipe-to-change is turned
 * off, switched by a tab row whose custom tab views are restyled on selection. initViews picks a
 * sort order from the tagId extra, sets the title and buttons, builds the fragments and pager,
 * adds the tab listener, then clears the tabs and registers a ConfigManager callback that adds
 * them. The fragments and the tab names come from separate ConfigManager calls, so tab positions
 * match pages only while both hold the same tags in the same order.
 */
package com.cj.sg.opera.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.common.ConfigManager;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.MyPagerAdapter;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;
import com.cj.sg.opera.ui.activity.search.SearchActivity;
import com.cj.sg.opera.ui.fragment.main.AudioMultiListFragment;
import com.cj.sg.opera.ui.widget.SgViewpager;
import com.dr.iptv.msg.vo.TagVo;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

public class AudioMultiListActivity extends BaseSGActivity {
    public static final String TAG = "AudioMultiListActivity";

    public SgTextView titleView;
    public SgViewpager viewPager;
    public TabLayout tabLayout;
    public MyPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * This is the default sort handed to every fragment. initViews may replace it before
     * initFragments reads it.
     */
    public String sortOrder = "time";

    /**
     * Each element of data is cast to String, so the callback must supply tag names. The tab at
     * initIndex is selected before its custom view exists, so the listener skips it;
     * createTabView's isSelected branch does that tab's styling instead. Each tab's outer view is
     * then given a width from getTabWidth and full height.
     */
    private void addTabs(List data, int initIndex) {
        for (Object o : data) {
            tabLayout.addTab(tabLayout.newTab().setText((String) o));
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (i == initIndex) {
                tab.select();
                // The pager is moved here as well, because the listener's pager move was skipped
                // for lack of a custom view.
                viewPager.setCurrentItem(i);
            }
            if (tab != null) {
                View view = createTabView(tab.getText(), tab.isSelected());
                tab.setCustomView(view);
            }

            int width = getTabWidth(tab.getText().toString());
            // The cast relies on the tab's view being a LinearLayout child with LinearLayout
            // params.
            LinearLayout ly = (LinearLayout) tab.view;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ly.getLayoutParams();
            lp.width = width;
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            ly.setLayoutParams(lp);
        }
    }

    /**
     * Returns null when context is null, which leaves the tab without a custom view, so the
     * listener never restyles it. The two styles must match those set in onTabSelected and
     * onTabUnselected.
     */
    public final View createTabView(CharSequence text, boolean isSelected) {
        if(context == null) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_tab1, null);
        SgTextView txtTab = view.findViewById(R.id.tabTxt);
        txtTab.setText(text);
        if(isSelected) {
            txtTab.setBackground(getResources().getDrawable(R.drawable.sg_image_tab_select));
            txtTab.setTextColor(getResources().getColor(R.color.white));
            txtTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size_36));
            txtTab.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            txtTab.setBackground(null);
            txtTab.setTextColor(getResources().getColor(R.color.black));
            txtTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size_34));
            txtTab.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        return view;
    }

    /**
     * The width is chosen by label length: 2 characters use x160, 3 use x200, 4 use x250, and any
     * other length falls back to x160. For example, a three-character tag gets the x200 dimension.
     */
    public final int getTabWidth(String text) {
        return (int) ((text.length() == 2) ? getResources().getDimension(R.dimen.x160) :
                ((text.length() == 3) ? getResources().getDimension(R.dimen.x200) : ((text.length() == 4) ? getResources().getDimension(R.dimen.x250) : getResources().getDimension(R.dimen.x160))));

    }

    /**
     * One fragment is created per tag with the current sortOrder, so sortOrder must be settled
     * first. Fragments are appended, so a second call would double the list.
     */
    public final void initFragments() {
        List<TagVo> tags = ConfigManager.getInstance().tagConfig.getTags();
        Logger.d(TAG, "initFragment: " + tags.size());
        for (TagVo tag : tags) {
            AudioMultiListFragment f = AudioMultiListFragment.newInstance(tag.tagId, sortOrder);
            fragments.add(f);
        }
    }

    /**
     * Tabs without a custom view are ignored entirely, including the pager move, which is why
     * addTabs moves the pager itself for the initial tab.
     */
    public final void initTabLayout() {
        tabLayout = findViewById(R.id.tabLayoutKind);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (null != view) {
                    final SgTextView txtTag = view.findViewById(R.id.tabTxt);
                    txtTag.setBackground(getResources().getDrawable(R.drawable.sg_image_tab_select));
                    txtTag.setTextColor(getResources().getColor(R.color.white));
                    txtTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size_36));
                    txtTag.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);

                    viewPager.setCurrentItem(tab.getPosition());
                    String text = txtTag.getText().toString();
                    int width = getTabWidth(text);
                    // Here the width goes on the inner text view, whereas addTabs sizes the tab's
                    // outer view.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) txtTag.getLayoutParams();
                    lp.width = width;
                    txtTag.setLayoutParams(lp);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (null != view) {
                    final SgTextView txtTag = view.findViewById(R.id.tabTxt);
                    txtTag.setBackground(null);
                    txtTag.setTextColor(getResources().getColor(R.color.black));
                    txtTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size_34));
                    txtTag.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                    String text = txtTag.getText().toString();
                    int width = getTabWidth(text);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) txtTag.getLayoutParams();
                    lp.width = width;
                    txtTag.setLayoutParams(lp);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * initFragments runs before the adapter is built because MyPagerAdapter receives the fragments
     * list. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, while the
     * offscreen limit keeps up to five pages on each side alive.
     */
    public final void initViewPager() {
        initFragments();
        viewPager = findView(R.id.main_view_page);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setIsCanScrollToChangeTab(false);
        viewPager.setOffscreenPageLimit(5);
    }

    public final void loadTags() {
        // Existing tabs are removed before the callback is registered, so only the tabs it adds
        // remain. ConfigManager decides when the callback fires and which index it passes.
        tabLayout.removeAllTabs();
        ConfigManager.getInstance().setTagsCallback((data, initIndex) -> {
            addTabs(data, initIndex);
        });
    }

    @Override
    public void initViews() {
        int tagId = getIntent().getIntExtra("tagId", 0);
        // Three tag ids map to a sort order, and any other id keeps the default "time". For
        // example, tagId 58381 sets "play" and 60650 sets an empty string.
        switch(tagId) {
            case 58381:
                sortOrder = "play";
                break;
            case 60650:
                sortOrder = "";
                break;
            case 60703:
                sortOrder = "time";
                break;
        }
        titleView = findView(R.id.txtTittle);
        String name = getIntent().getStringExtra("name");
        if(!TextUtils.isEmpty(name)) {
            titleView.setText(name);
        }

        findView(R.id.imageBack, this::onBackClick);
        findView(R.id.imageSearch, this::onSearchClick);
        // The pager must be created before the tabs are added, since addTabs and the listener call
        // viewPager.setCurrentItem.
        initViewPager();
        initTabLayout();
        loadTags();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSearchClick(View view) {
        Intent intent = new Intent(context, SearchActivity.class);
        openActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_multi_list;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

}
