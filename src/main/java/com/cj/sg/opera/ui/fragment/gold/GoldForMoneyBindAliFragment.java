/*
 * Shows the name on the bound Alipay account and sends taps either to binding or to a notice. Both
 * onResume and a BindedAliEvent call requestAli, whose response reaches displayGoldResponse; that
 * method fills txtSet and stores the name in the shared TaskManager tipText. The click handler
 * reads the same tipText, so an empty value means no account has been reported as bound.
 */
package com.cj.sg.opera.ui.fragment.gold;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;
import com.cj.sg.opera.event.BindedAliEvent;
import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldBindAliResultResponse;
import com.cj.sg.opera.ui.activity.gold.GoldBindAliActivity;
import com.cj.sg.opera.ui.fragment.base.BaseFragment;
import com.cj.sg.opera.utils.TaskManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 兑换页面-绑定支付宝
 */

public class GoldForMoneyBindAliFragment extends BaseFragment {

    private SgTextView txtSet;

    @Override
    protected void initData() {
        // Needed so onLoginEvent receives BindedAliEvent.
        registerEventBus();
        // Cleared so that, until a response arrives, the account counts as unbound.
        TaskManager.getInstance().tipText = "";
    }


    /**
     * 请求提现账号信息
     */
    private void requestAli() {
        requestGold("user/alipay-info", "", false, GoldBindAliResultResponse.class);
    }


    @Override
    protected void findViews() {
        txtSet = (SgTextView) findView(R.id.txtSet);
        findView(R.id.layoutBindAli, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty tipText sends the user to GoldBindAliActivity; a stored name blocks
                // rebinding.
                if (TextUtils.isEmpty(TaskManager.getInstance().tipText)) {
                    openActivity(new Intent(activity, GoldBindAliActivity.class));
                } else {
                    showToast("已绑定，换绑请联系客服");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetched on every resume, so a name bound in GoldBindAliActivity shows on return.
        requestAli();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BindedAliEvent event) {
        requestAli();
    }


    /**
     * 返回支付宝认证结果
     */
    @Override
    protected <T extends SgGoldBaseResponse> void displayGoldResponse(T response) {
        super.displayGoldResponse(response);
        if (response == null) {
            return;
        }
        if (response instanceof GoldBindAliResultResponse) {
            GoldBindAliResultResponse result = (GoldBindAliResultResponse) response;
            // A null data leaves the previous text and tipText unchanged.
            if (result.data != null) {
                txtSet.setText(result.data.truename);
                TaskManager.getInstance().tipText = result.data.truename;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_ali;
    }
}
