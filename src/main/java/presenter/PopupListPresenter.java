/*
 * Loads the popup list for a screen position and the current user's type, then passes the response
 * or error on to the attached view.
 */
package presenter;

import com.dr.iptv.msg.req.PopupListRequest;
import com.dr.iptv.msg.res.PopupListResponse;

import account.AppState;
import callback.ResultCallback;
import datasource.GeneralDataSource;
import view.PopupListView;

public class PopupListPresenter extends BasePresenter<GeneralDataSource, PopupListView> implements ResultCallback<PopupListResponse> {

    public PopupListRequest popupRequest;

    public PopupListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
        popupRequest = new PopupListRequest();
    }

    public void loadPopup(int pos) {
        popupRequest.setPosition(pos);
        // The user type is read from AppState on every call, so each request carries the current
        // account's type; user info must already be present.
        popupRequest.setUserType(AppState.getInstance().getUserInfo().getUserType());
        dataSource.getPopupList(popupRequest, this);
    }

    @Override
    public void onSuccess(PopupListResponse response) {
        if (view != null) {
            view.onSuccess(response);
        }
    }

    @Override
    public void onFailed(String msg) {
        // showNetworkError comes from the base presenter and runs even when no view is attached.
        showNetworkError(msg);
        if (view != null) {
            view.onFailed(msg);
        }
    }
}
