/*
 * Shows a tap-to-login prompt that is visible only while no user is logged in. onFirstVisible
 * registers for EventBus and sets the visibility. Each LoginPayStatues event checks it again, so
 * logging in hides the prompt. Tapping the prompt opens LoginActivity.
 */
package com.cj.sg.opera.ui.fragment.gold;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import account.AppState;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.login.LoginActivity;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;
import com.event.LoginPayStatues;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoldUnLoginFragment extends BaseSGFragment {

    public LinearLayout loginTipLayout;

    public final void updateTipVisibility() {
        if (AppState.getInstance().getUserInfo().isLoggedIn()) {
            loginTipLayout.setVisibility(View.GONE);
        } else {
            loginTipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFirstVisible() {
        // Registering here is what delivers onLoginEvent. Before this first visibility, the layout
        // keeps its inflated visibility.
        registerEventBus();
        updateTipVisibility();
    }

    @Override
    public void initView() {
        // The prompt is the root layout itself, so hiding it hides the whole fragment's content.
        // updateTipVisibility needs it bound first.
        loginTipLayout = (LinearLayout) findView(R.id.layoutRoot, this::openLogin);
    }

    private void openLogin(View view) {
        Intent intent = new Intent(activity, LoginActivity.class);
        openActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginPayStatues event) {
        updateTipVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gold_un_login;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
