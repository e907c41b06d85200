/*
 * View callback receiving a play resource response, or failure text on error.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.play.PlayResResponse;

public interface IPlayResView {
    void onSuccess(PlayResResponse response);

    void onFailed(String s);
}
