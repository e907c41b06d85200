/*
 * Lazily created singleton that walks a view tree, collects each TextView in it, and asks those
 * that are SgTextView or SgButton to refresh their style. refreshActivity starts the walk at the
 * activity window's decor view, and each refresh clears and refills the shared list. release drops
 * the list and the singleton, so later work must go through getInstance again.
 */
package com.cj.commlib.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cj.commlib.ui.widget.sg.SgButton;
import com.cj.commlib.ui.widget.sg.SgTextView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TextStyleManager {
    /**
     * Synchronized list refilled on each refresh; refreshing through an instance after release
     * throws, because the field is then null.
     */
    public List<TextView> textViews = Collections.synchronizedList(new LinkedList<>());
    public boolean enabled = true;

    public static TextStyleManager instance;

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized TextStyleManager getInstance() {
        if (instance == null) {
            instance = new TextStyleManager();
        }
        return instance;
    }

    public void refreshTextStyles(View view) {
        // Clearing first keeps views from an earlier tree out of this pass.
        textViews.clear();
        collectTextViews(view);
        for (TextView  textView : textViews) {
            if (textView instanceof SgTextView){
                ((SgTextView) textView).refreshStyle();
            }
            if (textView instanceof SgButton){
                ((SgButton) textView).refreshStyle();
            }
        }
    }

    public void refreshActivity(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        refreshTextStyles(decorView);
    }

    public void release() {
        textViews.clear();
        textViews = null;
        instance = null;
    }

    public final void collectTextViews(View view) {
        // The checks are independent, so a view that is both a TextView and a ViewGroup is added
        // and its children are still walked, in depth-first pre-order.
        if (view instanceof TextView) {
            textViews.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                collectTextViews(viewGroup.getChildAt(i));
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
