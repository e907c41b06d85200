/*
 * Searches albums for a single sect and resource type. The result, or the failure reason after a
 * toast, is passed to the attached view.
 */
package com.cj.sg.opera.mvp.presenter;

import android.text.TextUtils;

import com.cj.sg.opera.mvp.iview.ISearchAlbumListView;
import com.dr.iptv.msg.req.album.AlbumListRequest;
import com.dr.iptv.msg.res.tag.AlbumListPBResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

//搜索专辑
public class SearchAlbumListPresenter extends AbstractPresenter<GeneralDataSource, ISearchAlbumListView> implements DRCallback<AlbumListPBResponse>{
  private final AlbumListRequest request = new AlbumListRequest();
  public SearchAlbumListPresenter(GeneralDataSource dataSource) {
    super(dataSource);
  }

  //获取专辑数据
  public void getData(String sect,int resType) {
    // An empty sect returns before any request is sent.
    if (TextUtils.isEmpty(sect)){
      return;
    }
    request.setResType(resType);
    // The request takes an array of sects, so the one sect is wrapped as a one-element array.
    request.setSect(new String[]{sect});
    mDataSource.getSearchAlbumList(request,this);
  }

  @Override
  public void onSuccess(AlbumListPBResponse data) {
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
