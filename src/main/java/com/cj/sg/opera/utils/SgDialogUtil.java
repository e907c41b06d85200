/*
 * Shows the app's popups through the XPopup library. Each static method builds a new dialog
 * instance, copies any arguments onto it through its setters, wraps it with XPopup.Builder for the
 * given context and shows it at once. No state is kept between calls, so every call opens a fresh
 * popup.
 */
package com.cj.sg.opera.utils;

import android.content.Context;
import android.view.View;

import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.widget.dialog.AudioMoreDialog;
import com.cj.sg.opera.ui.widget.dialog.GoldLotteryDialog;
import com.cj.sg.opera.ui.widget.dialog.MsgDialog;
import com.cj.sg.opera.ui.widget.dialog.PlayListDialog;
import com.cj.sg.opera.ui.widget.dialog.PrivacyPolicyDialog;
import com.cj.sg.opera.ui.widget.dialog.ShareDialog;
import com.cj.sg.opera.ui.widget.dialog.SignInDialog;
import com.cj.sg.opera.ui.widget.dialog.TimingSettingDialog;
import com.cj.sg.opera.ui.widget.dialog.VersionUpdateDialog;
import com.lxj.xpopup.XPopup;

public class SgDialogUtil {

    /**
     * Both dismiss flags are off, so tapping outside the popup or pressing back does not close it.
     */
    public static void showPrivacyPolicyDialog(Context context) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new PrivacyPolicyDialog(context))
                .show();

    }

    /**
     * The resource goes in through the dialog's constructor, whereas showAudioMoreDialog sets it
     * after construction.
     */
    public static void showShareDialog(Context context,ResVo resVo) {
        new XPopup.Builder(context)
                .asCustom(new ShareDialog(context,resVo))
                .show();
    }

    /**
     * The count is set on the dialog before show(), so it is in place when the popup is displayed.
     */
    public static void showGoldLottery(Context context, int gold_num) {
        GoldLotteryDialog goldLotteryDialog = new GoldLotteryDialog(context);
        goldLotteryDialog.setGold_num(gold_num);
        new XPopup.Builder(context)
                .asCustom(goldLotteryDialog)
                .show();
    }

    /**
     * The message and listener are handed to the dialog before it is shown; they are passed
     * through unchanged, including null.
     */
    public static void showMsgDialog(Context context,String msg,View.OnClickListener listener) {
        MsgDialog dialog = new MsgDialog(context);
        dialog.setMsg(msg);
        dialog.setListener(listener);
        new XPopup.Builder(context)
                .asCustom(dialog)
                .show();
    }

    public static void showVersionUpdateDialog(Context context) {
        new XPopup.Builder(context)
                .asCustom(new VersionUpdateDialog(context))
                .show();
    }

    public static void showTimingSettingDialog(Context context) {
        new XPopup.Builder(context)
                .asCustom(new TimingSettingDialog(context))
                .show();
    }


    /**
     * The consecutive-day count and today's status are copied into the dialog before show(), with
     * no range checks here.
     */
    public static void showSignInDialog(Context context,int mContinuityDay,int mStatus) {
        SignInDialog dialog = new SignInDialog(context);
        dialog.setContinueDays(mContinuityDay);
        dialog.setTodayStatus(mStatus);
        new XPopup.Builder(context)
                .asCustom(dialog)
                .show();
    }

    public static void showPlayListDialog(Context context) {
        new XPopup.Builder(context)
                .asCustom(new PlayListDialog(context))
                .show();
    }


    public static void showAudioMoreDialog(Context context, ResVo textResVo) {
        AudioMoreDialog dialog = new AudioMoreDialog(context);
        dialog.setResVo(textResVo);
        new XPopup.Builder(context)
                .asCustom(dialog)
                .show();
    }
}
