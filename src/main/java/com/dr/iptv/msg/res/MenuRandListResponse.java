/*
 * Extends Response with a TagVo and a plain list of ListVo entries. Unlike MenuListResponse there
 * is no page bean, so no paging state comes with the list.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ListVo;
import com.dr.iptv.msg.vo.TagVo;

import java.util.List;

public class MenuRandListResponse extends Response {
    private List<ListVo> list;
    private TagVo tagVo;

    public MenuRandListResponse() {
    }

    public List<ListVo> getList() {
        return this.list;
    }

    public TagVo getTagVo() {
        return this.tagVo;
    }

    public void setList(List<ListVo> list) {
        this.list = list;
    }

    public void setTagVo(TagVo tagVo) {
        this.tagVo = tagVo;
    }
}
