/*
 * Pages through the resources of one artist, filtered by resource type. A fresh load resets the
 * shared request to its starting page and loadMore steps one page forward. Each success recomputes
 * hasMore from whichever page bean the response carries.
 */
package presenter;

import android.text.TextUtils;

import callback.ResultCallback;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.req.res.ArtistResListRequest;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.util.PageBean;

import com.cj.sg.opera.mvp.iview.IResArtistResListView;
import datasource.GeneralDataSource;

public class ArtistResListPresenter extends BasePresenter<GeneralDataSource, IResArtistResListView> implements ResultCallback<ResListResponse> {

    public final ArtistResListRequest request = new ArtistResListRequest();

    /**
     * The page number a newly built request starts with, read once when the presenter is built, so
     * each fresh artist load begins from that same page.
     */
    private final int firstCur = request.getCur();

    public boolean hasMore;

    public ArtistResListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    public void loadArtistResList(String artistCode, int resType) {
        if (TextUtils.isEmpty(artistCode)) {
            return;
        }

        // Resetting the page before setting the new code keeps a new artist from being asked for a
        // page left over from earlier paging.
        request.setCur(firstCur);
        request.setResType(resType);
        request.setArtistCode(artistCode);
        dataSource.getArtistResList(request, this);
    }

    /**
     * Pages forward only after a success has reported more pages; the raised page stays in the
     * request.
     */
    public void loadMore() {
        if (!isHasMore()) {
            return;
        }

        int current = request.getCur();
        request.setCur(current + 1);
        dataSource.getArtistResList(request, this);
    }

    public ArtistResListRequest getRequest() {
        return request;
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
     * Checks the list bean first, then the album bean, then the plain page bean, and the first one
     * present decides; e.g. list page 1 of 2 gives true even if the plain bean says 2 of 2.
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
