/*
 * Carries one ResVo, a type from an outside library package, on the Response base.
 */
package com.dr.iptv.msg.res.res;

import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.res.base.Response;

public class ResInfoResponse extends Response {
    private ResVo res;

    public ResVo getRes() {
        return res;
    }

    public void setRes(ResVo res) {
        this.res = res;
    }
}
