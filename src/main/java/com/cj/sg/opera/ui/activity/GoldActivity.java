/*
 * Welfare screen that shows the act_gold layout with a styled status bar and a title.
 */
package com.cj.sg.opera.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cj.commlib.utils.SgUIStatusBarHelper;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;

public class GoldActivity extends BaseSGActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_gold;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled after super.onCreate returns, and the title is set after that.
        SgUIStatusBarHelper.applyStatusBarStyle(this);
        setTitle("福利");
    }
}
