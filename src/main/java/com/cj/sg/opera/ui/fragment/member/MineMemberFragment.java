/*
 * Shows the member card on the "mine" page, using AppState's user info to set the VIP state, the
 * expiry text and the button label. The card is drawn when the view is built and again on each
 * login, logout or payment event. These events arrive on the main thread through the event bus
 * registered in onCreate. Tapping anywhere on the card opens the order dialog.
 */
package com.cj.sg.opera.ui.fragment.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import account.AppState;

import com.cj.sg.opera.R;
import com.cj.sg.opera.databinding.FragmentMineMemberBinding;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;
import com.event.LoginPayStatues;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的->会员
 */
public class MineMemberFragment extends BaseSGFragment {

    /**
     * Set in createView; updateMemberInfo writes to its views, so the card can only be drawn after
     * the view exists.
     */
    public FragmentMineMemberBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onLoginEvent receive LoginPayStatues events for as long as the
        // fragment stays registered.
        registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginPayStatues loginPayStatues) {
        // Any other event state is ignored, and the card stays as last drawn.
        if (loginPayStatues.isLoggedIn() || loginPayStatues.isLoggedOut() || loginPayStatues.isPaid()) {
            updateMemberInfo();
        }
    }

    @Override
    public void initView() {

        updateMemberInfo();
        binding.getRoot().setOnClickListener(this::openMemberPage);
    }

    public final void updateMemberInfo() {
        int buttonTextId, memberResId;
        // For a VIP, the button shows the renewal label and the hint shows the member label. A
        // non-empty expiry date gets the expiry suffix appended. A null or empty date is replaced
        // with a message telling the user to log out and log in again.
        if (AppState.getInstance().getUserInfo().isVip()) {
            buttonTextId = R.string.continue_order;
            String expireDate = AppState.getInstance().getUserInfo().getExpireDate();
            memberResId = R.string.member;
            if (!TextUtils.isEmpty(expireDate)) expireDate += " 到期";
            else expireDate = "网络异常请退出后重新登录";
            binding.textViewDate.setText(expireDate);
        } else {
            // For a non-VIP, the card shows fixed texts: the normal-member line, the open-order
            // label and the ad-free hint.
            binding.textViewDate.setText(R.string.normal_member);
            buttonTextId = R.string.order_open;
            memberResId = R.string.free_ad;
        }
        binding.textViewMemberHint.setText(memberResId);
        binding.textViewHint.setText(buttonTextId);
    }

    @Override
    public void initData() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = FragmentMineMemberBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_member;
    }

    private void openMemberPage(View view) {
        // Opens the order dialog with a null argument, whichever view was clicked.
        dialogManager.openOrder(null);
    }
}
