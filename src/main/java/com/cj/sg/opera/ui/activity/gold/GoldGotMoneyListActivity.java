/*
 * Shows the withdrawal record screen: it supplies the layout and title, and initView binds nothing
 * further.
 */
package com.cj.sg.opera.ui.activity.gold;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;

public class GoldGotMoneyListActivity extends BaseSGActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_got_money_list;
    }

    @Override
    public void initViews() {
        setTitleText("提现记录");
        initView();
    }

    public final void initView() {

    }
}
