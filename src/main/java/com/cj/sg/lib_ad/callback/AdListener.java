package com.cj.sg.lib_ad.callback;

import java.util.List;

/**
 * Result callback for MsgExpressAd, whose list holds AdExpressObject items.
 */
public interface AdListener<T> {


    void onSuccess(List<T> list);
    void onError(String msg);
}
