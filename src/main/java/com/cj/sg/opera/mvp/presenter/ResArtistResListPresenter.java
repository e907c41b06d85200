/*
 * Lists an artist's resources of a given type page by page. getData starts at page one for a code
 * and type. Each success stores whether another page remains before notifying the view, and
 * getMoreData bumps the page on the same request and resends it only while that holds. getRequest
 * exposes the live request, so a caller's changes affect the next load.
 */
package com.cj.sg.opera.mvp.presenter;

import android.text.TextUtils;

import com.cj.sg.opera.mvp.iview.IResArtistResListView;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.req.res.ArtistResListRequest;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.util.PageBean;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class ResArtistResListPresenter extends AbstractPresenter<GeneralDataSource, IResArtistResListView> implements DRCallback<ResListResponse> {
  private final ArtistResListRequest request = new ArtistResListRequest();
  /**
   * Written only in onSuccess; a failure keeps whatever value the last success set.
   */
  private boolean isHasMore;
  public ResArtistResListPresenter(GeneralDataSource dataSource) {
    super(dataSource);
  }

  //获取艺术家资源数据
  public void getData(String artistCode, int type) {
    if (TextUtils.isEmpty(artistCode)){
      return;
    }
    // Type and code are replaced, and the page number goes back to the first page.
    request.setCur(1);
    request.setResType(type);
    request.setArtistCode(artistCode);
    mDataSource.getArtistResList(request, this);
  }

  @Override
  public void onSuccess(ResListResponse data) {
    isHasMore = setHasMoreData(data);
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
  //获取更多数据
  public void getMoreData() {
    if(!isHasMoreData()) {
      return;
    }
    Integer cur = request.getCur();
    cur++;
    request.setCur(cur);

    mDataSource.getArtistResList(request, this);
  }
  /**
   * The response may carry any of three page beans, checked in the order listpb, albpb, pb, and
   * the first non-null one decides; for example, cur 1 of totalPage 4 means more pages remain.
   */
  private boolean setHasMoreData(ResListResponse response) {
    if (response != null) {
      PageBean<ResVo> listpb = response.getListpb();
      if (listpb != null) {
        return listpb.getCur() < listpb.getTotalPage();
      }else {
        PageBean<AlbumVo> albpb = response.getAlbpb();
        if (albpb != null) {
          return albpb.getCur() < albpb.getTotalPage();
        }else {
          PageBean<ResVo> pb = response.getPb();
          if (pb != null) {
            return pb.getCur() < pb.getTotalPage();
          }
        }
      }

    }
    return false;
  }

  public boolean isHasMoreData() {
    return isHasMore;
  }

  public ArtistResListRequest getRequest() {
    return request;
  }
}
