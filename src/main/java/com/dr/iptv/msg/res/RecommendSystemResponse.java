/*
 * Extends Response with a list of AlbumVo entries and an int total. total is set on its own and is
 * not derived from the list's size, so the two can differ.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.AlbumVo;

import java.util.List;

public class RecommendSystemResponse extends Response {
    private List<AlbumVo> data;
    private int total;

    public RecommendSystemResponse() {
    }

    public List<AlbumVo> getData() {
        return this.data;
    }

    public int getTotal() {
        return this.total;
    }

    public void setData(List<AlbumVo> list) {
        this.data = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
