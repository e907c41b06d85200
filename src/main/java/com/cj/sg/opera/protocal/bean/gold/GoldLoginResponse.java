/*
 * Gold response whose data field is a MemberVo.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.dr.iptv.msg.vo.MemberVo;

public class GoldLoginResponse extends SgGoldBaseResponse {
    public MemberVo data;

}
