/*
 * Paged request for one album's resources by albumCode. cur starts at 1 and pageSize at 10. Only
 * cur can be read back, so a caller can step from page to page.
 */
package com.dr.iptv.msg.req.album;

import com.dr.iptv.msg.req.BaseRequest;

public class AlbumResListRequest extends BaseRequest {
    private String albumCode;
    private int cur = 1;
    private int pageSize = 10;

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
