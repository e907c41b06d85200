/*
 * Fetches the album list for one sect and resource type and forwards the response or error to the
 * attached search view; the single request object is reused and overwritten on each load.
 */
package presenter;

import android.text.TextUtils;

import callback.ResultCallback;
import com.dr.iptv.msg.req.album.AlbumListRequest;
import com.dr.iptv.msg.res.tag.AlbumListPBResponse;

import com.cj.sg.opera.mvp.iview.ISearchAlbumListView;
import datasource.GeneralDataSource;

public class AlbumListPresenter extends BasePresenter<GeneralDataSource, ISearchAlbumListView> implements ResultCallback<AlbumListPBResponse> {

    public final AlbumListRequest request = new AlbumListRequest();

    public AlbumListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * An empty or null sect sends nothing, and the view gets no callback at all.
     */
    public void loadAlbumList(String sect, int resType) {
        if (TextUtils.isEmpty(sect)) {
            return;
        }

        request.setResType(resType);
        // The sect is wrapped as a one-element array, which replaces any sect left from an earlier
        // call.
        request.setSect(new String[] {
                sect
        });
        dataSource.getAlbumList(request, this);
    }

    @Override
    public void onSuccess(AlbumListPBResponse result) {
        if (view != null) {
            view.onSuccess(result);
        }
    }

    @Override
    public void onFailed(String msg) {
        showNetworkError(msg);

        if (view != null) {
            view.onFailed(msg);
        }
    }

}
