/*
 * Binds GoldDetailListResponse list entries into rows showing business type description, increment
 * description with amount, and creation time. Row taps go to an optional OnGoldDetailClickListener
 * along with the adapter position at tap time.
 */
package com.cj.sg.opera.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.gold.GoldDetailListResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoldDetailListAdapter extends BaseQuickAdapter<GoldDetailListResponse.DataBean.ListBean, BaseViewHolder> {
    public OnGoldDetailClickListener listener;

    public void setListener(OnGoldDetailClickListener listener) {
        this.listener = listener;
    }

    public interface OnGoldDetailClickListener {
        void onGoldDetailClick(GoldDetailListResponse.DataBean.ListBean item, int position);
    }

    public GoldDetailListAdapter(List<GoldDetailListResponse.DataBean.ListBean> data) {
        super(R.layout.item_recycler_gold_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull GoldDetailListResponse.DataBean.ListBean item) {
        // The divider is hidden only on the first row; the position is read at bind time, not when
        // the list later changes.
        if (holder.getAdapterPosition()==0){
            holder.setVisible(R.id.line,false);
        }else {
            holder.setVisible(R.id.line,true);
        }
        holder.setText(R.id.txtName, item.business_type_desc);
        // The increment description and amount share one text view, with no separator inserted
        // between them.
        holder.setText(R.id.txtDesc, item.incr_type_desc + item.amount);
        holder.setText(R.id.txtTime, item.create_time);
        // A new handler is set on each bind so a recycled row reports its current item; the
        // listener is checked for null only when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoldDetailClick(item,holder.getAdapterPosition());
                }
            }
        });
    }
}
