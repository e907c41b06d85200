/*
 * Shows each tag string in a row and passes the tapped tag and its adapter position to the
 * listener, if one is set.
 */
package com.cj.sg.opera.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.opera.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MoreTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MoreTagsClickListener listener;

    public MoreTagsAdapter(List<String> data) {
        super(R.layout.item_recycler_more_tag, data);
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull String s) {
        holder.setText(R.id.tabTxt, s);

        // Each bind builds a new handler that captures this row's string, so a reused holder
        // reports the tag it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(s, holder.getAdapterPosition());
                }
            }
        });
    }

    public void setListener(MoreTagsClickListener l) {
        this.listener = l;
    }

    public interface MoreTagsClickListener {
        void onItemClick(String tag, int position);
    }
}
