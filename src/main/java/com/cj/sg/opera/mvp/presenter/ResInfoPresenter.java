/*
 * Requests the details of one resource. The shared request is filled with the current user id and
 * project from the global configuration, together with the given resource code, type and album
 * code. The response or failure is passed to the attached view, with a network toast shown first
 * on failure.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.commlib.ConfigManager;
import com.cj.commlib.ProjectBean;
import com.cj.commlib.UserBean;
import com.cj.sg.opera.mvp.iview.IResInfoView;
import com.dr.iptv.msg.req.res.ResInfoRequest;
import com.dr.iptv.msg.res.res.ResInfoResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class ResInfoPresenter extends AbstractPresenter<GeneralDataSource, IResInfoView> implements DRCallback<ResInfoResponse> {
  private final ResInfoRequest request = new ResInfoRequest();

  public ResInfoPresenter(GeneralDataSource dataSource) {
    super(dataSource);
  }

  //获取资源详情数据
  public void getData(String resCode,int resType, String albumCode) {
    // User and project are read on every call, so a change of the current user is picked up by the
    // next request.
    UserBean user = ConfigManager.getInstant().getUserBean();
    ProjectBean project = ConfigManager.getInstant().getProjectBean();

    request.setUserId(user.getCurrentId());
    request.setResType(resType);
    request.setResCode(resCode);
    request.setAlbumCode(albumCode);
    request.setProject(project.getProject());

    mDataSource.getResInfoData(request, this);
  }

  @Override
  public void onSuccess(ResInfoResponse data) {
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
