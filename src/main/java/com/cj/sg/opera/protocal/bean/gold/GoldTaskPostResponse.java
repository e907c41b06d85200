/*
 * Gold response whose data carries a single gold_num integer.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;

public class GoldTaskPostResponse extends SgGoldBaseResponse {
    public DataBean data;

    public static class DataBean {
        public int gold_num;
    }
}
