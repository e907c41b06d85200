/*
 * Requests local sect data for a type and IP address on one reused request object, which each call
 * overwrites. Success or failure is forwarded to the attached view, and a failure is also shown as
 * a network toast.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.sg.opera.mvp.iview.IRecommendLocalSectView;
import com.dr.iptv.msg.req.recommend.LocalSectRequest;
import com.dr.iptv.msg.res.rec.LocalSectResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class RecommendLocalSectPresenter extends AbstractPresenter<GeneralDataSource, IRecommendLocalSectView> implements DRCallback<LocalSectResponse> {
  private final LocalSectRequest request = new LocalSectRequest();

  public RecommendLocalSectPresenter(GeneralDataSource dataSource) {
    super(dataSource);
  }

  //获取本地剧种数据
  public void getData(String type, String ip){
    request.setType(type);
    request.setIp(ip);
    mDataSource.recommendLocalSect(request, this);
  }

  @Override
  public void onSuccess(LocalSectResponse data) {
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
