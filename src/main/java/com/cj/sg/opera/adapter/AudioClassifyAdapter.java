/*
 * Shows TagVo tags as tiles and forwards tile taps to an optional OnTagClickListener. Each tile's
 * background comes from a cycle of eleven drawables, indexed by binding position plus colorOffset.
 * The text shown is the tag name with one literal substring removed.
 */
package com.cj.sg.opera.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.opera.R;
import com.dr.iptv.msg.vo.TagVo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AudioClassifyAdapter extends BaseQuickAdapter<TagVo, BaseViewHolder> {
    public static final String TAG = "AudioClassifyAdapter";
    /**
     * Added to each row position before the modulo; the default 0 starts the first tile on the
     * first drawable.
     */
    public int colorOffset = 0;
    public int[] backgrounds = {
            R.drawable.sg_image_hand_pick_1,R.drawable.sg_image_hand_pick_2,
            R.drawable.sg_image_hand_pick_3,R.drawable.sg_image_hand_pick_4,
            R.drawable.sg_image_hand_pick_5,R.drawable.sg_image_hand_pick_6,
            R.drawable.sg_image_hand_pick_7,R.drawable.sg_image_hand_pick_8,
            R.drawable.sg_image_hand_pick_9,R.drawable.sg_image_hand_pick_10,
            R.drawable.sg_image_hand_pick_11,
    };
    public OnTagClickListener listener;

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public interface OnTagClickListener{
        void onTagClick(TagVo tagVo,int position);
    }

    public AudioClassifyAdapter(List<TagVo> data) {
        super(R.layout.item_recycler_hand_pick, data);
    }

    public AudioClassifyAdapter(List<TagVo> data,int colorOffset) {
        super(R.layout.item_recycler_hand_pick, data);
        this.colorOffset = colorOffset;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull TagVo tagVo) {
        // replace removes every occurrence of the literal text, not only a leading one; name must
        // be non-null since replace is called on it.
        holder.setText(R.id.tabTxt,tagVo.name.replace("梨园",""));
        // Example: position 12 with colorOffset 3 gives (12 + 3) % 11 = 4, the fifth drawable; the
        // sum must stay non-negative to give a valid index.
        holder.setBackgroundResource(R.id.layoutBg,backgrounds[(holder.getBindingAdapterPosition() + colorOffset) % backgrounds.length]);
        holder.itemView.setOnClickListener(view -> onTagClick(tagVo, holder, view));
    }

    private void onTagClick(TagVo tagVo, BaseViewHolder holder, View view) {
        if (listener!=null){
            // Reports the same binding position that chose the tile's background.
            listener.onTagClick(tagVo,holder.getBindingAdapterPosition());
        }
    }
}
