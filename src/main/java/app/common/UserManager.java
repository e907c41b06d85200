/*
 * Lazily created singleton that holds the current video's list row and its detail, shared between
 * screens.
 */
package app.common;

import com.cj.sg.opera.protocal.bean.model.ResVo;

/**
 * The video now on the player, shared by the player views and the pages around them: currentRes
 * is the playing row of the list (compared by reference), info its detail, whose flag is 1 while
 * the video is in the user's favourites.
 */
public class UserManager {
    private static UserManager instance;

    public ResVo currentRes;
    /**
     * Starts as an empty ResVo, so readers get an object rather than null before any detail is
     * set.
     */
    public ResVo info = new ResVo();

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }
}
