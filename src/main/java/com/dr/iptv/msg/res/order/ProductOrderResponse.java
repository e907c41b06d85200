/*
 * Extends Response with what an order call can return: a request form, order details, an
 * authorization object and two URL strings. Each field is an independent reference set through its
 * own setter.
 */
package com.dr.iptv.msg.res.order;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.BossReqForm;
import com.dr.iptv.msg.vo.OrderAuthVo;
import com.dr.iptv.msg.vo.OrderInfo;

public class ProductOrderResponse extends Response {

    /**
     * All five references default to null, and a response may fill only some of them, so check
     * each one before use.
     */
    private BossReqForm bossReqForm;
    private OrderInfo orderInfo;
    private OrderAuthVo orderAuthVo;
    private String qrCodeUrl;
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public OrderAuthVo getOrderAuthVo() {
        return orderAuthVo;
    }

    public void setOrderAuthVo(OrderAuthVo orderAuthVo) {
        this.orderAuthVo = orderAuthVo;
    }

    public BossReqForm getBossReqForm() {
        return bossReqForm;
    }

    public void setBossReqForm(BossReqForm bossReqForm) {
        this.bossReqForm = bossReqForm;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }
}
