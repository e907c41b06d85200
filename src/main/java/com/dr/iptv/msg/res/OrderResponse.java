/*
 * Read-only response: every field is private and has only a getter, so its values come from
 * whatever fills the object, not from code here. packageStr carries the package value under
 * another name, because package is a Java keyword and cannot be a field name.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;

/**
 * Unified order: WeChat Pay parameters, or preEntrustwebId for a contract (entrust) payment, and the server's order id.
 */
public class OrderResponse extends Response {
    private String prepayId;
    private String partnerId;
    private String packageStr;
    private String nonceStr;
    /**
     * Kept as a String, not a number.
     */
    private String timeStamp;
    private String sign;
    private String preEntrustwebId;
    private String drOrderId;

    public String getPrepayId() {
        return prepayId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPreEntrustwebId() {
        return preEntrustwebId;
    }

    public String getDrOrderId() {
        return drOrderId;
    }
}
