/*
 * Forwards each request to the ApiWrapper obtained at construction, subscribes to the Observable
 * that the wrapper returns, and routes the outcome to a DRCallback: onSuccess receives each
 * emitted response, and onFailed receives the exception's message. Every subscription handle goes
 * to the inherited addSubscription, so the base class decides what happens to in-flight calls. The
 * class keeps no per-call state. getInitPage builds its own request and getAllData merges two
 * calls. Every other API method is a single pass-through that adds the integer 3, 4 or 5 as the
 * wrapper's second argument.
 */
package com.lib.datasource;

import com.dr.iptv.msg.req.ALiPlayAuthRequest;
import com.dr.iptv.msg.req.AddUserLoginRequest;
import com.dr.iptv.msg.req.AddUserLogoutRequest;
import com.dr.iptv.msg.req.AliTokenRequest;
import com.dr.iptv.msg.req.CDKRecordRequest;
import com.dr.iptv.msg.req.CDKRequest;
import com.dr.iptv.msg.req.FeedBackListGetRequest;
import com.dr.iptv.msg.req.GetAccessOrderStatusRequest;
import com.dr.iptv.msg.req.LoginWXUserInfoRequest;
import com.dr.iptv.msg.req.MemberAddRequest;
import com.dr.iptv.msg.req.MemberClearRequest;
import com.dr.iptv.msg.req.MemberGetRequest;
import com.dr.iptv.msg.req.OrderRequest;
import com.dr.iptv.msg.req.PhoneLoginRequest;
import com.dr.iptv.msg.req.PhoneLoginRequest2;
import com.dr.iptv.msg.req.PopupListRequest;
import com.dr.iptv.msg.req.ProductListRequest;
import com.dr.iptv.msg.req.QueQrCodeRequest;
import com.dr.iptv.msg.req.RecommandAlbumRequest;
import com.dr.iptv.msg.req.Request;
import com.dr.iptv.msg.req.ResRankRequest;
import com.dr.iptv.msg.req.SendLoginCodeRequest;
import com.dr.iptv.msg.req.SimilarRequest;
import com.dr.iptv.msg.req.StatMemberRequest;
import com.dr.iptv.msg.req.TagListRequest;
import com.dr.iptv.msg.req.TagMenuListRequest;
import com.dr.iptv.msg.req.TagMenuRandListRequest;
import com.dr.iptv.msg.req.UniteLogRequest;
import com.dr.iptv.msg.req.UserFeedBackAddRequest;
import com.dr.iptv.msg.req.UserResMergeRequest;
import com.dr.iptv.msg.req.album.AlbumListRequest;
import com.dr.iptv.msg.req.album.AlbumResListRequest;
import com.dr.iptv.msg.req.album.ResAlbumRequest;
import com.dr.iptv.msg.req.apk.ApkVersionRequest;
import com.dr.iptv.msg.req.list.ListRequest;
import com.dr.iptv.msg.req.order.MemberOrderGetRequest;
import com.dr.iptv.msg.req.page.InitPageRequest;
import com.dr.iptv.msg.req.page.PageRequest;
import com.dr.iptv.msg.req.play.GetPlayUrlRequest;
import com.dr.iptv.msg.req.play.PlayResRequest;
import com.dr.iptv.msg.req.product.ProductSalesInfoGetRequest;
import com.dr.iptv.msg.req.recommend.GetSectListRequest;
import com.dr.iptv.msg.req.recommend.LocalSectRequest;
import com.dr.iptv.msg.req.recommend.RecArtistListRequest;
import com.dr.iptv.msg.req.res.ArtistInfoRequest;
import com.dr.iptv.msg.req.res.ArtistResListRequest;
import com.dr.iptv.msg.req.res.LatelyResListRequest;
import com.dr.iptv.msg.req.res.ResInfoRequest;
import com.dr.iptv.msg.req.search.ArtistListRequest;
import com.dr.iptv.msg.req.search.MenuListRequest;
import com.dr.iptv.msg.req.search.ResListRequest;
import com.dr.iptv.msg.req.tag.TagAlbumListRequest;
import com.dr.iptv.msg.req.tag.TagResListRequest;
import com.dr.iptv.msg.req.user.AddUserLikedRequest;
import com.dr.iptv.msg.req.user.init.LoginInitRequest;
import com.dr.iptv.msg.req.user.play.PlayHisDelRequest;
import com.dr.iptv.msg.req.user.play.PlayHisResListRequest;
import com.dr.iptv.msg.req.user.play.PlayLogAddRequest;
import com.dr.iptv.msg.req.user.play.PlayProcessUpdateRequest;
import com.dr.iptv.msg.req.user.store.StoreAddRequest;
import com.dr.iptv.msg.req.user.store.StoreDelRequest;
import com.dr.iptv.msg.req.user.store.StoreResListRequest;
import com.dr.iptv.msg.res.ALiPlayAuthResponse;
import com.dr.iptv.msg.res.AddUserLoginResponse;
import com.dr.iptv.msg.res.AliTokenResponse;
import com.dr.iptv.msg.res.CDKRecordResponse;
import com.dr.iptv.msg.res.CDKResponse;
import com.dr.iptv.msg.res.GetAccessOrderStatusResponse;
import com.dr.iptv.msg.res.LoginQrResponse;
import com.dr.iptv.msg.res.MemberOrderGetResponse;
import com.dr.iptv.msg.res.MenuListResponse;
import com.dr.iptv.msg.res.MenuRandListResponse;
import com.dr.iptv.msg.res.OrderResponse;
import com.dr.iptv.msg.res.PopupListResponse;
import com.dr.iptv.msg.res.ProductListResponse;
import com.dr.iptv.msg.res.QueQrCodeResponse;
import com.dr.iptv.msg.res.StatMemberResponse;
import com.dr.iptv.msg.res.TagListResponse;
import com.dr.iptv.msg.res.UserResMergeResponse;
import com.dr.iptv.msg.res.album.AlbumListResponse;
import com.dr.iptv.msg.res.album.AlbumResListResponse;
import com.dr.iptv.msg.res.album.ResAlbumResponse;
import com.dr.iptv.msg.res.apk.ApkVersionResponse;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.res.list.ListResponse;
import com.dr.iptv.msg.res.log.LogResponse;
import com.dr.iptv.msg.res.play.GetPlayUrlResponse;
import com.dr.iptv.msg.res.play.PlayResResponse;
import com.dr.iptv.msg.res.product.ProductSalesInfoGetResponse;
import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.dr.iptv.msg.res.res.ResInfoResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.dr.iptv.msg.res.tag.AlbumListPBResponse;
import com.dr.iptv.msg.res.user.info.MemberInfoResponse;
import com.dr.iptv.msg.res.user.info.UserInfoGetResponse;
import com.dr.iptv.msg.res.user.init.LoginInitResponse;
import com.dr.iptv.msg.res.user.play.PlayHisDelResponse;
import com.dr.iptv.msg.res.user.play.PlayLogAddResponse;
import com.dr.iptv.msg.res.user.play.PlayProcessUpdateResponse;
import com.dr.iptv.msg.res.user.store.StoreAddResponse;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;
import com.lib.api.ApiWrapper;
import com.lib.callback.DRCallback;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances come only from getInstance, because the constructor is private.
 */
