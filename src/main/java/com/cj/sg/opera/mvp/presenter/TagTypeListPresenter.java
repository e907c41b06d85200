/*
 * Fetches the tag list for one type id by setting it on a reused request. The response, or the
 * failure reason after a network toast, goes to the view if one is attached.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.sg.opera.mvp.iview.ITagTypeListView;
import com.dr.iptv.msg.req.TagListRequest;
import com.dr.iptv.msg.res.TagListResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class TagTypeListPresenter extends AbstractPresenter<GeneralDataSource, ITagTypeListView> implements DRCallback<TagListResponse> {
  private final TagListRequest request = new TagListRequest();

  public TagTypeListPresenter(GeneralDataSource dataSource) {
    super(dataSource);
  }

  //获取标签类型数据
  public void getData(int typeId) {
    request.setTypeId(typeId);

    mDataSource.getTagTypeList(request, this);
  }

  @Override
  public void onSuccess(TagListResponse data) {
    // With no view attached, the response is simply dropped.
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
