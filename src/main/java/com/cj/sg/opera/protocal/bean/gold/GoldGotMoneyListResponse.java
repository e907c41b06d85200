/*
 * Gold response listing entries with creation time, amount, gold amount and status with its
 * description. Unlike the detail list response, count and amount are strings here.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;

import java.util.List;

public class GoldGotMoneyListResponse extends SgGoldBaseResponse {
    public DataBean data;

    public static class DataBean {
        public String count;
        public List<ListBean> list;

        public static class ListBean {
            public String create_time;
            public String amount;
            public int gold_amount;
            public int status;
            public String status_desc;
        }
    }
}
