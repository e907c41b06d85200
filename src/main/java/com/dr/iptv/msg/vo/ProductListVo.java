/*
 * Holds one purchasable product as a value object with getters and setters, plus a discounted
 * price calculation. setSales stores a sales factor and derives salesPrice from price, rounded to
 * a number of decimal places that depends on how large the price is. getSalesPrices then turns
 * that price into display text with a trailing .0 removed. setPrice must be called before
 * setSales, because the calculation reads price.
 */
package com.dr.iptv.msg.vo;

import java.math.BigDecimal;

public class ProductListVo {

    @Override
    public String toString() {
        // String values are wrapped in single quotes and numbers are printed bare, and a null
        // field prints as null. platForm, day, status, continueType, formatPrice and select are
        // not printed.
        return "{" +
                "\"productCode\":'" + productCode + '\'' +
                ", \"alias\":'" + alias + '\'' +
                ", \"des\":'" + des + '\'' +
                ", \"month\":" + month +
                ", \"price\":" + price +
                ", \"mSales\":" + mSales +
                ", \"salesPrice\":" + salesPrice +
                ", \"mSalesId\":'" + mSalesId + '\'' +
                ", \"mTitle\":'" + mTitle + '\'' +
                '}';
    }

    private String productCode;

    private String alias;

    private String des;

    private Integer month;

    private Integer platForm;

    private Integer day;

    private Double price;

    private Integer status;

    private Integer continueType;

    private String formatPrice;

    private float mSales;
    private float salesPrice;
    private String mSalesId;
    private String mTitle;

    private boolean select;

    public boolean  isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Drops the fraction text for whole values: 26.0f gives "26", 7.9f gives "7.9", and zero or a
     * negative value gives "0".
     */
    public String getSalesPrices() {
        if (salesPrice > 0) {
            if (String.valueOf(salesPrice).endsWith(".0")) {
                return String.valueOf((int) salesPrice);
            }
            return String.valueOf(salesPrice);
        } else {
            return String.valueOf("0");
        }
    }

    /**
     * The price is multiplied by the argument as passed, going through its string form so that
     * 0.85 stays exactly 0.85. The product is rounded half-up to getScale digits. For example,
     * price 30 and sales 0.85 give scale 0 and 25.50, which rounds to 26. A result at or below
     * 0.01 is raised to 0.01. A null price throws when it is unboxed.
     */
    public void setSales(float sales) {
        this.mSales = sales;
        // Only the stored factor is raised to 1 when it is zero or negative; the calculation below
        // still uses the raw argument.
        if (mSales <= 0) {
            mSales = 1f;
        }
        BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(sales));
        int scale = getScale(price);
        BigDecimal bigDecimal2 = new BigDecimal(price).multiply(bigDecimal1);
        BigDecimal bigDecimal = bigDecimal2.setScale(scale, BigDecimal.ROUND_HALF_UP);
        float floatValue = bigDecimal.floatValue();
        setSalesPrice(floatValue <= 0.01 ? 0.01f : floatValue);
    }

    /**
     * Decimal places kept for the sale price: 0 above 10, 1 above 0.1 up to 10, and 2 at 0.1 or
     * below, so 9.9 gives 1.
     */
    private int getScale(Double price) {
        int scale = 0;
        if (price > 10) {
            scale = 0;
        } else if (price > 0.1) {
            scale = 1;
        } else {
            scale = 2;
        }
        return scale;
    }

    private static final String TAG = "ProductListVo";


    public float getSales() {
        return mSales;
    }


    public String getSalesId() {
        return mSalesId;
    }

    public void setSalesId(String salesId) {
        this.mSalesId = salesId;
    }

    public void setSalesPrice(float salesPrice) {
        this.salesPrice = salesPrice;
    }

    public double getSalesPrice() {
        return salesPrice;
    }

    public String getAlias() {
        return alias;
    }

    public Integer getContinueType() {
        return continueType;
    }

    public Integer getDay() {
        return day;
    }

    public String getDes() {
        return des;
    }

    public String getFormatPrice() {
        return formatPrice;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getPlatForm() {
        return platForm;
    }

    public Double getPrice() {
        return price;
    }

    public String getProductCode() {
        return productCode;
    }

    /**
     * Unboxes continueType, so it throws if that field was never set.
     */
    public boolean isContinuous() {
        return continueType == 1;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setContinueType(Integer continueType) {
        this.continueType = continueType;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setFormatPrice(String formatPrice) {
        this.formatPrice = formatPrice;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setPlatForm(Integer platForm) {
        this.platForm = platForm;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }
}
