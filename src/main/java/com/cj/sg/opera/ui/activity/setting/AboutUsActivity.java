/*
 * Shows fixed contact details in three rows and the app version read from the package manager.
 */
package com.cj.sg.opera.ui.activity.setting;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;
import com.cj.sg.opera.ui.widget.SelfSetLayout;

public class AboutUsActivity extends BaseSGActivity {
    public SelfSetLayout phoneLayout;
    public SelfSetLayout wechatLayout;
    public SelfSetLayout qqLayout;
    public SgTextView versionView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initViews() {
        setTitleText("关于我们");
        initView();
    }

    public final void initView() {
        phoneLayout = (SelfSetLayout) findView(R.id.layoutPhone);
        wechatLayout = (SelfSetLayout) findView(R.id.layoutWechat);
        qqLayout = (SelfSetLayout) findView(R.id.layoutQQ);

        phoneLayout.setRightTxt("130-0000-0000");
        wechatLayout.setRightTxt("示例公众号");
        qqLayout.setRightTxt("100000000");

        versionView = (SgTextView) findView(R.id.txtVersion);
        // The version gets a "V" prefix. If the lookup fails, only "V" is shown.
        versionView.setText("V" + getVersionName(context));

    }

    /**
     * Queries this app's own package with flags 0. NameNotFoundException is swallowed, so the
     * empty default is returned.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }
}
