/*
 * Routes content elements and popups, each described by an element type, a value and a resource
 * type, to the matching app screen, web page or external app. openTypeValue is the dispatcher: it
 * checks the type and hands off to the page, activity, link, playback or list helpers. Every
 * launch ends in openActivity(Intent), which picks how to start the activity based on the Context
 * the instance was built with. Several destinations, such as history and login-gated entries,
 * first check the login state kept in ConfigManager's UserBean.
 */
package com.cj.sg.opera.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.cj.commlib.ConfigManager;
import com.cj.commlib.ProjectBean;
import com.cj.commlib.UserBean;
import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.bean.ResTypeBean;
import com.cj.sg.opera.ui.activity.GenreClassActivity;
import com.cj.sg.opera.ui.activity.list.ResListActivity;
import com.cj.sg.opera.ui.activity.login.LoginActivity;
import com.cj.sg.opera.ui.activity.main.ArtistAudioListActivity;
import com.cj.sg.opera.ui.activity.main.ArtistDetailsActivity;
import com.cj.sg.opera.ui.activity.main.ArtistListActivity;
import com.cj.sg.opera.ui.activity.main.ArtistVideoListActivity;
import com.cj.sg.opera.ui.activity.main.RecentPlayActivity;
import com.cj.sg.opera.ui.activity.search.SearchActivity;
import com.cj.sg.opera.ui.activity.setting.AboutUsActivity;
import com.cj.sg.opera.ui.activity.setting.PrivacyActivity;
import com.cj.sg.opera.ui.activity.setting.SettingActivity;
import com.cj.sg.opera.ui.activity.video.VideoActivity;
import com.cj.sg.opera.ui.activity.video.VideoLocalActivity;
import com.prisazo.libweb.util.LogUtils;
import com.dr.iptv.msg.vo.ElementVo;
import com.dr.iptv.msg.vo.PopupVo;

public class OpenActivityUtil {

    private static final String TAG = "OpenActivityUtil";
    /**
     * The kind of Context held here decides whether openActivity starts for a result, adds
     * NEW_TASK, or does a plain start.
     */
    private Context context;
    /**
     * Read once at construction, so later changes to ConfigManager's project bean are not seen by
     * openAct.
     */
    private final ProjectBean projectBean;

    public OpenActivityUtil(Activity activity) {
        this.projectBean = ConfigManager.getInstant().getProjectBean();
        this.context = activity;
    }

    public OpenActivityUtil(Context mContext) {
        this.projectBean = ConfigManager.getInstant().getProjectBean();
        this.context = mContext;
    }

    public OpenActivityUtil(Fragment fragment) {
        this.projectBean = ConfigManager.getInstant().getProjectBean();
        // Fragment.getContext returns null when the fragment is detached, so build this only from
        // an attached fragment; otherwise later launches fail on the null context.
        this.context = fragment.getContext();
    }


    public void setContext(Activity context) {
        this.context = context;
    }

    public void openAudioActivity(String eleValue, String eleType, int resType, int adPostion) {
    }

    public void openTypeValue(String eleType, String eleValue, int resType) {
        openTypeValue(eleType, eleValue, resType, 0);
    }

    /**
     * Order matters: isAndroidPage is tested first and ignores case ("PAGE" works). The later type
     * checks are case-sensitive, so "RES" or "Link" match nothing and nothing is opened.
     */
    private void openTypeValue(String eleType, String eleValue, int resType, int curDuration) {
        Intent intent = new Intent();
        LogUtils.i(TAG, "setSkip: " + ",,eleType = " + eleType + ",,eleValue = " + eleValue + ",,resType = " + resType + ",,currentDuration = " + curDuration);

        Bundle bundle = new Bundle();
        bundle.putString("type", eleType);
        bundle.putString("value", eleValue);
        bundle.putInt("res_type", resType);
        bundle.putInt("position", curDuration);
        intent.putExtras(bundle);
        if (isAndroidPage(eleType)) {
            //Android 页面跳转
            goAndroidPage(eleValue, resType);
        } else if ("act".equals(eleType)) {
            //活动
            openAct(eleType, eleValue);
        } else if ("res".equals(eleType) || "plist".equals(eleType)) {
            //ele_type 为资源类型 跳转到播放页面
            if (isAudio(resType)) {
                //资源类型 1 视频,2 音频
                openAudioActivity(eleValue, eleType, resType, curDuration);
            } else {
                // Any resType other than 2, including 0 or 1, opens the video player.
                openVideoActivity(eleType, eleValue, curDuration, null);
            }
        } else if ("link".equals(eleType)) {
            openLink(eleType, eleValue);
        } else if ("art".equals(eleType)) {
            //ele_type 为art 时不跳转
        } else if ("vlist".equals(eleType)) {
            openMenuList(eleValue);
        }
    }

