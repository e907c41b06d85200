/*
 * Wraps one inflated row view and caches each child's findViewById result by id in a SparseArray.
 * A reused holder therefore looks each child up only once. setText and setVisible return the
 * holder so that calls can be chained.
 */
package com.cj.sg.opera.adapter.recycler.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that looks child views up once per id and keeps them.
 */
public class DRViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to its child view. An id with no matching child is stored as null, and
     * because null reads as "absent" it is looked up again on the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public DRViewHolder(View itemView) {
        super(itemView);
        convertView = itemView;
    }

    public static DRViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflates with attachToParent set to false, because RecyclerView adds the item view to
        // the parent itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new DRViewHolder(itemView);
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    public DRViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public DRViewHolder setVisible(int viewId, boolean visible) {
        // false means GONE, so a hidden view takes no space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
