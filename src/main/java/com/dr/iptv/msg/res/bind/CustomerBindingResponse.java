package com.dr.iptv.msg.res.bind;

import com.dr.iptv.msg.res.base.Response;

/**
 * 描述：机顶盒账号绑定对象
 */
public class CustomerBindingResponse extends Response {
}
