/*
 * Carries a single ElementVo on top of the shared Response status; element stays null until
 * setElement runs.
 */
package com.dr.iptv.msg.res.page;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ElementVo;

/**
 * @Description: 获取页面数据
 */
public class InitPageResponse extends Response {

    private ElementVo element;

    public ElementVo getElement() {
        return element;
    }

    public void setElement(ElementVo element) {
        this.element = element;
    }
}
