/*
 * Bottom popup that shares the app's download address as a WeChat web page. onCreate wires the two
 * share images to share with type 1 or 2, and the dismiss text to close the sheet. share picks the
 * title and description, adds the logo bitmap, passes everything to WeChatManager, then closes the
 * sheet.
 */
package com.cj.sg.opera.ui.widget.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.lxj.xpopup.core.BottomPopupView;

import config.HostConfig;
import wechat.WeChatManager;

/**
 * Share sheet: sends the app's download address to a WeChat chat (imageShare) or to Moments
 * (imageShareFriend), titled with the item's name and its artist as description; without an item
 * (the gold share task) the app's name is the title. WXEntryActivity reports the share.
 */
public class ShareDialog extends BottomPopupView {

    public Context context;
    /**
     * May be null; share checks it before each read.
     */
    public ResVo resVo;

    public ShareDialog(@NonNull Context context, ResVo resVo) {
        super(context);
        this.context = context;
        this.resVo = resVo;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.imageShare).setOnClickListener(view -> share(1));
        findViewById(R.id.imageShareFriend).setOnClickListener(view -> share(2));
        findViewById(R.id.txtDismiss).setOnClickListener(view -> dismiss());
    }

    /**
     * type 1 is a chat, 2 Moments (WeChatManager.shareWebpage).
     */
    public void share(int type) {
        String title = resVo != null ? resVo.name : context.getString(R.string.app_name);
        // Without an item, the description is an empty string rather than null.
        String desc = resVo != null ? resVo.artistName : "";
        WeChatManager.getInstance().shareWebpage(context, HostConfig.getApkBase(), title, desc,
                BitmapFactory.decodeResource(getResources(), R.drawable.logo), type);
        // The sheet closes right after the hand-off, whatever the share's outcome.
        dismiss();
    }
}
