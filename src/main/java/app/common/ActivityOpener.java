/*
 * Turns content elements, popups and deep links, each a type, a value and a resType, into launches
 * of the app's screens. A popup or element passes through dispatchElement to dispatchSkip, which
 * branches on the type. Named destinations go to openByType, links to openLink, and playable items
 * to the audio or video screen. Every screen start goes through startIntent or
 * startIntentWithAnim, which pick the launch call from the runtime type of the shared context
 * field. Login-gated screens check the logged-in state in AppState first and open the login screen
 * instead when it is false.
 */
package app.common;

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

import account.AppState;
import account.DeviceInfo;
import account.UserBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.bean.LoginParamsBean;
import com.cj.sg.opera.bean.ResTypeBean;
import com.cj.sg.opera.mvp.iview.IResInfoView;
import com.cj.sg.opera.ui.activity.AudioPlayActivity;
import com.cj.sg.opera.ui.activity.GenreClassActivity;
import com.cj.sg.opera.ui.activity.GoldActivity;
import com.cj.sg.opera.ui.activity.OrderActivity;
import com.cj.sg.opera.ui.activity.PermissionActivity;
import com.cj.sg.opera.ui.activity.list.ResListActivity;
import com.cj.sg.opera.ui.activity.login.LoginActivity;
import com.cj.sg.opera.ui.activity.main.ArtistAudioListActivity;
import com.cj.sg.opera.ui.activity.main.ArtistDetailsActivity;
import com.cj.sg.opera.ui.activity.main.ArtistListActivity;
import com.cj.sg.opera.ui.activity.main.ArtistVideoListActivity;
import com.cj.sg.opera.ui.activity.main.RecentPlayActivity;
import com.cj.sg.opera.ui.activity.main.UserStoreActivity;
import com.cj.sg.opera.ui.activity.search.SearchActivity;
import com.cj.sg.opera.ui.activity.setting.AboutUsActivity;
import com.cj.sg.opera.ui.activity.setting.FeedBackActivity;
import com.cj.sg.opera.ui.activity.setting.PolicyActivity;
import com.cj.sg.opera.ui.activity.setting.PrivacyActivity;
import com.cj.sg.opera.ui.activity.setting.SettingActivity;
import com.cj.sg.opera.ui.activity.video.VideoActivity;
import com.cj.sg.opera.ui.activity.video.VideoLocalActivity;
import com.cj.sg.opera.ui.activity.web.WebViewActivity;
import com.cj.sg.opera.utils.SgPlayerManager;
import com.dr.iptv.msg.res.res.ResInfoResponse;
import com.dr.iptv.msg.vo.ElementVo;
import com.dr.iptv.msg.vo.PopupVo;

import java.util.Collections;
import java.util.Objects;

import app.event.IntValueHolder;
import config.HostConfig;
import datasource.GeneralDataSource;
import presenter.ResInfoPresenter;
import log.Logger;

import org.greenrobot.eventbus.EventBus;

public class ActivityOpener {
    /**
     * Every launch uses this context, and its runtime type decides how startIntent starts a
     * screen; setActivity can replace it after construction.
     */
    public Context context;
    /**
     * Read once when the opener is built, so openAdPage uses the device info from that moment,
     * while appendUserParams reads AppState again on each call.
     */
    public final DeviceInfo config = AppState.getInstance().getDeviceInfo();
    public static final String logTag = "OpenActivityUtil";

    /**
     * The fragment should be attached when this runs, because Fragment.getContext() returns null
     * otherwise and later launches would have no context.
     */
    public ActivityOpener(Fragment fragment) {
        this.context = fragment.getContext();
    }

    public ActivityOpener(Activity context) {
        this.context = context;
    }

    public ActivityOpener(Context context) {
        this.context = context;
    }

    public final void openGold() {
        openActivity(GoldActivity.class);
    }

    public void openVideoList(String navId) {
    }

    /**
     * A null popup is ignored; otherwise it follows the same dispatch as any element, with a
     * position of 0.
     */
    public void openPopup(PopupVo vo) {
        if (vo != null) {
            dispatchElement(vo.eleType, vo.eleValue, vo.resType);
        }
    }

    public void openSettings() {
        openActivity(SettingActivity.class);
    }

    public void dispatchElement(String eleType, String eleValue, int resType) {
        dispatchSkip(eleType, eleValue, resType, 0);
    }


