/*
 * Holds an activity code and a fetch count; count starts at 10, so a request built without calling
 * setCount asks for ten.
 */
package com.dr.iptv.msg.req.act;

public class RichUserGetRequest {
    //活动编码
    private String actCode;
    //获取数量
    private int count=10;

    public String getActCode() {
        return actCode;
    }

    public int getCount() {
        return count;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
