/*
 * Base for presenters that hold a data source and a nullable view: setView binds the view,
 * subclasses send requests through mDataSource and forward callbacks to mView. onDestroy clears
 * the view before cancelling every request, so callbacks that still arrive find mView null and the
 * subclasses shown here drop them through their null checks.
 */
package com.cj.sg.opera.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.cj.sg.opera.R;
import com.cj.sg.opera.app.OperaApplication;
import com.lib.datasource.AbstractDataSource;

public abstract class AbstractPresenter<DataSource extends AbstractDataSource, View>
		implements BasePresenter<View> {

	protected final DataSource mDataSource;
	protected View mView;

	public AbstractPresenter(DataSource dataSource) {
		mDataSource = dataSource;
	}

	/**
	 * 取消当前的请求
	 */
	public void cancelCurrentRequest() {
		if (mDataSource != null) {
			mDataSource.cancelCurrentRequest();
		}
	}

	/**
	 * 取消所有的请求
	 */
	@Override
	public void cancelAllRequest() {
		if (mDataSource != null) {
			mDataSource.cancelAllRequest();
		}
	}

	public void showNetFailedToast(String str) {
		// Only connection failures, recognised by this message text, raise the restart toast; any
		// other error text, or an empty one, shows nothing here.
		if (!TextUtils.isEmpty(str) && str.contains("Failed to connect to")) {
			ToastUtils.showShort(OperaApplication.getInstance().getString(R.string.network_error_restart));
		}
	}

	public void onDestroy() {
		mView = null;
		cancelAllRequest();
	}

	@Override
	public void setView(View view) {
		this.mView = view;
	}
}
