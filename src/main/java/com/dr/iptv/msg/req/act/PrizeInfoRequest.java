/*
 * Carries an activity code and a prize lock filter for a prize query; prizeType starts at 0, which
 * the field's note lists as all prizes.
 */
package com.dr.iptv.msg.req.act;

public class PrizeInfoRequest {
    //活动编码
    private String actCode;
    //奖品锁类型
    /*0=全部1=未锁定2=锁定*/
    private int prizeType;

    public String getActCode() {
        return actCode;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }
}
