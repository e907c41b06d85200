/*
 * View callback receiving an artist's resource list response, or failure text.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.res.ResListResponse;

public interface IResArtistResListView {
    void onSuccess(ResListResponse response);

    void onFailed(String s);
}
