/*
 * Loads an album's resources page by page: getData starts at page 1, onSuccess records whether the
 * returned page comes before the last, and getMoreData bumps cur on the same request object and
 * resends it. Results and failures reach the bound view; connection failures also raise the
 * network toast.
 */
package com.cj.sg.opera.mvp.presenter;

import android.text.TextUtils;

import com.cj.sg.opera.mvp.iview.IAlbumResListView;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.req.album.AlbumResListRequest;
import com.dr.iptv.msg.res.album.AlbumResListResponse;
import com.dr.iptv.util.PageBean;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class AlbumResListPresenter extends AbstractPresenter<GeneralDataSource, IAlbumResListView>
		implements DRCallback<AlbumResListResponse> {

    /**
     * One request reused across calls, so getMoreData keeps the album code and the current page.
     */
    private final AlbumResListRequest request = new AlbumResListRequest();
    private boolean isHasMore;

	public AlbumResListPresenter(GeneralDataSource generalDataSource) {
		super(generalDataSource);
	}

	/**
	 * An empty album code sends nothing. The shared request's cur goes back to the first page
	 * before the request is sent.
	 */
	public void getData(String albumCode, int pageIndex) {
		if (TextUtils.isEmpty(albumCode)) {
			return;
		}
		request.setAlbumCode(albumCode);
		request.setCur(1);
		mDataSource.albumResList(request, this);
	}

	@Override
	public void onSuccess(AlbumResListResponse response) {
		// Recomputed on every response, so a null response or null page bean stops further paging.
		isHasMore = setHasMoreData(response);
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

	public void getMoreData() {
		if (!isHasMoreData()) {
			return;
		}
		int cur = request.getCur() + 1;
		request.setCur(cur);
		mDataSource.albumResList(request, this);
	}

    private boolean setHasMoreData(AlbumResListResponse response) {
		boolean isHasMoreData = false;
		if (response != null) {
			PageBean<ResVo> pb = response.getPb();
			if (pb != null) {
				// For example cur 2 of totalPage 3 means more pages; cur 3 of 3 does not.
				if (pb.getCur() < pb.getTotalPage()) {
					isHasMoreData = true;
				}
			}

		}
		return isHasMoreData;
    }

	public boolean isHasMoreData() {
		return isHasMore;
	}

    public AlbumResListRequest getRequest() {
        return request;
    }
}
