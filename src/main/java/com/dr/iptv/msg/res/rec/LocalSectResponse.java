/*
 * Holds a list of SectVo items on the Response base; the accessors are named getSects and setSects
 * but read and write the field data.
 */
package com.dr.iptv.msg.res.rec;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.SectVo;

import java.util.List;

public class LocalSectResponse extends Response {
    private List<SectVo> data;

    public List<SectVo> getSects() {
        return data;
    }

    public void setSects(List<SectVo> data) {
        this.data = data;
    }
}
