/*
 * Pages through resources similar to a given one. A load for a different code restarts at page 1,
 * while a repeated load for the same code keeps the current page. loadMore advances one page, and
 * each success recomputes hasMore.
 */
package presenter;

import android.text.TextUtils;

import callback.ResultCallback;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.req.SimilarRequest;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.util.PageBean;

import com.cj.sg.opera.mvp.iview.IResListView;
import datasource.GeneralDataSource;

public class SimilarPresenter extends BasePresenter<GeneralDataSource, IResListView> implements ResultCallback<ResListResponse> {

    public final SimilarRequest request = new SimilarRequest();

    public boolean hasMore;

    public SimilarPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    public void loadSimilar(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }

        // Comparing with the code still in the request decides the reset: asking again for the
        // code already loaded re-requests its current page instead of page 1.
        if (TextUtils.isEmpty(code) || !code.equals(request.getResCode())) {
            request.setCur(1);
        }

        request.setResCode(code);
        dataSource.getSimilarRes(request, this);
    }

    /**
     * Runs only after a success has reported more pages; otherwise nothing is sent.
     */
    public void loadMore() {
        if (!isHasMore()) {
            return;
        }

        int current = request.getCur();
        request.setCur(current + 1);
        dataSource.getSimilarRes(request, this);
    }

    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public void onSuccess(ResListResponse result) {
        hasMore = hasMorePages(result);
        if (view != null) {
            view.onSuccess(result);
        }
    }

    /**
     * Checks the list bean, then the album bean, then the plain page bean; e.g. album page 2 of 3
     * gives true when no list bean is present.
     */
    public final boolean hasMorePages(ResListResponse result) {
        if (result != null) {
            PageBean<ResVo> listpb = result.getListpb();
            if (listpb != null) {
                return listpb.getCur() < listpb.getTotalPage();
            }

            PageBean<AlbumVo> albpb = result.getAlbpb();
            if (albpb != null) {
                return albpb.getCur() < albpb.getTotalPage();
            }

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
