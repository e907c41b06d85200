/*
 * Fetches the list of sects for a resource type and forwards the response or error to the
 * sect-list view.
 */
package presenter;

import callback.ResultCallback;
import com.dr.iptv.msg.req.recommend.GetSectListRequest;
import com.dr.iptv.msg.res.GetSectListResponse;

import com.cj.sg.opera.mvp.iview.ISectListGetView;
import datasource.GeneralDataSource;

public class SectListPresenter extends BasePresenter<GeneralDataSource, ISectListGetView> implements ResultCallback<GetSectListResponse> {

    public final GetSectListRequest request = new GetSectListRequest();

    public SectListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * resType is not checked; the shared request keeps the last type set until the next call.
     */
    public void loadSectList(int resType) {
        request.setResType(resType);
        dataSource.getSectList(request, this);
    }

    @Override
    public void onSuccess(GetSectListResponse result) {
        if (view != null) {
            view.onSuccess(result);
        }
    }

    @Override
    public void onFailed(String msg) {
        // Connect failures also raise the restart toast before the view is told.
        showNetworkError(msg);

        if (view != null) {
            view.onFailed(msg);
        }
    }

}
