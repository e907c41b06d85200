/*
 * Wraps a single GoldBoxData payload, a gold count and prize name, in the shared Response
 * envelope.
 */
package com.dr.iptv.msg.res.gold;

import com.dr.iptv.msg.res.base.Response;

public class BoxLotteryResponse extends Response {

    private GoldBoxData data;

    public GoldBoxData getData() {
        return data;
    }

    public void setData(GoldBoxData data) {
        this.data = data;
    }
}
