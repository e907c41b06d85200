/*
 * Builds the personal "my" page, which has the login header, menu entries, an update-check row and
 * a money entry. findViews binds the views and click handlers. Entries that need an account are
 * gated by ensureLoggedIn. It also registers an update callback on the UpdateHelper singleton and
 * fires an automatic check. onResume redraws the parts that can change while the user is on other
 * screens: login state from LoginConstants, and the visibility of the money entry from
 * TaskManager. onDestroy hands cleanup to UpdateHelper.
 */
package com.cj.sg.opera.ui.fragment.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.commlib.utils.SgUILog;
import com.cj.sg.opera.R;
import com.cj.sg.opera.common.LoginConstants;
import com.cj.sg.opera.ui.activity.download.MyDownloadActivity;
import com.cj.sg.opera.ui.activity.gold.GoldForMoneyActivity;
import com.cj.sg.opera.ui.activity.login.LoginActivity;
import com.cj.sg.opera.ui.activity.main.MsgListActivity;
import com.cj.sg.opera.ui.activity.main.RecentPlayActivity;
import com.cj.sg.opera.ui.activity.setting.AboutUsActivity;
import com.cj.sg.opera.ui.activity.setting.ContactServiceActivity;
import com.cj.sg.opera.ui.activity.setting.FeedBackActivity;
import com.cj.sg.opera.ui.activity.setting.PrivacyActivity;
import com.cj.sg.opera.ui.activity.setting.SettingActivity;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;
import com.cj.sg.opera.ui.widget.CircleImageView;
import com.cj.sg.opera.ui.widget.SelfLayout;
import com.cj.sg.opera.update.UpdateHelper;
import com.cj.sg.opera.update.UpdateInterface;
import com.cj.sg.opera.utils.TaskManager;
import com.dr.iptv.msg.vo.ApkVersionVo;

public class SelfFragment extends BaseSGFragment {

    /**
     * Header views and layouts that onResume shows or hides; layoutVersion is also touched by the
     * update callback.
     */
    private CircleImageView imageHead;
    private SgTextView txtUserName;
    private LinearLayout layoutLogin;
    private LinearLayout layoutUnLogin;
    private SelfLayout layoutVersion;
    private SelfLayout layoutMyMoney;
    private View lineMoney;

    @Override
    public void setTAG(String TAG) {
        this.TAG = "SelfFragment";
    }

    @Override
    protected void initData() {
        SgUILog.d("SelfFragment initData");
    }

