package com.cj.sg.opera.protocal.bean.source;

import com.dr.iptv.msg.res.base.Response;

/**
 * This type has no fields of its own. The sample below shows code 211.
 */
public class DelUserLikedResponse extends Response {

}

/*
{
    "code": 211,
    "msg": "success",
    "countTime": 0,
    "data": {
        "paintNum": 0,
        "playNum": 0,
        "po": null,
        "playPaintInfo": null,
        "playResInfo": null,
        "paintNo": 0,
        "customParam": {}
    }
}
 */
