/*
 * Gold request with a single code string that defaults to null rather than empty.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseRequest;

public class GoldWeChatLoginRequest  extends SgGoldBaseRequest {
    public String code;
}
