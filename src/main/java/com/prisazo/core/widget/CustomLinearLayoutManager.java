/*
 * LinearLayoutManager that keeps focus on the current view when a rightward or downward focus
 * search fails. In the downward case it also scrolls the list 100 dp if the focused view belongs
 * to a known RecyclerView. Helpers find the nearest RecyclerView ancestor, the position of the
 * focused item within a given list, and an adapter item count that tolerates null. The list
 * scrolled is the one passed to the constructor, or the nearest ancestor without one.
 */
package com.prisazo.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import log.Logger;

public class CustomLinearLayoutManager extends LinearLayoutManager {
  public static final String TAG = "CustomLinearLayoutManager";
  /**
   * Set only by the constructor that takes a RecyclerView; when null, focus handling falls back to
   * the nearest ancestor list.
   */
  public RecyclerView recyclerView;

  public CustomLinearLayoutManager(Context context) {
    super(context);
  }

  public CustomLinearLayoutManager(Context context, RecyclerView recyclerView) {
    super(context);
    this.recyclerView = recyclerView;
  }

  public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  public CustomLinearLayoutManager(Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    super.onLayoutChildren(recycler, state);
  }

  @Override
  public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler,
                                  RecyclerView.State state) {
    Logger.debug(TAG, "onFocusSearchFailed " + focused.getId() + " " + direction + "  " + View.FOCUS_DOWN);
    // A failed rightward search re-requests focus on the same view and returns it, so focus does
    // not leave the item.
    if (View.FOCUS_RIGHT == direction) {
      focused.requestFocus();
      return focused;
    }
    if (View.FOCUS_DOWN == direction) {
      RecyclerView parentView = findParentRecyclerView(focused);
      // Scrolls when the item's position is below the adapter count of either the nearest ancestor
      // list or the constructor's list.
      if (getPositionInRecycler(focused, parentView) < getAdapterItemCount(parentView)
          || getPositionInRecycler(focused, recyclerView) < getAdapterItemCount(recyclerView)) {
        // 100 dp is 300 px at density 3.0; scrollBy moves at once, without animation.
        int scrollHeight = SizeUtils.dp2px(100.0F);
        RecyclerView rv = recyclerView == null ? findParentRecyclerView(focused) : recyclerView;
        if (rv != null) {
          rv.scrollBy(0, scrollHeight);
        } else {
          Log.e(TAG, "onFocusSearchFailed " + focused.getId());
        }
      }
      return focused;
    }
    return super.onFocusSearchFailed(focused, direction, recycler, state);
  }

  public final int getAdapterItemCount(RecyclerView recyclerView) {
    // A null RecyclerView or adapter counts as zero items.
    RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
    return adapter != null ? adapter.getItemCount() : 0;
  }

  public final RecyclerView findParentRecyclerView(View focused) {
    if (focused.getParent() instanceof RecyclerView) {
      return (RecyclerView) focused.getParent();
    } else if (focused.getParent() instanceof View) {
      return findParentRecyclerView((View) focused.getParent());
    }
    return null;
  }

  /**
   * Climbs from the given view to the child whose LayoutParams are RecyclerView.LayoutParams and
   * whose parent is the given list, then returns getPosition for it; if the climb runs past the
   * top to a null view, the result is this manager's item count.
   */
  public final int getPositionInRecycler(View focused, RecyclerView recyclerView) {
    if (null == focused) {
      return getItemCount();
    }
    if (focused.getLayoutParams() instanceof RecyclerView.LayoutParams) {
      if (focused.getParent() == recyclerView) {
        return getPosition(focused);
      } else {
        return getPositionInRecycler((View) focused.getParent(), recyclerView);
      }
    } else {
      return getPositionInRecycler((View) focused.getParent(), recyclerView);
    }
  }

}
