/*
 * Extends Response with a list of CouponVo records. The list is public as well as exposed through
 * its accessors, and it is null until assigned.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.CouponVo;

import java.util.List;

public class CDKRecordResponse extends Response {
    public List<CouponVo> list;

    public CDKRecordResponse() {
    }

    public List<CouponVo> getList() {
        return this.list;
    }

    public void setList(List<CouponVo> list) {
        this.list = list;
    }
}
