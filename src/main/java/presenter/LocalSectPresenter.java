/*
 * Fetches the local-sect recommendation list through the data source and passes the result or
 * error to the attached view. The request object is built once in the constructor, and the
 * presenter itself is the callback for each load.
 */
package presenter;

import com.dr.iptv.msg.req.recommend.LocalSectRequest;
import com.dr.iptv.msg.res.rec.LocalSectResponse;

import callback.ResultCallback;
import datasource.GeneralDataSource;
import com.cj.sg.opera.mvp.iview.IRecommendLocalSectView;

public class LocalSectPresenter extends BasePresenter<GeneralDataSource, IRecommendLocalSectView> implements ResultCallback<LocalSectResponse> {

    public final LocalSectRequest localSectRequest;

    public LocalSectPresenter(GeneralDataSource dataSource) {
        super(dataSource);
        localSectRequest = new LocalSectRequest();
    }

    @Override
    public void onSuccess(LocalSectResponse response) {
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

    public void loadLocalSect() {
        // Passing this presenter as the callback means the answer comes back through onSuccess or
        // onFailed below.
        dataSource.getLocalSect(localSectRequest, this);
    }
}
