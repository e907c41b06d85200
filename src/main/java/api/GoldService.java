/*
 * Builds RxJava Observables for two gold-account POST calls: binding WeChat info and fetching the
 * gold detail list. Each method asks RetrofitManagement for a GoldApi service on the given host
 * and wraps the call with the io and main-thread schedulers. The request is sent only when the
 * returned Observable is subscribed, and results and errors reach the subscriber on the main
 * thread.
 */
package api;

import com.cj.sg.opera.protocal.bean.gold.GoldDetailListRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldDetailListResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldWeChatBindRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldWeChatBindResponse;
import com.lib.api.RetrofitManagement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit client of the gold calls (host 5, glodenapi/), in the pattern of ApiClient: the
 * request runs on Schedulers.io() and the result comes on the main thread. The paths are the ones
 * ApiRequestHelper's callers use for the same requests.
 */
public class GoldService {

    /**
     * Retrofit generates the implementation; each path is relative to the base URL of the host
     * passed in.
     */
    public interface GoldApi {
        @POST("user/bind-wechat-info")
        Observable<GoldWeChatBindResponse> bindWeChat(@Body GoldWeChatBindRequest request);

        @POST("gold/detail")
        Observable<GoldDetailListResponse> getGoldDetailList(@Body GoldDetailListRequest request);
    }

    public static GoldService instance;

    /**
     * Synchronized so that concurrent first calls share one instance; the instance holds no state.
     */
    public static synchronized GoldService getInstance() {
        if (instance == null) {
            instance = new GoldService();
        }
        return instance;
    }

    public Observable<GoldWeChatBindResponse> bindWeChat(GoldWeChatBindRequest request, int host) {
        return RetrofitManagement.getInstance().getService(GoldApi.class, host)
                .bindWeChat(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GoldDetailListResponse> getGoldDetailList(GoldDetailListRequest request, int host) {
        return RetrofitManagement.getInstance().getService(GoldApi.class, host)
                .getGoldDetailList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