    public boolean isAndroidPage(String eleType) {
        return "Android".equalsIgnoreCase(eleType) || "page".equalsIgnoreCase(eleType) || "func".equalsIgnoreCase(eleType);
    }

    private void openAct(String eleType, String eleValue) {
        if (TextUtils.isEmpty(eleValue)) {
            return;
        }
        if (!eleValue.startsWith("http://")) {
            eleValue = "act/login_ad.jsp?province=" + projectBean.getProvince() + "&accFrom=" +projectBean.getProject()+ "&px=" + 2
                    + "&actCode=" + eleValue;
        }
        openWebView(eleValue);
    }

    /**
     * 外链跳转
     */
    private void openLink(String eleType, String eleValue) {
        if (TextUtils.isEmpty(eleValue)) {
            return;
        }
        if (eleValue.startsWith("epg://")) {
            eleValue = eleValue.replace("epg://", "http://");
        }

        if (isApp(eleValue)) {
            startApp(eleValue);
        } else {
            openWebView(eleValue);
        }
    }

    private boolean isApp(String eleValue) {
        if (TextUtils.isEmpty(eleValue)) {
            return false;
        }
        // Only these three custom schemes are sent to an external app; any other link goes to the
        // web view.
        return eleValue.startsWith("mbhbw://")
                || eleValue.startsWith("mbxk://")
                || eleValue.startsWith("lxyy://");
    }

    public void openWebView(String eleValue) {
        getSpecialWebParameters(eleValue);
    }

    /*
     * 获得需要传递后台接口的参数
     * */
    public String getSpecialWebParameters(String url) {
        UserBean userBean = ConfigManager.getInstant().getUserBean();
        ProjectBean projectBean = ConfigManager.getInstant().getProjectBean();
        StringBuilder stringBuilder = new StringBuilder(url);
        stringBuilder.append("&userId=").append(userBean.getUserId())
                .append("&memberId=").append(userBean.getMemberId())
                .append("&auth=").append(userBean.getAuth())
                .append("&isVip=").append(userBean.isVIP())
                .append("&accessId=").append(projectBean.getAccessId())
                .append("&pid=").append(projectBean.getProvince())
                .append("&cityCode=").append(projectBean.getCityCode())
                .append("&appVersionName=").append(projectBean.getAppVersionName())
                .append("&item=").append(projectBean.getProjectItem())
                .append("&project=").append(projectBean.getProject())
                .append("&nodeCode=").append(projectBean.getNodeCode())
                .append("&salesId=")
                .append("&uuid=").append(projectBean.getUuid())
                .append("&source=")
                .append("&platform=2")
                .append("&stbType=ad")
                .append("&stbName=" + Build.MODEL)
                .append("&userToken=" + userBean.getMemberToken())
                .append("&stbId=" + userBean.getSTBUserId())
                .append("&pserialNumber=" + userBean.getSTBUserId());
        // Removes every space in the whole result, the url included. For example, a device model
        // "Pixel 7" becomes stbName=Pixel7.
        String data = stringBuilder.toString().replace(" ", "");
        return data;
    }

    public void clickPopup(PopupVo popupVo) {
        openTypeValue(popupVo.eleType, popupVo.eleValue, popupVo.resType);
    }

    /**
     * Page names are compared ignoring case. "login", "hot" and any unknown name open nothing.
     */
    private void goAndroidPage(String page, int resType) {
        if (isOrder(page)) {
            openOrderPrice(null);
        } else if (isLogin(page)) {
            //登录页不在此处跳转
        } else if ("user".equalsIgnoreCase(page)) {
            //个人中心
            openMemberCenterActivity();
        } else if ("feedback".equalsIgnoreCase(page)) {
            //问題反馈
            openFeedbackActivity();
        } else if ("search".equalsIgnoreCase(page)) {
            //搜索
            openSearchActivity();
        } else if ("playbackrecord".equalsIgnoreCase(page)) {
            //播放记录
            openHistoryActivity(resType);
        } else if ("collection".equalsIgnoreCase(page)) {
            //收藏
            openCollectActivity();
        } else if ("home".equalsIgnoreCase(page)) {
            openHomeActivity(null);
        } else if ("hot".equalsIgnoreCase(page)) {
        }
    }

