/*
 * Keeps a ViewPager from handling touches itself: onTouchEvent always returns false, and
 * onInterceptTouchEvent defers to ViewPager only while canScrollToChangeTab is true.
 */
package com.cj.sg.opera.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SgViewpager extends ViewPager {
    public SgViewpager(Context context) {
        super(context);
    }

    public SgViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Defaults to true; setting it false makes the pager never intercept, so child views receive
     * every touch.
     */
    public boolean canScrollToChangeTab = true;

    public void setIsCanScrollToChangeTab(boolean isCanScrollToChangeTab) {
        this.canScrollToChangeTab = isCanScrollToChangeTab;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScrollToChangeTab) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }


}
