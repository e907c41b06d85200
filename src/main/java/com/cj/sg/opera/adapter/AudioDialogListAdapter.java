/*
 * Lists ResVo tracks in a dialog, numbering each row and drawing in red the row whose layout
 * position equals SgPlayerManager's playIndex. Row taps go to an optional
 * OnDialogItemClickListener. The delete icon is handled inside the adapter: it removes the item
 * from the adapter's own data, refreshes, and then calls the item's delete.
 */
package com.cj.sg.opera.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.utils.SgPlayerManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AudioDialogListAdapter extends BaseQuickAdapter<ResVo, BaseViewHolder> {
    public OnDialogItemClickListener listener;

    public void setListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogItemClickListener {
        void onDialogItemClick(ResVo resVo, int position);
    }

    public AudioDialogListAdapter(List<ResVo> data) {
        super(R.layout.item_recycler_audio_list_dialog, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ResVo resVo) {
        // The colour is chosen only when a row binds, so a change to playIndex appears once rows
        // are rebound, for example by notifyDataSetChanged.
        if (holder.getLayoutPosition()== SgPlayerManager.getInstance().playIndex) {
            holder.setTextColorRes(R.id.txtPosition,R.color.main_red);
            holder.setTextColorRes(R.id.txtName,R.color.main_red);
            holder.setTextColorRes(R.id.txtArtistName,R.color.main_red);
        }else {
            holder.setTextColorRes(R.id.txtPosition,R.color.black);
            holder.setTextColorRes(R.id.txtName,R.color.black);
            holder.setTextColorRes(R.id.txtArtistName,R.color.black);
        }
        holder.getView(R.id.imageDelete).setOnClickListener(view -> onDeleteClick(resVo,view));
        // Displayed numbers start at one: layout position 0 shows "1".
        holder.setText(R.id.txtPosition,""+(holder.getLayoutPosition()+1));
        holder.setText(R.id.txtName,resVo.name);
        holder.setText(R.id.txtArtistName,resVo.artistName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onDialogItemClick(resVo,holder.getAdapterPosition());
                }
            }
        });
    }

    private void onDeleteClick(ResVo resVo, View view) {
        // List.remove(Object) matches by equals and removes only the first matching entry.
        getData().remove(resVo);
        // A full refresh renumbers every row and recomputes the highlight; a single-item removal
        // notice would not rebind the rows below.
        notifyDataSetChanged();
        resVo.delete();
    }
}
