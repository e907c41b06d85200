/*
 * Fetches one artist's information by artist code and hands the response to the view; a failure
 * shows a network toast and then reaches the view too.
 */
package com.cj.sg.opera.mvp.presenter;

import android.text.TextUtils;

import com.cj.sg.opera.mvp.iview.IResArtistInfoView;
import com.dr.iptv.msg.req.res.ArtistInfoRequest;
import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

// 艺术家
public class ResArtistInfoPresenter extends AbstractPresenter<GeneralDataSource, IResArtistInfoView> implements DRCallback<ArtistInfoResponse>{
  private final ArtistInfoRequest request = new ArtistInfoRequest();

  public ResArtistInfoPresenter(GeneralDataSource dataSource) {
    super(dataSource);
  }

  //获取艺术家信息
  public void getData(String artistCode) {
    // An empty or null code sends nothing, so neither callback fires and the view gets no reply.
    if (TextUtils.isEmpty(artistCode)){
      return;
    }
    request.setArtistCode(artistCode);
    mDataSource.getArtistInfo(request,this);
  }

  @Override
  public void onSuccess(ArtistInfoResponse data) {
    if (mView != null) {
      mView.onSuccess(data);
    }
  }

  @Override
  public void onFailed(String reason) {
    showNetFailedToast(reason);
    if (mView != null) {
      mView.onFailed(reason);
    }
  }

}
