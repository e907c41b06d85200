/*
 * Settings screen for cache size and clearing, the text-style switch, the sleep timer dialog,
 * version display, account deregistration, logout, and the ad and teen-mode switches. Both of
 * those switches keep their state in MmkvStore. Each switch starts from the stored value, and
 * clicks invert the stored flag. The teen-mode flag changes only when the PasswordDialog is
 * confirmed.
 */
package com.cj.sg.opera.ui.activity.setting;

import android.content.Intent;
import android.view.View;

import account.AppState;

import app.audio2.AudioPlayerManager;
import app.common.DialogShower;
import app.common.DownloadManager2;
import app.common.ResVoDao;
import app.dialog.PasswordDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.cj.commlib.utils.MmkvStore;
import com.cj.commlib.utils.TextStyleManager;
import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;
import com.cj.sg.opera.ui.widget.SelfSetLayout;
import com.cj.sg.opera.ui.widget.SgSwitch;
import com.event.LoginPayStatues;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseSGActivity {
    public SelfSetLayout timeLayout;
    public SelfSetLayout cacheLayout;
    public SelfSetLayout versionLayout;

    public SelfSetLayout txtSwitchLayout;
    public SelfSetLayout unRegisterLayout;
    public File cacheDir;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        setTitleText("设置");
        initView();
    }

    public SelfSetLayout adSwitchLayout;//广告开关
    public SelfSetLayout childSwitchLayout;//青少年开关

    public final void initView() {
        // The cache is the DownloadManager2 base directory. Its size is shown here and measured
        // again after clearing.
        String audioCacheDir = DownloadManager2.getInstance().getBaseDir();
        cacheDir = new File(audioCacheDir);

        cacheLayout = (SelfSetLayout) findView(R.id.layoutClearCache, this::onClearCacheClick);
        cacheLayout.setRightTxt(FileUtils.getSize(cacheDir));

        txtSwitchLayout = (SelfSetLayout) findView(R.id.layoutSwitchTxt, SettingActivity::onTxtSwitchLayoutClick);
        // Inverted mapping: the switch is checked when the text style is disabled.
        txtSwitchLayout.getSgTxtSwitch().setChecked(!TextStyleManager.getInstance().isEnabled());
        txtSwitchLayout.getSgTxtSwitch().setOnClickListener(this::onTxtSwitchClick);

        //定时关闭
        timeLayout = (SelfSetLayout) findView(R.id.layoutTime, this::onTimeClick);

        versionLayout = (SelfSetLayout) findView(R.id.layoutVersion);
        versionLayout.setRightTxt(AppUtils.getAppVersionName());


        unRegisterLayout = (SelfSetLayout) findView(R.id.layoutUnRegister);
        unRegisterLayout.setOnClickListener(this::onUnRegisterClick);

        findView(R.id.imageLogout, this::onLogoutClick);

        //广告开关
        adSwitchLayout = (SelfSetLayout) findView(R.id.layoutAdTxt);
        // A missing key reads as false, so the ad switch starts unchecked on first run.
        adSwitchLayout.getSgTxtSwitch().setChecked(MmkvStore.getBool("switchOpenUser",false));

        // Both switches blank their on and off labels, so only the toggle itself shows.
        adSwitchLayout.getSgTxtSwitch().getOnText().setText("");
        adSwitchLayout.getSgTxtSwitch().getOffText().setText("");
        //广告开关-点击
        adSwitchLayout.getSgTxtSwitch().setOnClickListener(SettingActivity::onAdSwitchClick);


        //青少年模式开关
        childSwitchLayout = (SelfSetLayout) findView(R.id.layoutChildTxt);
        childSwitchLayout.getSgTxtSwitch().setChecked(MmkvStore.getBool("switchOpenChild",false));
        childSwitchLayout.getSgTxtSwitch().getOnText().setText("");
        childSwitchLayout.getSgTxtSwitch().getOffText().setText("");
        childSwitchLayout.getSgTxtSwitch().setOnClickListener(this::onChildSwitchClick);
    }

    private void onUnRegisterClick(View view) {
        Intent intent = new Intent(context, UnRegisterActivity.class);
        openActivity(intent);
    }

    private void onClearCacheClick(View view) {
        // Deletion happens only from the dialog's confirm callback.
        DialogShower.showMsgDialog(context, "确定清除缓存？", this::onClearCacheConfirm);
    }

    private void onClearCacheConfirm(View view) {
        // Empties the directory's contents, drops unsaved ResVoDao records, then refreshes the
        // size row.
        FileUtils.deleteAllInDir(cacheDir);
        ResVoDao.getInstance().deleteUnsaved();
        cacheLayout.setRightTxt(FileUtils.getSize(cacheDir));
    }

    public static void onTxtSwitchLayoutClick(View view) {

    }

    private void onTxtSwitchClick(View view) {
        if (TextStyleManager.getInstance().isEnabled()) {
            TextStyleManager.getInstance().setEnabled(false);
            // Both branches flip the flag and then call onResume directly.
            onResume();
        } else {
            TextStyleManager.getInstance().setEnabled(true);
            onResume();
        }
    }

    private void onTimeClick(View view) {
        DialogShower.showTimingSettingDialog(context);
    }

    private void onLogoutClick(View view) {
        // Order on logout: stop the player timer, clear user info, post a "logout" LoginPayStatues
        // event, then close.
        AudioPlayerManager.getInstance(context).cancelTimer();
        AppState.getInstance().getUserInfo().clear();
        EventBus.getDefault().post(new LoginPayStatues("logout", true));
        finish();
    }

    //广告界面设置开关项点击
    public static void onAdSwitchClick(View view) {
       // Reads the stored flag and saves its inverse without consulting the switch view. For
       // example, stored false becomes true.
       boolean isOpenAdUserSetting = MmkvStore.getBool("switchOpenUser",false);
       //将开关值取反,并保存
       MmkvStore.putBool("switchOpenUser",!isOpenAdUserSetting);
    }

    private void onChildSwitchClick(View view) {
        SgSwitch sgSwitch = childSwitchLayout.getSgTxtSwitch();
        bindChildSwitch(sgSwitch);
    }

    //青少年开关点击
    public final void bindChildSwitch(SgSwitch switchView) {
        // Resets the switch to the stored value before the dialog opens, so the visible state
        // changes only after a confirm.
        boolean isOpenChildMode = MmkvStore.getBool("switchOpenChild",false);
        log.Logger.log("青少年", "值:" + isOpenChildMode);
        switchView.setChecked(isOpenChildMode);
        new PasswordDialog(this).show(new PasswordDialog.PasswordListener() {
            @Override
            public void onConfirm(String password) {
                // On confirm the stored flag is inverted, read back and pushed to the switch. For
                // example, false becomes true and the switch shows checked.
                boolean isSetChildPwdCorrect = MmkvStore.getBool("switchOpenChild",false);
                log.Logger.log("青少年", "值onPasswordSet:" + isSetChildPwdCorrect);
                //将开关值取反,并保存
                MmkvStore.putBool("switchOpenChild",!isSetChildPwdCorrect);
                isSetChildPwdCorrect = MmkvStore.getBool("switchOpenChild",false);
                switchView.setChecked(isSetChildPwdCorrect);
            }

            @Override
            public void onCancel() {
                // Cancel leaves the store unchanged and restores the switch from it.
                boolean isOpenChild = MmkvStore.getBool("switchOpenChild",false);
                log.Logger.log("青少年", "值onCancel:" + isOpenChild);
                switchView.setChecked(isOpenChild);
            }
        });

    }

}
