/*
 * Binds each MainAdShowBean's title and subtitle to a row. Row taps are forwarded with the bean
 * and its adapter position to an optional listener.
 */
package com.cj.sg.opera.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.opera.R;
import com.cj.sg.opera.bean.MainAdShowBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MainAdShowAdapter extends BaseQuickAdapter<MainAdShowBean, BaseViewHolder> {

    public MainAdShowClickListener listener;

    public int selectedPosition = 0;

    public MainAdShowAdapter(List<MainAdShowBean> data) {
        super(R.layout.item_main_ad_show, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull MainAdShowBean data) {
        holder.setText(R.id.title_text, data.getTitle());
        holder.setText(R.id.subTitle_text, data.getSubTitle());

        // The click handler is reattached on every bind, so a recycled row reports the bean it
        // currently shows rather than the one it held before.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(data, holder, v));
    }

    private void dispatchItemClick(MainAdShowBean data, BaseViewHolder holder, View v) {
        // With a null listener, the tap is dropped.
        if (listener != null) {
            listener.onItemClick(data, holder.getAdapterPosition());
        }
    }

    public void setListener(MainAdShowClickListener l) {
        this.listener = l;
    }

    public interface MainAdShowClickListener {
        void onItemClick(MainAdShowBean data, int position);
    }
}
