/*
 * View callback receiving an album resource list response, or failure text.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.album.AlbumResListResponse;

public interface IAlbumResListView {
    void onSuccess(AlbumResListResponse response);

    void onFailed(String s);
}
