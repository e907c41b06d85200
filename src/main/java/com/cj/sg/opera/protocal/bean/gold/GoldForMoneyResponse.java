/*
 * Gold response whose options list sits directly on the response, not under a data object; each
 * option has a type, a double amount, a limit and a gold_num.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;

import java.util.List;

public class GoldForMoneyResponse extends SgGoldBaseResponse {
    public List<ListBean> list;

    public static class ListBean {
        public int type;
        public double amount;
        public int limit;
        public int gold_num;
    }
}
