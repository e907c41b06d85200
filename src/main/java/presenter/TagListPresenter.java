package presenter;

import callback.ResultCallback;
import com.dr.iptv.msg.req.TagListRequest;
import com.dr.iptv.msg.res.TagListResponse;
import contract.TagListCallback;
import datasource.GeneralDataSource;

public class TagListPresenter extends BasePresenter<GeneralDataSource, TagListCallback> implements ResultCallback<TagListResponse> {

    public final TagListRequest request = new TagListRequest();

    public TagListPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * Overwrites the type id on the shared request, so the latest channelType wins; the response
     * reaches the view only while it is attached.
     */
    public void loadTagList(int channelType) {
        request.setTypeId(channelType);
        dataSource.getTagList(request, this);
    }

    @Override
    public void onSuccess(TagListResponse result) {
        if (view != null) {
            view.onLoaded(result);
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
