/*
 * Gold request carrying advice and contact text, both empty strings by default.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseRequest;

public class GoldFeedBackRequest  extends SgGoldBaseRequest {
    public String advice = "";
    public String contact = "";
}
