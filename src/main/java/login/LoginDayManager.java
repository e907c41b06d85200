/*
 * Keeps the latest consecutive-login record in memory and persists its day count and time to
 * MmkvStore, plus the agreement flag in SgSharedPreferences. saveLoginDay writes the store first
 * and then replaces the in-memory bean. The withdraw time is held only in the bean, so only the
 * day and time can be read back after a restart.
 */
package login;

import com.cj.commlib.utils.MmkvStore;
import com.cj.commlib.utils.SgSharedPreferences;
import com.cj.sg.opera.bean.LoginDayBean;

/**
 * Local copy of the consecutive-login counter: the last saved bean in memory, and its day and time
 * under "loginCount" / "loginAddTime" in MmkvStore, where ApiRequestHelper.loadLocalLoginDay reads
 * them back.
 */
public class LoginDayManager {
    public static LoginDayManager instance;

    public LoginDayBean loginDayBean;

    /**
     * Created lazily under the class lock; instance is a public field, so other code can also
     * replace or clear it directly.
     */
    public static synchronized LoginDayManager getInstance() {
        if (instance == null) {
            instance = new LoginDayManager();
        }
        return instance;
    }

    /**
     * The bean of the last saveLoginDay call, or null before the first one.
     */
    public LoginDayBean getLoginDay() {
        return loginDayBean;
    }

    public void saveLoginDay(int day, long time, long withdrawTime) {
        MmkvStore.putLong("loginAddTime", time);
        // A day of 0 removes the key instead of storing 0.
        if (day == 0) {
            MmkvStore.remove("loginCount");
        } else {
            MmkvStore.putInt("loginCount", day);
        }
        // A new bean on each call, so a bean returned earlier by getLoginDay is replaced, not
        // changed.
        LoginDayBean bean = new LoginDayBean();
        bean.setDay(day);
        bean.setTime(time);
        bean.setWithdrawTime(withdrawTime);
        loginDayBean = bean;
    }

    /**
     * Whether the user agreed to the user agreement and privacy policy (PrivacyPolicyDialog at
     * start). Kept in SgSharedPreferences, which is ready from the application's onCreate.
     */
    public boolean isAgreed() {
        return SgSharedPreferences.getBoolean("isAgreed", false);
    }

    public void setAgreed(boolean agreed) {
        SgSharedPreferences.putBoolean("isAgreed", agreed);
    }
}
