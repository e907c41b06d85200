/*
 * Response model for a play-address request.
 */
package com.cj.sg.opera.protocal.bean.source;

import com.dr.iptv.msg.vo.PlayResVo;
import com.dr.iptv.msg.vo.PlayUrls;
import com.dr.iptv.msg.res.base.Response;

public class GetPlayUrlResponse extends Response {

    public PlayUrls playUrls;
    public PlayResVo playres;
    /**
     * Typed as Object, so callers must cast or inspect it themselves.
     */
    public Object playpaint;

}
