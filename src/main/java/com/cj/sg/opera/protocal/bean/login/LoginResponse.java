/*
 * Login reply that adds one member record to the base response.
 */
package com.cj.sg.opera.protocal.bean.login;

import com.dr.iptv.msg.vo.MemberVo;
import com.dr.iptv.msg.res.base.Response;

public class LoginResponse extends Response {


    public MemberVo info;
}
