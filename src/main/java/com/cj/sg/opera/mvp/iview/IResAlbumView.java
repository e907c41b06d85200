/*
 * View callback receiving a resource album response, or failure text on error.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.album.ResAlbumResponse;

public interface IResAlbumView {
    void onSuccess(ResAlbumResponse response);

    void onFailed(String s);
}
