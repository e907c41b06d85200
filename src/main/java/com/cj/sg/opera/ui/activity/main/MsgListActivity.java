/*
 * Message center screen that inflates its list layout and sets a fixed title; nothing else happens
 * here.
 */
package com.cj.sg.opera.ui.activity.main;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;

public class MsgListActivity extends BaseSGActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    public void initViews() {
        setTitleText("消息中心");

    }

}
