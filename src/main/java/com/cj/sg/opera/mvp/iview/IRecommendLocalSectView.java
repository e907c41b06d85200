/*
 * View callback receiving a LocalSectResponse on success, or failure text on error.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.rec.LocalSectResponse;

public interface IRecommendLocalSectView {
    void onSuccess(LocalSectResponse response);

    void onFailed(String s);

}
