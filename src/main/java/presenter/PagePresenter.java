/*
 * Fetches a page layout by code and forwards the PageResponse to IPageView. loadPage sets the code
 * on the shared request and calls getPage with the presenter as callback. On failure, a network
 * error is shown before the view is told.
 */
package presenter;

import android.text.TextUtils;
import callback.ResultCallback;
import com.dr.iptv.msg.req.page.PageRequest;
import com.dr.iptv.msg.res.page.PageResponse;
import com.cj.sg.opera.mvp.iview.IPageView;
import datasource.GeneralDataSource;

public class PagePresenter extends BasePresenter<GeneralDataSource, IPageView> implements ResultCallback<PageResponse> {

    public final PageRequest request = new PageRequest();

    public PagePresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    public void loadPage(String pageCode) {
        // A null or empty code returns silently, so the view gets no callback at all.
        if(TextUtils.isEmpty(pageCode))return;
        request.setCode(pageCode);
        dataSource.getPage(request, this);
    }

    @Override
    public void onSuccess(PageResponse result) {
        if(view != null){
            view.onSuccess(result);
        }
    }

    @Override
    public void onFailed(String error) {
        showNetworkError(error);
        if(view != null){
            view.onFailed(error);
        }
    }
}
