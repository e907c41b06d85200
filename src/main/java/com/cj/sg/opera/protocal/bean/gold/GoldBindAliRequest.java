/*
 * Gold request carrying account and truename, both empty strings by default.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseRequest;

public class GoldBindAliRequest  extends SgGoldBaseRequest {
    public String account = "";
    public String truename = "";
}
