package app.common;

import com.cj.sg.opera.protocal.bean.model.ResVo;

/**
 * What the video screens share about the user's current item: the resource being played and its
 * save flag (1 = saved).
 */
public class UserManager {
    private static UserManager instance;

    public ResVo currentRes;
    public final Info info = new Info();

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public static class Info {
        public int flag;
    }
}
