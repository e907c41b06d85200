/*
 * Gold response whose data holds reg_time and account strings plus gold_num and withdraw_gold_num;
 * the withdraw count is a separate integer from the available gold.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;

public class GoldUseInfoResponse extends SgGoldBaseResponse {
    public DataBean data;

    public static class DataBean {
        public String reg_time;
        public String account;
        /**
         * 可用金币
         */
        public int gold_num;
        public int withdraw_gold_num;
    }
}
