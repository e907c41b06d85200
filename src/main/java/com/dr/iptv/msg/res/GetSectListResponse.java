/*
 * Wraps a list of SectVo entries. Unlike its neighbours it does not extend Response, so it carries
 * only sects.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.vo.SectVo;

import java.util.List;

public class GetSectListResponse {
    private List<SectVo> sects;

    public GetSectListResponse() {
    }

    public List<SectVo> getSects() {
        return this.sects;
    }

    public void setSects(List<SectVo> list) {
        this.sects = list;
    }
}
