/*
 * Wraps a GoldDataBean payload in the shared Response envelope; data is null until setData runs.
 */
package com.dr.iptv.msg.res.gold;

import com.dr.iptv.msg.res.base.Response;

public class BoxLotteryListResponse extends Response {

    private GoldDataBean data;

    public GoldDataBean getData() {
        return data;
    }

    public void setData(GoldDataBean data) {
        this.data = data;
    }
}
