/*
 * Wraps the app's backend calls behind one stateless singleton, and each public method turns a
 * typed request into an RxJava Observable of the matching response type. Every method takes the
 * same path: createService asks RetrofitManagement for an ApiService implementation, passing the
 * caller's retry value through unchanged, then one ApiService method is called with the request.
 * The result is chained through subscribeOn(Schedulers.io()) and then
 * observeOn(AndroidSchedulers.mainThread()). Subscribing therefore moves the upstream subscription
 * onto RxJava's IO pool, while onNext, onError and onComplete reach the subscriber on the Android
 * main thread. ApiClient declares no fields, so callers share nothing beyond the instance handed
 * out by getInstance.
 */
package api;

import com.cj.sg.opera.protocal.bean.gold.GoldLotteryConfigResponse;
import com.dr.iptv.msg.req.AddUserLoginRequest;
import com.dr.iptv.msg.req.AddUserLogoutRequest;
import com.dr.iptv.msg.req.AliTokenRequest;
import com.dr.iptv.msg.req.BaseRequest;
import com.dr.iptv.msg.req.CDKRecordRequest;
import com.dr.iptv.msg.req.CDKRequest;
import com.dr.iptv.msg.req.FeedBackListGetRequest;
import com.dr.iptv.msg.req.GetAccessOrderStatusRequest;
import com.dr.iptv.msg.req.LoginWXUserInfoRequest;
import com.dr.iptv.msg.req.MedalRequest;
import com.dr.iptv.msg.req.MemberAddRequest;
import com.dr.iptv.msg.req.MemberClearRequest;
import com.dr.iptv.msg.req.MemberGetRequest;
import com.dr.iptv.msg.req.MemberLoginInfoRequest;
import com.dr.iptv.msg.req.MemberLogoutRequest;
import com.dr.iptv.msg.req.OrderRequest;
import com.dr.iptv.msg.req.PhoneLoginRequest;
import com.dr.iptv.msg.req.PhoneLoginRequest2;
import com.dr.iptv.msg.req.PopupListRequest;
import com.dr.iptv.msg.req.PopupSalesInfoGetRequest;
import com.dr.iptv.msg.req.ProductListRequest;
import com.dr.iptv.msg.req.QueQrCodeRequest;
import com.dr.iptv.msg.req.RecommandAlbumRequest;
import com.dr.iptv.msg.req.RecommendSystemRequest;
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
import com.dr.iptv.msg.req.log.AccessLogRequest;
import com.dr.iptv.msg.req.media.MediaResListRequest;
import com.dr.iptv.msg.req.order.MemberOrderGetRequest;
import com.dr.iptv.msg.req.page.ElementRdmRequest;
import com.dr.iptv.msg.req.page.ElementRequest;
import com.dr.iptv.msg.req.page.InitPageRequest;
import com.dr.iptv.msg.req.page.PageRequest;
import com.dr.iptv.msg.req.play.GetPlayUrlRequest;
import com.dr.iptv.msg.req.play.PlayBgListRequest;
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
import com.dr.iptv.msg.req.user.init.MemberLoginRequest;
import com.dr.iptv.msg.req.user.play.PlayHisDelRequest;
import com.dr.iptv.msg.req.user.play.PlayHisResListRequest;
import com.dr.iptv.msg.req.user.play.PlayLogAddRequest;
import com.dr.iptv.msg.req.user.play.PlayProcessUpdateRequest;
import com.dr.iptv.msg.req.user.store.StoreAddRequest;
import com.dr.iptv.msg.req.user.store.StoreDelRequest;
import com.dr.iptv.msg.req.user.store.StoreResListRequest;
import com.dr.iptv.msg.req.userpro.UserProductAuthSynRequest;
import com.dr.iptv.msg.res.AddUserLoginResponse;
import com.dr.iptv.msg.res.AliTokenResponse;
import com.dr.iptv.msg.res.CDKRecordResponse;
import com.dr.iptv.msg.res.CDKResponse;
import com.dr.iptv.msg.res.FeedBackListGetResponse;
import com.dr.iptv.msg.res.GetAccessOrderStatusResponse;
import com.dr.iptv.msg.res.GetSectListResponse;
import com.dr.iptv.msg.res.LoginQrResponse;
import com.dr.iptv.msg.res.MedalResponse;
import com.dr.iptv.msg.res.MemberLoginInfoResponse;
import com.dr.iptv.msg.res.MemberLogoutResponse;
import com.dr.iptv.msg.res.MemberOrderGetResponse;
import com.dr.iptv.msg.res.MenuListResponse;
import com.dr.iptv.msg.res.MenuRandListResponse;
import com.dr.iptv.msg.res.OrderResponse;
import com.dr.iptv.msg.res.PopupListResponse;
import com.dr.iptv.msg.res.PopupSalesInfoGetResponse;
import com.dr.iptv.msg.res.ProductListResponse;
import com.dr.iptv.msg.res.QueQrCodeResponse;
import com.dr.iptv.msg.res.RecommendSystemResponse;
import com.dr.iptv.msg.res.StatMemberResponse;
import com.dr.iptv.msg.res.TagListResponse;
import com.dr.iptv.msg.res.UserResMergeResponse;
import com.dr.iptv.msg.res.album.AlbumListResponse;
import com.dr.iptv.msg.res.album.AlbumResListResponse;
import com.dr.iptv.msg.res.album.ResAlbumResponse;
import com.dr.iptv.msg.res.apk.ApkVersionResponse;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.res.gold.BoxLotteryListResponse;
import com.dr.iptv.msg.res.gold.BoxLotteryResponse;
import com.dr.iptv.msg.res.list.ListResponse;
import com.dr.iptv.msg.res.log.LogResponse;
import com.dr.iptv.msg.res.page.ElementRdmResponse;
import com.dr.iptv.msg.res.page.ElementResponse;
import com.dr.iptv.msg.res.page.InitPageResponse;
import com.dr.iptv.msg.res.page.PageResponse;
import com.dr.iptv.msg.res.play.GetPlayUrlResponse;
import com.dr.iptv.msg.res.play.PlayBgListResponse;
import com.dr.iptv.msg.res.play.PlayResResponse;
import com.dr.iptv.msg.res.product.ProductSalesInfoGetResponse;
import com.dr.iptv.msg.res.rec.LocalSectResponse;
import com.dr.iptv.msg.res.rec.RecArtistListResponse;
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
import com.dr.iptv.msg.res.userpro.UserProductSynResponse;
import com.lib.api.RetrofitManagement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Each method builds its chain when it is called: createService and the ApiService method run on
 * the caller's thread, and only the subscription to the returned Observable is moved to the IO
 * scheduler. Results come back on the main thread, so subscribers can update views directly but
 * must not block there. Adding an endpoint means declaring it on ApiService and copying the same
 * three-step chain here; if observeOn is dropped, callbacks arrive on an IO thread instead.
 */
