/*
 * Gold request with no fields beyond the inherited project and gold item.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseRequest;

public class GoldTaskListRequest  extends SgGoldBaseRequest {
}
