package com.cj.sg.opera.protocal.bean.source;

import com.dr.iptv.msg.res.base.Response;

/**
 * This type has no fields of its own. The sample shows code 224.
 */
public class UserStoreDelResponse extends Response {

}

/*
{
  "code": 224,
 "msg": "success",
"countTime": 0,
  "data": {}
}
 */
