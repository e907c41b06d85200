/*
 * Runnable that picks the view to track for exposure inside parent and passes it to
 * AdUtils2.bindExposure. When parent holds exactly one ViewGroup, candidates come from that
 * child's children; otherwise they come from parent's direct children. The visible candidate with
 * the largest width × height wins.
 */
package com.zj.ada.ads;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ExposureCheckTask implements Runnable {

    public final ViewGroup parent;
    public final String eventTag;
    public final int eventType;
    public final LoaderHolder callback;

    public ExposureCheckTask(ViewGroup parent, String eventTag, int eventType, LoaderHolder callback) {
        this.parent = parent;
        this.eventTag = eventTag;
        this.eventType = eventType;
        this.callback = callback;
    }


    @Override
    public void run() {
        // use specified view
        ViewGroup parentView = parent;
        // loop seeking specified child view
        ArrayList<View> candidates = new ArrayList<>();
        int childCnt = parentView.getChildCount();
        if (childCnt == 1) {
            View child = parentView.getChildAt(0);
            if (child instanceof ViewGroup) {
                ViewGroup container = (ViewGroup) child;
                for (int index = 0; index < container.getChildCount(); index++) {
                    View target = container.getChildAt(index);
                    if (AdUtils2.isValidView(target)) candidates.add(target);
                }
            } else {
                // A lone child that is not a ViewGroup is taken without the isValidView filter.
                candidates.add(child);
            }
        } else if (childCnt > 1) {
            for (int index = 0; index < childCnt; index++) {
                View child = parentView.getChildAt(index);
                if (AdUtils2.isValidView(child)) candidates.add(child);
            }
        }

        // Reached when parent has no children or every child fails isValidView; nothing is bound.
        if (candidates.isEmpty()) return;

        // search the valid view which has largest size
        int maxSize = 0;
        View expose = null;
        for (View child : candidates) {
            if (child.getVisibility() != View.VISIBLE) continue;
            int currentSize = child.getWidth() * child.getHeight();
            // Strict > keeps the first of equal-sized views and never picks a zero-area view. For
            // example, 100×50 (5000) loses to 80×80 (6400).
            if (currentSize > maxSize) {
                maxSize = currentSize;
                expose = child;
            }
        }

        // The original parent is passed, not the inner container that supplied the candidate.
        if (expose != null) AdUtils2.bindExposure(parent, expose, eventTag, eventType, callback);
    }

}
