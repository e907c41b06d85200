/*
 * Binds a mixed list of ResVo items to a RecyclerView, choosing the row layout by item type: type
 * 1 rows host a native express ad and type 2 rows show a video card. The constructor registers
 * both layouts, and the base adapter then calls convert for each row, which switches on
 * getItemViewType. Clicks on a video row go to the optional OnItemClick listener with the row's
 * position at click time, while share opens a dialog with the held activity. The activity is held
 * weakly, so if it has been collected, null is what reaches CsjAdManager and DialogShower.
 */
package com.cj.sg.opera.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.lib_ad.csj.CsjAdManager;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import app.common.GlideUtils;
import app.common.DialogShower;

import java.lang.ref.WeakReference;
import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<ResVo, BaseViewHolder> {

    /**
     * Weak, so the adapter does not keep a finished activity in memory; get() can return null.
     */
    private WeakReference<Activity> mActivity;

    public interface OnItemClick {
        void onClickVideo(ResVo model, int position);

        void onClickLiked(ResVo model, int position);

        void onClickSave(ResVo model, int position);

    }

    /**
     * Optional; while it is null, like and video clicks do nothing.
     */
    private OnItemClick mOnItemClick;

    public void setmOnItemClick(OnItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    public MultipleItemQuickAdapter(Activity activity, List<ResVo> data) {
        super(data);
        // 1: 广告条目，2: 视频条目
        addItemType(1, R.layout.item_recycler_ad);
        addItemType(2, R.layout.item_recycler_video);
        mActivity = new WeakReference<>(activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ResVo item) {
        switch (helper.getItemViewType()) {
            case 1:
                FrameLayout frameLayout = helper.getView(R.id.adContainer);
                // Reset to VISIBLE on every bind because rows are recycled and a previous close
                // click may have left this view GONE.
                frameLayout.setVisibility(View.VISIBLE);

                CsjAdManager.getInstance().showAdNativeExpressPlay(mActivity.get(), frameLayout, item.adPosition);

                ImageView imageAdClose = helper.getView(R.id.imageAdClose);
                imageAdClose.setVisibility(View.VISIBLE);
                // Closing only hides the views; the item stays in the list, so the ad shows again
                // when the row is bound anew.
                imageAdClose.setOnClickListener(view -> {
                    frameLayout.setVisibility(View.GONE);
                    imageAdClose.setVisibility(View.GONE);
                });
                break;
            case 2:
                ImageView imageVideo = helper.getView(R.id.imageVideo);
                GlideUtils.loadUrl(item.image, imageVideo);

                ImageView imageSave = helper.getView(R.id.imageSave);

                // 1为已点赞
                if (item.liked == 1L) {
                    imageSave.setBackgroundResource(R.drawable.sg_image_good);
                } else {
                    imageSave.setBackgroundResource(R.drawable.sg_image_no_good);
                }

                // getLayoutPosition is read when the click happens, not at bind time, so it
                // reflects any later moves of the row.
                helper.getView(R.id.layoutLiked).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClick != null)
                            mOnItemClick.onClickLiked(item, helper.getLayoutPosition());
                    }
                });

                helper.setText(R.id.txtArtistName, item.artistName);

                helper.setText(R.id.txtName, item.name);

                // Concatenating with an empty string turns the numeric likes count into text, e.g.
                // 12 becomes "12".
                helper.setText(R.id.txtCount, "" + item.likes);

                imageVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClick != null)
                            mOnItemClick.onClickVideo(item, helper.getLayoutPosition());
                    }
                });

                helper.getView(R.id.imageShare).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shares the whole item; mActivity.get() may be null if the activity is
                        // gone.
                        DialogShower.showShareDialog(mActivity.get(), item);
                    }
                });
                break;
        }
    }
}
