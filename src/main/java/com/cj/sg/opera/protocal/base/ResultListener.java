/*
 * Callback pair: onResult receives a typed result and onError receives a message string.
 */
package com.cj.sg.opera.protocal.base;

public  abstract   class ResultListener<T> {
    public abstract void   onResult(T t);//结果
    public abstract void   onError(String msg);//错误
}
