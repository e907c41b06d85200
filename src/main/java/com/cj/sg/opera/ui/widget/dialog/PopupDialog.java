/*
 * Centered popup that shows one image from a PopupVo with a close button. The PopupVo must be set
 * through setPopupList before creation, because initViews loads its image URL through GlideUtils.
 * The optional ClickCallback receives the PopupVo when the image is tapped, and a call with a null
 * item when the popup is destroyed.
 */
package com.cj.sg.opera.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cj.sg.opera.R;
import com.dr.iptv.msg.vo.PopupVo;
import com.lxj.xpopup.core.CenterPopupView;

import callback.ClickCallback;

import app.common.GlideUtils;

import com.lxj.xpopup.animator.PopupAnimator;

public class PopupDialog extends CenterPopupView {
    public PopupVo popupVo;

    public ClickCallback<PopupVo> itemClickListener;

    public void setPopupList(PopupVo popupVo) {
        this.popupVo = popupVo;
    }

    public PopupDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_popup;
    }

    /**
     * popupVo must be non-null here, since its image URL is read to fill the image view.
     */
    public final void initViews(){
        ImageView imageView = findViewById(R.id.image_view);
        imageView.setOnClickListener(this::onImageClick);
        GlideUtils.loadUrl(popupVo.getImage(),imageView);
        findViewById(R.id.image_view_close).setOnClickListener(this::onCloseClick);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    /**
     * Passes a null view and position 0. Tapping the image does not close the popup; the callback
     * decides what happens next.
     */
    private void onImageClick(View view) {
        if (itemClickListener!=null){
            itemClickListener.onItemClick(null,popupVo,0);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }

    public void setItemClickListener(ClickCallback<PopupVo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Calls the listener with a null item, which lets it tell destruction apart from an image tap,
     * where the item is set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (itemClickListener!=null)
            itemClickListener.onItemClick(null,null,0);
    }
}
