/*
 * Account deregistration screen that only sets its title and inflates its layout. initView adds
 * nothing further.
 */
package com.cj.sg.opera.ui.activity.setting;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;

//账号注销
public class UnRegisterActivity extends BaseSGActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_register;
    }

    @Override
    public void initViews() {
        setTitleText("账号注销");
        initView();
    }

    public final void initView() {

    }
}
