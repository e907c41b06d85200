/*
 * Read-only pair with no setters or constructor, so order stays 0 and validDate null unless filled
 * reflectively.
 */
package com.dr.iptv.msg.vo;

/**
 * Authorisation state of one project in the login-init answer: order > 0 is the auth state, validDate (yyyy-MM-dd) the end of validity.
 */
public class ProStatus {
    private int order;
    private String validDate;

    public int getOrder() {
        return order;
    }

    public String getValidDate() {
        return validDate;
    }
}