public class GeneralDataSource extends AbstractDataSource<ApiWrapper> {

    private static final String TAG = "GeneralDataSource";

    /**
     * Each call constructs a new GeneralDataSource and caches nothing, so two callers get distinct
     * objects whose subscriptions are added separately. The synchronized modifier only locks on
     * the class object for the duration of that short construction.
     */
    synchronized public static GeneralDataSource getInstance() {
        GeneralDataSource dataSource = new GeneralDataSource();
        return dataSource;
    }

    private GeneralDataSource() {
        // The wrapper passed up to AbstractDataSource is fetched from ApiWrapper.getInstance() on
        // every construction. The methods below reach it through the inherited mAPIWrapper.
        super(ApiWrapper.getInstance());
    }

    /**
     * This method takes no request object; the constant 3 is the only argument sent to the
     * wrapper. Because DRCallback is used as a raw type, whatever the wrapper emits reaches
     * onSuccess without a compile-time type check.
     */
    public void getArea(final DRCallback callBack) {
        // subscribe returns a Disposable, and that Disposable is handed to addSubscription. The
        // same subscribe-then-add shape repeats in every method below, so a change to how results
        // reach callers must be made in each one.
        addSubscription(mAPIWrapper.getArea(3)
                .subscribe(response -> {
                            // This runs once per emitted item. The failure branch passes only
                            // exception.getMessage(), which drops the throwable's type and stack
                            // trace and yields null for a throwable built without a message.
                            callBack.onSuccess(response);
                        },
                        exception -> callBack.onFailed(exception.getMessage())));
    }

