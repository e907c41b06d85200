/*
 * View callback receiving an artist info response, or failure text on error.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.res.ArtistInfoResponse;

public interface IResArtistInfoView {
    void onSuccess(ArtistInfoResponse response);

    void onFailed(String s);

}
