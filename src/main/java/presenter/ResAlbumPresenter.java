/*
 * Looks up album data for a resource code through the data source and forwards the outcome to the
 * attached view, showing a network error first when the lookup fails.
 */
package presenter;

import com.dr.iptv.msg.req.album.ResAlbumRequest;
import com.dr.iptv.msg.res.album.ResAlbumResponse;

import account.AppState;
import callback.ResultCallback;
import datasource.GeneralDataSource;
import com.cj.sg.opera.mvp.iview.IResAlbumView;

public class ResAlbumPresenter extends BasePresenter<GeneralDataSource, IResAlbumView> implements ResultCallback<ResAlbumResponse> {

    public final ResAlbumRequest resAlbumRequest;

    public void loadAlbum(String resCode) {
        AppState.getInstance().getUserInfo();
        AppState.getInstance().getDeviceInfo();
        // The request is reused between calls; only the resource code is set each time.
        resAlbumRequest.setResCode(resCode);
        dataSource.getResAlbum(resAlbumRequest, this);
    }

    public ResAlbumPresenter(GeneralDataSource dataSource) {
        super(dataSource);
        resAlbumRequest = new ResAlbumRequest();
    }

    @Override
    public void onSuccess(ResAlbumResponse response) {
        if (view != null) {
            view.onSuccess(response);
        }
    }

    @Override
    public void onFailed(String msg) {
        showNetworkError(msg);
        if (view != null) {
            view.onFailed(msg);
        }
    }
}
