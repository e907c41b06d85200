/*
 * Login request body built on the shared base request; the constructor sets all five fields to
 * empty strings, so none of them starts out null.
 */
package com.cj.sg.opera.protocal.bean.login;

import com.cj.sg.opera.protocal.base.SgBaseRequest;

public class LoginRequest extends SgBaseRequest {

    public String phone;
    public String code;
    public String memberId;
    public String stbType;
    public String device;
    public LoginRequest(){
        phone = "";
        code="";
        memberId="";
        stbType="";
        device="";

    }
}
