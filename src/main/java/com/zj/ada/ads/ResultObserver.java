package com.zj.ada.ads;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations receive a non-null throwable in onError, per the NotNull annotation.
 */
public interface ResultObserver<T> {

    boolean isDisposed();

    void onComplete();

    void onError(@NotNull Throwable throwable);

    void onNext(T t);

}
