/*
 * Base for screens that show the user's gold balance: subclasses supply the two text views and a
 * callback. This class loads user/info when the user is logged in, on UserInfoEvent,
 * LoginPayStatues and TaskFinishEvent. Each GoldUseInfoResponse is stored in TaskManager.useInfo
 * and announced with GoldChangeEvent before the views are filled. The money line is shown on
 * resume only when TaskManager reports a version change.
 */
package com.cj.sg.opera.ui.fragment.gold;

import android.view.View;
import android.widget.TextView;

import account.AppState;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldUseInfoResponse;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;
import com.cj.sg.opera.utils.TaskManager;
import com.event.LoginPayStatues;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.cj.sg.opera.event.GoldChangeEvent;
import com.cj.sg.opera.event.TaskFinishEvent;
import com.cj.sg.opera.event.UserInfoEvent;

/**
 * 赚钱fragment基类
 */
public abstract class GoldFragment extends BaseSGFragment {

    public TextView goldView;
    public TextView moneyView;

    @Override
    public void initData() {
        registerEventBus();
    }

    @Override
    public void initView() {
        // Subclasses must return real views here, because the handlers below use goldView and
        // moneyView without null checks.
        goldView = getGoldTextView();
        moneyView = getMoneyTextView();
    }

    public abstract TextView getMoneyTextView();

    public abstract TextView getGoldTextView();

    public abstract void onGoldInfoLoaded();

    @Override
    public <T extends SgGoldBaseResponse> void handleGoldResponse(T response) {
        super.handleGoldResponse(response);

        if (response == null) {
            return;
        }
        if (response instanceof GoldUseInfoResponse) {
            GoldUseInfoResponse tmp = (GoldUseInfoResponse) response;
            // The response is stored and GoldChangeEvent is posted even when data is null.
            TaskManager.getInstance().useInfo = tmp;
            EventBus.getDefault().post(new GoldChangeEvent());
            if (tmp.data != null) {
                goldView.setText("" + tmp.data.gold_num);
                // 10000 gold make one unit, shown to two decimals: 12345 gold gives 1.2345,
                // printed as 约1.23元.
                float money = tmp.data.gold_num / 10000f;
                moneyView.setText("约" + String.format("%.2f", money) + "元");
                // The subclass callback runs only after both views have been set.
                onGoldInfoLoaded();
            }
        }
    }

    public void loadUserInfo() {
        // Logged-out users send no request, so the views keep their previous text.
        if (AppState.getInstance().getUserInfo().isLoggedIn()) {
            loadDataWithCache("user/info", "", false, GoldUseInfoResponse.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserInfoEvent event) {
        loadUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TaskManager.getInstance().isVersionChanged()) {
            moneyView.setVisibility(View.VISIBLE);
        } else {
            moneyView.setVisibility(View.GONE);
        }
    }

    /**
     * 登录信息刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginPayStatues event) {
        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskFinishEvent(TaskFinishEvent event) {
        loadUserInfo();
    }
}
