/*
 * Shows the gold detail screen by supplying its layout and title to the base activity.
 */
package com.cj.sg.opera.ui.activity.gold;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;

public class GoldListActivity extends BaseSGActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_list;
    }

    @Override
    public void initViews() {
        setTitleText("金币明细");
    }


}
