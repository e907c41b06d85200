/*
 * Pages through the resources of one album. loadAlbumResList starts at page 1 and loadMore asks
 * for the next page, while each successful response decides through hasMorePages whether loadMore
 * may go on. The shared request keeps the current page between calls.
 */
package presenter;

import android.text.TextUtils;

import callback.ResultCallback;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.req.album.AlbumResListRequest;
import com.dr.iptv.msg.res.album.AlbumResListResponse;
import com.dr.iptv.util.PageBean;

import com.cj.sg.opera.mvp.iview.IAlbumResListView;
import datasource.GeneralDataSource;

public class AlbumResListPresenter extends BasePresenter<GeneralDataSource, IAlbumResListView> implements ResultCallback<AlbumResListResponse> {

    public final AlbumResListRequest request = new AlbumResListRequest();

    public boolean hasMore;

    public AlbumResListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * An empty code sends nothing, so the page number and hasMore stay as they were.
     */
    public void loadAlbumResList(String code, int resType) {
        if (TextUtils.isEmpty(code)) {
            return;
        }

        request.setAlbumCode(code);
        request.setCur(1);
        dataSource.getAlbumResList(request, this);
    }

    /**
     * Does nothing until a response has reported more pages; the page number is raised before the
     * call, so the same request now asks for the next page.
     */
    public void loadMore() {
        if (!isHasMore()) {
            return;
        }

        int current = request.getCur();
        request.setCur(current + 1);
        dataSource.getAlbumResList(request, this);
    }

    public AlbumResListRequest getRequest() {
        return request;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public void onSuccess(AlbumResListResponse result) {
        hasMore = hasMorePages(result);

        if (view != null) {
            view.onSuccess(result);
        }
    }

    /**
     * True only when the page bean reports a current page below the total, e.g. page 2 of 5 gives
     * true and page 5 of 5 gives false; a null response or bean gives false.
     */
    public final boolean hasMorePages(AlbumResListResponse result) {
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
        showNetworkError(msg);

        if (view != null) {
            view.onFailed(msg);
        }
    }

}
