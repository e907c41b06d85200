/*
 * Groups a list of GoldListBean time windows with an is_lottery flag, both null until set.
 */
package com.dr.iptv.msg.res.gold;

import java.util.List;

public class GoldDataBean {

    /**
     * This is a boxed Boolean, so it can be null; unboxing a null result from the getter throws
     * NullPointerException.
     */
    private Boolean is_lottery;
    private List<GoldListBean> list;

    public Boolean getIs_lottery() {
        return is_lottery;
    }

    public List<GoldListBean> getList() {
        return list;
    }

    public void setIs_lottery(Boolean is_lottery) {
        this.is_lottery = is_lottery;
    }

    public void setList(List<GoldListBean> list) {
        this.list = list;
    }
}
