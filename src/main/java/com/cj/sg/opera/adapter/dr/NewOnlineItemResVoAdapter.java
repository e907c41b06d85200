/*
 * Grid items that always show the new-online badge on the tip image whenever that view exists,
 * ignoring the item data and position.
 */
package com.cj.sg.opera.adapter.dr;

import android.view.View;
import android.widget.ImageView;

import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;

import callback.ClickCallback;

public class NewOnlineItemResVoAdapter extends ItemResVoAdapter{
    public NewOnlineItemResVoAdapter(int spanCount, int spanSize, ClickCallback<ResVo> listener) {
        super(spanCount, spanSize, listener);
    }

    @Override
    public void updateMark(ResVo data, ImageView imageViewTip, int position) {
        // A missing tip view leaves the item unmarked.
        if(imageViewTip != null){
            imageViewTip.setVisibility(View.VISIBLE);
            imageViewTip.setImageResource(R.mipmap.img_online_new);
        }
    }
}
