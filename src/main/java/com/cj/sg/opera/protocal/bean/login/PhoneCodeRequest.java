/*
 * Request that carries one phone number, which defaults to empty rather than null.
 */
package com.cj.sg.opera.protocal.bean.login;

import com.cj.sg.opera.protocal.base.SgBaseRequest;

public class PhoneCodeRequest extends SgBaseRequest {
    public  String phoneNumber = "";
}
