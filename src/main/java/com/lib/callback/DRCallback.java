/*
 * Generic callback that delivers either a result of type T or a failure message.
 */
package com.lib.callback;

public interface DRCallback<T> {
    void onSuccess(T data);

    void onFailed(String message);
}
