/*
 * Gold response whose data holds continue_days and today_sign_status integers, both zero by
 * default.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;

public class GoldSigninListResponse extends SgGoldBaseResponse {

    public DataBean data;

    public static class DataBean {
        public int continue_days;
        public int today_sign_status;
    }
}
