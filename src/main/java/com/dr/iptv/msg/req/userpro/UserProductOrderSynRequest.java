/*
 * Carries the outcome of a product order for one user: the entry, two product codes (orderProCode
 * and ttpProCode), the operation and pay types, and the result with its description in retDesc.
 * There are no defaults and no AppState lookup, so every field, project and userId included, stays
 * null or 0 until set.
 */
package com.dr.iptv.msg.req.userpro;

public class UserProductOrderSynRequest {
    private String entryId;
    /**
     * optType, payType and result are ints, so an unset value reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int optType;
    private String orderProCode;
    private int payType;
    private String project;
    private int result;
    private String retDesc;
    private String ttpProCode;
    private String userId;

    public UserProductOrderSynRequest() {
    }

    public String getEntryId() {
        return this.entryId;
    }

    public int getOptType() {
        return this.optType;
    }

    public String getOrderProCode() {
        return this.orderProCode;
    }

    public int getPayType() {
        return this.payType;
    }

    public String getProject() {
        return this.project;
    }

    public int getResult() {
        return this.result;
    }

    public String getRetDesc() {
        return this.retDesc;
    }

    public String getTtpProCode() {
        return this.ttpProCode;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public void setOrderProCode(String orderProCode) {
        this.orderProCode = orderProCode;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setRetDesc(String retDesc) {
        this.retDesc = retDesc;
    }

    public void setTtpProCode(String ttpProCode) {
        this.ttpProCode = ttpProCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