    /**
     * Later launches go through this activity, so they are started for a result from it.
     */
    public void setActivity(Activity context) {
        this.context = context;
    }

    /**
     * Matching ignores case, so "PAGE" and "Func" both count; for these types the value is a
     * destination name handled by openByType.
     */
    public boolean isSkipType(String eleType) {
        return "Android".equalsIgnoreCase(eleType) || "page".equalsIgnoreCase(eleType) || "func".equalsIgnoreCase(eleType);
    }

    /**
     * Only resType 2 sends res and plist elements to the audio path in openVideoPlay; any other
     * value, including 0, opens VideoActivity.
     */
    public final boolean isSpecialResType(int resType) {
        return resType == 2;
    }

    public boolean isLinkType(String eleType) {
        return "link".equalsIgnoreCase(eleType);
    }

    /**
     * True only for a skip type whose value is login, e.g. type "page" with value "LOGIN"; a link
     * popup with value login gives false.
     */
    public boolean isLoginPopup(PopupVo popupVo) {
        if (popupVo != null && isSkipType(popupVo.eleType)) {
            return isLoginType(popupVo.eleValue);
        }
        return false;
    }

    public final boolean isLoginType(String eleValue) {
        return "login".equalsIgnoreCase(eleValue);
    }

    public boolean isOrderType(String eleValue) {
        return "order".equalsIgnoreCase(eleValue);
    }

    public boolean isTagType(String eleValue) {
        return "tag".equalsIgnoreCase(eleValue);
    }

    public void openAboutUs() {
        openActivity(AboutUsActivity.class);
    }


    public void openActivity(Class<?> activity) {
        startActivityWithExtras(activity, null);
    }

    /** An audio element (resType 2): its resource is fetched, then played as a list row plays it, on the player screen. */
    public void openVideoPlay(String eleValue, String eleType, int resType, int currentDuration) {
        // A new presenter is built on every call, and the view is attached before loadResInfo
        // starts the request, so the callback exists before any response arrives.
        ResInfoPresenter info = new ResInfoPresenter(GeneralDataSource.getInstance());
        info.attachView(new IResInfoView() {
            @Override
            public void onSuccess(ResInfoResponse response) {
                // An unsuccessful response, a missing resource or a call to onFailed leaves the
                // current screen and player as they were.
                if (!response.isSuccess() || response.getRes() == null) return;
                // The playlist is replaced by this one resource so that index 0 plays it, and
                // playback starts before the player screen opens.
                SgPlayerManager.getInstance().setPlayList(Collections.singletonList(response.getRes()));
                SgPlayerManager.getInstance().playAt(context, 0);
                startIntent(new Intent(context, AudioPlayActivity.class));
            }

            @Override
            public void onFailed(String s) {
            }
        });
        info.loadResInfo(eleValue, resType, null);
    }

    public void openElement(ElementVo elementVo) {
        if (elementVo != null) {
            dispatchElement(elementVo.getEleType(), elementVo.getEleValue(), elementVo.getResType());
        }
    }

    public void openGenreClass() {
        openActivity(GenreClassActivity.class);
    }

    /**
     * A logged-out user gets the login screen from checkLogin instead, and the res_type is
     * dropped.
     */
    public void openRecentPlay(int res_type) {
        if (checkLogin()) {
            Intent recentIntent = new Intent(context, RecentPlayActivity.class);
            recentIntent.putExtra("res_type", res_type);
            startIntent(recentIntent);
        }
    }

