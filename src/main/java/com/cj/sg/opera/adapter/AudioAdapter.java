/*
 * Binds audio ResVo items into numbered list rows showing name, artist and a save icon, and
 * forwards three kinds of taps to one OnAudioActionListener. Each tap handler checks the listener
 * for null at click time, so setListener may be called before or after binding. Each handler
 * reports the holder's adapter position at the moment of the tap, not the position seen when the
 * row was bound.
 */
package com.cj.sg.opera.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AudioAdapter extends BaseQuickAdapter<ResVo, BaseViewHolder> {
    /**
     * May stay null, and every tap is then dropped without effect.
     */
    public OnAudioActionListener listener;

    public void setListener(OnAudioActionListener listener) {
        this.listener = listener;
    }

    public interface OnAudioActionListener {
        void onSaveClick(ResVo audioVo, int index);
        void onMoreClick(ResVo audioVo, int index);

        void onItemClick(ResVo audioVo, int position);
    }

    public AudioAdapter(List<ResVo> data) {
        super(R.layout.item_recycler_audio, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ResVo resVo) {
        // Numbering starts at one: the row at position 0 shows "1、" followed by the name.
        holder.setText(R.id.txtName, (holder.getBindingAdapterPosition()+1)+"、"+resVo.name);
        holder.setText(R.id.txtArtistName,resVo.artistName);
        ImageView imageView=holder.getView(R.id.imageSave);
        // Only a flag of exactly 1 shows the saved drawable; any other value, including 0, shows
        // the unsaved one.
        if (resVo.flag==1){
            imageView.setBackgroundResource(R.drawable.sg_image_save);
        }else {
            imageView.setBackgroundResource(R.drawable.sg_image_un_save);
        }
        // Handlers are set again on every bind because a recycled holder keeps its old ones, which
        // would otherwise report the previous item.
        imageView.setOnClickListener(v -> onSaveClick(resVo, holder, v));
        LinearLayout layout=holder.getView(R.id.layoutMore);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onMoreClick(resVo,holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(resVo, holder.getAdapterPosition());
                }
            }
        });
    }

    private void onSaveClick(ResVo resVo, BaseViewHolder holder, View v) {
        if (listener!=null){
            listener.onSaveClick(resVo, holder.getAdapterPosition());
        }
    }
}
