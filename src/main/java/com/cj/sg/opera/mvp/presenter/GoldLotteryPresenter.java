package com.cj.sg.opera.mvp.presenter;

import com.cj.sg.opera.mvp.iview.IGoldLotteryView;
import com.dr.iptv.msg.req.Request;
import com.dr.iptv.msg.res.base.Response;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

/**
 * Runs a gold lottery call with a bare base request and forwards the base response.
 */
public class GoldLotteryPresenter extends AbstractPresenter<GeneralDataSource, IGoldLotteryView>
		implements DRCallback<Response> {
	private final Request request = new Request();


	public GoldLotteryPresenter(GeneralDataSource generalDataSource) {
		super(generalDataSource);
	}

	public void getData() {
		mDataSource.goldLottery(request, this);
	}


	@Override
	public void onSuccess(Response response) {
		if (mView != null) {
			mView.onSuccess(response);
		}
	}

	@Override
	public void onFailed(String s) {
		// A connection failure shows its toast even when no view is bound.
		showNetFailedToast(s);
		if (mView != null) {
			mView.onFailed(s);
		}
	}

}
