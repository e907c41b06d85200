/*
 * Extends Response with orders in two shapes: a plain list and a PageBean page, pb. Both hold
 * OrderInfoVo but are set separately, and nothing here keeps them in step.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.OrderInfoVo;
import com.dr.iptv.util.PageBean;

import java.util.List;

public class MemberOrderGetResponse extends Response {
    public List<OrderInfoVo> orders;
    public PageBean<OrderInfoVo> pb;

    public MemberOrderGetResponse() {
    }

    public List<OrderInfoVo> getOrders() {
        return this.orders;
    }

    public PageBean<OrderInfoVo> getPb() {
        return this.pb;
    }

    public void setOrders(List<OrderInfoVo> list) {
        this.orders = list;
    }

    public void setPb(PageBean<OrderInfoVo> pageBean) {
        this.pb = pageBean;
    }
}
