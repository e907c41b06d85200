/*
 * Holds the current user's identity and membership state, backed for most fields by the default
 * MMKV store. Setters write both the field and an MMKV key, and getters fall back to MMKV when the
 * field is empty. When no user id is stored, one is derived by hashing IMEI, MAC and Android ID,
 * then persisted. Login, VIP and user type are derived from the member id and auth, and
 * cleanMember resets the membership fields. Auth, VIP end time, valid date, continue type, QQ id
 * and the WeChat member id live only in memory.
 */
package com.cj.commlib;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;
import com.cj.commlib.app.AppCommend;
import com.cj.commlib.utils.DateUtils;
import com.cj.commlib.utils.ImeiUtils;
import com.cj.commlib.utils.MD5Utils;
import com.tencent.mmkv.MMKV;

public class UserBean {
    private final static String TAG = "UserBean";

    private String userName;
    private String userId;
    private String memberId;
    private String memberToken;
    private String validDate;//vip有效期
    private int auth = 0;
    private String headImageUrl;
    private int continueType;
    private String qqID;
    private long birthDay;

    public String getSTBUserId() {
        // Hashes the concatenated device ids with MD5 and caps the result at 32 characters, so the
        // same inputs always give the same id.
        String stbUserId = MD5Utils.getMD5(getDefaultUserId());
        if (stbUserId.length() > 32) {
            stbUserId = stbUserId.substring(0, 32);
        }
        return stbUserId;
    }

    /**
     * Concatenates the IMEI, the MAC with colons removed and the Android ID, in that order,
     * skipping any that are empty. For example, an empty IMEI, MAC "aa:bb" and Android ID "c1"
     * give "aabbc1". A null IMEI becomes the empty string first, so the result is never null.
     */
    private String getDefaultUserId() {
        String userId = ImeiUtils.getImei(AppCommend.getInstance().getApp());
        Log.i(TAG, "getDefaultUserId: " + userId);
        String macAddress = DeviceUtils.getMacAddress();
        String androidId = DeviceUtils.getAndroidID();
        if (!TextUtils.isEmpty(macAddress)) {
            macAddress = macAddress.replace(":", "");
        }

        userId = TextUtils.isEmpty(userId) ? "" : userId;

        if (!TextUtils.isEmpty(macAddress)) {
            userId = userId + macAddress;
        }

        if (!TextUtils.isEmpty(androidId)) {
            userId = userId + androidId;
        }

        return userId;
    }

