/*
 * Reports a product code with three int status values, own, syn and real, on the Response base;
 * the class gives the numbers no meaning and only stores them.
 */
package com.dr.iptv.msg.res.userpro;

import com.dr.iptv.msg.res.base.Response;

public class UserProductCheckResponse extends Response {

    private String productCode;
    /**
     * Each status is an int that reads 0 until its setter runs.
     */
    private int ownStatus;
    private int synStatus;
    private int realStatus;

    public int getOwnStatus() {
        return ownStatus;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getRealStatus() {
        return realStatus;
    }

    public int getSynStatus() {
        return synStatus;
    }

    public void setOwnStatus(int ownStatus) {
        this.ownStatus = ownStatus;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setRealStatus(int realStatus) {
        this.realStatus = realStatus;
    }

    public void setSynStatus(int synStatus) {
        this.synStatus = synStatus;
    }
}