    public void openVideoActivity(String eleType, String eleValue, int currentDuration, String name) {
        Intent it = new Intent(context, VideoActivity.class);
        ResTypeBean resTypeBean = new ResTypeBean();
        resTypeBean.setValue(eleValue);
        resTypeBean.setName(name);
        resTypeBean.setType(eleType);
        // The resource type is always set to 1 (video), whatever resType the caller had.
        resTypeBean.setResType(1);
        it.putExtra("resTypeBean", resTypeBean);
        it.putExtra("position", currentDuration);
        openActivity(it);
    }

    public void openActivity(Class<?> classz) {
        openActivity(classz, null);
    }

    private void openActivity(Class<?> classz, Bundle extras) {
        Intent intent = new Intent(context, classz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        openActivity(intent);
    }

    public void openActivity(Intent intent) {
        if (intent == null) {
            // A null intent fails at once here instead of inside the platform.
            throw new NullPointerException();
        }
        // From an Activity the start uses request code 0x65 (101), so a result comes back to that
        // activity's onActivityResult.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 0x65);
        } else {
            if (context instanceof Application) {
                // Starting from an Application context requires FLAG_ACTIVITY_NEW_TASK, or
                // startActivity throws. Other non-activity contexts start without this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public void openActivity(String action) {
        // Opens the parsed URI with whichever app handles the VIEW action, for example a browser
        // for an http address.
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri content_url = Uri.parse(action);
        intent.setData(content_url);
        openActivity(intent);
    }

    public void openHomeActivity(String extra) {
        LogUtils.i(TAG, "openHomeActivity: " + extra);
        // If MainActivity is not yet in the stack, it is started and receives the optional
        // "action" extra. If it is already open, every other activity is finished to bring it
        // back, and the extra is not delivered.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            //没有打开过 直接打开
            String action = "android.intent.action.VIEW";
            Intent intent = new Intent(action);
            intent.setClass(context, MainActivity.class);
            if (!TextUtils.isEmpty(extra))
                intent.putExtra("action", extra);
            openActivity(intent);
        } else {
            if (ActivityUtils.getTopActivity() != null) {
                ActivityUtils.finishOtherActivities(MainActivity.class);
            }
        }
    }

    public void openElementVo(ElementVo elementVo) {
        if (elementVo == null)
            return;
        openTypeValue(elementVo.getEleType(), elementVo.getEleValue(), elementVo.getResType());
    }

    private void startApp(String eleValue) {
        try {
            Uri uri = Uri.parse(eleValue);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            // NEW_TASK is set because the target belongs to another app. A failure to parse or
            // start, such as ActivityNotFoundException when no app handles the scheme, is caught
            // and printed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            openActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isOrder(String page) {
        return "order".equalsIgnoreCase(page);
    }

    /**
     * 限免专区
     */
    public void openFreeZenoActivity(String eleValue, int resType) {
        Intent intent = new Intent();
    }

    public void openTagResListActivity(String value, String extra, String type, int res_type) {
        Intent intent = new Intent();
        intent.putExtra("value", value);
        intent.putExtra("extra", extra);
        intent.putExtra("type", type);
        intent.putExtra("res_type", res_type);
        openActivity(intent);
    }


    public void openMemberCenterActivity() {
        LogUtils.i(TAG, "openMemberCenterActivity: ");
    }

    public void openOrderPrice(String productId) {
        Log.i(TAG, "openOrderPrice: " + productId);
        ConfigManager.getInstant().getUserBean().isLogin();
    }

    /**
     * 收藏
     */
    public void openCollectActivity() {
        goLogin();
    }

    public void openHistoryActivity(int resType) {
        // Without a login this opens LoginActivity and stops, so the history screen is only
        // reached by a logged-in user.
        boolean b = goLogin();
        if (!b) {
            return;
        }
        Intent intent = new Intent(context, RecentPlayActivity.class);
        intent.putExtra("res_type", resType);
        openActivity(intent);
    }

    public void openPrivacyActivity(int itemId) {
        Intent it = new Intent(context, PrivacyActivity.class);
        it.putExtra("value", itemId);
        openActivity(it);
    }

    public void openSearchActivity() {
        Log.i(TAG, "openSearchActivity: ");
        openActivity(SearchActivity.class);
    }

    public void openSettingUserInfo() {
    }

    public void openSettingActivity() {
        openActivity(SettingActivity.class);
    }

    public void openPhoneMsgLogin(final boolean isPay) {
        Log.i(TAG, "openPhoneMsgLogin: isPay= " + isPay);
    }


    public void openDownloadActivity() {
        goLogin();
    }

    public void openMessageActivity() {

    }

    public void openBuyRecordActivity() {
        goLogin();
    }

    public void openMenuList(String value) {

    }


    /**
     * 未登录时打开登录页
     */
    private boolean goLogin() {
        // Returns true when the user is logged in. Otherwise it launches LoginActivity and returns
        // false so that callers can stop.
        boolean b = ConfigManager.getInstant().getUserBean().isLogin();
        if (!b) {
            Intent intent = new Intent(context, LoginActivity.class);
            openActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    public void openMemberInfoActivity() {

    }

    public void openConvertMember() {
        goLogin();
    }

    public void openCommonProblemAnswer(String id, String title) {
        Intent intent = new Intent();
    }

    public void openFeedbackActivity() {
        goLogin();
    }

    public void openAboutUsActivity() {
        openActivity(AboutUsActivity.class);
    }

    public void openClassArgList(String value) {
        Intent intent = new Intent();
    }

    public void openLogin(int type, boolean isPay, int isCarousel) {
        boolean b = ConfigManager.getInstant().getUserBean().isLogin();
        if (b) {
            return;
        }
        UserBean userBean = ConfigManager.getInstant().getUserBean();
    }

    public boolean isTag(String eleType) {
        return "tag".equalsIgnoreCase(eleType);
    }

    public boolean isLink(String eleType) {
        return "link".equalsIgnoreCase(eleType);
    }

    public void openPopup(PopupVo e) {
        if (e == null) {
            return;
        }
        openTypeValue(e.eleType, e.eleValue, e.resType);
    }

    /**
     * 是否登录页
     */
    private boolean isLogin(String page) {
        return "login".equalsIgnoreCase(page);
    }

    public boolean isLogin(PopupVo e) {
        // True only for an Android/page/func popup whose value is "login". This lets callers
        // handle login popups themselves, since goAndroidPage does nothing for them.
        return e != null && isAndroidPage(e.eleType) && isLogin(e.eleValue);
    }

    public void openGenreClassActivity() {
        openActivity(GenreClassActivity.class);
    }

    public void openArtistListAct(String value, String name, int resType) {
        Intent it = new Intent();
        // An empty value leaves the "value" extra out entirely, so the target sees it as absent
        // rather than empty.
        if (!TextUtils.isEmpty(value)) {
            it.putExtra("value", value);
        }
        it.putExtra("res_type", resType);
        it.putExtra("name", name);
        // resType 1 opens the video artist list; any other value opens the general artist list.
        if (resType == 1) {
            it.setClass(context, ArtistVideoListActivity.class);
        } else {
            it.setClass(context, ArtistListActivity.class);
        }
        openActivity(it);
    }

    public void openArtistResListActivity(int resType, String value, String name) {
        Intent it = new Intent(context, ArtistAudioListActivity.class);
        // The artist code is passed under the key "artistCode", not "value" as the other artist
        // screens use.
        it.putExtra("artistCode", value);
        it.putExtra("res_type", resType);
        it.putExtra("name", name);
        openActivity(it);
    }

    public void openArtistDetailsAct(String value, String name) {
        Intent intent = new Intent();
        intent.setClass(context, ArtistDetailsActivity.class);
        intent.putExtra("value", value);
        intent.putExtra("name", name);
        openActivity(intent);
    }

    public void openResListAct(ResTypeBean resTypeBean) {
        Intent it = new Intent();
        it.setClass(context, ResListActivity.class);
        it.putExtra("resTypeBean", resTypeBean);
        openActivity(it);
    }

    public void openLocalVideo(String url, String name) {
        Intent intent = new Intent();
        intent.setClass(context, VideoLocalActivity.class);
        intent.putExtra("value", url);
        intent.putExtra("name", name);
        openActivity(intent);
    }

    private boolean isAudio(int resType) {
        // Only resType 2 counts as audio; the routing comment maps 1 to video.
        return resType == 2;
    }


}
