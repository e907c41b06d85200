/*
 * Binds withdrawal records to list rows, showing the amount in yuan, the status text and the
 * creation time. Row taps are forwarded with the item and its adapter position to an optional
 * listener, which is the only state kept between binds.
 */
package com.cj.sg.opera.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.gold.GoldGotMoneyListResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoldGotMoneyAdapter extends BaseQuickAdapter<GoldGotMoneyListResponse.DataBean.ListBean, BaseViewHolder> {

    public GoldGotMoneyAdapter.GoldGotMoneyClickListener listener;

    public GoldGotMoneyAdapter(List<GoldGotMoneyListResponse.DataBean.ListBean> data) {
        super(R.layout.item_recycler_gold_got_money, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull GoldGotMoneyListResponse.DataBean.ListBean data) {
        // The divider is hidden only on the first row, so lines separate rows without drawing one
        // above the list. Both branches set visibility because holders are reused.
        if (holder.getAdapterPosition() == 0) {
            holder.setVisible(R.id.line, false);
        } else {
            holder.setVisible(R.id.line, true);
        }

        holder.setText(R.id.txtName,  "提现金额 ： " + data.amount + "元");
        holder.setText(R.id.txtDesc,  data.status_desc);
        holder.setText(R.id.txtTime,  data.create_time);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set through setListener or the public field, a tap does
                // nothing.
                if (listener != null) {
                    listener.onItemClick(data, holder.getAdapterPosition());
                }
            }
        });
    }

    public void setListener(GoldGotMoneyAdapter.GoldGotMoneyClickListener l) {
        this.listener = l;
    }

    public interface GoldGotMoneyClickListener {
        void onItemClick(GoldGotMoneyListResponse.DataBean.ListBean data, int position);
    }
}
