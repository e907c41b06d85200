/*
 * Pages through recommended artists for one sect. loadSect starts a query, and each success
 * records from the response's page bean whether a further page exists. loadNext moves the
 * request's current page forward and fetches again only in that case. The request object persists
 * across calls, so its sect and page counter carry over.
 */
package presenter;

import android.text.TextUtils;

import com.dr.iptv.msg.req.recommend.RecArtistListRequest;
import com.dr.iptv.msg.res.rec.RecArtistListResponse;
import com.dr.iptv.msg.vo.ArtistVo;
import com.dr.iptv.util.PageBean;

import callback.ResultCallback;
import datasource.GeneralDataSource;
import com.cj.sg.opera.mvp.iview.IRecommendArtListView;

/**
 * 推荐歌手列表
 */
public class RecArtistPresenter extends BasePresenter<GeneralDataSource, IRecommendArtListView> implements ResultCallback<RecArtistListResponse> {
    /**
     * False until a successful response reports a further page, so loadNext does nothing before
     * the first success.
     */
    public boolean hasMore;

    public final RecArtistListRequest recArtistRequest;

    public void loadSect(String sect) {
        // A null or empty sect sends no request.
        if (TextUtils.isEmpty(sect)) {
            return;
        }
        recArtistRequest.setSect(sect);
        dataSource.getRecArtistList(recArtistRequest, this);
    }

    public RecArtistPresenter(GeneralDataSource dataSource) {
        super(dataSource);
        recArtistRequest = new RecArtistListRequest();
    }

    @Override
    public void onSuccess(RecArtistListResponse response) {
        hasMore = hasNextPage(response);
        if (view != null) {
            view.onSuccess(response);
        }
    }

    /**
     * Compares the current page with the total pages: page 2 of 3 gives true, page 3 of 3 gives
     * false. A null response or page bean also gives false.
     */
    public final boolean hasNextPage(RecArtistListResponse response) {
        boolean hasMore = false;
        if (response != null) {
            PageBean<ArtistVo> pb = response.getPb();
            if (pb != null) {
                if (pb.getCur() < pb.getTotalPage()) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
            }
        }
        return hasMore;
    }

    @Override
    public void onFailed(String msg) {
        showNetworkError(msg);
        if (view != null) {
            view.onFailed(msg);
        }
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void loadNext() {
        if (isHasMore()) {
            // The page number is raised before the request is sent, so the request asks for the
            // page after the one last received.
            recArtistRequest.setCur(recArtistRequest.getCur() + 1);
            dataSource.getRecArtistList(recArtistRequest, this);
        }
    }
}
