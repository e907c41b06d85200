/*
 * Callback with a no-data success path and an ErrorBody failure path.
 */
package com.zj.ada.ads;

public interface AdLoadListener {
    void onSuccess();
    void onFail(ErrorBody error);
}
