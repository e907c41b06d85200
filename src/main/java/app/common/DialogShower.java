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

public class DialogShower {
    public static void showVersionUpdateDialog(Context context) {
        new l8.b_2.b_3(context)
                .r(new VersionUpdateDialog(context))
                .J();
    }

    public static void showTimingSettingDialog(Context context) {
        new l8.b_2.b_3(context)
                .r(new TimingSettingDialog(context))
                .J();
    }

    public static void showShareDialog(Context context, ResVo resVo) {
        new l8.b_2.b_3(context)
                .r(new ShareDialog(context, resVo))
                .J();
    }
    public static void showAudioMoreDialog(Context context, ResVo resVo) {
        AudioMoreDialog audioMoreDialog = new AudioMoreDialog(context);
        audioMoreDialog.setResVo(resVo);
        new l8.b_2.b_3(context)
                .r(audioMoreDialog)
                .J();
    }


    public static void showSeeVideoDialog(Activity activity, SeeVideoDialog.VideoRewardListener videoRewardListener) {
        SeeVideoDialog seeVideoDialog = new SeeVideoDialog(activity);
        seeVideoDialog.setSeeVideoDialogStatus(videoRewardListener);
        new l8.b_2.b_3(activity)
                .N(false)
                .Q(true)
                .r(seeVideoDialog)
                .J();
    }

    public static void showSignInDialog(Context context, int continueDays, int todayStatus) {
        SignInDialog signInDialog = new SignInDialog(context);
        signInDialog.setContinueDays(continueDays);
        signInDialog.setTodayStatus(todayStatus);
        new l8.b_2.b_3(context)
                .r(signInDialog)
                .J();
    }

    public static void showGoldLotteryDialog(Context context, int goldNum) {
        GoldLotteryDialog goldLotteryDialog = new GoldLotteryDialog(context);
        goldLotteryDialog.setGold_num(goldNum);
        new l8.b_2.b_3(context).r(goldLotteryDialog)
                .J();
    }

    public static void showRemovableDialog(Activity activity, View.OnClickListener onClickListener) {
        RemovableDialog removableDialog = new RemovableDialog(activity);
        removableDialog.setOnClickListener(onClickListener);
        new l8.b_2.b_3(activity).r(removableDialog).J();
    }

    public static void showMsgDialog(Context mContext, String msg, View.OnClickListener onCancelClickListener) {
        MsgDialog msgDialog = new MsgDialog(mContext);
        msgDialog.setMsg(msg);
        msgDialog.setListener(onCancelClickListener);
        new l8.b_2.b_3(mContext).r(msgDialog).J();
    }

    public static void showTitleMsgDialog(Context context, String title, String msg, View.OnClickListener listener) {
        TitleMsgDialog titleMsgDialog = new TitleMsgDialog(context);
        titleMsgDialog.setTitle(title);
        titleMsgDialog.setMsg(msg);
        titleMsgDialog.setListener(listener);
        new l8.b_2.b_3(context).r(titleMsgDialog).J();
    }

    public static void showPlayListDialog(Context context){
        new l8.b_2.b_3(context).r(new PlayListDialog(context)).J();
    }
    public static void showPrivacyPolicyDialog(Context context) {
        new l8.b_2.b_3(context)
                .N(false)
                .M(false)
                .r(new PrivacyPolicyDialog(context))
                .J();
    }
}