    /**
     * The parameter named response is the PageRequest that is sent out. The lambda names its
     * result response1 because a Java lambda parameter may not shadow an enclosing parameter.
     */
    public void getPage(PageRequest response, final DRCallback callBack) {
        addSubscription(mAPIWrapper.getPageResponse(response, 4)
                .subscribe(response1 -> {
                            callBack.onSuccess(response1);
                        },
                        exception -> callBack.onFailed(exception.getMessage())));
    }

    /**
     * The parameter accepts the base Request type, so any Request subtype compiles here. This
     * method and the three after it are the only ones in the class that pass 5 to the wrapper.
     */
    public void goldLottery(Request response, final DRCallback callBack) {
        addSubscription(mAPIWrapper.goldLottery(response, 5)
                .subscribe(response1 -> {
                            callBack.onSuccess(response1);
                        },
                        exception -> callBack.onFailed(exception.getMessage())));
    }

    /**
     * The flow matches goldLottery and differs only in the wrapper method called. The result
     * reaches the raw DRCallback untyped.
     */
    public void boxLotteryTimeList(Request response, final DRCallback callBack) {
        addSubscription(mAPIWrapper.boxLotteryTimeList(response, 5)
                .subscribe(response1 -> {
                            callBack.onSuccess(response1);
                        },
                        exception -> callBack.onFailed(exception.getMessage())));
    }

    /**
     * This is the same pattern again with boxLottery. The request object is forwarded as given,
     * and this method reads or changes none of its fields.
     */
    public void boxLottery(Request response, final DRCallback callBack) {
        addSubscription(mAPIWrapper.boxLottery(response, 5)
                .subscribe(response1 -> {
                            callBack.onSuccess(response1);
                        },
                        exception -> callBack.onFailed(exception.getMessage())));
    }

    /**
     * This is the last of the four methods that pass 5. Because the callback is raw, the caller
     * must know which response type goldLotteryConfig emits.
     */
    public void goldLotteryConfig(Request response, final DRCallback callBack) {
        addSubscription(mAPIWrapper.goldLotteryConfig(response, 5)
                .subscribe(response1 -> {
                            callBack.onSuccess(response1);
                        },
                        exception -> callBack.onFailed(exception.getMessage())));
    }

    /**
     * The expression lambdas here behave exactly like the block lambdas above: onSuccess is called
     * once per emitted item and onFailed gets the message only.
     */
    public void getFeedBackList(FeedBackListGetRequest response, final DRCallback callBack) {
        addSubscription(mAPIWrapper.getFeedBackList(response, 4)
                .subscribe(response1 -> callBack.onSuccess(response1),
                        exception -> callBack.onFailed(exception.getMessage())));
    }

