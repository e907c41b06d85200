/*
 * Static helpers that build each app dialog, wrap it in an XPopup builder and show it at once.
 * Each method creates a new dialog instance for the given context and passes the caller's data
 * through the dialog's setters before handing it to asCustom. No method keeps or returns the shown
 * popup, and only three of them change XPopup's default dismissal behaviour.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.widget.dialog.AudioMoreDialog;
import com.cj.sg.opera.ui.widget.dialog.GoldLotteryDialog;
import com.cj.sg.opera.ui.widget.dialog.MsgDialog;
import com.cj.sg.opera.ui.widget.dialog.PlayListDialog;
import com.cj.sg.opera.ui.widget.dialog.PrivacyPolicyDialog;
import com.cj.sg.opera.ui.widget.dialog.RemovableDialog;
import com.cj.sg.opera.ui.widget.dialog.SeeVideoDialog;
import com.cj.sg.opera.ui.widget.dialog.ShareDialog;
import com.cj.sg.opera.ui.widget.dialog.SignInDialog;
import com.cj.sg.opera.ui.widget.dialog.TimingSettingDialog;
import com.cj.sg.opera.ui.widget.dialog.TitleMsgDialog;
import com.cj.sg.opera.ui.widget.dialog.VersionUpdateDialog;
import com.lxj.xpopup.XPopup;

public class DialogShower {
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

    public static void showShareDialog(Context context, ResVo resVo) {
        new XPopup.Builder(context)
                .asCustom(new ShareDialog(context, resVo))
                .show();
    }
    public static void showAudioMoreDialog(Context context, ResVo resVo) {
        // The data is set before asCustom and show, so it is already in place when the popup is
        // displayed.
        AudioMoreDialog audioMoreDialog = new AudioMoreDialog(context);
        audioMoreDialog.setResVo(resVo);
        new XPopup.Builder(context)
                .asCustom(audioMoreDialog)
                .show();
    }


    public static void showSeeVideoDialog(Activity activity, SeeVideoDialog.VideoRewardListener videoRewardListener) {
        SeeVideoDialog seeVideoDialog = new SeeVideoDialog(activity);
        seeVideoDialog.setSeeVideoDialogStatus(videoRewardListener);
        // Tapping outside does not close this dialog, and XPopup destroys it on dismiss, so each
        // call builds and shows a fresh instance.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(seeVideoDialog)
                .show();
    }

    public static void showSignInDialog(Context context, int continueDays, int todayStatus) {
        // Both values are passed to the dialog unchanged; no check is made on their range here.
        SignInDialog signInDialog = new SignInDialog(context);
        signInDialog.setContinueDays(continueDays);
        signInDialog.setTodayStatus(todayStatus);
        new XPopup.Builder(context)
                .asCustom(signInDialog)
                .show();
    }

    public static void showGoldLotteryDialog(Context context, int goldNum) {
        GoldLotteryDialog goldLotteryDialog = new GoldLotteryDialog(context);
        // The gold amount is set on the dialog before it is shown.
        goldLotteryDialog.setGold_num(goldNum);
        new XPopup.Builder(context).asCustom(goldLotteryDialog)
                .show();
    }

    public static void showRemovableDialog(Activity activity, View.OnClickListener onClickListener) {
        // The caller's click listener is set on the dialog before it is shown.
        RemovableDialog removableDialog = new RemovableDialog(activity);
        removableDialog.setOnClickListener(onClickListener);
        new XPopup.Builder(activity).asCustom(removableDialog).show();
    }

    public static void showMsgDialog(Context mContext, String msg, View.OnClickListener onCancelClickListener) {
        // The message and listener are set before the builder displays the dialog.
        MsgDialog msgDialog = new MsgDialog(mContext);
        msgDialog.setMsg(msg);
        msgDialog.setListener(onCancelClickListener);
        new XPopup.Builder(mContext).asCustom(msgDialog).show();
    }

    public static void showTitleMsgDialog(Context context, String title, String msg, View.OnClickListener listener) {
        TitleMsgDialog titleMsgDialog = new TitleMsgDialog(context);
        titleMsgDialog.setTitle(title);
        titleMsgDialog.setMsg(msg);
        titleMsgDialog.setListener(listener);
        new XPopup.Builder(context).asCustom(titleMsgDialog).show();
    }

    public static void showPlayListDialog(Context context){
        new XPopup.Builder(context).asCustom(new PlayListDialog(context)).show();
    }
    public static void showPrivacyPolicyDialog(Context context) {
        // Neither tapping outside nor pressing back dismisses this dialog.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new PrivacyPolicyDialog(context))
                .show();
    }
}
