/*
 * Bottom sheet of actions for one audio item (ResVo): it shows the artist and title, a share
 * button, a like toggle and a download button. The item must be passed through setResVo before the
 * popup is created, because onCreate reads it once to bind the views and attach the listeners.
 * Sharing hands the item to DialogShower and closes the sheet. Downloading goes to the
 * SgPlayerManager singleton. Toggling the like flag changes the item in place and posts it on the
 * default EventBus.
 */
package com.cj.sg.opera.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.utils.SgPlayerManager;
import com.lxj.xpopup.core.BottomPopupView;

import app.common.DialogShower;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.animator.PopupAnimator;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import app.event.ResVoContainer;

public class AudioMoreDialog extends BottomPopupView {
    public final Context context;

    public SgTextView titleText;

    public ImageView likeImage;
    public ImageView downloadImage;

    public LinearLayout saveLayout;

    public RecyclerView moreRecycler;
    public GridLayoutManager gridLayoutManager;
    /**
     * Labels for the optional grid menu; only initMenu fills this list.
     */
    public final List<String> menuItems = new ArrayList<>();

    public ResVo resVo;

    public void setResVo(ResVo resVo) {
        this.resVo = resVo;
    }

    public AudioMoreDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_audio_more;
    }

    /**
     * Clears the list first so a second call does not add the labels twice. The five labels in a
     * three-column grid lay out as a row of three and a row of two, and each cell shows its label
     * in the txtTiming view of the item layout.
     */
    public final void initMenu(){
        menuItems.clear();
        menuItems.add("喜欢");
        menuItems.add("分享");
        menuItems.add("歌手");
        menuItems.add("下载");
        menuItems.add("删除");
        moreRecycler = findViewById(R.id.list_recycler);
        gridLayoutManager = new GridLayoutManager(context,3);
        moreRecycler.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recycler_audio_more,menuItems) {
            @Override
            public void convert(@NotNull BaseViewHolder helper, String item) {
                helper.setText(R.id.txtTiming,item);
            }
        });
        moreRecycler.setLayoutManager(gridLayoutManager);
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With no item, no view is bound and no listener is attached, so share, toggleSave and
        // download can only run when an item was set before creation.
        if (resVo==null)
            return;
        titleText = findViewById(R.id.txtTitle);
        // The title reads as the artist name, a hyphen, then the item name.
        titleText.setText(resVo.artistName+"-"+resVo.name);

        findViewById(R.id.imageShare).setOnClickListener(this::share);
        likeImage = findViewById(R.id.imageLike);
        // A flag of 1 means liked; any other value shows the unliked icon.
        if (resVo.flag==1){
            likeImage.setBackgroundResource(R.drawable.sg_image_save);
        }else {
            likeImage.setBackgroundResource(R.drawable.sg_image_un_save);
        }
        saveLayout = findViewById(R.id.layoutSave);
        saveLayout.setOnClickListener(this::toggleSave);

        downloadImage = findViewById(R.id.imageDownLoad);
        downloadImage.setOnClickListener(this::download);
    }

    private void share(View v) {
        if (resVo!=null){
            // Sets resource type 2 on the same object that is then handed to the share dialog.
            resVo.setResType(2);
        }
        DialogShower.showShareDialog(context, resVo);
        dismiss();
    }

    private void download(View v) {
        SgPlayerManager.getInstance().download(context,resVo);
    }

    private void toggleSave(View v) {
        // Flips the flag: 1 becomes 0, and 0 or any other value becomes 1, so for example 5 turns
        // into 1.
        if (resVo.flag==1){
            resVo.flag = 0;
        }else {
            resVo.flag = 1;
        }
        if (resVo.flag==1){
            likeImage.setBackgroundResource(R.drawable.sg_image_save);
        }else {
            likeImage.setBackgroundResource(R.drawable.sg_image_un_save);
        }
        // Posts the changed item so subscribers outside this sheet can apply the new like state;
        // the sheet stays open.
        EventBus.getDefault().post(new ResVoContainer(resVo));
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
    public int getPopupHeight() {
        return 0;
    }
}
