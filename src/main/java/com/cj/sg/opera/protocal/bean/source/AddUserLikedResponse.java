package com.cj.sg.opera.protocal.bean.source;

import com.dr.iptv.msg.res.base.Response;

/**
 * This type has no fields of its own. The sample below answers with code 210 and empty data.
 */
public class AddUserLikedResponse extends Response {

}

/*
{
  "code":210,
 "msg":"success",
"countTime": 0,
  "data":{}
}
 */
/*
{
  "data": {
    "message": "操作成功",
    "errorMsg": null,
    "errorMsgTitle": null,
    "errorCode": null,
    "success": true
  },
  "code": 0,
  "msg": "success"
}
*/
