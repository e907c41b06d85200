package app.common;

import com.cj.sg.opera.protocal.bean.model.ResVo;

/**
<<<<<<< HEAD
 * What the video screens share about the user's current item: the resource being played and its
 * save flag (1 = saved).
=======
 * The video now on the player, shared by the player views and the pages around them: currentRes
 * is the playing row of the list (compared by reference), info its detail, whose flag is 1 while
 * the video is in the user's favourites.
>>>>>>> h21
 */
public class UserManager {
    private static UserManager instance;

    public ResVo currentRes;
<<<<<<< HEAD
    public final Info info = new Info();
=======
    public ResVo info = new ResVo();
>>>>>>> h21

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }
<<<<<<< HEAD

    public static class Info {
        public int flag;
    }
=======
>>>>>>> h21
}
