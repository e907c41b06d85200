/*
 * Reports how an ad load ended: either the list of loaded items or an error message in its place.
 */
package com.cj.sg.lib_ad.callback;

import java.util.List;

/**
 * Result callback for a list of loaded ads (MsgExpressAd: AdExpressObject items; the feed loaders:
 * AdBaseObject items).
 */
public interface AdLoadCallback<T> {


    void onSuccess(List<T> list);
    void onError(String msg);
}
