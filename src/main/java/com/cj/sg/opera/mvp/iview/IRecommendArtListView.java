/*
 * View callback receiving a recommended artist list response, or failure text.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.rec.RecArtistListResponse;

public interface IRecommendArtListView {
    void onSuccess(RecArtistListResponse response);

    void onFailed(String s);

}
