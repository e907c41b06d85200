/*
 * Pages through the resources under a tag. A new tag restarts at page 1, and loadMore advances one
 * page and marks the request as a load-more. A failed load-more steps the page back, so a retry
 * asks for the same page.
 */
package presenter;

import android.text.TextUtils;

import callback.ResultCallback;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.req.tag.TagResListRequest;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.util.PageBean;

import com.cj.sg.opera.mvp.iview.ITagResListView;
import datasource.GeneralDataSource;

public class TagResListPresenter extends BasePresenter<GeneralDataSource, ITagResListView> implements ResultCallback<ResListResponse> {

    public final TagResListRequest request = new TagResListRequest();

    public boolean hasMore;

    /**
     * Set by loadMore and cleared by a fresh load or by either callback, so onFailed knows whether
     * to undo the page step.
     */
    private boolean loadingMore;

    public TagResListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    public void loadTagResList(String tag) {
        String currTag = request.getTagId();
        // A null or empty tag, or the tag already loaded, keeps the current page, so the same page
        // is requested again.
        if (!TextUtils.isEmpty(tag) && !tag.equals(currTag)) {
            request.setCur(1);
        }
        request.setTagId(tag);
        loadingMore = false;
        dataSource.getTagResList(request, this);
    }

    public void loadMore() {
        if (!isHasMore()) {
            return;
        }

        int current = request.getCur();
        request.setCur(current + 1);
        loadingMore = true;
        dataSource.getTagResList(request, this);
    }

    public TagResListRequest getRequest() {
        return request;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public void onSuccess(ResListResponse result) {
        // Refreshed before onSuccess, so the view can read it.
        hasMore = hasMorePages(result);
        loadingMore = false;

        if (view != null) {
            view.onSuccess(result);
        }
    }

    public final boolean hasMorePages(ResListResponse result) {
        if (result != null) {
            PageBean<ResVo> pb = result.getPb();
            if (pb != null) {
                return pb.getCur() < pb.getTotalPage();
            }
        }

        return false;
    }

    @Override
    public void onFailed(String msg) {
        // Undoes the page step of a failed load-more; e.g. page 3 raised to 4 returns to 3, so the
        // next loadMore asks for 4 again.
        if (loadingMore) {
            request.setCur(request.getCur() - 1);
            loadingMore = false;
        }
        showNetworkError(msg);

        if (view != null) {
            view.onFailed(msg);
        }
    }

}
