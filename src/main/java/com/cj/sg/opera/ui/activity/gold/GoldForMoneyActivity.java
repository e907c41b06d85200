/*
 * Lets the user withdraw gold as cash for a selected withdrawal option. The balance and estimated
 * yuan come from TaskManager, and the login-day count comes from LoginDayManager. refreshView
 * chooses the tips and button state from the selected option's type. The button label also serves
 * as state: onWithdraw compares it with the texts updateButton writes to decide whether to refuse.
 * A request goes to user/withdraw, and handleGoldResponse clears the in-flight flag, posts
 * UserInfoEvent and refreshes. A GoldChangeEvent also rebinds and refreshes the views.
 */
package com.cj.sg.opera.ui.activity.gold;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldForMoneyResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldGetMoneyRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldGetMoneyResponse;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;
import com.cj.sg.opera.utils.TaskManager;
import com.google.gson.Gson;

import net.jalvovia.ApiRequestHelper;

import login.LoginDayManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.cj.sg.opera.event.UserInfoEvent;
import com.cj.sg.opera.event.GoldChangeEvent;

public class GoldForMoneyActivity extends BaseSGActivity {
    public static final String TAG = "GoldForMoneyActivity";
    public SgTextView withdrawButton;
    public SgTextView goldNumView, moneyView, tipView1, tipView2;
    /**
     * Set through setSelectedItem. refreshView, updateButton and onWithdraw all read its fields,
     * so it must be set before they run.
     */
    public GoldForMoneyResponse.ListBean selectedItem;
    /**
     * True from a submitted tap until a GoldGetMoneyResponse arrives. While it is set, onWithdraw
     * returns early.
     */
    public boolean withdrawing = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_for_money;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets GoldChangeEvent reach onLoginEvent.
        registerEventBus();
    }

    /**
     * This runs on the main thread for every GoldChangeEvent. It rebinds the views, then
     * re-evaluates the tips and the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(GoldChangeEvent event) {
        initView();
        refreshView();
    }

    public void refreshView() {
        final int days = getCurrentDays();
        // Type 1 hides the tips when TaskManager reports no withdraw gold, and type 2 always shows
        // them. Both require 5 login days. Other types pass 0, which skips the login-day check in
        // updateButton.
        if (isWithdrawType(1)) {

            if (TaskManager.getInstance().hasNoWithdrawGold()) {
                tipView1.setVisibility(View.GONE);
                tipView2.setVisibility(View.GONE);
            } else {
                tipView1.setVisibility(View.VISIBLE);
                tipView2.setVisibility(View.VISIBLE);
                tipView1.setText(getTipText(5));
                tipView2.setText(getTip2Text(days, 5));
            }

            updateButton(days, 5);
        } else if (isWithdrawType(2)) {
            tipView1.setVisibility(View.VISIBLE);
            tipView2.setVisibility(View.VISIBLE);
            tipView1.setText(getTipText(5));
            tipView2.setText(getTip2Text(days, 5));
            updateButton(days, 5);
        } else {
            tipView1.setVisibility(View.GONE);
            tipView2.setVisibility(View.GONE);
            updateButton(days, 0);
        }
    }

    @Override
    public <T extends SgGoldBaseResponse> void handleGoldResponse(T res) {
        super.handleGoldResponse(res);
        if (res != null && res instanceof GoldGetMoneyResponse) {

            EventBus.getDefault().post(new UserInfoEvent());
            GoldGetMoneyResponse result = (GoldGetMoneyResponse) res;
            if (!TextUtils.isEmpty(result.msg)) {
                showToast(result.msg);
            }
            // Clearing the flag and restoring the red background re-enable taps. The current time
            // is passed with 0 to saveLoginDayToRedis, then refreshView recomputes the label.
            withdrawing = false;
            withdrawButton.setBackgroundResource(R.drawable.bg_red_txt_tixian);

            final long l = System.currentTimeMillis();

            ApiRequestHelper.getInstance().saveLoginDayToRedis(0,l);
            refreshView();
        }
    }

    @Override
    public void initViews() {
        setTitleText("提现");
        initView();
    }

    public final void initView() {
        withdrawButton = (SgTextView) findView(R.id.txtGetMoney);
        goldNumView = (SgTextView) findView(R.id.txtGoldNum);
        moneyView = (SgTextView) findView(R.id.txtMoney);
        tipView1 = (SgTextView) findView(R.id.txtTip1);
        tipView2 = (SgTextView) findView(R.id.txtTip2);

        withdrawButton.setOnClickListener(this::onWithdrawClick);
        // The balance fields are filled only once the user info and its data are loaded. Yuan is
        // gold / 10000 shown with two decimals, so 25000 gold shows 约2.50元.
        if (TaskManager.getInstance().useInfo != null && TaskManager.getInstance().useInfo.data != null) {
            goldNumView.setText("" + TaskManager.getInstance().getGoldNum());
            float money = TaskManager.getInstance().getGoldNum() / 10000F;
            moneyView.setText("约" + String.format("%.2f", money) + "元");
        }
        findView(R.id.imageMoreGold, this::onBackClick);
        findView(R.id.layoutGotList, this::onGotListClick);
    }

    private void onWithdrawClick(View v) {
        onWithdraw();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onGotListClick(View v) {
        final Intent intent = new Intent(context, GoldGotMoneyListActivity.class);
        startActivity(intent);
    }

    public final void onWithdraw() {
        // state is also sent as pay_type. State 1 needs a non-empty tipText, and state 2 a
        // non-empty subTipText; otherwise a toast asks the user to bind first.
        if (TaskManager.getInstance().state == 1) {
            if (TextUtils.isEmpty(TaskManager.getInstance().tipText)) {
                showToast("请先绑定支付宝");
                return;
            }
        } else if (TaskManager.getInstance().state == 2) {
            if (TextUtils.isEmpty(TaskManager.getInstance().subTipText)) {
                showToast("请先绑定微信");
                return;
            }
        }
        // These checks match the labels that updateButton sets, so those strings must stay in
        // sync. The already-withdrawn check runs before the in-flight check.
        if (withdrawButton.getText().toString().equalsIgnoreCase("明日再来")) {
            showToast("您今天已提现过");
            return;
        }
        if (withdrawing) {
            return;
        }
        if (withdrawButton.getText().toString().equalsIgnoreCase("余额不足")) {
            showToast("金币不足");
            return;
        }
        // 登录5天 is the only login label updateButton produces, because it is called with n of 5 or
        // 0. The toast text depends on the option type.
        if (withdrawButton.getText().toString().equalsIgnoreCase("登录5天")) {
            if (isWithdrawType(1)) {
                showToast("登录3天后方可提现0.3元");
            } else {
                showToast("登录5天后方可提现2元");
            }
            return;
        }

        // The button is grayed and the flag set before the balance check and request. The flag
        // blocks repeat taps until handleGoldResponse clears it.
        withdrawButton.setBackgroundResource(R.drawable.bg_gray_txt_tixian);
        withdrawing = true;

        boolean isEnough = selectedItem.gold_num <= TaskManager.getInstance().getGoldNum();
        if (isEnough) {
            GoldGetMoneyRequest request = new GoldGetMoneyRequest();
            request.type = selectedItem.type;
            request.pay_type = TaskManager.getInstance().state;
            requestGold("user/withdraw", new Gson().toJson(request), false, GoldGetMoneyResponse.class);
        } else {
            showToast("金币不足");
        }
    }

    /**
     * The login-day shortfall comes first, then the balance, and a withdrawal recorded today
     * overrides both. For example, days 3 with n 5 shows a gray 登录5天, while n 0 never shows a
     * login label.
     */
    public final void updateButton(int days, int n) {
        boolean isEnough = selectedItem.gold_num <= TaskManager.getInstance().getGoldNum();
        if (days < n && n != 0) {
            withdrawButton.setBackgroundResource(R.drawable.bg_gray_txt_tixian);
            withdrawButton.setText("登录" + n + "天");
        } else if (isEnough) {
            withdrawButton.setText("提现" + selectedItem.amount + "元");
            withdrawButton.setBackgroundResource(R.drawable.bg_red_txt_tixian);
        } else {
            withdrawButton.setText("余额不足");
            withdrawButton.setBackgroundResource(R.drawable.bg_gray_txt_tixian);
        }

        // 已经提现过了
        if (DateUtils.isToday(LoginDayManager.getInstance().getLoginDay().getWithdrawTime())) {
            withdrawButton.setText("明日再来");
            withdrawButton.setBackgroundResource(R.drawable.bg_gray_txt_tixian);
        }
    }

    public final int getCurrentDays() {
        return LoginDayManager.getInstance().getLoginDay().getDay();
    }

    public final String getTipText(int days) {
        return "提现说明：登录" + days + "天可获得提现次数";
    }

    public final String getTip2Text(int currentDay, int days) {
        String result;
        // For example, currentDay 3 and days 5 give diff -2, so the tip reads 还差2天满足提现要求. Five or
        // more days reads 已满足提现要求.
        int diff = currentDay - days;
        if (diff >= 0) {
            result = "已满足提现要求";
        } else {
            result = "还差" + (-diff) + "天满足提现要求";
        }

        return "您已登录" + currentDay + "天，" + result;
    }

    public final boolean isWithdrawType(int withdrawType) {
        return selectedItem.type == withdrawType;
    }

    /**
     * Each selection re-evaluates the tips and the button for the new option straight away.
     */
    public void setSelectedItem(GoldForMoneyResponse.ListBean item) {
        this.selectedItem = item;
        refreshView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
