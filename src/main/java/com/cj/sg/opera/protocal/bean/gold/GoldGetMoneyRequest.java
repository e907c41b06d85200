/*
 * Gold request with type defaulting to zero and pay_type defaulting to two.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseRequest;

public class GoldGetMoneyRequest extends SgGoldBaseRequest {
    public int type = 0;
    public int pay_type  = 2;
}
