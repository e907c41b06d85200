/*
 * Shows a single tab row with two toggle views, "all" and "selections", and only while hot videos
 * are present. Binding stores both views in fields, wires their clicks and applies the saved
 * selection and visibility. A click sets the shared selected flag, flips the highlight on both
 * views and reports index 0 or 1 to the listener. The visibility flags set by setViewVisibility
 * only reach the views when updateVisibility runs, which happens on every bind.
 */
package com.cj.sg.opera.adapter.dr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;

import callback.ClickCallback;

import app.common.CommonUtils;

import com.alibaba.android.vlayout.layout.DefaultLayoutHelper;

public class MainTagTabAdapter extends DelegateAdapter.Adapter<DRViewHolder> implements View.OnClickListener{

    public int layoutId;
    /**
     * True means the selections view is active. It is kept here so a rebind restores the same
     * highlight.
     */
    public boolean selected;
    public ClickCallback listener;
    /**
     * Views of the most recently bound holder; both stay null until the first successful bind.
     */
    public View allView;
    public View selectionsView;
    public boolean allVisible;
    public boolean selectionsVisible;
    /**
     * Starts true, so the row count is 0 and the tab is hidden until setHotVideosEmpty(false) is
     * called.
     */
    public boolean hotVideosEmpty = true;

    public MainTagTabAdapter(int layoutId, ClickCallback listener){
        this.layoutId = layoutId;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A rapid repeat click returns before any state changes, so neither the highlight nor the
        // listener is touched.
        if(CommonUtils.isDoubleClick()){
            return;
        }
        // Any clicked view other than the selections view counts as "all", which makes selected
        // false.
        this.selected = (v.getId() == R.id.text_view_selections);
        // Both views are non-null here because click listeners are attached only after the null
        // check in onBindViewHolder.
        this.allView.setSelected(!selected);
        this.selectionsView.setSelected(selected);
        if(this.listener != null) {
            int index = 0;
            if(selected){
                index = 1;
            }
            // No data item is passed; the index is 0 for "all" and 1 for "selections".
            this.listener.onItemClick(v, null, index);
        }
    }

    @NonNull
    @Override
    public DRViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new DRViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DRViewHolder holder, int position) {
        this.allView = holder.getView(R.id.text_view_all);
        this.selectionsView = holder.getView(R.id.text_view_selections);
        // If the layout lacks either id, binding stops before any click wiring and before
        // visibility is applied.
        if(this.allView == null || this.selectionsView == null){
            return;
        }
        this.allView.setOnClickListener(this::onClick);
        this.allView.setSelected(this.selected == false);
        this.selectionsView.setSelected(this.selected == true);
        this.selectionsView.setOnClickListener(this::onClick);
        updateVisibility();
    }

    public void setHotVideosEmpty(boolean empty) {
        this.hotVideosEmpty = empty;
        notifyDataSetChanged();
    }
    /**
     * Only stores the flags; call updateVisibility or trigger a rebind to show the change.
     */
    public void setViewVisibility(boolean all, boolean selections){
        this.allVisible = all;
        this.selectionsVisible = selections;
    }

    public final void updateVisibility(){
        if(this.allView != null) {
            this.allView.setVisibility(this.allVisible ? View.VISIBLE : View.GONE);
        }
        if(this.selectionsView != null) {
            this.selectionsView.setVisibility(this.selectionsVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // At most one row, present only when hot videos exist.
        return this.hotVideosEmpty ? 0 : 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new DefaultLayoutHelper();
    }
}
