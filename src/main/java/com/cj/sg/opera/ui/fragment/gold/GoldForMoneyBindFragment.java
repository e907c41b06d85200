/*
 * Shows the withdrawal account binding tab with two choices, WeChat and Alipay, switching which
 * panel is visible and writing the choice into TaskManager.state. Bound names are fetched from
 * user/alipay-info and user/wechat-info on each resume and on LoginEvent. handleGoldResponse
 * stores them in TaskManager.tipText and subTipText, which the bind click handlers read to refuse
 * rebinding. A successful WeChat login event carries an auth code that bindWeChat posts to
 * user/bind-wechat-info, and its response triggers a fresh WeChat info load.
 */
package com.cj.sg.opera.ui.fragment.gold;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import wechat.WeChatManager;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldBindAliResultResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldBindWeChatResultResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldWeChatBindRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldWeChatBindResponse;
import com.cj.sg.opera.ui.activity.gold.GoldBindAliActivity;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;
import com.cj.sg.opera.utils.TaskManager;
import com.event.LoginPayStatues;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.cj.sg.opera.event.LoginEvent;

import log.Logger;

/**
 * 提现绑定Tab
 */
public class GoldForMoneyBindFragment extends BaseSGFragment {

    public SgTextView aliNameView;
    public SgTextView weChatNameView;
    public RelativeLayout weChatBindLayout;
    public RelativeLayout aliBindLayout;
    public LinearLayout aliLayout;
    public LinearLayout weChatLayout;
    /**
     * Starts true, so the WeChat panel is shown when initData first calls updateSelection.
     */
    public boolean isWeChatSelected = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_ali;
    }

    @Override
    public void initData() {
        registerEventBus();
        updateSelection();
        // Cleared so Alipay counts as unbound until an alipay-info response fills it in.
        TaskManager.getInstance().tipText = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAliInfo();
        loadWeChatInfo();
    }

    @Override
    public void initView() {
        // updateSelection and handleGoldResponse use these views without null checks, so they must
        // be set here first.
        aliNameView = (SgTextView) findView(R.id.txtSet);
        weChatNameView = (SgTextView) findView(R.id.txtSetWeChat);
        aliLayout = (LinearLayout) findView(R.id.layoutAli);
        weChatLayout = (LinearLayout) findView(R.id.layoutWeChat);
        weChatBindLayout = (RelativeLayout) findView(R.id.bindWechat);
        aliBindLayout = (RelativeLayout) findView(R.id.bindAli);
        // The bindWechat and bindAli rows only switch the selected tab; binding itself starts from
        // the layoutWeChat panel and the layoutBindAli view.
        weChatBindLayout.setOnClickListener(this::onWeChatSelected);
        aliBindLayout.setOnClickListener(this::onAliSelected);
        weChatLayout.setOnClickListener(this::onWeChatBindClick);
        findView(R.id.layoutBindAli, this::onAliBindClick);
    }

    private void onWeChatSelected(View view) {
        isWeChatSelected = true;
        updateSelection();
    }

    private void onAliSelected(View view) {
        isWeChatSelected = false;
        updateSelection();
    }

    private void onWeChatBindClick(View view) {
        // An empty subTipText means no bound WeChat nickname is known, so a WeChat action of type
        // 1 is started; otherwise the user is told to contact support to rebind.
        if (TextUtils.isEmpty(TaskManager.getInstance().subTipText)) {
            WeChatManager.getInstance().handleWxAction(1, null);
        } else {
            showToast("已绑定，换绑请联系客服");
        }
    }

    private void onAliBindClick(View view) {
        // Same rule for Alipay using tipText: a non-empty value means a bound name was loaded, and
        // the bind screen is not opened.
        if (TextUtils.isEmpty(TaskManager.getInstance().tipText)) {
            openActivity(new Intent(activity, GoldBindAliActivity.class));
        } else {
            showToast("已绑定，换绑请联系客服");
        }
    }

    @Override
    public <T extends SgGoldBaseResponse> void handleGoldResponse(T response) {
        super.handleGoldResponse(response);

        if (response == null) {
            return;
        }

        if (response instanceof GoldBindAliResultResponse) {
            GoldBindAliResultResponse responseTmp = (GoldBindAliResultResponse) response;
            // Cleared first so a response without data leaves Alipay marked unbound.
            TaskManager.getInstance().tipText = "";
            if (responseTmp.data != null) {
                aliNameView.setText(responseTmp.data.truename);
                TaskManager.getInstance().tipText = responseTmp.data.truename;
            }
        } else if (response instanceof GoldBindWeChatResultResponse) {
            GoldBindWeChatResultResponse subtiptext = (GoldBindWeChatResultResponse) response;
            // Likewise cleared; when the nickname is empty it stays empty and the shown WeChat
            // name is left unchanged.
            TaskManager.getInstance().subTipText = "";
            if (subtiptext.data != null && !TextUtils.isEmpty(subtiptext.data.nickname)) {
                TaskManager.getInstance().subTipText = subtiptext.data.nickname;
                weChatNameView.setText(TaskManager.getInstance().subTipText);
            }
        } else if (response instanceof GoldWeChatBindResponse) {
            // The bind result itself is not read; the WeChat info is reloaded to show the new
            // binding.
            loadWeChatInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 登录信息刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // 支付宝信息刷新
        loadAliInfo();
        loadWeChatInfo();
    }

    public final void loadAliInfo() {
        loadDataWithCache("user/alipay-info", "", false, GoldBindAliResultResponse.class);
    }

    public final void loadWeChatInfo() {
        loadDataWithCache("user/wechat-info", "", false, GoldBindWeChatResultResponse.class);
    }

    /**
     * 微信登录信息刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLoginEvent(LoginPayStatues event) {
        // The WeChat auth code arrives only on a successful "weChatlogin" event.
        if (event.isWeChatLogin()) {
            bindWeChat(event.code);
        }
    }

    public final void bindWeChat(String code) {
        Logger.d(TAG, "doWeChatBind: " + code);
        GoldWeChatBindRequest requestTmp = new GoldWeChatBindRequest();
        requestTmp.code = code;
        loadData("user/bind-wechat-info", new Gson().toJson(requestTmp), false, true, GoldWeChatBindResponse.class);
    }

    public final void updateSelection() {
        if (isWeChatSelected) {
            // The shared TaskManager.state follows the tab, 2 for WeChat and 1 for Alipay, and the
            // selected row gets the red background.
            TaskManager.getInstance().state = 2;
            weChatBindLayout.setBackgroundResource(R.drawable.bg_gold_for_money_list_item_red);
            aliBindLayout.setBackgroundResource(R.drawable.bg_gold_for_money_list_item_white);
            aliLayout.setVisibility(View.GONE);
            weChatLayout.setVisibility(View.VISIBLE);
        } else {
            TaskManager.getInstance().state = 1;
            weChatBindLayout.setBackgroundResource(R.drawable.bg_gold_for_money_list_item_white);
            aliBindLayout.setBackgroundResource(R.drawable.bg_gold_for_money_list_item_red);
            aliLayout.setVisibility(View.VISIBLE);
            weChatLayout.setVisibility(View.GONE);
        }
    }
}
