/*
 * View callback receiving a resource info response, or failure text on error.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.res.ResInfoResponse;

public interface IResInfoView {
    void onSuccess(ResInfoResponse response);
    void onFailed(String s);
}
