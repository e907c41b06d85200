/*
 * View callback receiving the GetSectListResponse on success, or failure text.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.GetSectListResponse;

public interface ISectListGetView {

    void onSuccess(GetSectListResponse response);

    void onFailed(String s);

}
