/*
 * Binds local ResVo tracks into rows showing name, artist and a status line derived from the
 * item's state code. Row taps go to an optional OnLocalAudioClickListener along with the adapter
 * position at tap time.
 */
package com.cj.sg.opera.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AudioLocalAdapter extends BaseQuickAdapter<ResVo, BaseViewHolder> {
    public OnLocalAudioClickListener listener;

    public void setListener(OnLocalAudioClickListener listener) {
        this.listener = listener;
    }

    public interface OnLocalAudioClickListener {
        void onLocalAudioClick(ResVo audioVo, int position);
    }

    public AudioLocalAdapter(List<ResVo> data) {
        super(R.layout.item_recycler_local_audio, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ResVo resVo) {
        holder.setText(R.id.txtName, resVo.name);
        holder.setText(R.id.txtArtistName, resVo.artistName);
        // Stays empty for any state outside -1 to 6, so an unknown code clears the status line
        // instead of leaving a recycled row's old text.
        String des = "";
        // Each known code maps to fixed text; only code 2 builds its text from the item's data.
        switch (resVo.state) {
            case -1:
                des = "下载排队";
                break;
            case 0:
                des = "默认状态";
                break;
            case 1:
                des = "下载准备中";
                break;
            case 2:
                //下载中
                int progress = (int) (resVo.progress * 100);
                // The cast truncates the scaled value: a progress of 0.456 becomes 45 and is shown
                // with a trailing percent sign as 45%.
                des = "下载中" + progress + "%";
                break;
            case 3:
                //下载完成
                des = "下载完成";
                break;
            case 4:
                des = "点击重试";
                break;
            case 5:
                //下载暂停
                des = "下载暂停";
                break;
            case 6:
                des = "空间不足";
                break;
        }
        holder.setText(R.id.txtState, des);
        holder.itemView.setOnClickListener(view -> onLocalAudioClick(resVo, holder, view));
    }

    private void onLocalAudioClick(ResVo resVo, BaseViewHolder holder, View view) {
        if (listener != null) {
            listener.onLocalAudioClick(resVo, holder.getAdapterPosition());
        }
    }
}
