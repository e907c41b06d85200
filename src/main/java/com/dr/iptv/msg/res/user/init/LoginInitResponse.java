/*
 * Response mapping each project code to its ProStatus; getStatusMap returns the map itself, not a
 * copy.
 */
package com.dr.iptv.msg.res.user.init;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ProStatus;
import java.util.Map;

/**
 * Auth state per project code.
 */
public class LoginInitResponse extends Response {
    private Map<String, ProStatus> statusMap;

    public Map<String, ProStatus> getStatusMap() {
        return statusMap;
    }
}
