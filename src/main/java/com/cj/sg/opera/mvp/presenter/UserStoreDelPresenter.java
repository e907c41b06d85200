/*
 * Asks the data source to remove favourites, either a given set of resource codes or all entries
 * of one type. The reply is relayed to the attached view, with a network toast on failure.
 * getResType maps a type name to the numeric resource type used here.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.commlib.ConfigManager;
import com.cj.commlib.ProjectBean;
import com.cj.commlib.UserBean;
import com.cj.sg.opera.mvp.iview.IUserStoreDelView;
import com.dr.iptv.msg.req.user.store.StoreDelRequest;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class UserStoreDelPresenter extends AbstractPresenter<GeneralDataSource, IUserStoreDelView> implements DRCallback<StoreDelResponse> {
    private final StoreDelRequest request = new StoreDelRequest(); //初始化
    private String TAG = "PlayListPresenter";

    public UserStoreDelPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    public void delUserStore(String[] resCodes, int resType) {
        UserBean userBean = ConfigManager.getInstant().getUserBean();
        ProjectBean projectBean = ConfigManager.getInstant().getProjectBean();
        request.setUserId(userBean.getCurrentId());
        request.setResType(resType); // 0:视频1:音频2:直播频道(和视频一样)4:节目单
        // A null or empty array switches to range 1 (all). In that branch the codes are not set,
        // so a reused request still holds the codes from any earlier partial call.
        if (resCodes != null && resCodes.length > 0) {
            request.setCodes(resCodes); //批量操作 范围设置为0
            request.setRange(0); //所有：1，部分：0
        } else {
            request.setRange(1); //所有：1，部分：0
        }
        request.setProject(projectBean.getProject());
        mDataSource.delUserStore(request, this);
    }

    @Override
    public void onSuccess(StoreDelResponse response) {
        if (mView != null) {
            mView.onSuccess(response);
        }
    }

    @Override
    public void onFailed(String msg) {
        showNetFailedToast(msg);
        if (mView != null) {
            mView.onFailed(msg);
        }
    }

    public int getResType(String type) {
        // "plist" gives 4 (programme list); any other value, including null, gives 2. The
        // constant-first equals call never throws on null.
        if ("plist".equals(type)) {
            return 4;
        }
        return 2;
    }

}
