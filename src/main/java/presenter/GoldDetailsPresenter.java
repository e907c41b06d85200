/*
 * Loads the gold detail list page by page through the gold data source and passes each page or
 * error to the view. Failures go to the view without the connect-failure toast.
 */
package presenter;

import callback.ResultCallback;
import com.cj.sg.opera.protocal.bean.gold.GoldDetailListRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldDetailListResponse;

import view.GoldDetailCallback;
import gold.GoldPresenter;

public class GoldDetailsPresenter extends BasePresenter<GoldPresenter, GoldDetailCallback> implements ResultCallback<GoldDetailListResponse> {

    public static final String TAG = "GoldDetailsPresenter";

    public GoldDetailListRequest request = new GoldDetailListRequest();

    public GoldDetailsPresenter(GoldPresenter dataSource) {
        super(dataSource);
    }

    /**
     * 加载第一页数据
     */
    public void loadFirstPage() {
        // Asks for page 1 with 100 entries per page; per_page is set only here, so this must run
        // before loadNextPage.
        request.page = 1;
        request.per_page = 100;
        dataSource.loadDetailList(request, this);
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Steps the page with no end check, e.g. 1 becomes 2, and keeps the page size from
        // loadFirstPage.
        request.page++;
        dataSource.loadDetailList(request, this);
    }

    @Override
    public void onSuccess(GoldDetailListResponse result) {
        if (view != null) {
            view.onSuccess(result);
        }
    }

    @Override
    public void onFailed(String msg) {
        if (view != null) {
            view.onFailed(msg);
        }
    }

}
