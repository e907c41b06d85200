/*
 * View callback receiving an artist list search response, or failure text.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.search.ArtistListResponse;

public interface ISearchArtListView {
    void onSuccess(ArtistListResponse response);

    void onFailed(String s);
}
