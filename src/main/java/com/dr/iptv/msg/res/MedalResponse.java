/*
 * Extends Response with medal data in two places: a top-level medals page and an info block. Each
 * is a PageBean of MedalVo and is set on its own, so either may be null while the other is filled.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.MedalVo;
import com.dr.iptv.util.PageBean;

public class MedalResponse extends Response {
    private InfoBean info;
    private PageBean<MedalVo> medals;

    /**
     * Groups two counts, allCount and count, with its own medal page. Its public fields can be
     * read directly as well as through the accessors.
     */
    public static class InfoBean {
        public int allCount;
        public int count;
        public PageBean<MedalVo> pageBean;

        public int getAllCount() {
            return this.allCount;
        }

        public int getCount() {
            return this.count;
        }

        public PageBean<MedalVo> getPageBean() {
            return this.pageBean;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPageBean(PageBean<MedalVo> pageBean) {
            this.pageBean = pageBean;
        }
    }

    public MedalResponse() {
    }

    public InfoBean getInfo() {
        return this.info;
    }

    public PageBean<MedalVo> getMedals() {
        return this.medals;
    }

    public void setInfo(InfoBean infoBean) {
        this.info = infoBean;
    }

    public void setMedals(PageBean<MedalVo> pageBean) {
        this.medals = pageBean;
    }
}
