/*
 * Response with a list of popups, reachable both as a public field and through getPopups.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.PopupVo;
import java.util.List;

public class PopupListResponse extends Response {
    public List<PopupVo> popups;

    public List<PopupVo> getPopups() {
        return popups;
    }
}
