/*
 * Returns a ListVo together with an optional PageBean of ResVo items, and reports from the
 * PageBean whether more pages remain.
 */
package com.dr.iptv.msg.res.list;

import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ListVo;
import com.dr.iptv.util.PageBean;

public class ListResponse extends Response {

    private ListVo list;

    //区分是否需要分页
    private PageBean<ResVo> pb;

    public ListVo getList() {
        return list;
    }

    public PageBean<ResVo> getPb() {
        return pb;
    }

    /**
     * True only when pb exists and its current page is below the total: cur 2 of 5 gives true, cur
     * 5 of 5 gives false.
     */
    public boolean isHasMoreData() {
        if (pb != null)
            return pb.getCur() < pb.getTotalPage();
        return false;
    }

    public void setList(ListVo list) {
        this.list = list;
    }

    public void setPb(PageBean<ResVo> pb) {
        this.pb = pb;
    }
}
