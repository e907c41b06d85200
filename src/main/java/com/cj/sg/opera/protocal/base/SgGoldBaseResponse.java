/*
 * Base for gold responses; only an inherited code of zero counts as success.
 */
package com.cj.sg.opera.protocal.base;

import com.dr.iptv.msg.res.base.Response;

public class SgGoldBaseResponse extends Response {

    @Override
    public boolean isSuccess() {
        return  code == 0;
    }
}