    public void openHome(String action) {
        Logger.d(logTag, "openHomeActivity: " + action);
        // When MainActivity is not on the back stack it is started with the action as an extra;
        // when it is, every other activity is finished so it comes to the front, and the action is
        // not passed on.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setClass(context, MainActivity.class);
            if (!TextUtils.isEmpty(action)) {
                intent.putExtra("action", action);
            }
            startIntent(intent);
        } else {
            if (ActivityUtils.getTopActivity() != null) {
                ActivityUtils.finishOtherActivities(MainActivity.class);
            }
        }
    }

    public final void openLink(String eleValue) {
        if (!TextUtils.isEmpty(eleValue)) {
            if (eleValue.startsWith("epg://")) {
                eleValue = eleValue.replace("epg://", "http://");
            }
            if (eleValue.startsWith("xqly://")) {
                parseUri(Uri.parse(eleValue));
            } else if (isAppScheme(eleValue)) {
                openExternalUri(eleValue);
            } else {
                openWebView(eleValue);
            }
        }
    }

    public void openLocalVideo(String value, String name, String extra) {
        Intent intent = new Intent();
        intent.setClass(context, VideoLocalActivity.class);
        intent.putExtra("value", value);
        intent.putExtra("name", name);
        intent.putExtra("extra", extra);
        startIntent(intent);
    }

    /**
     * Nothing happens when the user is already logged in. The pay flag records whether login was
     * started for an order; openOrder passes true.
     */
    public void openLogin(boolean isOrderType) {
        UserBean userBean = AppState.getInstance().getUserInfo();
        if (!userBean.isLoggedIn()) {
            LoginParamsBean loginParamsBean = new LoginParamsBean();
            loginParamsBean.setPay(isOrderType);
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            intent.putExtra("extra", loginParamsBean);
            startIntent(intent);
            // Only an Activity can override its transition, and the call must follow the start, so
            // other contexts keep the default animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_bottom_in, 0);
            }
        }
    }

    /**
     * No screen is started here; the value 4 is posted on the default EventBus, and what opens
     * depends on a subscriber registered elsewhere.
     */
    public void openMemberCenter() {
        Logger.d(logTag, "openMemberCenterActivity: ");
        EventBus.getDefault().post(new IntValueHolder(4));
    }


    /**
     * A logged-out user is sent to login with the pay flag set instead of the order screen; a null
     * or empty product code only leaves out the value extra.
     */
    public void openOrder(String productCode) {
        Logger.d(logTag, "openOrderPrice: " + productCode);
        if (!AppState.getInstance().getUserInfo().isLoggedIn()) {
            openLogin(true);
        } else {
            Intent intent = new Intent(context, OrderActivity.class);
            if (!TextUtils.isEmpty(productCode)) {
                intent.putExtra("value", productCode);
            }
            startIntentWithAnim(intent, R.anim.slide_bottom_in, R.anim.null_anim);
        }
    }

    /**
     * 权限
     */
    public void openPermission(String msg, String[] permissions) {
        Intent intent = new Intent();
        intent.setClass(context, PermissionActivity.class);
        intent.putExtra("extra", permissions);
        intent.putExtra("name", msg);
        startIntent(intent);
    }

    /**
     * @param type 1 打开PolicyActivity，其它值打开PrivacyActivity
     */
    public void openPolicy(int type) {
        // The type is also sent as the value extra, so the opened screen receives the same number.
        Class<?> clazz = type == 1 ? PolicyActivity.class : PrivacyActivity.class;
        Intent intent = new Intent(context, clazz);
        intent.putExtra("value", type);
        startIntent(intent);
    }

    public void openResList(ResTypeBean resTypeBean) {
        Intent intent = new Intent();
        intent.setClass(context, ResListActivity.class);
        intent.putExtra("resTypeBean", resTypeBean);
        startIntent(intent);
    }

    public void openSearch() {
        Log.i(logTag, "openSearchActivity: ");
        openActivity(SearchActivity.class);
    }

    /**
     * Only isSkipType ignores case; the other type checks are exact, so "Res" matches no branch.
     * Type art and unknown types open nothing. For res or plist, resType 2 goes to openVideoPlay
     * and, e.g., resType 1 opens VideoActivity at the given position.
     */
    public final void dispatchSkip(String type, String value, int res_type, int position) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        Logger.d(logTag, "setSkip: " + ",,eleType = " + type + ",,eleValue = " + value + ",,resType = " + res_type + ",,currentDuration = " + position);
        bundle.putString("type", type);
        bundle.putString("value", value);
        bundle.putInt("res_type", res_type);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        if (isSkipType(type)) {
            openByType(value, res_type);
        } else if ("act".equals(type)) {
            openAdPage(type, value);
        } else if ("res".equals(type) || "plist".equals(type)) {
            //播放
            if (isSpecialResType(res_type)) {
                openVideoPlay(value, type, res_type, position);
            } else {
                openVideoActivity(type, value, position, null);
            }
        } else if ("link".equals(type)) {
            openLink(value);
        } else if ("art".equals(type)) {
            // 艺人类型不跳转
        } else if ("vlist".equals(type)) {
            openVideoList(value);
        }
    }

    /**
     * The bean always carries resType 1, whatever the element had, and the from argument travels
     * as its name.
     */
    public void openVideoActivity(String type, String value, int position, String from) {
        Intent intent = new Intent(context, VideoActivity.class);
        ResTypeBean bean = new ResTypeBean();
        bean.setValue(value);
        bean.setName(from);
        bean.setType(type);
        bean.setResType(1);
        intent.putExtra("resTypeBean", bean);
        intent.putExtra("position", position);
        startIntent(intent);
    }

    public void openWebView(String url) {
        // The user's ids and token go only to the app's own server.
        String accessUrl = url != null && url.startsWith(HostConfig.getRoot()) ? appendUserParams(url) : url;
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("KEY_HOST", accessUrl);
        startIntent(intent);
    }

    public final void parseUri(Uri uri) {
        String value = "";
        int resType = 1;
        for (String queryParameterName : uri.getQueryParameterNames()) {
            String value1 = uri.getQueryParameter(queryParameterName);
            if ("value".equals(queryParameterName)) {
                value = value1;
            } else if ("resType".equals(queryParameterName)) {
                try {
                    resType = Integer.valueOf(value1);
                } catch (Exception e) {
                }
            }
            Log.i(logTag, "parseUri:key= " + queryParameterName + " value= " + value1);
        }
        openByType(value, resType);
    }

    /**
     * ACTION_VIEW in a new task lets another app handle the URI; any exception from parsing or
     * starting it, such as no app handling the scheme, is caught and printed, and the current
     * screen stays.
     */
    public final void openExternalUri(String eleValue) {
        try {
            Uri uri = Uri.parse(eleValue);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String appendUserParams(String url) {
        UserBean user = AppState.getInstance().getUserInfo();
        DeviceInfo deviceConfig = AppState.getInstance().getDeviceInfo();
        StringBuilder params = new StringBuilder();
        if (!TextUtils.isEmpty(url) && !url.contains("?")) {
            params.append(url).append("?");
        } else {
            params.append(url);
        }
        params.append("&userId=");
        params.append(user.getUserId());
        params.append("&memberId=");
        params.append(user.getMemberId());
        params.append("&auth=");
        params.append(user.getAuthState());
        params.append("&isVip=");
        params.append(user.isVip());
        params.append("&accessId=");
        params.append(deviceConfig.getExtraInfo());
        params.append("&pid=");
        params.append(deviceConfig.getPayChannelCode());
        params.append("&cityCode=");
        params.append(deviceConfig.getOrderIdValue());
        params.append("&appVersionName=");
        params.append(deviceConfig.getDeviceId());
        params.append("&item=");
        params.append(deviceConfig.getProductName());
        params.append("&project=");
        params.append(deviceConfig.getAppCode());
        params.append("&nodeCode=");
        params.append(deviceConfig.getAgentCode());
        params.append("&salesId=");
        params.append("");
        params.append("&uuid=");
        params.append(deviceConfig.getDeviceUuid());
        params.append("&source=");
        params.append("");
        params.append("&platform=");
        // platform and stbType are fixed and the same on every call.
        params.append(2);
        params.append("&stbType=");
        params.append("ad");
        params.append("&stbName=");
        params.append(Build.MODEL);

        params.append("&userToken=");
        params.append(user.getMemberToken());
        params.append("&stbId=");
        params.append(user.getDeviceHash());
        params.append("&pserialNumber=");
        params.append(user.getDeviceHash());
        return params.toString().replace(" ", "");
    }

    /**
     * Case is ignored, and an unknown name opens nothing. The order destination opens with no
     * product code, collection opens the user store with type 2, and res_type is used only by
     * playbackrecord.
     */
    public final void openByType(String value, int res_type) {
        if (isOrderType(value)) {
            openOrder(null);
        } else if (isLoginType(value)) {
            openLogin(false);
        } else if ("user".equalsIgnoreCase(value)) {
            openMemberCenter();
        } else if ("feedback".equalsIgnoreCase(value)) {
            openFeedback();
        } else if ("search".equalsIgnoreCase(value)) {
            openSearch();
        } else if ("playbackrecord".equalsIgnoreCase(value)) {
            openRecentPlay(res_type);
        } else if ("collection".equalsIgnoreCase(value)) {
            openUserStore(2);
        } else if ("home".equalsIgnoreCase(value)) {
            openHome(null);
        } else if ("fuli".equalsIgnoreCase(value)) {
            openGold();
        }
    }

    /**
     * When logged out this opens the plain login screen without the pay flag and returns false, so
     * the caller skips its own screen.
     */
    public final boolean checkLogin() {
        //是否登录
        boolean isLogin = AppState.getInstance().getUserInfo().isLoggedIn();
        if (!isLogin) {
            startIntent(new Intent(context, LoginActivity.class));
        }
        return isLogin;
    }

    /**
     * Only these three prefixes count, matched with case; other custom schemes fall through to the
     * web view in openLink.
     */
    public final boolean isAppScheme(String eleValue) {
        if (TextUtils.isEmpty(eleValue)) {
            return false;
        }
        return eleValue.startsWith("mbhbw://")
                || eleValue.startsWith("mbxk://")
                || eleValue.startsWith("lxyy://");
    }

    public final void openAdPage(String type, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        String url;
        if (!value.startsWith("http://")) {
            url = "act/login_ad.jsp?province=" + config.getPayChannelCode() + "&accFrom=" + config.getAppCode() + "&px=2&actCode=" + value;
        } else {
            url = value;
        }
        openWebView(url);
    }

    /**
     * An Activity context starts the screen for a result with request code 101, so results return
     * to that activity's onActivityResult. An Application context needs FLAG_ACTIVITY_NEW_TASK to
     * start an activity. Any other context starts it unchanged, and a null intent throws at once.
     */
    public void startIntent(Intent intent) {
        Objects.requireNonNull(intent);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 101);
        } else {
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Launch rules match startIntent; the transition is set only for an Activity and only when
     * both animation ids are non-zero, so 0 for either keeps the default.
     */
    public void startIntentWithAnim(Intent intent, int enter_anim, int exit_anim) {
        Objects.requireNonNull(intent);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, 101);
            if (enter_anim != 0 && exit_anim != 0) {
                activity.overridePendingTransition(enter_anim, exit_anim);
            }
        } else {
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * A null bundle starts the screen with no extras, which is how openActivity uses it.
     */
    public final void startActivityWithExtras(Class<?> activity, Bundle extras) {
        Intent recentIntent = new Intent(context, activity);
        if (extras != null) {
            recentIntent.putExtras(extras);
        }
        startIntent(recentIntent);
    }

    /**
     * No target app is chosen here; the system resolves the ACTION_VIEW intent from the URL's
     * scheme.
     */
    public void openBrowser(String downloadUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri oUri = Uri.parse(downloadUrl);
        intent.setData(oUri);
        startIntent(intent);
    }

    public void openArtistDetail(String artistCode, String name) {
        Intent intent = new Intent();
        intent.setClass(context, ArtistDetailsActivity.class);
        intent.putExtra("value", artistCode);
        intent.putExtra("name", name);
        startIntent(intent);
    }

    /**
     * res_type 1 opens the artist video list and any other value the general artist list; the
     * value extra is added only for a non-empty artist code, while name and res_type are always
     * sent.
     */
    public void openArtistList(String artistCode, String name, int res_type) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(artistCode)) {
            intent.putExtra("value", artistCode);
        }
        intent.putExtra("res_type", res_type);
        intent.putExtra("name", name);
        if (res_type == 1) {
            intent.setClass(context, ArtistVideoListActivity.class);
        } else {
            intent.setClass(context, ArtistListActivity.class);
        }
        startIntent(intent);
    }


    /**
     * The code goes under the artistCode key rather than value, so the receiving screen reads that
     * key.
     */
    public void openArtistAudioList(int resType, String artistCode, String artistName) {
        Intent intent = new Intent(context, ArtistAudioListActivity.class);
        intent.putExtra("artistCode", artistCode);
        intent.putExtra("res_type", resType);
        intent.putExtra("name", artistName);
        startIntent(intent);
    }

    /**
     * The type is sent as res_type; openByType calls this with 2 for collection.
     */
    public void openUserStore(int type) {
        if (checkLogin()) {
            Intent intent = new Intent(context, UserStoreActivity.class);
            intent.putExtra("res_type", type);
            startIntent(intent);
        }
    }

    /**
     * If logged out, checkLogin has already opened login and feedback is skipped.
     */
    public void openFeedback() {
        if (checkLogin()) {
            openActivity(FeedBackActivity.class);
        }
    }
}
