/*
 * Displays withdrawal record beans in a message layout, labelling the amount as received and
 * showing the status text and creation time. Row taps go to an optional listener with the item and
 * its adapter position.
 */
package com.cj.sg.opera.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.gold.GoldGotMoneyListResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MsgAdapter extends BaseQuickAdapter<GoldGotMoneyListResponse.DataBean.ListBean, BaseViewHolder> {

    public MsgClickListener listener;

    public MsgAdapter(List<GoldGotMoneyListResponse.DataBean.ListBean> data) {
        super(R.layout.item_recycler_msg, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull GoldGotMoneyListResponse.DataBean.ListBean data) {
        // The divider is hidden only for the first row. Both cases are set so reused holders do
        // not keep the previous state.
        if (holder.getAdapterPosition() == 0) {
            holder.setVisible(R.id.line, false);
        } else {
            holder.setVisible(R.id.line, true);
        }

        // The amount is appended as is, followed by the yuan unit, so an amount of 10 reads "已到账：
        // 10元".
        holder.setText(R.id.txtName,  "已到账： " + data.amount + "元");
        holder.setText(R.id.txtDesc,  data.status_desc);
        holder.setText(R.id.txtTime,  data.create_time);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(data, holder.getAdapterPosition());
                }
            }
        });
    }

    public void setListener(MsgClickListener l) {
        this.listener = l;
    }

    public interface MsgClickListener {
        void onItemClick(GoldGotMoneyListResponse.DataBean.ListBean data, int position);
    }
}
