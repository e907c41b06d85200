/*
 * Read-only offer record whose four private fields have no setters or constructor, so values
 * arrive only by reflection.
 */
package com.dr.iptv.msg.vo;

/**
 * Sales offer of a product, matched to the product list by productCode.
 */
public class SalesInfoVo {
    private String productCode;
    /**
     * Holds 0.0 until filled, as a float.
     */
    private float sales;
    private String reNewDes;
    private String salesId;

    public String getProductCode() {
        return productCode;
    }

    public float getSales() {
        return sales;
    }

    public String getReNewDes() {
        return reNewDes;
    }

    public String getSalesId() {
        return salesId;
    }
}
