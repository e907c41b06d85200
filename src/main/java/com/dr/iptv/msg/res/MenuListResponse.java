/*
 * Extends Response with a paged list of ListVo entries and a TagVo, and derives paging state from
 * the page bean.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ListVo;
import com.dr.iptv.msg.vo.TagVo;
import com.dr.iptv.util.PageBean;

public class MenuListResponse extends Response {
    private PageBean<ListVo> listpb;
    private TagVo tagVo;

    public MenuListResponse() {
    }

    public PageBean<ListVo> getListpb() {
        return this.listpb;
    }

    public TagVo getTagVo() {
        return this.tagVo;
    }

    /**
     * False for a null listpb; otherwise true only when cur equals 1.
     */
    public boolean isFirstCur() {
        PageBean<ListVo> pageBean = this.listpb;
        return pageBean != null && pageBean.getCur() == 1;
    }

    /**
     * Compares cur with totalPage by inequality: cur 2 of 5 gives true, cur 5 of 5 gives false,
     * and a null listpb gives false.
     */
    public boolean isHasMoreData() {
        PageBean<ListVo> pageBean = this.listpb;
        return pageBean != null && pageBean.getCur() != pageBean.getTotalPage();
    }

    public void setListpb(PageBean<ListVo> pageBean) {
        this.listpb = pageBean;
    }

    public void setTagVo(TagVo tagVo) {
        this.tagVo = tagVo;
    }
}
