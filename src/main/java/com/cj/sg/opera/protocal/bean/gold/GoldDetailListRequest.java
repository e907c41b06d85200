/*
 * Paged gold request; page defaults to zero and per_page to ten.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseRequest;

public class GoldDetailListRequest  extends SgGoldBaseRequest {
    public int page;
    public int per_page = 10;
}
