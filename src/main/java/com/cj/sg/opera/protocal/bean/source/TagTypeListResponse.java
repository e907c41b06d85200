package com.cj.sg.opera.protocal.bean.source;

import com.cj.sg.opera.protocal.base.SgBaseResponse;
import com.dr.iptv.msg.vo.TagVo;

import java.util.List;

/**
 * Adds a tag list to the common envelope. Because tag is typed Object, Gson fills it with maps,
 * lists, strings or numbers.
 */
public class TagTypeListResponse extends SgBaseResponse {

    public List<TagVo> tags;
    public Object tag;
}
