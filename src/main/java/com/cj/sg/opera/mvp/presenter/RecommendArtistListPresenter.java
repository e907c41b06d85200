/*
 * Fetches recommended artists for a sect through the data source and pages through them, with this
 * presenter acting as its own callback. getData sends the shared request for a sect. Each success
 * records from the response's page bean whether a later page exists, then passes the response to
 * the view if one is attached. getMoreData advances the same request's page number and resends it,
 * but only while that flag is true.
 */
package com.cj.sg.opera.mvp.presenter;

import android.text.TextUtils;

import com.cj.sg.opera.mvp.iview.IRecommendArtListView;
import com.dr.iptv.msg.req.recommend.RecArtistListRequest;
import com.dr.iptv.msg.res.rec.RecArtistListResponse;
import com.dr.iptv.msg.vo.ArtistVo;
import com.dr.iptv.util.PageBean;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class RecommendArtistListPresenter extends AbstractPresenter<GeneralDataSource, IRecommendArtListView> implements DRCallback<RecArtistListResponse> {
  private final RecArtistListRequest request = new RecArtistListRequest();
  /**
   * Starts false and is only set in onSuccess, so getMoreData does nothing until the first
   * successful load.
   */
  private boolean isHasMore;
  public RecommendArtistListPresenter(GeneralDataSource dataSource) {
    super(dataSource);
  }

  //获取推荐艺术家数据
  public void getData(String sect){
    if (TextUtils.isEmpty(sect)){
      return;
    }
    request.setSect(sect);
    mDataSource.recommendArtistList(request, this);
  }

  @Override
  public void onSuccess(RecArtistListResponse data) {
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

    mDataSource.recommendArtistList(request, this);
  }
  private boolean setHasMoreData(RecArtistListResponse response) {
    if (response != null) {
      PageBean<ArtistVo> pb = response.getPb();
      if (pb != null) {
        // For example, cur 2 of totalPage 3 gives true and cur 3 of 3 gives false; a null response
        // or page bean also gives false.
        return pb.getCur() < pb.getTotalPage();
      }
    }
    return false;
  }

  public boolean isHasMoreData() {
    return isHasMore;
  }
}
