/*
 * Collects an Alipay account and the holder's real name, and binds them through the gold API.
 * Tapping the bind button runs submitBind, which checks both fields, serializes them with Gson and
 * sends them. handleGoldResponse then toasts, posts a LoginEvent on the default EventBus and
 * closes the screen.
 */
package com.cj.sg.opera.ui.activity.gold;

import android.text.TextUtils;

import b5.EditTextWatcher;

import com.cj.commlib.ui.widget.sg.SgEditView;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldBindAliRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldBindAliResponse;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import com.cj.sg.opera.event.LoginEvent;

public class GoldBindAliActivity extends BaseSGActivity {
    public SgEditView aliAccountEdit;
    public SgEditView aliNameEdit;


    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_bind_ali;
    }

    public final void initView() {
        aliAccountEdit = (SgEditView) findView(R.id.editAliAccount);
        aliNameEdit = (SgEditView) findView(R.id.editAliName);
        // The bind button is wired here, so a tap can reach submitBind only after initViews has
        // run and both edit fields are bound.
        findView(R.id.txtBind, v -> submitBind());
        aliNameEdit.addTextChangedListener(new EditTextWatcher(aliNameEdit));
    }

    public final void submitBind() {
        final String aliAccount = aliAccountEdit.getText().toString();
        // An empty field stops with a toast before any request is sent. The account is checked
        // before the name, so only the first missing field is reported.
        if (TextUtils.isEmpty(aliAccount)) {
            showToast("请输入支付宝账号");
            return;
        }
        final String truename = aliNameEdit.getText().toString();
        if (TextUtils.isEmpty(truename)) {
            showToast("请输入姓名");
            return;
        }
        GoldBindAliRequest request = new GoldBindAliRequest();
        request.account = aliAccount;
        request.truename = truename;
        // The reply arrives in handleGoldResponse; only a GoldBindAliResponse there counts as a
        // successful bind.
        requestGold("user/bind-alipay-info", new Gson().toJson(request), true, GoldBindAliResponse.class);
    }

    @Override
    public void initViews() {
        setTitleText("绑定支付宝");
        initView();
    }

    @Override
    public <T extends SgGoldBaseResponse> void handleGoldResponse(T res) {
        super.handleGoldResponse(res);
        // Other response types get only the base handling. The instanceof test also rejects null,
        // so only a successful bind reply posts the event and closes the screen.
        if (res != null && res instanceof GoldBindAliResponse) {
            showToast("支付宝绑定成功");
            EventBus.getDefault().post(new LoginEvent());
            finish();
        }
    }
}
