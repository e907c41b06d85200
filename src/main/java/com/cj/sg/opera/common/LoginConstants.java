/*
 * Keeps the signed-in user's state in shared preferences behind a lazily created singleton.
 * saveUser and saveWeChatUser write the profile keys, set isLogin and wasLogined, post a
 * LoginEvent on the default EventBus and then run loginSuccess for auth and analytics. loginOut
 * removes the keys and posts the event again. initAndroidId should run before getUserId so that a
 * fallback id exists. The daily login counter is persisted and also cached in memory as a
 * LoginDayBean.
 */
package com.cj.sg.opera.common;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.cj.commlib.utils.SgSharedPreferences;
import com.cj.commlib.utils.SgUILog;
import com.cj.sg.opera.bean.LoginDayBean;
import com.cj.sg.opera.event.LoginEvent;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.protocal.bean.gold.GoldWeChatLoginResponse;
import com.dr.iptv.msg.vo.MemberVo;
import com.it.umeng.AppUMeng;
import com.lib.comm.constant.CommonConstants;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class LoginConstants {
    private static final String TAG = "LoginConstants";
    private static LoginConstants instance;
    /**
     * Fallback user id filled by initAndroidId; until that runs it is empty, and getUserId would
     * then store that empty value as memberId.
     */
    public static String androidId = "";
    public String project = "xqly",     //	是	string	项目代码
            item = "o3",               //	是	string	项目标识
            mac = "",        //	否	string	Mac地址
            appVersionName = "1.0.1",
            channel = "xiaomi",    //	否	string	渠道标识
            provinceId = "100";   //	否	string	地区码
    public int appVersionCode = 1;

    /**
     * Starts null and is set only by saveLoginCount or setLoginBean, so it does not survive a
     * restart on its own.
     */
    private LoginDayBean mLoginDayBean;

    private LoginConstants() {
    }

    /**
     * Returns the stored memberId. If none is stored, it adopts androidId and saves it under
     * memberId, so later calls return that value until a login or loginOut changes the key.
     */
    public String getUserId() {
        String userId = SgSharedPreferences.getString("memberId", "");
        if (TextUtils.isEmpty(userId)) {
            userId = androidId;
            SgSharedPreferences.putString("memberId", userId);
        }
        return userId;
    }

    public static void initAndroidId(Context context) {
        SgUILog.d("init initAndroidId");
        androidId = SgSharedPreferences.getString("androidId", "");
        if (TextUtils.isEmpty(androidId)) {
            // Uses the current epoch milliseconds as a string, such as "1700000000000", and
            // persists it so the same id survives restarts.
            androidId = System.currentTimeMillis() + "";
            SgSharedPreferences.putString("androidId", androidId);
        }
    }

    public String getMobile() {
        return SgSharedPreferences.getString("mobile", "");
    }

    public String getNickName() {
        return SgSharedPreferences.getString("nickName", "");
    }
    public String getHeadImg() {
        return SgSharedPreferences.getString("headImg", "");
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static LoginConstants getInstance() {
        if (instance == null) {
            synchronized (LoginConstants.class) {
                if (instance == null) {
                    instance = new LoginConstants();
                }
            }
        }
        return instance;
    }

    public boolean isLogin() {
        boolean isLogin = SgSharedPreferences.getBoolean("isLogin", false);
        return isLogin;
    }

    /**
     * Start of the current local day in epoch seconds: the time fields are zeroed, and dividing by
     * 1000 drops the milliseconds.
     */
    private long getTodayTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Null input is ignored. Only non-empty fields are written, so an empty field keeps whatever
     * an earlier login stored. Listeners receive the LoginEvent before loginSuccess runs.
     */
    public void saveUser(MemberVo user) {
        if (user == null) {
            return;
        }
        SgSharedPreferences.putBoolean("wasLogined", true);
        SgSharedPreferences.putBoolean("isLogin", true);
        if (!TextUtils.isEmpty(user.memberId)) {
            SgSharedPreferences.putString("memberId", user.memberId);
        }
        if (!TextUtils.isEmpty(user.itemCode)) {
            SgSharedPreferences.putString("itemCode", user.itemCode);
        }
        if (!TextUtils.isEmpty(user.name)) {
            SgSharedPreferences.putString("name", user.name);
        }
        if (!TextUtils.isEmpty(user.mobile)) {
            SgSharedPreferences.putString("mobile", user.mobile);
        }
        //刷新登陆状态
        EventBus.getDefault().post(new LoginEvent());

        loginSuccess();
    }

    private void loginSuccess() {
        if (CommonConstants.isYT()) {
            GameReportHelper.onEventRegister("wechat", true);
            GameReportHelper.onEventPurchase("gift", "flower", "008", 1, "wechat", "¥", true, 1);
        }
        OperaApplication.getInstance().initAuth(1);
        // At this point getUserId returns the memberId just saved if it was non-empty, otherwise
        // the previously stored or fallback id.
        AppUMeng.getInstance().loginSuccess(getInstance().getUserId());
    }

    /**
     * Leaves wasLogined, loginCount and loginAddTime in place, so wasLogined() stays true after
     * logout and getUserId falls back to androidId again.
     */
    public void loginOut() {
        SgSharedPreferences.remove("PHPSESSID");
        SgSharedPreferences.remove("isLogin");
        SgSharedPreferences.remove("memberId");
        SgSharedPreferences.remove("itemCode");
        SgSharedPreferences.remove("name");
        SgSharedPreferences.remove("mobile");
        SgSharedPreferences.remove("headImg");
        SgSharedPreferences.remove("nickName");
        //刷新登陆状态
        EventBus.getDefault().post(new LoginEvent());
    }

    /**
     * Follows the saveUser flow but stores nickName and headImg instead of itemCode, name and
     * mobile. When isYT() is true, it also sets the AppLog unique id after loginSuccess.
     */
    public void saveWeChatUser(GoldWeChatLoginResponse.DataBean member) {
        if (member == null) {
            return;
        }

        SgSharedPreferences.putBoolean("wasLogined", true);
        SgSharedPreferences.putBoolean("isLogin", true);
        if (!TextUtils.isEmpty(member.memberId)) {
            SgSharedPreferences.putString("memberId", member.memberId);
        }
        if (!TextUtils.isEmpty(member.nickName)) {
            SgSharedPreferences.putString("nickName", member.nickName);
        }
        if (!TextUtils.isEmpty(member.headImg)) {
            SgSharedPreferences.putString("headImg", member.headImg);
        }
        //刷新登陆状态
        EventBus.getDefault().post(new LoginEvent());

        loginSuccess();
        if (CommonConstants.isYT()) {
            GameReportHelper.onEventRegister("wechat", true);
            AppLog.setUserUniqueID(getInstance().getUserId());
        }
    }

    /**
     * Reads only the cached bean, not the loginCount preference, and returns 0 while no bean is
     * set.
     */
    public int loginCount() {
        int loginCount = 0;
        if (mLoginDayBean != null) {
            loginCount = mLoginDayBean.getDay();
        }

        return loginCount;
    }

    public boolean wasLogined() {
        return SgSharedPreferences.getBoolean("wasLogined", false);
    }

    /**
     * Persists loginAddTime and the day count; withdrawTime is kept only in the new in-memory
     * bean. A day of 0 removes the key instead of storing zero.
     */
    public void saveLoginCount(int day, long time, long withdrawTime) {
        SgSharedPreferences.putLong("loginAddTime", time);
        if (day == 0) {
            SgSharedPreferences.remove("loginCount");
        } else {
            SgSharedPreferences.putInt("loginCount", day);
        }

        LoginDayBean loginDayBean = new LoginDayBean();
        loginDayBean.setTime(time);
        loginDayBean.setDay(day);
        loginDayBean.setWithdrawTime(withdrawTime);
        mLoginDayBean = loginDayBean;
    }

    public void setLoginBean(LoginDayBean loginDayBean) {
        mLoginDayBean = loginDayBean;
    }

    public LoginDayBean getLoginDayBean(){
        return mLoginDayBean;
    }
}
