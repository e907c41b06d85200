/*
 * Carries a product order for a user: user ID, product code, number of days, order source and
 * project code, all plain fields read and written through accessors.
 */
package com.dr.iptv.msg.req.order;

public class ProductOrderGWRequest {
    //用户ID
    private String userId;
    //产品编码
    private String productCode;
    //订购天数
    private int saleDay;
    //订购来源 1=机卡配置（是否支持这个？）2=产品页面（是否支持这个？）3=赠送（必传）
    private int sourceType=3;
    //项目编号
    private String project;

    public String getProductCode() {
        return productCode;
    }

    public String getProject() {
        return project;
    }

    public int getSaleDay() {
        return saleDay;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getUserId() {
        return userId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setSaleDay(int saleDay) {
        this.saleDay = saleDay;
    }

    /**
     * sourceType starts at 3, which the field's note marks as a gift and required; the note lists
     * 1 and 2 as other sources.
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
