/*
 * Searches artists for one sect, opera flag and resource type, and pages through the results.
 * getData resets the request to its starting page. Each success records from the page bean whether
 * another page exists, and getMoreData advances the page and resends only while it does.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.sg.opera.mvp.iview.ISearchArtListView;
import com.dr.iptv.msg.req.search.ArtistListRequest;
import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.dr.iptv.msg.vo.ArtistVo;
import com.dr.iptv.util.PageBean;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

//搜索艺术家
public class SearchArtistListPresenter extends AbstractPresenter<GeneralDataSource, ISearchArtListView> implements DRCallback<ArtistListResponse> {
  private final ArtistListRequest request = new ArtistListRequest();
  /**
   * Holds the page number a freshly built request starts with, so every new search in getData goes
   * back to it without hard-coding a value.
   */
  private final Integer firstCur = request.getCur();
  private boolean isHasMore;
  public SearchArtistListPresenter(GeneralDataSource dataSource) {
    super(dataSource);
  }

  //获取艺术家数据
  public void getData(String sect,int isOpera,int resType) {
    request.setSect(new String[]{sect});
    request.setIsOpera(isOpera);
    request.setResType(resType);
    request.setCur(firstCur);
    mDataSource.searchArtistList(request,this);
  }

  @Override
  public void onSuccess(ArtistListResponse data) {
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

    mDataSource.searchArtistList(request,this);
  }
  private boolean setHasMoreData(ArtistListResponse response) {
    if (response != null) {
      PageBean<ArtistVo> pb = response.getPb();
      if (pb != null) {
        // For example, cur 3 of totalPage 3 gives false, which makes later getMoreData calls
        // return at once.
        return pb.getCur() < pb.getTotalPage();
      }
    }
    return false;
  }

  public boolean isHasMoreData() {
    return isHasMore;
  }
}
