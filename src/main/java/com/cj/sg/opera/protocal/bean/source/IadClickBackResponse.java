package com.cj.sg.opera.protocal.bean.source;

import com.dr.iptv.msg.res.base.Response;

/**
 * This type has no fields of its own. The sample shows code 202 with empty data.
 */
public class IadClickBackResponse extends Response {

}

/*
{ "code":202,
 "msg":"success",
"countTime": 0,
  "data":{}
}
 */
