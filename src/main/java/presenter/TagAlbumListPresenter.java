/*
 * Fetches the albums under one tag and forwards the response or error to the tag-album view.
 */
package presenter;

import android.text.TextUtils;

import callback.ResultCallback;
import com.dr.iptv.msg.req.tag.TagAlbumListRequest;
import com.dr.iptv.msg.res.tag.AlbumListPBResponse;

import com.cj.sg.opera.mvp.iview.ITagAlbumListView;
import datasource.GeneralDataSource;

public class TagAlbumListPresenter extends BasePresenter<GeneralDataSource, ITagAlbumListView> implements ResultCallback<AlbumListPBResponse> {

    public final TagAlbumListRequest request = new TagAlbumListRequest();

    public TagAlbumListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * An empty tag sends nothing; otherwise the tag replaces the one in the reused request.
     */
    public void loadTagAlbumList(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        request.setTagId(tag);
        dataSource.getTagAlbumList(request, this);
    }

    @Override
    public void onSuccess(AlbumListPBResponse result) {
        if (view != null) {
            view.onSuccess(result);
        }
    }

    @Override
    public void onFailed(String msg) {
        // Connect failures also show the restart toast, and the view, if attached, always gets the
        // message.
        showNetworkError(msg);

        if (view != null) {
            view.onFailed(msg);
        }
    }

}
