/*
 * Runs a search by letter and resource type for the current user and project, 30 items a page.
 * getData always starts again at page 1. onSuccess records, from whichever page bean the response
 * carries, whether another page exists. getMoreData bumps the page on the same request and resends
 * it only when that flag is set, and getRequest exposes the live request to callers.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.commlib.ConfigManager;
import com.cj.commlib.ProjectBean;
import com.cj.commlib.UserBean;
import com.cj.sg.opera.mvp.iview.ISearchView;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.req.search.ResListRequest;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.util.PageBean;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class SearchPresenter extends AbstractPresenter<GeneralDataSource, ISearchView> implements DRCallback<ResListResponse> {
  private final ResListRequest request = new ResListRequest();
  private boolean hasMoreData;

  public SearchPresenter(GeneralDataSource dataSource) {
    super(dataSource);
  }

  //获取搜索数据
  public void getData(String letter,int resType) {
    UserBean user = ConfigManager.getInstant().getUserBean();
    ProjectBean project = ConfigManager.getInstant().getProjectBean();

    // User id and project come from the global configuration on each call, so they follow the
    // current user.
    request.setUserId(user.getCurrentId());
    request.setProject(project.getProject());
    request.setLetter(letter);
    request.setResType(resType);
    request.setCur(1);
    request.setPageSize(30);
    mDataSource.getSearchList(request, this);
  }

  @Override
  public void onSuccess(ResListResponse data) {
    hasMoreData = setHasMoreData(data);
    if (mView != null) {
      mView.onSuccess(data);
    }
  }

  public ResListRequest getRequest() {
    return request;
  }

  /**
   * Checks listpb first, then albpb, then pb, and uses the first that is non-null; with cur 2 and
   * totalPage 2 the answer is false, so further getMoreData calls return at once.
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

    mDataSource.getSearchList(request, this);
  }


  public boolean isHasMoreData() {
    return hasMoreData;
  }
}
