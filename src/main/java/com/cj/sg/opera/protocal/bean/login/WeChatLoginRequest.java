/*
 * Login request with a code; every field has a default, and needMemberId starts as true.
 */
package com.cj.sg.opera.protocal.bean.login;

import com.cj.sg.opera.protocal.base.SgBaseRequest;

public class WeChatLoginRequest extends SgBaseRequest {
    public String code = "13000000000";//授权码
    public String actCode = "";//活动CODE
    public boolean needMemberId = true; //是否反回memberId
    public String source = "";//回传终端信息
}
