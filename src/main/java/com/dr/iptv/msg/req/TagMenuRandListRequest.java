/*
 * Tag menu request that extends BaseRequest with a resource type, count, px and tag id. Each of
 * these is public and also reachable through accessors, and the int fields default to 0.
 */
package com.dr.iptv.msg.req;

public class TagMenuRandListRequest extends BaseRequest {



    //	资源类型
    public int resType;
    public int count;
    public int px;


    /**
     * This field hides BaseRequest.streamNo, so the accessors below read and write this copy,
     * which is null until set, while the random value stays in the inherited field.
     */
    public String streamNo;

    // 标签代码
    public String tagId;
    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPx() {
        return px;
    }

    public void setPx(int px) {
        this.px = px;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }



}
