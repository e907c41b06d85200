/*
 * Carries a UserVo and a UserInfoVo side by side on the Response base; user holds the UserVo and
 * userExt the UserInfoVo, each set on its own.
 */
package com.dr.iptv.msg.res.user.info;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.UserInfoVo;
import com.dr.iptv.msg.vo.UserVo;

public class UserInfoGetResponse extends Response {

    private UserInfoVo userExt;
    private UserVo user;


    public UserVo getUser() {
        return user;
    }

    public UserInfoVo getUserExt() {
        return userExt;
    }

    public void setUser(UserVo user) {
        this.user = user;
    }

    public void setUserExt(UserInfoVo userExt) {
        this.userExt = userExt;
    }
}
