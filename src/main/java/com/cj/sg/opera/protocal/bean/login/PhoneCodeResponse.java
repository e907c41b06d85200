/*
 * Reply type that adds no fields to the base response.
 */
package com.cj.sg.opera.protocal.bean.login;

import com.dr.iptv.msg.res.base.Response;

public class PhoneCodeResponse extends Response {
}
