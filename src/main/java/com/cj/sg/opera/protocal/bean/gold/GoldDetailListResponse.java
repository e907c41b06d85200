/*
 * Gold response holding an integer count and a list of entries. Each entry has an id, a creation
 * time, increment and business type codes with their description strings, and an integer amount.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;

import java.util.List;

public class GoldDetailListResponse extends SgGoldBaseResponse {
    public DataBean data;

    public static class DataBean {
        public int count;
        public List<ListBean> list;

        public static class ListBean {
            public int id;
            public String create_time;
            public int incr_type;
            public String incr_type_desc;
            public int business_type;
            public String business_type_desc;
            public int amount;
        }
    }
}
