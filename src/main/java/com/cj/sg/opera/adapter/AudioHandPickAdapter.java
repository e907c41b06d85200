/*
 * Binds ElementVo items into tiles of the shared hand-pick layout, setting only each tile's
 * background from a sixteen-step cycle keyed on the adapter position. No text or click handler is
 * set in convert.
 */
package com.cj.sg.opera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.opera.R;
import com.dr.iptv.msg.vo.ElementVo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AudioHandPickAdapter extends BaseQuickAdapter<ElementVo, BaseViewHolder> {
    public OnHandPickClickListener listener;

    public void setListener(OnHandPickClickListener listener) {
        this.listener = listener;
    }

    public interface OnHandPickClickListener{
        void onHandPickClick(ElementVo elementVo, int position);
    }

    public AudioHandPickAdapter(List<ElementVo> data) {
        super(R.layout.item_recycler_hand_pick, data);
    }

    /**
     * Example: position 17 gives 17 % 16 = 1, so it gets the same background as position 1.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ElementVo elementVo) {
        // cycles through 16 consecutive drawable ids starting at a fixed resource id
        holder.setBackgroundResource(R.id.layoutBg,2131232273+(holder.getAdapterPosition()%16));
    }
}
