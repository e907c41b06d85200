/*
 * Fetches the box lottery time list with a shared, unmodified Request and relays the result or
 * failure text to the bound view; connection failures also show the network toast.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.sg.opera.mvp.iview.IGoldBoxLotteryView;
import com.dr.iptv.msg.req.Request;
import com.dr.iptv.msg.res.gold.BoxLotteryListResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class BoxLotteryTimeListPresenter extends AbstractPresenter<GeneralDataSource, IGoldBoxLotteryView>
		implements DRCallback<BoxLotteryListResponse> {
	private final Request request = new Request();


	public BoxLotteryTimeListPresenter(GeneralDataSource generalDataSource) {
		super(generalDataSource);
	}

	public void getData() {
		mDataSource.boxLotteryTimeList(request, this);
	}


	/**
	 * Drops the response silently when no view is bound, for example after onDestroy.
	 */
	@Override
	public void onSuccess(BoxLotteryListResponse response) {
		if (mView != null) {
			mView.onSuccess(response);
		}
	}

	@Override
	public void onFailed(String s) {
		showNetFailedToast(s);
		if (mView != null) {
			mView.onFailed(s);
		}
	}
}