    @Override
    protected void findViews() {
        layoutLogin = (LinearLayout) findView(R.id.layoutLogin);
        layoutUnLogin = (LinearLayout) findView(R.id.layoutUnLogin);
        txtUserName = (SgTextView) findView(R.id.txtUserName);
        imageHead = (CircleImageView) findView(R.id.imageHead);
        //消息
        findView(R.id.imageMsg, view -> {
            if(ensureLoggedIn()){
                Intent intent = new Intent(activity, MsgListActivity.class);
                openActivity(intent);
            }
        });
        //历史记录
        findView(R.id.imageHis, view -> {
            if(ensureLoggedIn()){
                Intent intent = new Intent(activity, RecentPlayActivity.class);
                openActivity(intent);
            }
        });
        //登录
        findView(R.id.layoutUnLogin, view -> {
            // This is the only entry built from getContext() rather than the activity field.
            Intent intent = new Intent(getContext(), LoginActivity.class);
            openActivity(intent);
        });
        //下载
        findView(R.id.layoutMyDownload, view -> {
            Intent intent = new Intent(activity, MyDownloadActivity.class);
            openActivity(intent);
        });
        //观看历史
        findView(R.id.layoutMyHis, view -> {
            if(ensureLoggedIn()){
                Intent intent = new Intent(activity, RecentPlayActivity.class);
                openActivity(intent);
            }
        });
        //赚钱余额
        layoutMyMoney = (SelfLayout) findView(R.id.layoutMyMoney, view -> {
            if(ensureLoggedIn()){
                Intent intent = new Intent(activity, GoldForMoneyActivity.class);
                openActivity(intent);
            }
        });
        lineMoney = findView(R.id.lineMoney);
        // This entry opens nothing and only shows a "coming soon" toast.
        findView(R.id.layoutWelcome, view -> {
            showToast("敬请期待");
        });
        //意见反馈
        findView(R.id.layoutFeedBack, view -> {
            if(ensureLoggedIn()){
                Intent intent = new Intent(activity, FeedBackActivity.class);
                openActivity(intent);
            }
        });
        //联系客服
        findView(R.id.layoutContactService, view -> {
            Intent intent = new Intent(activity, ContactServiceActivity.class);
            openActivity(intent);
        });
        //设置
        findView(R.id.layoutSetting, view -> {
            Intent intent = new Intent(activity, SettingActivity.class);
            openActivity(intent);
        });
        //隐私
        findView(R.id.layoutYS, view -> {
            openActivity(new Intent(activity, PrivacyActivity.class));
        });
        //关于我们
        findView(R.id.layoutAboutUs, view -> {
            openActivity(new Intent(activity, AboutUsActivity.class));
        });
        //检查版本更新
        layoutVersion = (SelfLayout) findView(R.id.layoutVersion, view -> {
            // A manual check passes true, while the automatic check at startup passes false.
            UpdateHelper.getInstant().requestUpdate(true);
        });
        //注册更新的回调监听
        UpdateHelper.getInstant().setUpdateInterface(new UpdateInterface() {
            @Override
            public void isUpdate(boolean isUpdate) {
                Log.i(TAG, "isUpdate: " + isUpdate);
                // The arrow shows only when an update is reported and is hidden otherwise.
                ImageView imgView = layoutVersion.getArrowImage();
                if(imgView != null){
                    imgView.setVisibility(isUpdate?View.VISIBLE:View.GONE);
                }
                if(isUpdate){
                    // The "new version available" text and red point are set only when version
                    // info is also present; if it is null, the row keeps its previous state.
                    ApkVersionVo apkVersionVo = UpdateHelper.getInstant().getApkVersionVo();
                    if(layoutVersion != null && apkVersionVo != null){
                        layoutVersion.setRightTxt("可升级新版本");
                        layoutVersion.findViewById(R.id.view_point).setVisibility(View.VISIBLE);
                    }
                }else{
                    if(layoutVersion != null){
                        layoutVersion.setRightTxt("已是最新版本");
                        layoutVersion.findViewById(R.id.view_point).setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public boolean isCheckToday() {
                // Always false here, so this page never asks for the check to be limited to once a
                // day.
                return false;
            }
            @Override
            public void installFail(boolean isFail) {
                Log.i(TAG, "installFail: " + isFail);
            }
        });
        //启动就调用一次
        UpdateHelper.getInstant().requestUpdate(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume rather than initData so the header updates after returning from
        // LoginActivity or from a logout.
        if(LoginConstants.getInstance().isLogin()){
            layoutUnLogin.setVisibility(View.GONE);
            layoutLogin.setVisibility(View.VISIBLE);
            // An empty nickname falls back to the mobile number, e.g. nickname "" shows the phone
            // number and nickname "Ann" shows "Ann".
            if(TextUtils.isEmpty(LoginConstants.getInstance().getNickName())){
                txtUserName.setText(LoginConstants.getInstance().getMobile());
            }else{
                txtUserName.setText(LoginConstants.getInstance().getNickName());
            }
            if(!TextUtils.isEmpty(LoginConstants.getInstance().getHeadImg())){
                Glide.with(activity).load(LoginConstants.getInstance().getHeadImg()).addListener(new RequestListener<Drawable>() {
                    // Returning true tells Glide the failure is handled here, so the default head
                    // set in this method is what stays on screen.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageHead.setImageResource(R.drawable.sg_image_default_head);
                        return true;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded drawable into imageHead as
                        // usual.
                        return false;
                    }
                }).into(imageHead);
            }else{
                imageHead.setImageResource(R.drawable.sg_image_default_head);
            }
        }else{
            // When logged out only the two layouts swap; the name and avatar views keep whatever
            // they last showed.
            layoutUnLogin.setVisibility(View.VISIBLE);
            layoutLogin.setVisibility(View.GONE);
        }
        //设置赚钱余额是否显示
        if(TaskManager.getInstance().isVersionChanged()){
            layoutMyMoney.setVisibility(View.VISIBLE);
            lineMoney.setVisibility(View.VISIBLE);
        }else{
            layoutMyMoney.setVisibility(View.GONE);
            lineMoney.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets UpdateHelper release what it holds for this page once the fragment itself is gone.
        UpdateHelper.getInstant().onDestroy();
    }
}
