/*
 * Holds the user's profile and session values and copies many of them to key-value storage,
 * through MmkvStore or the default MMKV instance. Many setters write the field plus one or two
 * storage keys. Many getters return the field and, when it is empty, read it back from storage.
 * Some of those getters try a second key and write the result under both keys. getUserId falls
 * back to a hash of the device's MAC and Android id. Being logged in requires both a stored
 * PHPSESSID and a member id. clear resets fields and stored keys to empty or zero, and refresh
 * drops cached values so the getters reload them.
 */
package account;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;
import com.cj.commlib.utils.DateUtils;
import com.cj.commlib.utils.MmkvStore;
import com.cj.commlib.utils.Md5Util;
import com.tencent.mmkv.MMKV;

public class UserBean {
    public static final String TAG = "UserBean";
    public String address;


    /**
     * Kept in memory only; no storage key is written.
     */
    public String ticket;

    public String phoneNumber;

    public String birthDayText;

    public long birthTime;

    /**
     * Any value above 0 makes isVip true.
     */
    public int authState = 0;

    public int vipLevel;

    /**
     * A value of 0 or below makes getBirthDay read storage again.
     */
    public long birthDay;

    public String headImageUrl;

    public String levelCode;

    public String openId;

    public String userId;
    /**
     * Kept in memory only; setAppKey does not write storage.
     */
    public String appKey;

    public String unionId;
    public String memberToken;
    public String memberId;
    public String userName;
    public String displayName;


    public void setAuthState(int authState) {
        Log.i(TAG, "setAuth: " + authState);
        this.authState = authState;
    }

    public void setBirthDay(long birthDay) {
        this.birthDay = birthDay;
        // Stored under birthDay, the key getBirthDay reads back.
        MmkvStore.putLong("birthDay", birthDay);
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
        // Written under both HeadImageUrl and headImg, the two keys getHeadImageUrl tries.
        MmkvStore.putString("HeadImageUrl", headImageUrl);
        MmkvStore.putString("headImg", headImageUrl);
    }

    public void setMemberId(String memberId) {
        Log.i(TAG, "setMemberId: " + memberId);
        this.memberId = memberId;
        // Written through MMKV.defaultMMKV() under memberId, the key getMemberId reads back
        // through MmkvStore.
        MMKV.defaultMMKV().putString("memberId", memberId);
    }

    public void setMemberToken(String memberToken) {
        this.memberToken = memberToken;
        MMKV.defaultMMKV().putString("MemberToken", memberToken);
    }

    public void setOpenId(String openId) {
        this.openId = openId;
        MmkvStore.putString("openId", openId);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        MmkvStore.putString("phoneNumber", this.phoneNumber);
        // Written under both phoneNumber and mobile, the two keys getPhoneNumber tries.
        MmkvStore.putString("mobile", this.phoneNumber);
    }

    public void setUserId(String userId) {
        Log.i(TAG, "setUserId: " + userId);
        this.userId = userId;
        MmkvStore.putString("UserId", userId);
    }

    public void setUserName(String userName) {
        Log.i(TAG, "setUserName: " + userName);
        this.userName = userName;
        MmkvStore.putString("UserName", this.userName);
        MmkvStore.putString("nickName", this.userName);
    }

