/*
 * Lists resources under a tag page by page. getData keeps the page for a repeated tag and goes
 * back to page 1 for a new one. getMoreData advances the page and marks a load-more as in flight,
 * and both callbacks clear that mark. A failed load-more moves the page back by one, so the next
 * attempt asks for the same page again.
 */
package com.cj.sg.opera.mvp.presenter;

import android.text.TextUtils;

import com.cj.sg.opera.mvp.iview.ITagResListView;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.req.tag.TagResListRequest;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.util.PageBean;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class TagResListPresenter extends AbstractPresenter<GeneralDataSource, ITagResListView> implements DRCallback<ResListResponse> {
  private final TagResListRequest request = new TagResListRequest();
  private boolean isHasMore;
  /**
   * True only between getMoreData and its reply; it tells onFailed whether the page number was
   * advanced and must be rolled back.
   */
  private boolean isLoadingMore;
  public TagResListPresenter(GeneralDataSource dataSource) {
    super(dataSource);
  }

  //获取标签资源数据
  public void getData(String tagId) {
    String tagId1 = request.getTagId();
    // For an empty tag id the page is left unchanged, yet the empty id is still set and sent.
    if (!TextUtils.isEmpty(tagId)) {
      if (!tagId.equals(tagId1)){
        request.setCur(1);
      }
    }
    request.setTagId(tagId);
    isLoadingMore = false;
    mDataSource.getTagResList(request, this);
  }

  @Override
  public void onSuccess(ResListResponse data) {

    isHasMore = setHasMoreData(data);
    isLoadingMore = false;
    if (mView != null) {
      mView.onSuccess(data);
    }
  }

  @Override
  public void onFailed(String reason) {
    if (isLoadingMore) {
      request.setCur(request.getCur() - 1);
      isLoadingMore = false;
    }
    showNetFailedToast(reason);
    if (mView != null) {
      mView.onFailed(reason);
    }
  }

  public TagResListRequest getRequest() {
    return request;
  }

  //获取更多数据
  public void getMoreData() {
    if(!isHasMoreData()) {
      return;
    }
    Integer cur = request.getCur();
    cur++;
    request.setCur(cur);
    isLoadingMore = true;

    mDataSource.getTagResList(request, this);
  }
  private boolean setHasMoreData(ResListResponse response) {
    if (response != null) {
      PageBean<ResVo> pb = response.getPb();
      if (pb != null) {
        return pb.getCur() < pb.getTotalPage();
      }
    }
    return false;
  }

  public boolean isHasMoreData() {
    return isHasMore;
  }
}
