/*
 * Binds withdrawal options to list rows, showing the cash amount, the gold cost and an optional
 * badge, and highlights one selected row. Each bind reads the user's withdrawal history and gold
 * balance from the TaskManager singleton to choose the badge. Tapping a row stores its position in
 * selectedPosition and calls notifyDataSetChanged so every row rebinds against the new selection.
 * The tap is then forwarded to the listener, if one is set.
 */
package com.cj.sg.opera.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.gold.GoldForMoneyResponse;
import com.cj.sg.opera.utils.TaskManager;

import java.math.BigDecimal;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoldForMoneyAdapter extends BaseQuickAdapter<GoldForMoneyResponse.ListBean, BaseViewHolder> {

    public GoldForMoneyClickListener listener;

    /**
     * Row index compared with each holder's layout position in convert. It starts at 0, so the
     * first row is highlighted before any tap.
     */
    public int selectedPosition = 0;

    public GoldForMoneyAdapter(List<GoldForMoneyResponse.ListBean> data) {
        super(R.layout.item_recycler_gold_for_money, data);
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull GoldForMoneyResponse.ListBean data) {
        // With no prior withdrawal, a type 1 item always shows the new-user badge whatever the
        // balance. Every other case shows the withdrawable badge only when the cost is at most the
        // current gold balance, so a cost of 3000 with a balance of 3000 shows it and a balance of
        // 2999 hides it.
        if (TaskManager.getInstance().hasNoWithdrawGold()) {
            if (data.type == 1) {
                holder.setVisible(R.id.imageNewUser, true);
                holder.setText(R.id.imageNewUser, "新人专享");
            } else {
                if (data.gold_num <= TaskManager.getInstance().getGoldNum()) {
                    holder.setVisible(R.id.imageNewUser, true);
                    holder.setText(R.id.imageNewUser, "可提现");
                } else {
                    holder.setVisible(R.id.imageNewUser, false);
                }
            }
        } else {
            if (data.gold_num <= TaskManager.getInstance().getGoldNum()) {
                holder.setVisible(R.id.imageNewUser, true);
                holder.setText(R.id.imageNewUser, "可提现");
            } else {
                holder.setVisible(R.id.imageNewUser, false);
            }
        }

        // Both backgrounds are set explicitly on every bind, because a recycled holder would
        // otherwise keep the previous row's colour.
        if (selectedPosition == holder.getLayoutPosition()) {
            holder.setBackgroundResource(R.id.layoutBg, R.drawable.bg_gold_for_money_list_item_red);
        } else {
            holder.setBackgroundResource(R.id.layoutBg, R.drawable.bg_gold_for_money_list_item_white);
        }

        holder.setText(R.id.txtMoney, data.amount + "");

        // Above 3000 the cost is shown exactly in units of 10000, so 25000 gives
        // "需要2.5万金币". At 3000 and below the raw count is printed.
        if (data.gold_num > 3000) {
            holder.setText(R.id.txtNeedGold, "需要" + BigDecimal.valueOf(data.gold_num, 4).stripTrailingZeros().toPlainString() + "万金币");
        } else {
            holder.setText(R.id.txtNeedGold, "需要" + data.gold_num + "金币");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redrawing the whole list clears the red background from the previously selected
                // row. The listener receives the adapter position, while selectedPosition stores
                // the layout position.
                GoldForMoneyAdapter.this.selectedPosition = holder.getLayoutPosition();
                GoldForMoneyAdapter.this.notifyDataSetChanged();

                if (listener != null) {
                    listener.onItemClick(data, holder.getAdapterPosition());
                }
            }
        });
    }

    public void setListener(GoldForMoneyClickListener l) {
        this.listener = l;
    }

    public interface GoldForMoneyClickListener {
        void onItemClick(GoldForMoneyResponse.ListBean data, int position);
    }
}
