package com.cj.sg.opera.protocal.bean.login;

import com.dr.iptv.msg.res.base.Response;

/**
 * Unset int fields stay 0, and status lists no meaning for 0.
 */
public class WeChatLoginResponse extends Response
{
    public String memberId;//user Id
    public String appId;
    public String endTime;//付费截止日期
    public int dayLeft;//天数
    public int continueType;//0: 未连接。1: 其他。2: 连续包月。
    public String openId;
    public int status;//1: 未订购。2: 已订购。
    public int wxContractCount;//解约次数
    public String nickName;//微信昵称
    public String headImg; //微信头像
}
