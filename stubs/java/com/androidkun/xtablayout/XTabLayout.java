// Stand-in for XTabLayout's com.androidkun.xtablayout.XTabLayout (not served by Maven Central): a tab bar
// that switches. A HorizontalScrollView holding a row of tab TextViews; a tap on a tab selects it. The
// first tab added is selected at once (its OnTabSelectedListener callback fires then); selecting another
// tab reports onTabUnselected for the old one and onTabSelected for the new one, selecting the selected
// tab again reports onTabReselected. The selected tab's TextView is selected and bold.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selectedTab;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attrs go to HorizontalScrollView only; none of XTabLayout's own XML attributes, such
        // as tab text colours, indicator or mode, are read.
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (selectedTab == null) selectTab(tab);
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        for (Tab tab : tabs) tab.position = -1;
        tabs.clear();
        selectedTab = null;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** Scrolls so that the tab at position (plus offset of the next one) is in view. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        // updateSelectedText is ignored and no indicator is drawn or moved; the library's
        // XTabLayout also slides its selection indicator here.
        Tab tab = getTabAt(position);
        if (tab == null) return;
        Tab next = getTabAt(position + 1);
        int x = tab.view.getLeft() + (next == null ? 0 : (int) ((next.view.getLeft() - tab.view.getLeft()) * positionOffset));
        scrollTo(Math.max(0, x - (getWidth() - tab.view.getWidth()) / 2), 0);
    }

    void selectTab(Tab tab) {
        if (tab == selectedTab) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            return;
        }
        Tab old = selectedTab;
        selectedTab = tab;
        if (old != null) old.showSelected(false);
        tab.showSelected(true);
        if (old != null) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabUnselected(old);
        }
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab);
    }

    public static class Tab {
        private final XTabLayout parent;
        private final TextView view;
        private CharSequence text;
        private int position = -1;

        Tab(XTabLayout parent) {
            this.parent = parent;
            Context context = parent.getContext();
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, 0, padding, 0);
            view.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public boolean isSelected() {
            return parent.selectedTab == this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            if (position >= 0) parent.selectTab(this);
        }

        void showSelected(boolean selected) {
            view.setSelected(selected);
            view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
