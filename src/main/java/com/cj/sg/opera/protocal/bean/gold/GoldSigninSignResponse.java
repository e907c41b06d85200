/*
 * Gold response whose data carries a single inc_gold integer.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;

public class GoldSigninSignResponse extends SgGoldBaseResponse {

    public DataBean data;

    public static class DataBean {
        public int inc_gold;
    }
}
