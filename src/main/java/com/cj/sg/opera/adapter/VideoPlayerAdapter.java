/*
 * Lists playlist videos with name and cover image. It highlights the row holding the same object
 * as UserManager's currentRes and forwards row taps to itemClickListener with the item and its
 * adapter position.
 */
package com.cj.sg.opera.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;

import app.common.GlideUtils;
import app.common.UserManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VideoPlayerAdapter extends BaseQuickAdapter<ResVo, BaseViewHolder> {

  public OnPlayerItemClickListener itemClickListener;

  public VideoPlayerAdapter(List<ResVo> videos) {
    super(R.layout.item_fragment_recycler_video_player, videos);
  }

  /**
   * Set during binding, to the layout position of the row whose vo is currentRes. It stays 0, or
   * keeps its last value, until such a row is bound.
   */
  public int selectedPosition = 0;

  /**
   * With no listener set the tap is ignored.
   */
  private void onItemClick(ResVo vo, BaseViewHolder holder, View view) {
    if (itemClickListener != null) {
      itemClickListener.onItemClick(vo, holder.getAdapterPosition());
    }
  }

  @Override
  public void convert(@NotNull BaseViewHolder viewHolder, @NotNull ResVo vo) {
    viewHolder.setText(R.id.txtName, vo.name);
    // Compared by reference (==), so an equal but separate ResVo is not highlighted.
    if (vo == UserManager.getInstance().currentRes) {
      selectedPosition = viewHolder.getLayoutPosition();
      viewHolder
          .setBackgroundResource(R.id.layoutBg, R.drawable.bg_red_video_liat_play);
    } else {
      // Holders are reused, so the background must be cleared here or a row that was highlighted
      // earlier would keep the red frame.
      viewHolder.getView(R.id.layoutBg)
          .setBackground(null);
    }

    ImageView imgVdo = viewHolder.getView(R.id.imageLogo);
    GlideUtils.loadUrl(vo.image, imgVdo);
    viewHolder.itemView.setOnClickListener(
        (view) -> {
          onItemClick(vo, viewHolder, view);
        });
  }

  public void setItemClickListener(OnPlayerItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public interface OnPlayerItemClickListener {
    void onItemClick(ResVo vo, int position);
  }
}
