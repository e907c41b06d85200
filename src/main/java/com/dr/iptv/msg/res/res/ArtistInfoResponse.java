/*
 * Carries one ArtistVo on the Response base, set and read through plain accessors.
 */
package com.dr.iptv.msg.res.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ArtistVo;

public class ArtistInfoResponse extends Response {
    private ArtistVo artist;

    public ArtistVo getArtist() {
        return artist;
    }

    public void setArtist(ArtistVo artist) {
        this.artist = artist;
    }
}
