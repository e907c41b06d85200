/*
 * Plain data holder for a gold amount stored as a long and a prize name string, with a getter and
 * setter for each.
 */
package com.dr.iptv.msg.res.gold;

public class GoldBoxData {

    private long gold_num;
    private String prize_name;

    public long getGold_num() {
        return gold_num;
    }

    public String getPrize_name() {
        return prize_name;
    }

    public void setGold_num(long gold_num) {
        this.gold_num = gold_num;
    }

    public void setPrize_name(String prize_name) {
        this.prize_name = prize_name;
    }

}
