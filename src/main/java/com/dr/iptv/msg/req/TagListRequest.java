/*
 * Tag list request that inherits the stream number, project and item from BaseRequest and adds a
 * type id, which defaults to 0.
 */
package com.dr.iptv.msg.req;

public class TagListRequest extends BaseRequest {

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public int getTypeId() {
        return typeId;
    }
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    private int typeId;




}
