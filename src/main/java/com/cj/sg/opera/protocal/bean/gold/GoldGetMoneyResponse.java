/*
 * Gold response adding no fields to the inherited zero-code success check.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;

public class GoldGetMoneyResponse extends SgGoldBaseResponse {
}
