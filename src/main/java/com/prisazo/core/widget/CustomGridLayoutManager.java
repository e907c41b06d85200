/*
 * GridLayoutManager that, when a downward focus search finds no next view, keeps focus in place
 * and scrolls the list so more items come into view. The list scrolled is the RecyclerView passed
 * to the constructor, or else the nearest RecyclerView ancestor of the focused view. The
 * smoothScroll flag, changed through setSmoothScroll, chooses an animated or an immediate scroll.
 */
package com.prisazo.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class CustomGridLayoutManager extends GridLayoutManager {
  public static final String TAG = "CustomGridLayoutManager";
  /**
   * Set only by the constructor that takes a RecyclerView; when null, onFocusSearchFailed searches
   * the focused view's parents instead.
   */
  public RecyclerView recyclerView;
  public boolean smoothScroll = true;

  public CustomGridLayoutManager(Context context, int spanCount) {
    super(context, spanCount);
  }

  public CustomGridLayoutManager(Context context, int spanCount, RecyclerView recyclerView) {
    super(context, spanCount);
    this.recyclerView = recyclerView;
  }

  public CustomGridLayoutManager(Context context, int spanCount, int orientation,
                                 boolean reverseLayout) {
    super(context, spanCount, orientation, reverseLayout);
  }

  public CustomGridLayoutManager(Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler,
                                  RecyclerView.State state) {
    // A failed downward search keeps focus on the current view and moves the list 200 dp; every
    // other direction gets the default handling.
    if (View.FOCUS_DOWN == direction) {
      //已经在最后一个，不能向下移动了
      if (getPosition(focused) < getItemCount()) {
        // dp2px scales by display density, e.g. 200 dp is 400 px at density 2.0.
        int distancePx = SizeUtils.dp2px(200.0F);
        RecyclerView rv = recyclerView == null ? findRecyclerView(focused) : recyclerView;
        if (rv != null) {
          if (smoothScroll) {
            rv.smoothScrollBy(0, distancePx);
          } else {
            rv.scrollBy(0, distancePx);
          }
        } else {
          Log.e(TAG, "onFocusSearchFailed " + focused.getId());
        }
      }
      // Returning the focused view keeps focus where it is.
      return focused;
    }
    return super.onFocusSearchFailed(focused, direction, recycler, state);
  }

  public final RecyclerView findRecyclerView(View view) {
    // Walks up the parent chain until it finds a RecyclerView; returns null once a parent is not a
    // View, such as the view root.
    if (view.getParent() instanceof RecyclerView) {
      return (RecyclerView) view.getParent();
    } else if (view.getParent() instanceof View) {
      return findRecyclerView((View) view.getParent());
    }
    return null;
  }

  public void setSmoothScroll(boolean smoothScroll) {
    this.smoothScroll = smoothScroll;
  }
}
