/*
 * Pages through the artists of one sect. loadArtistList sets the filters and restarts at page 1,
 * loadMore asks for the following page, and each success stores in hasMore whether the last page
 * has been reached.
 */
package presenter;

import callback.ResultCallback;
import com.dr.iptv.msg.req.search.ArtistListRequest;
import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.dr.iptv.msg.vo.ArtistVo;
import com.dr.iptv.util.PageBean;

import com.cj.sg.opera.mvp.iview.ISearchArtListView;
import datasource.GeneralDataSource;

public class ArtistListPresenter extends BasePresenter<GeneralDataSource, ISearchArtListView> implements ResultCallback<ArtistListResponse> {

    public final ArtistListRequest request = new ArtistListRequest();

    public boolean hasMore;

    public ArtistListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * isOpera and resType stay in the shared request, so loadMore repeats them for later pages.
     */
    public void loadArtistList(String sect, int isOpera, int resType) {
        request.setSect(new String[] {
                sect
        });
        request.setIsOpera(isOpera);
        request.setResType(resType);
        // A new sect always starts again from the first page.
        request.setCur(1);
        dataSource.getArtistList(request, this);
    }

    /**
     * Guarded by hasMore from the latest success; before any success it is false, so nothing is
     * sent.
     */
    public void loadMore() {
        if (!isHasMore()) {
            return;
        }

        int current = request.getCur();
        request.setCur(current + 1);
        dataSource.getArtistList(request, this);
    }

    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public void onSuccess(ArtistListResponse result) {
        // Set before the view is told, so isHasMore already reflects this page when the view
        // handles it.
        hasMore = hasMorePages(result);

        if (view != null) {
            view.onSuccess(result);
        }
    }

    /**
     * Page 3 of 3 gives false and page 1 of 4 gives true; a missing response or page bean counts
     * as no more pages.
     */
    public final boolean hasMorePages(ArtistListResponse result) {
        if (result != null) {
            PageBean<ArtistVo> pb = result.getPb();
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
