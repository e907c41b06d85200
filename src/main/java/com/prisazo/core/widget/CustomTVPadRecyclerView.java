/*
 * FrameLayout that inflates a RecyclerView from custom_tv_pad_view and forwards adapter, layout
 * manager, scroll-position and nested-scrolling calls to it. The inner list is focusable only on
 * pad devices and has nested scrolling off on TV devices, decided once at construction through
 * DeviceInfoUtils.
 */
package com.prisazo.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.core.utils.DeviceInfoUtils;
import com.prisazo.service.core.R;

import m5.AccessibilityUtils;

/**
 * 自定义的简单 RecyclerView
 * 1. Pad 上 RecyclerView 可获取焦点
 * 2. disable nested scrolling for recyclerview in TV
 **/
public class CustomTVPadRecyclerView extends FrameLayout {

  public RecyclerView recyclerView;

  public CustomTVPadRecyclerView(@NonNull Context context) {
    // Both shorter constructors chain to the three-argument one, so initView runs for every
    // construction path.
    this(context, null);
  }

  public CustomTVPadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CustomTVPadRecyclerView(@NonNull Context context,
                                 @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  public final void initView() {
    // Inflated with a null parent, so the layout's root must be a RecyclerView for the cast below,
    // and it gets FrameLayout's default layout params from addView.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_tv_pad_view, null);
    recyclerView = (RecyclerView) view;
    addView(recyclerView);
    // FOCUS_AFTER_DESCENDANTS lets the items take focus first; the list itself gets focus only
    // when none of them can.
    recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    recyclerView.setFocusable(DeviceInfoUtils.isPadDevice());
    recyclerView.setNestedScrollingEnabled(!DeviceInfoUtils.isTvDevice());
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  /**
   * Jumps without animation, and does nothing if the inner list is absent.
   */
  public void scrollToPosition2(int position) {
    if (getRecyclerView() != null) {
      getRecyclerView().scrollToPosition(position);
    }
  }

  public void setAdapter(RecyclerView.Adapter<?> adapter) {
    if (getRecyclerView() != null) {
      getRecyclerView().setAdapter(adapter);
    }
  }

  public void setLayoutManager(RecyclerView.LayoutManager layout) {
    if (getRecyclerView() != null) {
      getRecyclerView().setLayoutManager(layout);
    }
  }

  @Override
  public void setNestedScrollingEnabled(boolean enabled) {
    if (getRecyclerView() != null) {
      getRecyclerView().setNestedScrollingEnabled(enabled);
    }
  }

}
