package com.cj.sg.opera.protocal.bean.source;

import com.cj.sg.opera.protocal.bean.model.PlayResVo;
import com.cj.sg.opera.protocal.bean.model.PlayUrls;
import com.dr.iptv.msg.res.base.Response;

public class GetPlayUrlResponse extends Response {

    public PlayUrls playUrls;
    public PlayResVo playres;
    /**
     * Declared as Object, so no typed shape is imposed on this value.
     */
    public Object playpaint;

}
