/*
 * View callback HistoryPresenter feeds with each page of play history, or failure text.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.res.ResListResponse;

public interface IHistoryView {

    void onSuccess(ResListResponse response);

    void onFailed(String s);
}
