/*
 * Extends Response with fblist, a list of FeedBackVo entries. The setter stores the given list
 * reference itself, so passing null leaves the field null.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.FeedBackVo;

import java.util.List;

public class FeedBackListGetResponse extends Response {
    private List<FeedBackVo> fblist;

    public FeedBackListGetResponse() {
    }

    public List<FeedBackVo> getFblist() {
        return this.fblist;
    }

    public void setFblist(List<FeedBackVo> list) {
        this.fblist = list;
    }
}
