/*
 * Wraps one inflated view and caches child lookups by id in a SparseArray, so repeated access
 * skips findViewById. Every setter resolves its view through getView.
 */
package com.cj.commlib.ui.widget.dialog.fd;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class DialogViewHolder {

    private View convertView;

    private SparseArray<View> views;

    private DialogViewHolder(View itemView) {
        convertView = itemView;
        views = new SparseArray<View>();
    }

    public static DialogViewHolder create(View itemView) {
        DialogViewHolder vh = new DialogViewHolder(itemView);
        return vh;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
     * the result is assigned. An id that is not found caches null, so the search runs again on
     * each call.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }


    /**
     * Here and in setTextColor, the id must refer to a TextView or one of its subclasses.
     */
    public void setText(int id, String value) {
        TextView view = getView(id);
        view.setText(value);
    }

    public void setTextColor(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(color);
    }


    public void setBackgroundResource(int id, int resid) {
        View view = getView(id);
        view.setBackgroundResource(resid);
    }

    public void setBackgroundColor(int id, int color) {
        View view = getView(id);
        view.setBackgroundColor(color);
    }


    public void setOnClickListener(int id, View.OnClickListener click) {
        View view = getView(id);
        view.setOnClickListener(click);
    }


}
