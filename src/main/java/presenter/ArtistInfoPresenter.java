/*
 * Loads the details of one artist by code and passes the response or error to the artist-info
 * view.
 */
package presenter;

import android.text.TextUtils;

import com.dr.iptv.msg.req.res.ArtistInfoRequest;
import com.dr.iptv.msg.res.res.ArtistInfoResponse;

import com.cj.sg.opera.mvp.iview.IResArtistInfoView;
import callback.ResultCallback;
import datasource.GeneralDataSource;

public class ArtistInfoPresenter extends BasePresenter<GeneralDataSource, IResArtistInfoView> implements ResultCallback<ArtistInfoResponse> {

    public final ArtistInfoRequest request = new ArtistInfoRequest();

    public ArtistInfoPresenter(GeneralDataSource dataSource) {
        super(dataSource);
    }

    /**
     * An empty code sends nothing; otherwise the reused request takes the new code before the
     * call.
     */
    public void loadArtistInfo(String artistCode) {
        if (TextUtils.isEmpty(artistCode)) {
            return;
        }

        request.setArtistCode(artistCode);
        dataSource.getArtistInfo(request, this);
    }

    @Override
    public void onSuccess(ArtistInfoResponse result) {
        if (view != null) {
            view.onSuccess(result);
        }
    }

    @Override
    public void onFailed(String msg) {
        // A toast appears only for connection failures, and the message is still passed on to the
        // view if one is attached.
        showNetworkError(msg);

        if (view != null) {
            view.onFailed(msg);
        }
    }

}
