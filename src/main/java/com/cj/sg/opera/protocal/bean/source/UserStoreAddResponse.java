package com.cj.sg.opera.protocal.bean.source;

import com.dr.iptv.msg.res.base.Response;

/**
 * This type has no fields of its own. The sample shows code 223.
 */
public class UserStoreAddResponse extends Response {

}

/*
{
 "data": {},
  "code": 223,
  "msg": "success",
  "countTime": 0
}
 */
