/*
 * Request naming a resource by resCode and a page cur. cur starts at 1 unless a caller sets it;
 * both fields can be read and written.
 */
package com.dr.iptv.msg.req;

public class SimilarRequest extends BaseRequest {
    private String resCode;
    private int cur = 1;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }
}
