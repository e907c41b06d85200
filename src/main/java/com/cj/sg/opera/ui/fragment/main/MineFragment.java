/*
 * Builds the account tab: a header and login state refreshed on each resume, rows that open
 * screens or dialogs, a version row driven by UpdateHelper, and one feed ad for non-VIP users.
 * initData binds the row listeners, registers the update callback and starts a check, then
 * requests the ad; onDestroy cancels the update. Rows that need an account call ensureLoggedIn
 * before acting.
 */
package com.cj.sg.opera.ui.fragment.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import account.AppState;
import account.UserBean;

import wechat.WeChatManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cj.sg.opera.R;
import com.cj.sg.opera.databinding.FragmentMineBinding;
import com.cj.sg.opera.ui.activity.DramaCollectionActivity;
import com.cj.sg.opera.ui.activity.download.MyDownloadActivity;
import com.cj.sg.opera.ui.activity.main.MsgListActivity;
import com.cj.sg.opera.ui.activity.setting.ContactServiceActivity;
import com.cj.sg.opera.ui.activity.setting.PrivacyActivity;
import com.cj.sg.opera.ui.activity.setting.SettingActivity;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;
import com.cj.sg.opera.ui.widget.SelfLayout;

import app.update.UpdateHelper;
import app.update.UpdateCallback;


import java.util.List;

import app.ads.AppAdManager;

import com.cj.sg.lib_ad.callback.AdActionCallback;
import com.cj.sg.lib_ad.callback.AdLoadCallback;

import app.ads2.DrFeedAd;

import ad.AdBaseObject;

public class MineFragment extends BaseSGFragment {

    public FragmentMineBinding binding;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because the ad, update and resume callbacks all write to these views
        // later.
        binding = FragmentMineBinding.inflate(inflater, container,false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        bindClickListeners();
        checkAppUpdate();
        UserBean userBean = AppState.getInstance().getUserInfo();
        // VIP users send no ad request, so adContentFragment keeps its layout visibility.
        if (!userBean.isVip()) {
            // Asks for a single feed ad; both the success and the error path go through handleAds.
            AppAdManager.getInstance().createAdHost(getActivity()).requestFeedAd(DrFeedAd.feedCodeId, 1, new AdLoadCallback<AdBaseObject>() {
                @Override
                public void onSuccess(List<AdBaseObject> data) {
                    handleAds(data);
                }

                @Override
                public void onError(String msg) {
                    Log.i("AD_TRACE", "Feed|Mine|onError|msg=" + msg);
                    // Null makes handleAds do nothing, leaving the ad container as laid out.
                    handleAds(null);
                }

                public final void handleAds(List<AdBaseObject> data) {
                    if (data != null && !data.isEmpty()) {
                        // Only the first ad is rendered, even if more arrive.
                        AdBaseObject adBaseObject = data.get(0);
                        binding.adContentFragment.setVisibility(View.VISIBLE);
                        adBaseObject.render(binding.adContentFragment, new AdActionCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onClose() {
                                // Closing the ad hides its container so it takes no space.
                                binding.adContentFragment.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            });
        }
    }

    public final void checkAppUpdate() {
        // The callback is set before checkUpdate so the result of this check reaches this screen.
        UpdateHelper.getInstance().setCallback(new UpdateCallback() {
            @Override
            public void onUpdateResult(boolean isUpdate) {
                Log.i(TAG, "isUpdate: " + isUpdate);
                SelfLayout selfLayout = binding.layoutVersion;
                ImageView imageView = selfLayout.getArrowImage();
                // The arrow shows only when an update exists; INVISIBLE rather than GONE keeps its
                // space in the row.
                if (imageView != null) imageView.setVisibility(isUpdate ? View.VISIBLE : View.INVISIBLE);
                if (isUpdate) {
                    // With an update but no known latest version, only the arrow is shown and the
                    // row text stays as it was.
                    if (UpdateHelper.getInstance().getLatestVersion()!=null){
                        selfLayout.setRightTxt("可升级新版本");
                        selfLayout.findViewById(R.id.view_point).setVisibility(View.VISIBLE);
                    }
                } else {
                    selfLayout.setRightTxt("已是最新版本");
                    selfLayout.findViewById(R.id.view_point).setVisibility(View.GONE);
                }
            }

            @Override
            public void onUpdateCancelled(boolean installFail) {
                Log.i(TAG, "installFail: " + installFail);
            }

            @Override
            public boolean isUpdating() {
                return false;
            }
        });
        // The automatic check passes false; a click on the version row passes true.
        UpdateHelper.getInstance().checkUpdate(false);
    }


    @Override
    public void initView() {
        // Widens the message icon's touch area by 10 through ClickUtils.
        ClickUtils.expandClickArea(binding.imageMsg, 10);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }


    private void onPaidClick(View v) {
        // Feedback row: the dialog opens only when ensureLoggedIn returns true.
        if (!ensureLoggedIn()) return;
        dialogManager.openFeedback();
    }

    @Override
    public boolean isMainTab() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout made on another screen shows when the user
        // comes back.
        UserBean userInfo = AppState.getInstance().getUserInfo();
        String stateText = null;
        String userName = null;
        if (userInfo.isLoggedIn()) {
            // Member id 123 gives 已登录（123）.
            stateText = "已登录（" + userInfo.getMemberId() + "）";
            userName = userInfo.getUserName();
            // Falls back to the phone number when the user name is null or empty.
            if (TextUtils.isEmpty(userName)) {
                userName = userInfo.getPhoneNumber();
            }
            String headUrl = userInfo.getHeadImageUrl();
            if (!TextUtils.isEmpty(headUrl)) {
                Glide.with(activity).load(headUrl).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.imageViewHeader.setImageResource(R.drawable.sg_image_default_head);
                        // Returning true tells Glide the failure is handled, so the default head
                        // set here is not replaced.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded drawable into imageViewHeader.
                        return false;
                    }
                }).into(binding.imageViewHeader);
            } else {
                binding.imageViewHeader.setImageResource(R.drawable.sg_image_default_head);
            }
        } else {
            binding.imageViewHeader.setImageResource(R.drawable.sg_image_default_head);
            stateText = "登录后体验更多精彩内容";
            userName = "点击登录";
        }
        binding.textViewState.setText(stateText);
        binding.textViewAccount.setText(userName);
    }

