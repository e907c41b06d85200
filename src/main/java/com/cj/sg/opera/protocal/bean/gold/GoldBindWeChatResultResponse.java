/*
 * Gold response whose nested data holds open_id and nickname strings as public fields; data is
 * null until it is assigned.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;

public class GoldBindWeChatResultResponse extends SgGoldBaseResponse {
    public DataBean data;

    public static class DataBean {
        /**
         * 转微信码号
         */
        public String open_id;
        /**
         * 微信昵称
         */
        public String nickname;
    }
}
