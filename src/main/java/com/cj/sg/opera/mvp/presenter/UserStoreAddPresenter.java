/*
 * Asks the data source to add one resource to the user's favourites and relays the reply to the
 * attached view. The user id and project come from ConfigManager at call time, so they follow
 * whoever is logged in now. A failure shows the network toast before reaching the view.
 */
package com.cj.sg.opera.mvp.presenter;

import com.cj.commlib.ConfigManager;
import com.cj.commlib.ProjectBean;
import com.cj.commlib.UserBean;
import com.cj.sg.opera.mvp.iview.IUserStoreAddView;
import com.dr.iptv.msg.req.user.store.StoreAddRequest;
import com.dr.iptv.msg.res.user.store.StoreAddResponse;
import com.lib.callback.DRCallback;
import com.lib.datasource.GeneralDataSource;

public class UserStoreAddPresenter extends AbstractPresenter<GeneralDataSource, IUserStoreAddView> implements DRCallback<StoreAddResponse> {
    private final StoreAddRequest request = new StoreAddRequest(); //初始化

    public UserStoreAddPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    public void addUserStore(String resCode, int resType, int sourceType) {
        UserBean userBean = ConfigManager.getInstant().getUserBean();
        ProjectBean projectBean = ConfigManager.getInstant().getProjectBean();
        // Uses the current id, not the member id that the play log presenter sends.
        request.setUserId(userBean.getCurrentId());
        request.setResType(resType); //0:视频1:音频2:直播频道(和视频一样)4:节目单
        request.setResCode(resCode); //资源编码
        // Passed through unchanged; this presenter does not map names to source types.
        request.setSourceType(sourceType);
        request.setProject(projectBean.getProject());
        // The reused request means a second call made before the first reply overwrites the fields
        // the first one set.
        mDataSource.addUserStore(request, this);
    }

    @Override
    public void onSuccess(StoreAddResponse response) {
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
}
