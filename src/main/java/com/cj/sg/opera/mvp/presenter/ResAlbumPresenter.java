/*
 * Loads an album's content by resource code through the data source. The response, or the failure
 * reason after a network toast, goes to the view when one is attached.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.commlib.ConfigManager;
import com.cj.sg.opera.mvp.iview.IResAlbumView;
import com.dr.iptv.msg.req.album.ResAlbumRequest;
import com.dr.iptv.msg.res.album.ResAlbumResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

//专辑内容
public class ResAlbumPresenter extends AbstractPresenter<GeneralDataSource, IResAlbumView> implements DRCallback<ResAlbumResponse> {
  private final ResAlbumRequest request = new ResAlbumRequest();

  public ResAlbumPresenter(GeneralDataSource dataSource) {
    super(dataSource);
  }

  //获取专辑数据
  public void getData(String resCode) {
    ConfigManager.getInstant().getUserBean();
    ConfigManager.getInstant().getProjectBean();

    // The single request object is reused, so each call replaces the code set by the previous one.
    request.setResCode(resCode);

    mDataSource.getResAlbumData(request, this);
  }

  @Override
  public void onSuccess(ResAlbumResponse data) {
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
