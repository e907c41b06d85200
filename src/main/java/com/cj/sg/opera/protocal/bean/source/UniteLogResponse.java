package com.cj.sg.opera.protocal.bean.source;

import com.dr.iptv.msg.res.base.Response;

/**
 * This type has no fields of its own. The sample shows code 101.
 */
public class UniteLogResponse extends Response {

}

/*
{
 "data": {},
  "code": 101,
  "msg": "success",
  "countTime": 0
}
 */
