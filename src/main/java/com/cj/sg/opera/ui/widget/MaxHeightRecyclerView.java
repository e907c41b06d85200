/*
 * Limits a RecyclerView's height to a maxHeight read from XML, so the list can shrink to its
 * content but never grows past the limit.
 */
package com.cj.sg.opera.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.sg.opera.R;

public class MaxHeightRecyclerView
        extends RecyclerView {
    public int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context,
                                 AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context,
                                     AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightRecyclerView);
        // Reads index 0 of the styleable, defaulting to the current maxHeight of 0. A missing
        // attribute leaves the list without a limit, and so do match_parent and wrap_content,
        // which come back as negative values.
        maxHeight = attributes.getLayoutDimension(
                0,
                maxHeight);
        attributes.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is discarded. With maxHeight 600 and a parent offering exactly
        // 1000, the list is measured at most 600 tall.
        if (maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight,
                    MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
