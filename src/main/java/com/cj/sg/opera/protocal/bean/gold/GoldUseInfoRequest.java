/*
 * Gold request carrying only the inherited project and gold item.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseRequest;

public class GoldUseInfoRequest  extends SgGoldBaseRequest {
}
