/*
 * View callback receiving the tag list response, or failure text on error.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.TagListResponse;

public interface ITagTypeListView {
    void onSuccess(TagListResponse response);

    void onFailed(String s);

}