    /**
     * 获取推荐歌手信息列表
     * @param request 推荐歌手信息请求
     * @param callback 推荐歌手信息返回
     */
    public void recommendArtistList(RecArtistListRequest request, final DRCallback callback) {
        // The call goes to the wrapper method spelled recommandArtistList, so any change to this
        // method must keep pointing at that name. The value 4 is passed, as in most content
        // requests.
        addSubscription(mAPIWrapper.recommandArtistList(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * The callback is raw here, while most methods further down declare a response type parameter
     * on DRCallback.
     */
    public void getTagAlbumList(TagAlbumListRequest request, final DRCallback callback) {
        addSubscription(mAPIWrapper.getTagAlbumList(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 按照地方曲种特殊推荐排行榜
     * @param request 请求参数
     *  @param callback 回调
     */
    public void recommendLocalSect(LocalSectRequest request, final DRCallback callback) {
        // The LocalSectRequest goes unchanged to the wrapper's recommendLocalSect with 4.
        addSubscription(mAPIWrapper.recommendLocalSect(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 曲种信息列表
     * @param request 请求参数
     *  @param callback 回调
     */
    public void sectListGet(GetSectListRequest request, final DRCallback callback) {
        // The request is forwarded to sectListGet with 4. The callback stays raw, so the result
        // type is not fixed at this point.
        addSubscription(mAPIWrapper.sectListGet(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 意见反馈
     * @param request 请求参数
     * @param callback 回调
     */
    public void addUserFeedBack(UserFeedBackAddRequest request, final DRCallback callback) {
        // The feedback request is forwarded with 4. Whatever the wrapper emits, including an empty
        // reply object, goes straight to onSuccess without inspection.
        addSubscription(mAPIWrapper.addUserFeedBack(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 初始化页面
     * @param callback 回调
     */
    public void getInitPage(final DRCallback callback) {
        // A fresh InitPageRequest is created on every call, and nothing is set on it here, so
        // callers cannot supply parameters for this request.
        InitPageRequest request = new InitPageRequest();
        // The value 4 is passed with the locally built request. The callback is raw, so the
        // response is not type-checked here.
        addSubscription(mAPIWrapper.getInitPage(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }


    /**
     * 初始化登录
     * @param request 请求参数
     * @param callback 回调
     */
    public void loginInit(LoginInitRequest request, final DRCallback<LoginInitResponse> callback) {
        // The login initialisation passes 3, matching the login, order and member calls later in
        // the class rather than the 4 used by content lists.
        addSubscription(mAPIWrapper.getLoginInit(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * The wrapper method getListResponse receives the ListRequest with 4. The ListResponse type
     * appears only on the callback declaration, and this method itself neither checks nor converts
     * the response.
     */
    public void getListData(ListRequest request, final DRCallback<ListResponse> callback) {
        addSubscription(mAPIWrapper.getListResponse(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 根据配置获取弹窗列表
     * @param request 请求参数
     * @param callback 回调
     */
    public void getPopupList(PopupListRequest request, final DRCallback<PopupListResponse> callback) {
        // The PopupListRequest is forwarded with 4. Any filtering of which popups apply is left to
        // the wrapper or to the callback.
        addSubscription(mAPIWrapper.getPopupList(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 播放历史列表
     * @param request 请求参数
     * @param callback 回调
     */
    public void getHistoryListData(PlayHisResListRequest request, final DRCallback<ResListResponse> callback) {
        // The wrapper method getUserPlayHisResList is called with 4. Its result shares the
        // ResListResponse type with several other list methods in this class.
        addSubscription(mAPIWrapper.getUserPlayHisResList(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 收藏列表
     * @param request 请求参数
     * @param callback 回调
     */
    public void getCollectListData(StoreResListRequest request, final DRCallback<ResListResponse> callback) {
        // The wrapper method getUserStoreResList is called with 4. Like the history list, it
        // reports a ResListResponse.
        addSubscription(mAPIWrapper.getUserStoreResList(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 推荐专辑列表
     * @param request 请求参数
     * @param callback 回调
     */
    public void recommendAlbum(RecommandAlbumRequest request, final DRCallback<AlbumListResponse> callback) {
        // The RecommandAlbumRequest goes to the wrapper's recommendAlbum. The callback expects
        // AlbumListResponse, which differs from the AlbumListPBResponse used by
        // getSearchAlbumList.
        addSubscription(mAPIWrapper.recommendAlbum(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 歌手列表
     * @param request 请求参数
     * @param callback 回调
     */
    public void searchArtistList(ArtistListRequest request, final DRCallback<ArtistListResponse> callback) {
        // The ArtistListRequest is forwarded with 4, and the result goes to a DRCallback declared
        // for ArtistListResponse.
        addSubscription(mAPIWrapper.searchArtistList(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 资源信息详情
     * @param request 请求参数
     * @param callback 回调
     */
    public void getResInfoData(ResInfoRequest request, final DRCallback<ResInfoResponse> callback) {
        // The wrapper method getResInfo is called with 4. This method neither caches nor
        // deduplicates repeated requests for the same resource, so each call subscribes anew.
        addSubscription(mAPIWrapper.getResInfo(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 资源专辑信息接口
     * @param request 请求参数
     * @param callback 回调
     */
    public void getResAlbumData(ResAlbumRequest request, final DRCallback<ResAlbumResponse> callback) {
        // The ResAlbumRequest goes to the wrapper's getResAlbumData with 4.
        addSubscription(mAPIWrapper.getResAlbumData(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 资源歌手信息获取
     * @param request 请求参数
     * @param callback 回调
     */
    public void getArtistInfo(ArtistInfoRequest request, final DRCallback<ArtistInfoResponse> callback) {
        // The ArtistInfoRequest is forwarded with 4.
        addSubscription(mAPIWrapper.getArtistInfo(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 资源歌手下的歌曲列表
     * @param request 请求参数
     * @param callback 回调
     */
    public void getArtistResList(ArtistResListRequest request, final DRCallback<ResListResponse> callback) {
        // The call uses the wrapper's getArtistResList with 4. The result type is the shared
        // ResListResponse.
        addSubscription(mAPIWrapper.getArtistResList(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 专辑下歌曲
     * @param request 请求参数
     * @param callback 回调
     */
    public void albumResList(AlbumResListRequest request, final DRCallback<AlbumResListResponse> callback) {
        // The wrapper method albumResList is called with 4. The callback is declared for
        // AlbumResListResponse rather than the shared ResListResponse.
        addSubscription(mAPIWrapper.albumResList(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 评论
     * @param request 请求参数
     * @param callback 回调
     */
    public void mergeUserRes(UserResMergeRequest request, final DRCallback<UserResMergeResponse> callback) {
        // The UserResMergeRequest goes to the wrapper's mergeUserRes with 4, and the response is
        // declared as UserResMergeResponse.
        addSubscription(mAPIWrapper.mergeUserRes(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 添加播放日志
     * @param request 请求参数
     * @param callback 回调
     */
    public void addUserPlayLog(PlayLogAddRequest request, final DRCallback<PlayLogAddResponse> callback) {
        // The play log request is forwarded with 4. Each call starts an independent subscription,
        // so rapid repeated calls are not coalesced here.
        addSubscription(mAPIWrapper.addUserPlayLog(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 更新进度
     * @param request 请求参数
     * @param callback 回调
     */
    public void updatePlayProcess(PlayProcessUpdateRequest request, final DRCallback<PlayProcessUpdateResponse> callback) {
        // The PlayProcessUpdateRequest goes to updatePlayProcess with 4. Like every other call,
        // failures arrive at the callback as message text only.
        addSubscription(mAPIWrapper.updatePlayProcess(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }


    /**
     * 删除播放日志
     * @param request 请求参数
     * @param callback 回调
     */
    public void delUserPlayLog(PlayHisDelRequest request, final DRCallback<PlayHisDelResponse> callback) {
        // The call goes to the wrapper method delUserPlayHis, not to a name matching this method,
        // and passes 4.
        addSubscription(mAPIWrapper.delUserPlayHis(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 获取资源信息
     * @param request 请求参数
     * @param callback 回调
     */
    public void getPlayRes(PlayResRequest request, final DRCallback<PlayResResponse> callback) {
        // The PlayResRequest is forwarded to getPlayRes with 4.
        addSubscription(mAPIWrapper.getPlayRes(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 获取资源播放地址
     * @param request 请求参数
     * @param callback 回调
     */
    public void getPlayUrl(GetPlayUrlRequest request, final DRCallback<GetPlayUrlResponse> callback) {
        // The GetPlayUrlRequest is forwarded with 4. The callback is declared for
        // GetPlayUrlResponse.
        addSubscription(mAPIWrapper.getPlayUrl(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 添加收藏
     * @param request 请求参数
     * @param callback 回调
     */
    public void addUserStore(StoreAddRequest request, final DRCallback<StoreAddResponse> callback) {
        // The StoreAddRequest is forwarded to addUserStore with 4.
        addSubscription(mAPIWrapper.addUserStore(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 点赞
     * @param request 请求参数
     * @param callback 回调
     */
    public void addUserLiked(AddUserLikedRequest request, final DRCallback<Response> callback) {
        // The callback is declared for the base Response type, as in delUserLiked, addUserLogout,
        // sendAuthCode and the member clear, add and edit calls.
        addSubscription(mAPIWrapper.addUserLiked(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }


    /**
     * 取消点赞
     * @param request 请求参数
     * @param callback 回调
     */
    public void delUserLiked(AddUserLikedRequest request, final DRCallback<Response> callback) {
        // This method takes the same AddUserLikedRequest type as addUserLiked but calls the
        // wrapper's delUserLiked, so only the method chosen distinguishes adding from removing.
        addSubscription(mAPIWrapper.delUserLiked(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 取消收藏
     * @param request 请求参数
     * @param callback 回调
     */
    public void delUserStore(StoreDelRequest request, final DRCallback<StoreDelResponse> callback) {
        // The StoreDelRequest is forwarded to delUserStore with 4.
        addSubscription(mAPIWrapper.delUserStore(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 获取相似列表
     * @param request 请求参数
     * @param callback 回调
     */
    public void similarResList(SimilarRequest request, final DRCallback<ResListResponse> callback) {
        // The SimilarRequest goes to similarResList with 4, and the response uses the shared
        // ResListResponse type.
        addSubscription(mAPIWrapper.similarResList(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 搜索歌曲列表
     * @param request 查询请求
     * @param callback 回调
     */
    public void getSearchList(ResListRequest request, final DRCallback<ResListResponse> callback) {
        // The ResListRequest goes to the wrapper's getSearchList with 4.
        addSubscription(mAPIWrapper.getSearchList(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 获取搜索列表筛选菜单列表
     * @param request 搜索菜单列表请求
     * @param callback 搜索菜单列表回调
     */
    public void getSearchMenuList(MenuListRequest request, final DRCallback<MenuListResponse> callback) {
        // The MenuListRequest is forwarded with 4. The result type is MenuListResponse, the same
        // type emitted by getTagMenuData and merged in getAllData.
        addSubscription(mAPIWrapper.getSearchMenuList(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 获取搜索列表专辑列表
     * @param request 专辑列表请求
     * @param callback 专辑列表回调
     */
    public void getSearchAlbumList(AlbumListRequest request, final DRCallback<AlbumListPBResponse> callback) {
        // The AlbumListRequest is forwarded with 4. The callback is declared for
        // AlbumListPBResponse rather than AlbumListResponse.
        addSubscription(mAPIWrapper.getSearchAlbumList(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 根据分类TAB获取对应的菜单列表
     * 包含组合查询
     * @param request 请求参数
     * @param callback 回调
     */
    public void getTagMenuData(TagMenuListRequest request, final DRCallback<MenuListResponse> callback) {
        // The TagMenuListRequest is forwarded once with 4. getAllData reuses this same wrapper
        // call for each of its requests.
        addSubscription(mAPIWrapper.getTagMenuData(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 多个Api合并请求（合并前两个请求）
     * @param callback 回调
     */
    public void getAllData(final DRCallback<MenuListResponse> callback, TagMenuListRequest... requests) {
        // One Observable is collected per request, in argument order. When no TagMenuListRequest
        // is passed, the varargs array is empty and so is this list.
        List<Observable<MenuListResponse>> observables = new ArrayList<>();
        for (TagMenuListRequest request : requests) {
            // Each wrapper call here only builds an Observable with 4. No subscription exists
            // until the merged stream below is subscribed.
            observables.add(mAPIWrapper.getTagMenuData(request, 4));
        }
        // At least two requests are required. With zero or one, observables.get(1) throws
        // IndexOutOfBoundsException here, before any subscription or callback. mergeArray
        // subscribes to both sources at once and relays items as they arrive, so the first
        // response delivered is the first to finish, which is not necessarily the first request.
        addSubscription(Observable.mergeArray(observables.get(0), observables.get(1))
                .subscribe(response -> {
                            // This runs once per merged item, so a successful pair calls onSuccess
                            // twice. If one source fails, the merged stream ends, onFailed fires
                            // once, and any response already delivered from the other source stays
                            // delivered.
                            callback.onSuccess(response);
                        },
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 日志
     * @param request 请求参数
     * @param callback 回调
     */
    public void uniteLog(UniteLogRequest request, final DRCallback<LogResponse> callback) {
        // The UniteLogRequest is forwarded with 4, and the result is declared as LogResponse.
        addSubscription(mAPIWrapper.uniteLog(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }


    /**
     * 获取随机menu数据
     * @param request 请求参数
     * @param callback 回调
     */
    public void getRandTagData(TagMenuRandListRequest request, final DRCallback<MenuRandListResponse> callback) {
        // The TagMenuRandListRequest goes to getRandTagData with 4. Any randomisation happens
        // outside this method, since nothing here shuffles or selects.
        addSubscription(mAPIWrapper.getRandTagData(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 订购权限获取
     * @param request 请求参数
     * @param callback 回调
     */
    public void productOrderAccess(GetAccessOrderStatusRequest request, final DRCallback<GetAccessOrderStatusResponse> callback) {
        // The call goes to the wrapper method getVisitGo, so searching the wrapper for
        // productOrderAccess will not find the endpoint.
        addSubscription(mAPIWrapper.getVisitGo(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 获取分类TAB
     * @param request 请求参数
     * @param callback 回调
     */
    public void getTagTypeList(TagListRequest request, final DRCallback<TagListResponse> callback) {
        // The TagListRequest is forwarded with 4, and the callback expects TagListResponse.
        addSubscription(mAPIWrapper.getTagTypeList(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 获取分类列表
     * @param request 请求参数
     * @param callback 回调
     */
    public void getTagResList(TagResListRequest request, final DRCallback<ResListResponse> callback) {
        // The TagResListRequest goes to getTagResList with 4, and the result is the shared
        // ResListResponse.
        addSubscription(mAPIWrapper.getTagResList(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 最近播放列表
     * @param request 请求参数
     * @param callback 回调
     */
    public void resGetLately(LatelyResListRequest request, final DRCallback<ResListResponse> callback) {
        // The LatelyResListRequest goes to resGetLately with 4.
        addSubscription(mAPIWrapper.resGetLately(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * apk版本信息获取
     * @param request 请求参数
     * @param callback 回调
     */
    public void getApkVersion(ApkVersionRequest request, final DRCallback<ApkVersionResponse> callback) {
        // The ApkVersionRequest is forwarded with 4. This method does not compare versions; any
        // comparison is left to the callback.
        addSubscription(mAPIWrapper.getApkVersion(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 微信用户信息获取
     * @param request 请求参数
     * @param callback 回调
     */
    public void wxMPUserInfo(LoginWXUserInfoRequest request, final DRCallback<LoginQrResponse> callback) {
        // The login-related group passing 3 starts again here. The response is declared as
        // LoginQrResponse although the request type is LoginWXUserInfoRequest.
        addSubscription(mAPIWrapper.wxMPUserInfo(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 扫码登录
     * @param request 请求参数
     * @param callback 回调
     */
    public void loginQrCode(QueQrCodeRequest request, final DRCallback<QueQrCodeResponse> callback) {
        // The QueQrCodeRequest is forwarded with 3. Each call sends the request once and performs
        // no repeated checking, so a caller that needs ongoing updates must call this method
        // again.
        addSubscription(mAPIWrapper.loginQrCode(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 提交订单
     * @param request 请求参数
     * @param callback 回调
     */
    public void unifiedOrder(OrderRequest request, final DRCallback<OrderResponse> callback) {
        // The OrderRequest goes to unifiedOrder with 3. Calling twice starts two independent
        // subscriptions, and nothing here prevents a duplicate order request.
        addSubscription(mAPIWrapper.unifiedOrder(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 添加用户登陆信息
     * @param request 请求参数
     * @param callback 回调
     */
    public void addUserLogin(AddUserLoginRequest request, final DRCallback<AddUserLoginResponse> callback) {
        // The AddUserLoginRequest is forwarded with 3, and the callback expects
        // AddUserLoginResponse.
        addSubscription(mAPIWrapper.addUserLogin(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 添加登陆退出
     * @param request 请求参数
     * @param callback 回调
     */
    public void addUserLogout(AddUserLogoutRequest request, final DRCallback<Response> callback) {
        // The AddUserLogoutRequest is forwarded with 3. The result type is the base Response.
        addSubscription(mAPIWrapper.addUserLogout(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * This method reports a ResListResponse like the history, collection, similar, search, tag and
     * recent lists, and it passes 4 even though it sits among the methods that pass 3.
     */
    public void getPaintRank(ResRankRequest request, final DRCallback<ResListResponse> callback) {
        addSubscription(mAPIWrapper.getPaintRank(request, 4)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 请求验证码
     * @param request 验证码请求
     * @param callback 回调
     */
    public void sendAuthCode(SendLoginCodeRequest request, final DRCallback<Response> callback) {
        // The SendLoginCodeRequest is forwarded with 3. A repeated call sends a repeated request,
        // because nothing here throttles it.
        addSubscription(mAPIWrapper.sendAuthCode(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 手机验证码登陆
     * @param request 请求参数
     * @param callback 回调
     */
    public void userLoginPhone(PhoneLoginRequest request, final DRCallback<MemberInfoResponse> callback) {
        // The PhoneLoginRequest goes to userLoginPhone with 3, and the callback expects
        // MemberInfoResponse.
        addSubscription(mAPIWrapper.userLoginPhone(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * This is the counterpart of userLoginPhone for PhoneLoginRequest2. Both methods pass 3 and
     * report MemberInfoResponse, but they call different wrapper methods.
     */
    public void userLoginPhone2(PhoneLoginRequest2 request, final DRCallback<MemberInfoResponse> callback) {
        addSubscription(mAPIWrapper.userLoginPhone2(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 产品列表
     * @param request 请求参数
     * @param callback 回调
     */
    public void getProductList(ProductListRequest request, final DRCallback<ProductListResponse> callback) {
        // The ProductListRequest is forwarded with 3, and the callback expects
        // ProductListResponse.
        addSubscription(mAPIWrapper.getProductList(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * CDK会员开通
     * @param request 请求参数
     * @param callback 回调
     */
    public void convertMember(CDKRequest request, final DRCallback<CDKResponse> callback) {
        // The CDKRequest goes to the wrapper's convertMember with 3.
        addSubscription(mAPIWrapper.convertMember(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 兑换记录
     * @param request 请求参数
     * @param callback 回调
     */
    public void convertCDKRecord(CDKRecordRequest request, final DRCallback<CDKRecordResponse> callback) {
        // The CDKRecordRequest goes to convertCDKRecord with 3, and the result is declared as
        // CDKRecordResponse.
        addSubscription(mAPIWrapper.convertCDKRecord(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 获取授权信息
     * @param request 请求参数
     * @param callback 回调
     */
    public void getPlayAuth(ALiPlayAuthRequest request, final DRCallback<ALiPlayAuthResponse> callback) {
        // The ALiPlayAuthRequest is forwarded to getPlayAuth with 3. It uses the 3 group, unlike
        // getPlayRes and getPlayUrl, which pass 4.
        addSubscription(mAPIWrapper.getPlayAuth(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 获取会员订单记录
     * @param request 请求参数
     * @param callback 回调
     */
    public void getMemberOrderRecord(MemberOrderGetRequest request, final DRCallback<MemberOrderGetResponse> callback) {
        // The MemberOrderGetRequest is forwarded with 3.
        addSubscription(mAPIWrapper.getMemberOrderRecord(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 一键登录
     * @param request 请求参数
     * @param callback 回调
     */
    public void loginOneKeyPhone(AliTokenRequest request,  final DRCallback<AliTokenResponse> callback) {
        // The AliTokenRequest goes to loginOneKeyPhone with 3, and the callback expects
        // AliTokenResponse.
        addSubscription(mAPIWrapper.loginOneKeyPhone(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 与一键登录使用同一接口
     * @param request 请求参数
     * @param callback 回调
     */
    public void getDownloadList(AliTokenRequest request,  final DRCallback<AliTokenResponse> callback) {
        // The wrapper call, argument 3 and response type are identical to loginOneKeyPhone, so the
        // two methods send the same request and only their names differ.
        addSubscription(mAPIWrapper.loginOneKeyPhone(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 会员阶梯价格
     * @param request 请求参数
     * @param callback 回调
     */
    public void getSalesInfo(ProductSalesInfoGetRequest request,  final DRCallback<ProductSalesInfoGetResponse> callback) {
        // The ProductSalesInfoGetRequest goes to getSalesInfo with 3.
        addSubscription(mAPIWrapper.getSalesInfo(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 注销账号
     * @param request 请求参数
     * @param callback 回调
     */
    public void memberClear(MemberClearRequest request, final DRCallback<Response> callback) {
        // The MemberClearRequest is forwarded with 3. The result is the base Response, and this
        // method changes no local state after success.
        addSubscription(mAPIWrapper.memberClear(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 授权码加入到当前登录账户下
     * @param request 请求参数
     * @param callback 回调
     */
    public void memberAdd(MemberAddRequest request, final DRCallback<Response> callback) {
        // The MemberAddRequest goes to the wrapper's memberAdd with 3.
        addSubscription(mAPIWrapper.memberAdd(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 编辑会员信息
     * @param request 请求参数
     * @param callback 回调
     */
    public void memberEdit(MemberAddRequest request, final DRCallback<Response> callback) {
        // This method shares the MemberAddRequest type with memberAdd but calls the wrapper's
        // memberEdit, so the same request class serves both operations.
        addSubscription(mAPIWrapper.memberEdit(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 获取会员列表
     * @param request 请求参数
     * @param callback 回调
     */
    public void memberGet(MemberGetRequest request, final DRCallback<UserInfoGetResponse> callback) {
        // The MemberGetRequest goes to memberGet with 3, and the callback expects
        // UserInfoGetResponse.
        addSubscription(mAPIWrapper.memberGet(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }

    /**
     * 会员数据统计
     * @param request 请求参数
     * @param callback 回调
     */
    public void memberStatGet(StatMemberRequest request, final DRCallback<StatMemberResponse> callback) {
        // The call goes to the wrapper method memberGetStat, whose name differs from this
        // method's, and passes 3.
        addSubscription(mAPIWrapper.memberGetStat(request, 3)
                .subscribe(response -> callback.onSuccess(response),
                        exception -> callback.onFailed(exception.getMessage())));
    }
}
