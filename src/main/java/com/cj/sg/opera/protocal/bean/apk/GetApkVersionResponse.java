/*
 * Response holding play URLs, a play resource and an untyped playpaint value, on top of the
 * Response base.
 */
package com.cj.sg.opera.protocal.bean.apk;

import com.dr.iptv.msg.vo.PlayResVo;
import com.dr.iptv.msg.vo.PlayUrls;
import com.dr.iptv.msg.res.base.Response;

public class GetApkVersionResponse extends Response {

    public PlayUrls playUrls;
    public Object playpaint;
    public PlayResVo playres;

}
