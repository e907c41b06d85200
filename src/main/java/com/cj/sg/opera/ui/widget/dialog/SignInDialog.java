/*
 * Builds a seven-day sign-in popup. setContinueDays maps a non-negative streak to 1..7. onCreate
 * then calls initViews, which fills the two headline texts and the seven day cells from that value
 * and from SignInRewards.goldCounts. Cells 4 and 7 are gift layouts but sit in the same list as
 * the others, so one loop sets the gold count, day number and signed state of every cell.
 * setContinueDays must be called before the popup is created, because initViews reads continueDays
 * only once.
 */
package com.cj.sg.opera.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.widget.dialog.ui.SignInGiftStatusLayout;
import com.cj.sg.opera.ui.widget.dialog.ui.SignInStatusLayout;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

import app.common.DialogShower;

import java.util.ArrayList;

import reward.SignInRewards;

/**
 * 签到
 */
public class SignInDialog extends CenterPopupView {

    public Context context;
    public SignInStatusLayout dayLayout1;
    public SignInStatusLayout dayLayout2;
    public SignInStatusLayout dayLayout3;
    public SignInStatusLayout dayLayout5;
    public SignInStatusLayout dayLayout6;
    public SignInGiftStatusLayout giftLayout4;
    public SignInGiftStatusLayout giftLayout7;
    public TextView txtSignedText;
    public TextView txtTomorrowText;
    public TextView txtGoldLottery;

    public ArrayList<SignInStatusLayout> layouts;
    public int todayStatus;
    public int continueDays;

    public SignInDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_sign_in;
    }

    public final void initViews() {
        txtSignedText = findViewById(R.id.txt1);
        txtTomorrowText = findViewById(R.id.txt2);
        txtGoldLottery = findViewById(R.id.txtGoldLottery);
        txtGoldLottery.setOnClickListener(this::onGoldLotteryClicked);

        // Skipped only while continueDays is still 0 because setContinueDays was never called;
        // otherwise (continueDays-1)%7 stays within 0..6.
        if (continueDays > 0) {
            txtSignedText.setText("签到成功，获得"+ SignInRewards.goldCounts[(continueDays-1)%7] +"金币");
        }
        // For days 1 to 6 the index continueDays gives tomorrow's reward; for example, 3 signed
        // days shows goldCounts[3]. At 7 the streak message is shown instead, so index 7 is never
        // read.
        if (continueDays < 7) {
            txtTomorrowText.setText("明日签到领" + SignInRewards.goldCounts[continueDays-0] + "金币");
        } else {
            txtTomorrowText.setText("恭喜您连续签到7天");
        }

        dayLayout1 = findViewById(R.id.layout1);
        dayLayout2 = findViewById(R.id.layout2);
        dayLayout3 = findViewById(R.id.layout3);
        giftLayout4 = findViewById(R.id.layout4);
        dayLayout5 = findViewById(R.id.layout5);
        dayLayout6 = findViewById(R.id.layout6);
        giftLayout7 = findViewById(R.id.layout7);
        layouts = new ArrayList<>();
        layouts.add(dayLayout1);
        layouts.add(dayLayout2);
        layouts.add(dayLayout3);
        layouts.add(giftLayout4);
        layouts.add(dayLayout5);
        layouts.add(dayLayout6);
        layouts.add(giftLayout7);

        // Reads goldCounts[0..6], so the table needs at least seven entries. A cell is signed when
        // pos < continueDays; for example, continueDays 3 marks days 1 to 3.
        for (int pos = 0; pos < layouts.size(); pos++) {
            layouts.get(pos).setGoldCount(SignInRewards.goldCounts[pos]);
            layouts.get(pos).setDayNum(pos+1);

            //已签到
            if (pos <= continueDays-1) {
                layouts.get(pos).setSigned(true);
            } else {
                layouts.get(pos).setSigned(false);
            }
        }
    }

    public void setTodayStatus(int todayStatus) {
        this.todayStatus = todayStatus;
    }

    /**
     * 连续签到了几次
     */
    public void setContinueDays(int continueDays) {
        // For example, 9 gives 2, while 14 and 7 both give 7, so a completed week shows all cells
        // signed rather than none.
        int tmpDays = continueDays % 7;
        if (tmpDays == 0) {
            this.continueDays = 7;
        } else {
            this.continueDays = tmpDays;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    private void onGoldLotteryClicked(View view) {
        DialogShower.showGoldLotteryDialog(getContext(), 10);
    }
}