    public void setBirthDayText(String birthDayText) {
        this.birthDayText = birthDayText;
        try {
            if (!TextUtils.isEmpty(birthDayText)) {
                // Parses with the pattern yyyy-MM-dd into birthTime. On a parse failure the stack
                // trace is printed, birthTime keeps its old value and birthDayText keeps the new
                // text.
                long time = DateUtils.parseToMillis(birthDayText, "yyyy-MM-dd");
                this.setBirthTime(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
        MmkvStore.putString("unionId", this.unionId);
    }

    /**
     * 将用户状态设置归位
     */
    public void clear() {
        // Removes the stored PHPSESSID that isLoggedIn requires, along with isLogin.
        MmkvStore.remove("PHPSESSID");
        MmkvStore.remove("isLogin");
        setHeadImageUrl("");
        setUserName("");
        setMemberId("");
        setUnionId("");
        setAppKey("");
        setPhoneNumber("");
        setUnionId("");
        setOpenId("");
        setMemberToken("");
        setBirthDayText("");
        // setBirthDayText skips parsing for empty text, so birthTime is zeroed here separately.
        setBirthTime(0);
        // authState, vipLevel, address and appKey have no storage key, so these resets only change
        // this object.
        setAuthState(0);
        setVipLevel(0);
        setBirthDay(0);
        setAddress("");
        setAppKey("");
        setUnionId("");
    }

    public long getBirthDay() {

        if (birthDay <= 0) {
            // A stored 0 (or a missing key, which defaults to 0) leaves birthDay at 0, so storage
            // is read again on the next call.
            birthDay = MmkvStore.getLongWithDefault("birthDay", 0);
        }

        return birthDay;
    }

    public String getBestMemberId() {
        String memberId = getMemberId();
        if (TextUtils.isEmpty(memberId)) {
            // With no member id this falls back to getUserId, the stored or device-derived id.
            memberId = getUserId();
        }
        return memberId;
    }

    /**
     * MAC address without colons followed by the Android id.
     */
    public final String buildDeviceId() {
        String mac = DeviceUtils.getMacAddress();
        // An Android id saved under androidId wins; the device is asked only when none is stored.
        // Either part may be empty, and if both are empty the result is an empty string.
        String androidId = MmkvStore.getString("androidId");
        if (TextUtils.isEmpty(androidId)) {
            androidId = DeviceUtils.getAndroidID();
        }
        String id = "";
        if (!TextUtils.isEmpty(mac)) {
            if (!TextUtils.isEmpty(mac)) {mac = mac.replace(":", "");}
            id += mac;
        }
        if (!TextUtils.isEmpty(androidId)) {
            id += androidId;
        }
        return id;
    }

    public String getHeadImageUrl() {
        if (TextUtils.isEmpty(headImageUrl)) {
            headImageUrl = MmkvStore.getString("HeadImageUrl");
        }
        // On this fallback the value from headImg, even an empty one, is written back under both
        // keys through setHeadImageUrl.
        if (TextUtils.isEmpty(headImageUrl)) {
            headImageUrl = MmkvStore.getString("headImg");
            setHeadImageUrl(headImageUrl);

        }
        Log.i(TAG, "getHeadImageUrl: " + headImageUrl);
        return headImageUrl;
    }


    public int getAuthState() {
        return authState;
    }

    public String getMemberId() {
        if (TextUtils.isEmpty(memberId)) {
            memberId = MmkvStore.getString("memberId");
            if (!TextUtils.isEmpty(memberId)) {
                // Only the lengths are compared, so any stored id with as many characters as the
                // current millisecond count triggers clear. clear calls setMemberId with an empty
                // string, so this then returns an empty id.
                long currentTime = System.currentTimeMillis();
                String currentTimeStr = "" + currentTime;

                // a stored id as long as a millisecond timestamp resets the user state
                if (memberId.length() == currentTimeStr.length()) {
                    clear();
                }
            }
        }
        return memberId;
    }

    public String getMemberToken() {
        if (TextUtils.isEmpty(memberToken)) {
            memberToken = MmkvStore.getString("MemberToken");
        }
        return memberToken;
    }

    public String getOpenId() {
        if (TextUtils.isEmpty(openId)) {
            // The default passed is the current, empty openId.
            openId = MmkvStore.getStringWithDefault("openId", openId);
        }
        return openId;
    }

    public String getPhoneNumber() {
        if (AppState.getInstance().getDeviceInfo().isSandbox()) {
            // While in sandbox mode, this fixed number replaces the field on every call, before
            // any storage lookup.
            phoneNumber = "13000000000";
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = MmkvStore.getString("phoneNumber");
            if (TextUtils.isEmpty(phoneNumber)) {
                phoneNumber = MmkvStore.getString("mobile");
                // The value from the mobile key, even an empty one, is written back under both
                // phone keys.
                setPhoneNumber(phoneNumber);
            }
        }

        return phoneNumber;
    }

    public int getVipLevel() {

        return vipLevel;
    }

    public String getLevelCode() {
        if (TextUtils.isEmpty(levelCode)) {
            // The default is returned without being saved into levelCode.
            return "100";
        }
        return levelCode;
    }

    public String getDeviceHash() {
        String hash = Md5Util.md5(buildDeviceId());
        // Keeps at most the first 32 characters of the hash.
        return hash.length() > 32 ? hash.substring(0, 32) : hash;
    }

    public String getWeChatId() {
        if (TextUtils.isEmpty(unionId)) {
            // Shares the unionId field and reads the unionId key that setUnionId writes.
            unionId = MmkvStore.getStringWithDefault("unionId", unionId);
        }
        return unionId;
    }

    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = MmkvStore.getString("UserId");
        }
        if (TextUtils.isEmpty(userId)) {
            // With no stored id, the device hash becomes the user id and is saved under UserId, so
            // later calls read it from storage.
            userId = getDeviceHash();
            setUserId(userId);
        }
        Log.i(TAG, "getUserId: " + userId);
        return userId;
    }

    public String getTicket() {
        return ticket;
    }

    public String getAddress() {
        return address;
    }

    public String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            userName = MmkvStore.getString("UserName");
            if (TextUtils.isEmpty(userName)) {
                userName = MmkvStore.getString("nickName");
                setUserName(userName);
            }
        }
        return userName;
    }


    public String getAppKey() {
        if (AppState.getInstance().getDeviceInfo().isSandbox()) {
            // While in sandbox mode, this fixed key replaces the field on every call.
            appKey = "6059d0a";
        }
        return appKey;
    }

    /**
     * Returns 0 when not logged in, 2 when logged in with authState above 0, and 1 for any other
     * logged-in user.
     */
    public int getLoginType() {
        if (!isLoggedIn()) {
            return 0;
        } else if (this.isVip()) {
            return 2;
        } else {
            return 1;
        }
    }


    public boolean isLoggedIn() {
        String phpId = MmkvStore.getString("PHPSESSID");
        // getMemberId can run clear for a timestamp-length stored id, so this check can reset the
        // user state and return false.
        boolean hasMemberId = !TextUtils.isEmpty(getMemberId());
        return hasMemberId && !TextUtils.isEmpty(phpId);
    }

    public boolean hasThirdPartyId() {
        // True when there is a union id or an app key, with either loaded through its getter.
        return !TextUtils.isEmpty(getWeChatId()) || !TextUtils.isEmpty(getAppKey());
    }


    public String getBirthDayText() {
        return birthDayText;
    }

    public long getBirthTime() {
        return birthTime;
    }


    public boolean hasPhoneNumber() {
        return !TextUtils.isEmpty(getPhoneNumber());
    }

    public boolean hasMemberId() {
        return !TextUtils.isEmpty(getMemberId());
    }

    public boolean isVip() {
        return getAuthState() > 0;
    }


    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }


    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }


    public void setAddress(String address) {
        this.address = address;
    }


    public void setBirthTime(long birthTime) {
        this.birthTime = birthTime;
    }


    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getUserType() {
        return getLoginType();
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean isMember() {
        return isVip();
    }

    public String getNickName() {
        return getUserName();
    }

    /**
     * The VIP end date (yyyy-MM-dd) that login init stored as birthDayText.
     */
    public String getExpireDate() {
        return getBirthDayText();
    }

    public String getLogUserId() {
        return getBestMemberId();
    }

    /**
     * The province that login stored as levelCode.
     */
    public String getProvinceCode() {
        return getLevelCode();
    }

    /**
     * Drops the values held in memory, so the getters read them again from storage.
     */
    public void refresh() {
        // openId, unionId, birthDay and the other fields not listed here keep their in-memory
        // values.
        memberId = null;
        memberToken = null;
        userId = null;
        userName = null;
        headImageUrl = null;
        phoneNumber = null;
    }
}