    private void openMsgList(View v) {
        if (ensureLoggedIn()) openActivity(new Intent(activity, MsgListActivity.class));
    }

    private void openWallet(View v) {
        dialogManager.openAboutUs();
    }

    private void openWatchHistory(View v) {
        if (ensureLoggedIn()) dialogManager.openRecentPlay(1);

    }

    public final void bindClickListeners() {

        binding.imageMsg.setOnClickListener(this::openMsgList);
        ClickUtils.expandClickArea(binding.imageHis, 10);
        binding.imageHis.setOnClickListener(this::openWatchHistory);
        // requireLogin returns a boolean, which the click listener discards; the tap only triggers
        // ensureLoggedIn.
        binding.layoutUnLogin.setOnClickListener(this::requireLogin);
        //跳转下载页
        binding.layoutMyDownload.setOnClickListener(this::openMyDownload);
        //跳转在线客服界面
        binding.layoutContactService.setOnClickListener((this::openContactService));

        // These two handlers are static because they need no fragment state.
        binding.layoutShopping.setOnClickListener(MineFragment::showShopToast);
        binding.layoutYS.setOnClickListener(this::openPrivacy);
        binding.layoutVersion.setOnClickListener(MineFragment::toggleUpdateCheck);
        // Despite its name, openWallet opens the about-us dialog.
        binding.layoutAboutUs.setOnClickListener(this::openWallet);
        binding.layoutFeedBack.setOnClickListener(this::onPaidClick);
        binding.layoutSetting.setOnClickListener(this::openSettings);
        //跳转收藏页
        binding.layoutDramaLiked.setOnClickListener(this::openDramaCollection);
    }


    /**
     * Opens the WeChat customer service chat; when WeChat can't, opens ContactServiceActivity.
     */
    private void openContactService(View v) {
        if (!WeChatManager.getInstance().openCustomerService()) openActivity(new Intent(activity, ContactServiceActivity.class));
    }

    private void openMyDownload(View v) {
        openActivity(new Intent(activity, MyDownloadActivity.class));
    }

    private void openDramaCollection(View v) {
        openActivity(new Intent(activity, DramaCollectionActivity.class));

    }

    public static void showShopToast(View v) {
        ToastUtils.showLong("去商城");
    }

    private void openPrivacy(View v) {
        openActivity(new Intent(activity, PrivacyActivity.class));

    }

    /**
     * Passes true, where checkAppUpdate passes false.
     */
    public static void toggleUpdateCheck(View v) {
        UpdateHelper.getInstance().checkUpdate(true);

    }

    private void openSettings(View v) {
        openActivity(new Intent(activity, SettingActivity.class));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls cancelUpdate on the shared UpdateHelper when this screen is destroyed.
        UpdateHelper.getInstance().cancelUpdate();


    }

    private boolean requireLogin(View view) {
        return ensureLoggedIn();
    }

}
