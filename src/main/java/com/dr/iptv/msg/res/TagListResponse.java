/*
 * Response wrapping a list of tags, public as a field and also reachable through a getter and a
 * setter.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.TagVo;
import java.util.List;

public class TagListResponse extends Response {
    public List<TagVo> tags;

    public List<TagVo> getTags() {
        return tags;
    }

    public void setTags(List<TagVo> tags) {
        this.tags = tags;
    }
}
