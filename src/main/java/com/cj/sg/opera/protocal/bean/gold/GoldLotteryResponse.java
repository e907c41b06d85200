/*
 * Gold response whose data holds a prize_name string and a gold_num integer.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;

public class GoldLotteryResponse extends SgGoldBaseResponse {

    public DataBean data;

    public static class DataBean {
        public String prize_name;
        public int gold_num;
    }
}
