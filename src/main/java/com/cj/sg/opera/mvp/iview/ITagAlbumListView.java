/*
 * View callback receiving an AlbumListPBResponse for a tag, or failure text.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.tag.AlbumListPBResponse;

public interface ITagAlbumListView {

    void onSuccess(AlbumListPBResponse response);

    void onFailed(String s);
}
