/*
 * Reports an asynchronous result either as a failure reason or as success arguments.
 */
package com.cj.sg.opera.callback;

public interface Callbacks<T>{
    void onFailed(String reason);
    void onSuccess(Object[] args);
}
