/*
 * Shows the member service agreement as a web page inside contentView using AgentWeb, with the
 * default progress indicator. The URL is the HostConfig H5 base followed by a fixed protocol path
 * and code.
 */
package com.cj.sg.opera.ui.activity.setting;

import android.widget.LinearLayout;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;
import com.just.agentweb.AgentWeb;

import config.HostConfig;

public class MemberPolicyActivity extends BaseSGActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    public void initViews() {
        setTitleText("会员服务协议");
        initView();
    }

    public LinearLayout contentLayout;
    public final void initView() {
        contentLayout = (LinearLayout) findView(R.id.contentView);
        AgentWeb.with(this)
                .setAgentWebParent(contentLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(HostConfig.getH5Base() + "h5/protocolH5?code=xqlyzdxfxy");
    }
}