    /*----------------------------------------- VIP --------------------------------------------*/
    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        Log.i(TAG, "setAuth: " + auth);
        this.auth = auth;
    }
    /*----------------------------------------- VIP --------------------------------------------*/

    /*----------------------------------------- 用户 --------------------------------------------*/

    public void setMemberId(String memberId) {
        Log.i(TAG, "setMemberId: " + memberId);
        this.memberId = memberId;
        // Persisted under the key "memberId", which getMemberId reads back. Its capitalisation
        // differs from the other keys here, so both places must spell it the same way.
        MMKV.defaultMMKV().putString("memberId", memberId);
    }

    public void setMemberToken(String memberToken) {
        this.memberToken = memberToken;
        MMKV.defaultMMKV().putString("MemberToken", memberToken);
    }

    public void setUserId(String userId) {
        Log.i(TAG, "setUserId: " + userId);
        this.userId = userId;
        MMKV.defaultMMKV().putString("UserId", userId);
    }

    public void setUserName(String userName) {
        Log.i(TAG, "setUserName: " + userName);
        this.userName = userName;
        MMKV.defaultMMKV().putString("UserName", userName);
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
        MMKV.defaultMMKV().putString("HeadImageUrl", headImageUrl);
    }

    public String getMemberId() {
        // isTestUser forces a fixed member id. Otherwise a value already in the field wins, and
        // MMKV is read only when the field is empty, giving "" if nothing was stored.
        if (ConfigManager.getInstant().getProjectBean().isTestUser()) {
            memberId = "6059d0a";
        }
        if (TextUtils.isEmpty(memberId)) {
            memberId = MMKV.defaultMMKV().getString("memberId", "");
        }

        if (TextUtils.isEmpty(memberId)) {
            if (!TextUtils.isEmpty(memberId)) {
                MMKV.defaultMMKV().putString("memberId", memberId);
            }
        }
        return memberId;
    }

    public String getMemberToken() {
        if (TextUtils.isEmpty(memberToken)) {
            memberToken = MMKV.defaultMMKV().getString("MemberToken", "");
        }
        return memberToken;
    }

    public String getUserId() {
        // Lookup order is the cached field, then the MMKV key "UserId", then a device-derived id.
        // setUserId stores the derived id so later calls and restarts find it in MMKV.
        if (TextUtils.isEmpty(userId)) {
            userId = MMKV.defaultMMKV().getString("UserId", "");
        }

        if (TextUtils.isEmpty(userId)) {
            String stbUserId = getSTBUserId();
            userId = stbUserId;
            setUserId(stbUserId);
        }
        Log.i(TAG, "getUserId: " + userId);

        return userId;
    }

    public String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            userName = MMKV.defaultMMKV().getString("UserName", "");
        }
        return userName;
    }

    public String getHeadImageUrl() {
        if (TextUtils.isEmpty(headImageUrl)) {
            headImageUrl = MMKV.defaultMMKV().getString("HeadImageUrl", "");
        }
        Log.i(TAG, "getHeadImageUrl: " + headImageUrl);

        return headImageUrl;
    }

    /**
     * Writes empty values through the setters, so persisted keys are overwritten with "".
     * Afterwards isLogin, isVIP and getUserType report a logged-out, non-VIP user. The device user
     * id is kept, so getCurrentId falls back to it.
     */
    public void cleanMember() {
        setHeadImageUrl("");
        setUserName("");
        setMemberId("");
        setWeChatUnionId("");
        setWXMemberId("");
        setPhone("");
        setWeChatUnionId("");
        setOpenId("");
        setMemberToken("");
        setValidDate("");
        setVipEndTime(0);
        setAuth(0);
        setContinueType(0);
        setBirthDay(0);
    }
    /*----------------------------------------- 用户 --------------------------------------------*/

    /*----------------------------------------- 绑定手机 --------------------------------------------*/

    private String phoneNumber;

    public String getPhone() {
        if (ConfigManager.getInstant().getProjectBean().isTestUser()) {
            phoneNumber = "13000000000";
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = MMKV.defaultMMKV().getString("phoneNumber", "");
        }
        return phoneNumber;
    }


    /**
     * 当前使用的ID：已登录为会员ID，否则为设备用户ID
     */
    public String getCurrentId() {
        String currentId = "";
        // Returns the member id when a member is stored. Otherwise it returns the device user id,
        // which getUserId creates and persists on demand.
        if (!TextUtils.isEmpty(getMemberId())) {
            currentId = getMemberId();
        } else {
            currentId = getUserId();
        }
        return currentId;
    }

    public boolean isLogin() {
        if (!TextUtils.isEmpty(getMemberId())) {
            return true;
        }
        return false;
    }

    public boolean isVIP() {
        if (getAuth() > 0) {
            return true;
        }
        return false;
    }

    public int getContinueType() {
        return continueType;
    }

    public void setContinueType(int continueType) {
        this.continueType = continueType;
    }

    public int getUserType() {
        // 0 means not logged in, 1 means logged in without VIP, and 2 means a logged-in VIP. A
        // positive auth alone gives 0 without a member id.
        int type = 0;
        if (isLogin()) {
            if (isVIP()) {
                type = 2;
            } else {
                type = 1;
            }
        }
        return type;
    }

    //vip过期时间  毫秒
    private long mVipEndTime;

    public void setVipEndTime(long mVipEndTime) {
        this.mVipEndTime = mVipEndTime;
    }

    public long getVipEndTime() {
        return mVipEndTime;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
        try {
            // Parses a "yyyy-MM-dd" string into the VIP end time. Empty input, or an exception
            // while parsing, leaves the previous end time unchanged, although validDate itself is
            // always replaced.
            if (!TextUtils.isEmpty(validDate))
                setVipEndTime(DateUtils.getLongFromString(validDate, "yyyy-MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setQQId(String qqID) {
        this.qqID = qqID;
    }

    public String getQqID() {
        return qqID;
    }


    /*----------------------------------------- 绑定微信 --------------------------------------------*/
    private String unionId;

    public String getUnionId() {
        if (TextUtils.isEmpty(unionId)) {
            // The fallback default is the field itself, which is null or empty at this point, so a
            // missing key leaves it that way.
            unionId = MMKV.defaultMMKV().getString("unionId", unionId);
        }
        return unionId;
    }

    public void setWeChatUnionId(String weChatUnionId) {
        this.unionId = weChatUnionId;
        MMKV.defaultMMKV().putString("unionId", weChatUnionId);
    }

    public void setPhone(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        MMKV.defaultMMKV().putString("phoneNumber", phoneNumber);
    }

    public boolean isWeChatMember() {
        // True if either a WeChat union id, which is persisted, or a WeChat member id, which is
        // held in memory only, is non-empty.
        if (!TextUtils.isEmpty(getUnionId()) || !TextUtils.isEmpty(getWXMemberId())) {
            return true;
        }
        return false;
    }

    private String mOpenId;


    public void setOpenId(String openId) {
        mOpenId = openId;
        MMKV.defaultMMKV().putString("openId", openId);
    }

    public String getOpenId() {
        if (TextUtils.isEmpty(mOpenId)) {
            mOpenId = MMKV.defaultMMKV().getString("openId", mOpenId);
        }
        return mOpenId;
    }

    private String mWXMemberId;

    public void setWXMemberId(String WXMemberId) {
        mWXMemberId = WXMemberId;
    }

    public String getWXMemberId() {
        if (ConfigManager.getInstant().getProjectBean().isTestUser()) {
            mWXMemberId = "6059d0a";
        }
        return mWXMemberId;
    }

    public boolean isBindPhone() {
        if (!TextUtils.isEmpty(getPhone())) {
            return true;
        }
        return false;
    }


    public void setBirthDay(long birthDay) {
        this.birthDay = birthDay;
        MMKV.defaultMMKV().putLong("birthDay", birthDay);
    }

    public long getBirthDay() {
        // Values of 0 or less count as unset and trigger a reload from MMKV, with 0 as the
        // default.
        if (birthDay <= 0)
            birthDay = MMKV.defaultMMKV().getLong("birthDay", 0);
        return birthDay;
    }
}
