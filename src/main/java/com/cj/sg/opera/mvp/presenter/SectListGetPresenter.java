/*
 * Fetches the list of sects for one resource type by setting that type on a reused request. The
 * response or failure goes to the attached view, and a failure also shows a network toast.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.sg.opera.mvp.iview.ISectListGetView;
import com.dr.iptv.msg.req.recommend.GetSectListRequest;
import com.dr.iptv.msg.res.GetSectListResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class SectListGetPresenter extends AbstractPresenter<GeneralDataSource, ISectListGetView> implements DRCallback<GetSectListResponse> {
  private final GetSectListRequest request = new GetSectListRequest();
  public SectListGetPresenter(GeneralDataSource dataSource) {
    super(dataSource);
  }

  //获取剧种列表数据
  public void getData(int resType) {
    request.setResType(resType);
    mDataSource.sectListGet(request,this);
  }

  @Override
  public void onSuccess(GetSectListResponse data) {
    // With no view attached, the result is dropped.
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
