/*
 * Sends a box lottery request built from a shared Request with no fields set, and passes the
 * response or failure to the bound view, showing the network toast on connection failures.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.sg.opera.mvp.iview.IGoldBoxLotView;
import com.dr.iptv.msg.req.Request;
import com.dr.iptv.msg.res.gold.BoxLotteryResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class BoxLotteryPresenter extends AbstractPresenter<GeneralDataSource, IGoldBoxLotView>
		implements DRCallback<BoxLotteryResponse> {
	/**
	 * Never modified, so every getData call sends the same request object.
	 */
	private final Request request = new Request();

	public BoxLotteryPresenter(GeneralDataSource generalDataSource) {
		super(generalDataSource);
	}

	public void getData() {
		mDataSource.boxLottery(request, this);
	}

	@Override
	public void onSuccess(BoxLotteryResponse response) {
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
