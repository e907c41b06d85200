/*
 * Gold request carrying a code string that, unlike most sibling requests, defaults to null rather
 * than empty.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseRequest;

public class GoldWeChatBindRequest  extends SgGoldBaseRequest {
    public String code;
}
