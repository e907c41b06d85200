/*
 * Contact-service screen that only sets its title and inflates its layout. initView adds nothing
 * further.
 */
package com.cj.sg.opera.ui.activity.setting;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;

public class ContactServiceActivity extends BaseSGActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_service;
    }

    @Override
    public void initViews() {
        setTitleText("联系客服");
        initView();
    }

    public final void initView() {

    }
}
