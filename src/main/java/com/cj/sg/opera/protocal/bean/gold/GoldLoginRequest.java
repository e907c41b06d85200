/*
 * Gold request carrying phone and code, both empty strings by default.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseRequest;

public class GoldLoginRequest  extends SgGoldBaseRequest {
    public String phone = "";
    public String code = "";
}
