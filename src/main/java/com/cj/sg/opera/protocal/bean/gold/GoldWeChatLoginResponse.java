/*
 * Gold response whose data holds memberId, openId, nickName and headImg strings, integer status,
 * continueType, dayLeft and wxContractCount, and endTime, cityCode, province, appId and ip
 * strings. Every field is public and reads as null or zero until it is assigned.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;

public class GoldWeChatLoginResponse extends SgGoldBaseResponse {

    public DataBean data;

    public static class DataBean {
        public String memberId;
        public String openId;
        public String nickName;
        public String headImg;
        public int status;
        public String endTime;
        public int continueType;
        public int dayLeft;
        public String cityCode;
        public String province;
        public String appId;
        public String ip;
        public int wxContractCount;
    }
}
