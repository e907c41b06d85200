/*
 * Holds one shared DeviceInfo, UserBean and StringList. Each is created on the first call to its
 * getter and reused after that. The getters are synchronized on the instance and also lock the
 * class while creating, so concurrent first calls share one object. isYingyongbao checks the
 * channel id from that shared DeviceInfo.
 */
package account;

public class AppState {
    public static final AppState INSTANCE = new AppState();
    public DeviceInfo deviceInfo;
    public UserBean userInfo;
    public StringList stringList;

    public synchronized StringList getStringList() {

        if (stringList == null) {
            synchronized (getClass()) {
                if (stringList == null) {
                    stringList = new StringList();
                }
            }
        }
        return stringList;
    }

    public synchronized DeviceInfo getDeviceInfo() {
        if (deviceInfo == null) {
            synchronized (getClass()) {
                if (deviceInfo == null) {
                    deviceInfo = new DeviceInfo();
                }
            }
        }
        return deviceInfo;
    }

    public synchronized UserBean getUserInfo() {
        if (userInfo == null) {
            synchronized (getClass()) {
                if (userInfo == null) {
                    userInfo = new UserBean();
                }
            }
        }
        return userInfo;
    }


    public boolean isYingyongbao() {
        // The literal is compared first, so a null channel id gives false instead of throwing.
        return "yingyongbao".equals(getDeviceInfo().getChannelId());
    }

    public static AppState getInstance() {
        return INSTANCE;
    }
}
