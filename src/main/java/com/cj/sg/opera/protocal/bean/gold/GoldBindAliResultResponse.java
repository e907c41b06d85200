/*
 * Gold response whose nested data holds account and truename strings; data is null until it is
 * assigned.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;

public class GoldBindAliResultResponse extends SgGoldBaseResponse {
    public DataBean data;

    public static class DataBean {
        public String account;
        public String truename;
    }
}
