/*
 * Loads the albums under one tag id through the data source. The response, or the failure reason
 * after a network toast, is passed to the attached view.
 */
package com.cj.sg.opera.mvp.presenter;

import android.text.TextUtils;

import com.cj.sg.opera.mvp.iview.ITagAlbumListView;
import com.dr.iptv.msg.req.tag.TagAlbumListRequest;
import com.dr.iptv.msg.res.tag.AlbumListPBResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class TagAlbumListPresenter extends AbstractPresenter<GeneralDataSource, ITagAlbumListView> implements DRCallback<AlbumListPBResponse>{
  private final TagAlbumListRequest request = new TagAlbumListRequest();
  public TagAlbumListPresenter(GeneralDataSource dataSource) {
    super(dataSource);
  }

  //获取专辑数据
  public void getData(String tagId) {
    // An empty tag id returns before any request, so no callback reaches the view.
    if (TextUtils.isEmpty(tagId)){
      return;
    }
    // The reused request keeps only the latest tag id.
    request.setTagId(tagId);
    mDataSource.getTagAlbumList(request,this);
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
