/*
 * Minimal presenter contract: bind a view and cancel all outstanding requests.
 */
package com.cj.sg.opera.mvp.presenter;

public interface BasePresenter<T> {

	/**
	 * 取消所有的请求
	 */
	void cancelAllRequest();

    /**
     * 绑定view
     */
    void setView(T view);
}
