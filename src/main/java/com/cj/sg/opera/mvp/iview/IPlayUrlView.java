/*
 * View callback receiving the play URL response, or failure text on error.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.play.GetPlayUrlResponse;

public interface IPlayUrlView {
    void onSuccess(GetPlayUrlResponse response);

    void onFailed(String s);
}
