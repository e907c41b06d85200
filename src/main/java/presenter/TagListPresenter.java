/*
 * Loads the tag list for a channel type and forwards the TagListResponse to ITagTypeListView.
 * loadTagList sets the type id on the shared request and sends it. On failure, a network error is
 * shown before the view is told.
 */
package presenter;

import callback.ResultCallback;
import com.dr.iptv.msg.req.TagListRequest;
import com.dr.iptv.msg.res.TagListResponse;
import com.cj.sg.opera.mvp.iview.ITagTypeListView;
import datasource.GeneralDataSource;

public class TagListPresenter extends BasePresenter<GeneralDataSource, ITagTypeListView> implements ResultCallback<TagListResponse> {

    public final TagListRequest request = new TagListRequest();

    public TagListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    public void loadTagList(int channelType) {
        // The channel type is sent as the request's type id.
        request.setTypeId(channelType);
        dataSource.getTagList(request, this);
    }

    @Override
    public void onSuccess(TagListResponse result) {
        if (view != null) {
            view.onSuccess(result);
        }
    }

    @Override
    public void onFailed(String error) {
        showNetworkError(error);
        if (view != null) {
            view.onFailed(error);
        }
    }

}
