/*
 * Requests the play address for a resource code and checks the response before the view sees it. A
 * null response, an unsuccessful one or one without playres goes down the failure path, which
 * shows a network error and informs the view.
 */
package presenter;

import com.dr.iptv.msg.req.play.GetPlayUrlRequest;
import com.dr.iptv.msg.res.play.GetPlayUrlResponse;

import java.util.Random;

import callback.ResultCallback;
import datasource.GeneralDataSource;
import com.cj.sg.opera.mvp.iview.IPlayUrlView;

public class PlayUrlPresenter extends BasePresenter<GeneralDataSource, IPlayUrlView> implements ResultCallback<GetPlayUrlResponse> {
    public final GetPlayUrlRequest playUrlRequest;
    /**
     * A fixed pool of seven codes that randomCode draws from.
     */
    public String[] backupCodes = {"11009040000063", "11009040000064", "11009040000065", "11009040000066", "11009040000067", "11009040000068", "11009040000069"
    };

    public void loadPlayUrl(String resCode) {
        // The request object is shared between calls; only the resource code changes each time.
        playUrlRequest.setResCode(resCode);
        dataSource.getPlayUrl(playUrlRequest, this);
    }

    public final String randomCode() {
        Random random = new Random();
        // nextInt(length) returns 0 to length-1, so each of the seven codes is equally likely to
        // be picked.
        int i = random.nextInt(backupCodes.length);
        return backupCodes[i > backupCodes.length ? 0 : i];
    }

    public PlayUrlPresenter(GeneralDataSource dataSource) {
        super(dataSource);
        playUrlRequest = new GetPlayUrlRequest();
    }

    @Override
    public void onSuccess(GetPlayUrlResponse response) {
        if (response == null || !response.isSuccess() || response.getPlayres() == null) {
            // Sends the rejected response through the same path as a transport error, so the view
            // sees a single failure callback.
            onFailed("获取播放地址失败");
            return;
        }
        if (view != null) {
            view.onSuccess(response);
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
