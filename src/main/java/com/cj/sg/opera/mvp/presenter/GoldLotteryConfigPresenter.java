package com.cj.sg.opera.mvp.presenter;

import com.cj.sg.opera.mvp.iview.IGoldLotteryConfigView;
import com.cj.sg.opera.protocal.bean.gold.GoldLotteryConfigResponse;
import com.dr.iptv.msg.req.Request;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

/**
 * Fetches the gold lottery configuration with a bare base request and forwards it to the bound
 * view.
 */
public class GoldLotteryConfigPresenter extends AbstractPresenter<GeneralDataSource, IGoldLotteryConfigView>
		implements DRCallback<GoldLotteryConfigResponse> {
	private final Request request = new Request();


	public GoldLotteryConfigPresenter(GeneralDataSource generalDataSource) {
		super(generalDataSource);
	}

	public void getData() {
		mDataSource.goldLotteryConfig(request, this);
	}


	@Override
	public void onSuccess(GoldLotteryConfigResponse response) {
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