public class ApiClient {

    /**
     * Delegates to getMediaResList. ResListResponse is also emitted by fetchResRank, fetchResList,
     * fetchTagResList, fetchPlayHisResList, fetchStoreResList, fetchLatelyResList,
     * fetchArtistResList and fetchSimilarResList, so one handler written for ResListResponse can
     * serve any of these lists.
     */
    public Observable<ResListResponse> fetchMediaResList(MediaResListRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getMediaResList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the request to syncUserProductAuth and emits UserProductSynResponse. The retry
     * argument only reaches createService; nothing in this class reads it.
     */
    public Observable<UserProductSynResponse> syncUserProductAuth(UserProductAuthSynRequest req, int retry) {
        return createService(retry, ApiService.class)
                .syncUserProductAuth(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getMemberOrder, taking a request type from the order package.
     */
    public Observable<MemberOrderGetResponse> fetchMemberOrder(MemberOrderGetRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getMemberOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getWxUserInfo, but the emitted type is LoginQrResponse rather than a user-info
     * response, so subscribers read the result through LoginQrResponse.
     */
    public Observable<LoginQrResponse> loginWxUserInfo(LoginWXUserInfoRequest request, int retry) {
        return createService(retry, ApiService.class)
                .getWxUserInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getPage. initPage uses its own InitPageRequest and InitPageResponse and does
     * not go through this method.
     */
    public Observable<PageResponse> fetchPage(PageRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getPage(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The client method is fetchResRank but the ApiService method it calls is getPaintRank. Search
     * for getPaintRank when tracing this call into ApiService.
     */
    public Observable<ResListResponse> fetchResRank(ResRankRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getPaintRank(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getPlayBgList and emits PlayBgListResponse.
     */
    public Observable<PlayBgListResponse> fetchPlayBgList(PlayBgListRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getPlayBgList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getPlayUrlByRequest with the whole request object. fetchPlayRes is a separate call
     * with a different request and response.
     */
    public Observable<GetPlayUrlResponse> fetchPlayUrl(GetPlayUrlRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getPlayUrlByRequest(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getPlayRes and emits PlayResResponse.
     */
    public Observable<PlayResResponse> fetchPlayRes(PlayResRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getPlayRes(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getPopupList. Sales details for a popup come from fetchPopupSalesInfo instead.
     */
    public Observable<PopupListResponse> fetchPopupList(PopupListRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getPopupList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service method's name is getSalesPopupInfo, with the words in a different order from
     * this client method's name.
     */
    public Observable<PopupSalesInfoGetResponse> fetchPopupSalesInfo(PopupSalesInfoGetRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getSalesPopupInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getProductList. Per-product sales details go through fetchProductSalesInfo.
     */
    public Observable<ProductListResponse> fetchProductList(ProductListRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getProductList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits MenuRandListResponse, which is a different type from the MenuListResponse returned by
     * fetchMenuList and fetchTagMenuList.
     */
    public Observable<MenuRandListResponse> fetchTagMenuRandList(TagMenuRandListRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getTagMenuRandList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getRandomPageElement. fetchElement calls getPageElement with an ElementRequest instead
     * and emits ElementResponse.
     */
    public Observable<ElementRdmResponse> fetchElementRdm(ElementRdmRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getRandomPageElement(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The client method is fetchRecommendSystem but the ApiService method it calls is
     * getRecSectAlbum, and the result is RecommendSystemResponse.
     */
    public Observable<RecommendSystemResponse> fetchRecommendSystem(RecommendSystemRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getRecSectAlbum(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getAlbumInfo, which takes a ResAlbumRequest and returns ResAlbumResponse, not an
     * album-list type.
     */
    public Observable<ResAlbumResponse> fetchResAlbum(ResAlbumRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getAlbumInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getResInfo for a single resource's details, emitting ResInfoResponse.
     */
    public Observable<ResInfoResponse> fetchResInfo(ResInfoRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getResInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getProductSalesInfo with a request from the product package.
     */
    public Observable<ProductSalesInfoGetResponse> fetchProductSalesInfo(ProductSalesInfoGetRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getProductSalesInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls searchAlbumList with an AlbumListRequest. AlbumListPBResponse is also what
     * fetchTagAlbumList emits, while fetchRecommandAlbum returns the different AlbumListResponse.
     */
    public Observable<AlbumListPBResponse> fetchAlbumListPB(AlbumListRequest req, int retry) {
        return createService(retry, ApiService.class)
                .searchAlbumList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls searchResList with a ResListRequest from the search package. The name matches
     * ResListResponse but the two classes are separate.
     */
    public Observable<ResListResponse> fetchResList(ResListRequest req, int retry) {
        return createService(retry, ApiService.class)
                .searchResList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getSearchMenuList. It shares MenuListResponse with fetchTagMenuList, so the same
     * rendering code can consume either.
     */
    public Observable<MenuListResponse> fetchMenuList(MenuListRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getSearchMenuList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getTagAlbumList, taking a request from the tag package.
     */
    public Observable<AlbumListPBResponse> fetchTagAlbumList(TagAlbumListRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getTagAlbumList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getTagMenuList with a TagMenuListRequest. TagMenuRandListRequest belongs to
     * fetchTagMenuRandList.
     */
    public Observable<MenuListResponse> fetchTagMenuList(TagMenuListRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getTagMenuList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getTagResList and emits the shared ResListResponse.
     */
    public Observable<ResListResponse> fetchTagResList(TagResListRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getTagResList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The client method is fetchTagList but the ApiService method it calls is getTagTypeList.
     */
    public Observable<TagListResponse> fetchTagList(TagListRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getTagTypeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads play history through getPlayHisResList. Entries are removed with deletePlayHis, and
     * playback is reported through addPlayLog and updatePlayProcess.
     */
    public Observable<ResListResponse> fetchPlayHisResList(PlayHisResListRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getPlayHisResList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads stored resources through getStoreResList. addStore, deleteStore and mergeUserRes
     * change the same store.
     */
    public Observable<ResListResponse> fetchStoreResList(StoreResListRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getStoreResList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getAccessOrderStatus and emits GetAccessOrderStatusResponse.
     */
    public Observable<GetAccessOrderStatusResponse> fetchAccessOrderStatus(GetAccessOrderStatusRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getAccessOrderStatus(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls uploadAccessLog. It emits LogResponse, the same type as postUniteLog, although the two
     * send different request classes.
     */
    public Observable<LogResponse> postAccessLog(AccessLogRequest req, int retry) {
        return createService(retry, ApiService.class)
                .uploadAccessLog(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a plain BaseRequest to getPageBase and emits the base Response. sendBaseRequestV2,
     * fetchBoxLottery and fetchBoxLotteryList also take BaseRequest, so the method called, not the
     * request object, decides which service method runs.
     */
    public Observable<Response> sendBaseRequest(BaseRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getPageBase(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls addFeedback and emits only the base Response. Existing feedback is read through
     * fetchFeedBackList.
     */
    public Observable<Response> addUserFeedBack(UserFeedBackAddRequest request, int retry) {
        return createService(retry, ApiService.class)
                .addFeedback(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Despite its name, this calls getLotteryConfig and emits GoldLotteryConfigResponse, the one
     * response type here imported from outside the com.dr.iptv.msg.res packages.
     */
    public Observable<GoldLotteryConfigResponse> sendBaseRequestV2(BaseRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getLotteryConfig(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls addLiked. removeUserLiked sends the same AddUserLikedRequest type to deleteLiked, so
     * the same request object can be built for both.
     */
    public Observable<Response> addUserLiked(AddUserLikedRequest request, int retry) {
        return createService(retry, ApiService.class)
                .addLiked(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls oneClickLogin and emits AliTokenResponse.
     */
    public Observable<AliTokenResponse> fetchAliToken(AliTokenRequest request,int retry){
        return createService(retry,ApiService.class)
                .oneClickLogin(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls addUserLog and emits AddUserLoginResponse. The matching addUserLogout calls
     * editUserLog and emits only the base Response.
     */
    public Observable<AddUserLoginResponse> addUserLogin(AddUserLoginRequest request,int retry){
        return createService(retry,ApiService.class)
                .addUserLog(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getQrLogin with a QueQrCodeRequest and emits QueQrCodeResponse.
     */
    public Observable<QueQrCodeResponse> fetchQueQrCode(QueQrCodeRequest request,int retry){
        return createService(retry,ApiService.class)
                .getQrLogin(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls editUserLog and returns the base Response, unlike addUserLogin, which has its own
     * response type.
     */
    public Observable<Response> addUserLogout(AddUserLogoutRequest request,int retry){
        return createService(retry,ApiService.class)
                .editUserLog(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls memberLogout and emits MemberLogoutResponse.
     */
    public Observable<MemberLogoutResponse> logoutMember(MemberLogoutRequest request, int retry){
        return createService(retry,ApiService.class)
                .memberLogout(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls addPlayLog and emits PlayLogAddResponse.
     */
    public Observable<PlayLogAddResponse> addPlayLog(PlayLogAddRequest request,int retry){
        return createService(retry,ApiService.class)
                .addPlayLog(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This is the only method that unpacks its request. getUserId, getPage and getSize are read on
     * the caller's thread when fetchMedal is called, so changing the request afterwards does not
     * affect the call. A null request throws NullPointerException here and is not delivered
     * through onError.
     */
    public Observable<MedalResponse> fetchMedal(MedalRequest request, int retry){
        return createService(retry,ApiService.class)
                .getMedal(request.getUserId(),request.getPage(),request.getSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls addStoreRes and emits StoreAddResponse.
     */
    public Observable<StoreAddResponse> addStore(StoreAddRequest req, int retry) {
        return createService(retry, ApiService.class)
                .addStoreRes(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls addMemberExtInfo. updateMember sends the same MemberAddRequest type to
     * editMemberExtInfo, so the method chosen decides whether the data is added or edited.
     */
    public Observable<Response> addMember(MemberAddRequest req, int retry) {
        return createService(retry, ApiService.class)
                .addMemberExtInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getAlbumResList and emits AlbumResListResponse.
     */
    public Observable<AlbumResListResponse> fetchAlbumResList(AlbumResListRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getAlbumResList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls clearMember and emits only the base Response.
     */
    public Observable<Response> clearMember(MemberClearRequest req, int retry) {
        return createService(retry, ApiService.class)
                .clearMember(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a BaseRequest to getBoxLottery and emits BoxLotteryResponse.
     */
    public Observable<BoxLotteryResponse> fetchBoxLottery(BaseRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getBoxLottery(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls editMemberExtInfo with the same request type addMember uses.
     */
    public Observable<Response> updateMember(MemberAddRequest req, int retry) {
        return createService(retry, ApiService.class)
                .editMemberExtInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a BaseRequest to getBoxLotteryTimeList and emits BoxLotteryListResponse.
     */
    public Observable<BoxLotteryListResponse> fetchBoxLotteryList(BaseRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getBoxLotteryTimeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getUserInfo with a MemberGetRequest and emits UserInfoGetResponse, a different type
     * from the MemberInfoResponse that the login methods return.
     */
    public Observable<UserInfoGetResponse> fetchUserInfo(MemberGetRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getUserInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The client method is fetchCdkRecord but the ApiService method it calls is getCouponRecord.
     */
    public Observable<CDKRecordResponse> fetchCdkRecord(CDKRecordRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getCouponRecord(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getMemberStat and emits StatMemberResponse.
     */
    public Observable<StatMemberResponse> fetchStatMember(StatMemberRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getMemberStat(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The client method is fetchCdk but the ApiService method it calls is getRewardedCoupon, and
     * the result is CDKResponse.
     */
    public Observable<CDKResponse> fetchCdk(CDKRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getRewardedCoupon(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The client method is mergeUserRes but the ApiService method it calls is mergeStoreRes.
     */
    public Observable<UserResMergeResponse> mergeUserRes(UserResMergeRequest request, int retry) {
        return createService(retry, ApiService.class)
                .mergeStoreRes(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls deleteLiked with the same request type addUserLiked sends.
     */
    public Observable<Response> removeUserLiked(AddUserLikedRequest request,int retry){
        return createService(retry,ApiService.class)
                .deleteLiked(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getRecommendArtistList and emits RecArtistListResponse.
     */
    public Observable<RecArtistListResponse> fetchRecArtistList(RecArtistListRequest request, int retry){
        return createService(retry,ApiService.class)
                .getRecommendArtistList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls deletePlayHis and emits PlayHisDelResponse.
     */
    public Observable<PlayHisDelResponse> deletePlayHis(PlayHisDelRequest request, int retry){
        return createService(retry,ApiService.class)
                .deletePlayHis(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getRecommendAlbum and emits AlbumListResponse, not the AlbumListPBResponse used by the
     * search and tag album lists.
     */
    public Observable<AlbumListResponse> fetchRecommandAlbum(RecommandAlbumRequest request, int retry){
        return createService(retry,ApiService.class)
                .getRecommendAlbum(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls deleteStoreRes and emits StoreDelResponse.
     */
    public Observable<StoreDelResponse> deleteStore(StoreDelRequest request, int retry){
        return createService(retry,ApiService.class)
                .deleteStoreRes(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getLocalSect, taking a request from the recommend package.
     */
    public Observable<LocalSectResponse> fetchLocalSect(LocalSectRequest request, int retry){
        return createService(retry,ApiService.class)
                .getLocalSect(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Delegates to getApkVersion and emits ApkVersionResponse.
     */
    public Observable<ApkVersionResponse> fetchApkVersion(ApkVersionRequest request, int retry){
        return createService(retry,ApiService.class)
                .getApkVersion(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getLatelyResList and emits the shared ResListResponse.
     */
    public Observable<ResListResponse> fetchLatelyResList(LatelyResListRequest request, int retry){
        return createService(retry,ApiService.class)
                .getLatelyResList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This is the only method that takes no request object; it calls getArea with no arguments and
     * passes on only retry. The result is the base Response.
     */
    public Observable<Response> fetchAll(int retry) {
        return createService(retry, ApiService.class)
                .getArea()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls searchArtistList with a request from the search package.
     */
    public Observable<ArtistListResponse> fetchArtistList(ArtistListRequest req, int retry){
        return createService(retry, ApiService.class)
                .searchArtistList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getArtistInfo for one artist, emitting ArtistInfoResponse.
     */
    public Observable<ArtistInfoResponse> fetchArtistInfo(ArtistInfoRequest req, int retry){
        return createService(retry, ApiService.class)
                .getArtistInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getSectList and emits GetSectListResponse.
     */
    public Observable<GetSectListResponse> fetchSectList(GetSectListRequest req, int retry){
        return createService(retry, ApiService.class)
                .getSectList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getArtistResList and emits the shared ResListResponse.
     */
    public Observable<ResListResponse> fetchArtistResList(ArtistResListRequest req, int retry){
        return createService(retry, ApiService.class)
                .getArtistResList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls sendLoginCode and returns only the base Response. The phone login itself goes through
     * loginByPhone or loginByPhoneV2.
     */
    public Observable<Response> sendLoginCode(SendLoginCodeRequest req, int retry){
        return createService(retry, ApiService.class)
                .sendLoginCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getPageElement and emits ElementResponse.
     */
    public Observable<ElementResponse> fetchElement(ElementRequest request,int retry){
        return createService(retry,ApiService.class)
                .getPageElement(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The client method is fetchSimilarResList but the ApiService method it calls is
     * getSimilarRes.
     */
    public Observable<ResListResponse> fetchSimilarResList(SimilarRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getSimilarRes(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getFeedbackList and emits FeedBackListGetResponse.
     */
    public Observable<FeedBackListGetResponse> fetchFeedBackList(FeedBackListGetRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getFeedbackList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The client method is createOrder but the ApiService method it calls is unifiedOrder, and the
     * result is OrderResponse.
     */
    public Observable<OrderResponse> createOrder(OrderRequest request, int retry) {
        return createService(retry, ApiService.class)
                .unifiedOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to ApiService.initPage with an InitPageRequest.
     */
    public Observable<InitPageResponse> initPage(InitPageRequest request, int retry) {
        return createService(retry, ApiService.class)
                .initPage(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls uploadUniteLog and emits LogResponse, the same type postAccessLog emits.
     */
    public Observable<LogResponse> postUniteLog(UniteLogRequest req, int retry) {
        return createService(retry, ApiService.class)
                .uploadUniteLog(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls updatePlayProcess and emits PlayProcessUpdateResponse.
     */
    public Observable<PlayProcessUpdateResponse>updatePlayProcess(PlayProcessUpdateRequest req, int retry){
        return createService(retry, ApiService.class)
                .updatePlayProcess(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The client method is fetchList but the ApiService method it calls is getListDetail.
     */
    public Observable<ListResponse> fetchList(ListRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getListDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls loginByHw. MemberInfoResponse is also emitted by loginByPhone and loginByPhoneV2, so
     * one login-result handler can serve all three.
     */
    public Observable<MemberInfoResponse> loginMember(MemberLoginRequest req, int retry) {
        return createService(retry, ApiService.class)
                .loginByHw(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getMemberLoginInfo and emits MemberLoginInfoResponse.
     */
    public Observable<MemberLoginInfoResponse> fetchMemberLoginInfo(MemberLoginInfoRequest req, int retry) {
        return createService(retry, ApiService.class)
                .getMemberLoginInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls loginByPhone with a PhoneLoginRequest. loginByPhoneV2 takes a PhoneLoginRequest2 and
     * calls loginByPhone2, but both emit MemberInfoResponse.
     */
    public Observable<MemberInfoResponse> loginByPhone(PhoneLoginRequest req, int retry) {
        return createService(retry, ApiService.class)
                .loginByPhone(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to ApiService.initLogin and emits LoginInitResponse.
     */
    public Observable<LoginInitResponse> initLogin(LoginInitRequest req, int retry) {
        return createService(retry, ApiService.class)
                .initLogin(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls loginByPhone2 with a PhoneLoginRequest2. The response type is the same as
     * loginByPhone's.
     */
    public Observable<MemberInfoResponse> loginByPhoneV2(PhoneLoginRequest2 req, int retry) {
        return createService(retry, ApiService.class)
                .loginByPhone2(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This nested holder creates the shared ApiClient when InstanceHolder is first initialized,
     * which the JVM runs once per class loader, so no explicit locking is needed here.
     */
    public static final class InstanceHolder {
        /**
         * The field is public, so code can also read it directly; it is the same object that both
         * getInstance methods return.
         */
        public static final ApiClient instance = new ApiClient();

        /**
         * Returns the holder's field. The outer getInstance goes through this method, and the
         * first such call triggers the holder's initialization.
         */
        public static ApiClient getInstance() {
            return instance;
        }
    }

    /**
     * Entry point for callers. Every call returns the same instance because it reads
     * InstanceHolder's static final field.
     */
    public static ApiClient getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Generic over the service interface, so every method here passes ApiService.class and gets an
     * ApiService back. Nothing is kept in this class, so each call asks RetrofitManagement again.
     */
    public final <T> T createService(int retry, Class<T> c) {
        // The argument order is flipped on the way through: createService takes (retry, class),
        // but getService receives (class, retry).
        return RetrofitManagement.getInstance().getService(c, retry);

    }
}
