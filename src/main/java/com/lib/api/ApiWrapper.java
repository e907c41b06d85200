/*
 * Exposes each backend call as an RxJava Observable that does its work on the IO scheduler and
 * delivers its result on the Android main thread. Every public method follows the same path. It
 * asks getService for an ApiService instance chosen by the caller's int type, calls the matching
 * ApiService method with the request, and attaches the two schedulers before returning. One shared
 * instance is reached through getInstance. The class keeps no state of its own, so the wrappers
 * need no call order beyond whatever the backend itself expects. Results and errors reach the
 * caller only through a subscription to the returned Observable.
 */
package com.lib.api;

import com.dr.iptv.msg.req.ALiPlayAuthRequest;
import com.dr.iptv.msg.req.AddUserLoginRequest;
import com.dr.iptv.msg.req.AddUserLogoutRequest;
import com.dr.iptv.msg.req.AliTokenRequest;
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
import com.dr.iptv.msg.req.user.play.PlayHisDelRequest;
import com.dr.iptv.msg.req.user.play.PlayHisResListRequest;
import com.dr.iptv.msg.req.user.play.PlayLogAddRequest;
import com.dr.iptv.msg.req.user.play.PlayProcessUpdateRequest;
import com.dr.iptv.msg.req.user.store.StoreAddRequest;
import com.dr.iptv.msg.req.user.store.StoreDelRequest;
import com.dr.iptv.msg.req.user.store.StoreResListRequest;
import com.dr.iptv.msg.req.userpro.UserProductAuthSynRequest;
import com.dr.iptv.msg.res.ALiPlayAuthResponse;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Has no instance fields, so any instance behaves exactly like any other. getInstance hands out
 * the single one built inside the nested holder class, and every wrapper method below is a pure
 * pass-through to the service.
 */
public class ApiWrapper {

    /**
     * Holder idiom. The JVM initializes this nested class, and so builds mAPIWrapper, only when
     * getInstance first touches it. Class initialization is guaranteed thread-safe by the
     * language, so concurrent first calls still see one instance without any locking here.
     */
    private static final class APIWrapperInnerClass {
        private static final ApiWrapper mAPIWrapper = new ApiWrapper();
    }

    /**
     * Returns the same instance on every call. The first call is the one that triggers creation
     * through the holder class.
     */
    public static ApiWrapper getInstance() {
        return APIWrapperInnerClass.mAPIWrapper;
    }

    /**
     * Looks the service up anew on every wrapper call and does not cache it here, so whatever
     * RetrofitManagement returns for that type at call time is what gets used. The argument order
     * flips on the way through: this method takes (type, clazz) but passes (clazz, type). Keep
     * both signatures in step when editing either side.
     */
    private <A> A getService(int type, Class<A> clazz) {
        return RetrofitManagement.getInstance().getService(clazz, type);
    }
    /**
     * Template for every wrapper below. subscribeOn(Schedulers.io()) moves the subscription, and
     * so the work it starts, off the subscribing thread. observeOn(AndroidSchedulers.mainThread())
     * then hands onNext, onError and onComplete to the main thread, so UI code can touch views
     * directly. Without observeOn, results would arrive on an IO thread. Without subscribeOn, the
     * work would start on whatever thread subscribes.
     */
    public Observable<LoginInitResponse> getLoginInit(LoginInitRequest req, int type) {
        return getService(type, ApiService.class)
                .getLoginInit(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The type argument, here as in every wrapper, is only forwarded to getService to choose the
     * service instance. The request object goes to the service untouched.
     */
    public Observable<PopupListResponse> getPopupList(PopupListRequest req, int type) {
        return getService(type, ApiService.class)
                .getPopupList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Returns ResListResponse, the same type as getSearchList, getArtistResList,
     * getUserStoreResList, getUserPlayHisResList, getTagResList, resGetLately, getMediaResList and
     * getPaintRank. One result handler can therefore serve all nine, even though each takes its
     * own request class.
     */
    public Observable<ResListResponse> similarResList(SimilarRequest req, int type) {
        return getService(type, ApiService.class)
                .similarResList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Search results share ResListResponse with the other list wrappers. Only ResListRequest
     * distinguishes this call on the way in.
     */
    public Observable<ResListResponse> getSearchList(ResListRequest req, int type) {
        return getService(type, ApiService.class)
                .getSearchList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * MenuListResponse is also the result of getTagMenuData. getRandTagData returns the separate
     * MenuRandListResponse.
     */
    public Observable<MenuListResponse> getSearchMenuList(MenuListRequest req, int type) {
        return getService(type, ApiService.class)
                .getSearchMenuList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Takes the album AlbumListRequest but returns AlbumListPBResponse, the same type as
     * getTagAlbumList. recommendAlbum, by contrast, returns AlbumListResponse, so handlers for
     * these album lists are not interchangeable.
     */
    public Observable<AlbumListPBResponse> getSearchAlbumList(AlbumListRequest req, int type) {
        return getService(type, ApiService.class)
                .getSearchAlbumList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Version check call; its scheduling matches the rest, so the response is read on the main
     * thread.
     */
    public Observable<ApkVersionResponse> getApkVersion(ApkVersionRequest req, int type) {
        return getService(type, ApiService.class)
                .getApkVersion(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes GetAccessOrderStatusRequest and yields GetAccessOrderStatusResponse. It maps one to
     * one onto the service's getVisitGo.
     */
    public Observable<GetAccessOrderStatusResponse> getVisitGo(GetAccessOrderStatusRequest req, int type) {
        return getService(type, ApiService.class)
                .getVisitGo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * PageResponse here and InitPageResponse from getInitPage are distinct types, so the two page
     * calls need separate handling.
     */
    public Observable<PageResponse> getPageResponse(PageRequest req, int type) {
        return getService(type, ApiService.class)
                .getPageResponse(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * goldLottery, boxLotteryTimeList, boxLottery and goldLotteryConfig all accept the base
     * Request type, so any Request subclass compiles as the argument. goldLottery and
     * goldLotteryConfig also return the base Response, so only its common fields are typed for the
     * caller.
     */
    public Observable<Response> goldLottery(Request req, int type) {
        return getService(type, ApiService.class)
                .goldLottery(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same base Request as goldLottery, but the result is typed as BoxLotteryListResponse.
     */
    public Observable<BoxLotteryListResponse> boxLotteryTimeList(Request req, int type) {
        return getService(type, ApiService.class)
                .boxLotteryTimeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Typed result BoxLotteryResponse, unlike the two gold lottery calls that return base
     * Response.
     */
    public Observable<BoxLotteryResponse> boxLottery(Request req, int type) {
        return getService(type, ApiService.class)
                .boxLottery(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pairs with goldLottery: both take and return the base types.
     */
    public Observable<Response> goldLotteryConfig(Request req, int type) {
        return getService(type, ApiService.class)
                .goldLotteryConfig(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The only wrapper with no request object. The service call takes no arguments, so type is the
     * sole input and the only thing that varies between calls.
     */
    public Observable<Response> getArea(int type) {
        return getService(type, ApiService.class)
                .getArea()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * ElementRequest and ElementResponse here. getRdmElementList below is the parallel call with
     * its own Rdm request and response classes.
     */
    public Observable<ElementResponse> getElementList(ElementRequest req, int type) {
        return getService(type, ApiService.class)
                .getElementList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Counterpart of getElementList. Mixing the two request classes will not compile, because each
     * service method is typed separately.
     */
    public Observable<ElementRdmResponse> getRdmElementList(ElementRdmRequest req, int type) {
        return getService(type, ApiService.class)
                .getRdmElementList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Generic list call returning ListResponse, which is not the same type as ResListResponse.
     */
    public Observable<ListResponse> getListResponse(ListRequest req, int type) {
        return getService(type, ApiService.class)
                .getListResponse(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Artist search returns ArtistListResponse, while recommandArtistList returns
     * RecArtistListResponse. Handlers for the two cannot be shared.
     */
    public Observable<ArtistListResponse> searchArtistList(ArtistListRequest req, int type) {
        return getService(type, ApiService.class)
                .searchArtistList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches ResInfoResponse for one ResInfoRequest. Errors reach the subscriber's onError on the
     * main thread like every other wrapper.
     */
    public Observable<ResInfoResponse> getResInfo(ResInfoRequest req, int type) {
        return getService(type, ApiService.class)
                .getResInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * Returns ResAlbumResponse, distinct from both album list response types used elsewhere in
     * this class.
     */
    public Observable<ResAlbumResponse> getResAlbumData(ResAlbumRequest req, int type) {
        return getService(type, ApiService.class)
                .getResAlbumData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * ArtistInfoResponse for a single artist. The artist's resources come separately through
     * getArtistResList.
     */
    public Observable<ArtistInfoResponse> getArtistInfo(ArtistInfoRequest req, int type) {
        return getService(type, ApiService.class)
                .getArtistInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Uses ArtistResListRequest but answers with the shared ResListResponse.
     */
    public Observable<ResListResponse> getArtistResList(ArtistResListRequest req, int type) {
        return getService(type, ApiService.class)
                .getArtistResList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Returns AlbumResListResponse, not ResListResponse, despite the similar purpose to the other
     * res list calls.
     */
    public Observable<AlbumResListResponse> albumResList(AlbumResListRequest req, int type) {
        return getService(type, ApiService.class)
                .albumResList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * addUserStore and delUserStore use different request classes (StoreAddRequest,
     * StoreDelRequest) and different response classes. The stored list itself is read back through
     * getUserStoreResList.
     */
    public Observable<StoreAddResponse> addUserStore(StoreAddRequest req, int type) {
        return getService(type, ApiService.class)
                .addUserStore(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * addUserLiked and delUserLiked share AddUserLikedRequest and both return base Response. The
     * same request object can be sent to either call; only the service method decides whether it
     * adds or removes.
     */
    public Observable<Response> addUserLiked(AddUserLikedRequest req, int type) {
        return getService(type, ApiService.class)
                .addUserLiked(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Same request class as addUserLiked; only the service method called differs.
     */
    public Observable<Response> delUserLiked(AddUserLikedRequest req, int type) {
        return getService(type, ApiService.class)
                .delUserLiked(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Paired with addUserStore; the response class here is StoreDelResponse.
     */
    public Observable<StoreDelResponse> delUserStore(StoreDelRequest req, int type) {
        return getService(type, ApiService.class)
                .delUserStore(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Store contents come back as ResListResponse, the same type as play history and search lists.
     */
    public Observable<ResListResponse> getUserStoreResList(StoreResListRequest req, int type) {
        return getService(type, ApiService.class)
                .getUserStoreResList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Request class is RecommandAlbumRequest while the wrapper is recommendAlbum. Result type is
     * AlbumListResponse.
     */
    public Observable<AlbumListResponse> recommendAlbum(RecommandAlbumRequest req, int type) {
        return getService(type, ApiService.class)
                .recommendAlbum(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Writes a play log and returns PlayLogAddResponse. Progress updates go through
     * updatePlayProcess instead, and history is read with getUserPlayHisResList.
     */
    public Observable<PlayLogAddResponse> addUserPlayLog(PlayLogAddRequest req, int type) {
        return getService(type, ApiService.class)
                .addUserPlayLog(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletes play history with PlayHisDelRequest and returns PlayHisDelResponse.
     */
    public Observable<PlayHisDelResponse> delUserPlayHis(PlayHisDelRequest req, int type) {
        return getService(type, ApiService.class)
                .delUserPlayHis(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Play history read back as the shared ResListResponse.
     */
    public Observable<ResListResponse> getUserPlayHisResList(PlayHisResListRequest req, int type) {
        return getService(type, ApiService.class)
                .getUserPlayHisResList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * getPlayRes returns PlayResResponse, while getPlayUrl returns GetPlayUrlResponse. They are
     * two separate service calls with separate request classes.
     */
    public Observable<PlayResResponse> getPlayRes(PlayResRequest req, int type) {
        return getService(type, ApiService.class)
                .getPlayRes(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Separate from getPlayRes and from getPlayAuth, each of which has its own request and
     * response types.
     */
    public Observable<GetPlayUrlResponse> getPlayUrl(GetPlayUrlRequest req, int type) {
        return getService(type, ApiService.class)
                .getPlayUrl(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Returns MenuRandListResponse, not the MenuListResponse of getTagMenuData and
     * getSearchMenuList.
     */
    public Observable<MenuRandListResponse> getRandTagData(TagMenuRandListRequest req, int type) {
        return getService(type, ApiService.class)
                .getRandTagData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Tag type list as TagListResponse. Items under a tag come from getTagResList or
     * getTagAlbumList.
     */
    public Observable<TagListResponse> getTagTypeList(TagListRequest req, int type) {
        return getService(type, ApiService.class)
                .getTagTypeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Tag resources come back as ResListResponse.
     */
    public Observable<ResListResponse> getTagResList(TagResListRequest req, int type) {
        return getService(type, ApiService.class)
                .getTagResList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * LatelyResListRequest in, shared ResListResponse out.
     */
    public Observable<ResListResponse> resGetLately(LatelyResListRequest req, int type) {
        return getService(type, ApiService.class)
                .resGetLately(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Shares MenuListResponse with getSearchMenuList.
     */
    public Observable<MenuListResponse> getTagMenuData(TagMenuListRequest req, int type) {
        return getService(type, ApiService.class)
                .getTagMenuData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Returns PlayBgListResponse for a PlayBgListRequest.
     */
    public Observable<PlayBgListResponse> getPlayBgList(PlayBgListRequest req, int type) {
        return getService(type, ApiService.class)
                .getPlayBgList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * MediaResListRequest in, ResListResponse out, like the other res list wrappers.
     */
    public Observable<ResListResponse> getMediaResList(MediaResListRequest req, int type) {
        return getService(type, ApiService.class)
                .getMediaResList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * accessLog and uniteLog both return LogResponse but take different request classes.
     */
    public Observable<LogResponse> accessLog(AccessLogRequest req, int type) {
        return getService(type, ApiService.class)
                .accessLog(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends play progress and returns PlayProcessUpdateResponse, separate from addUserPlayLog.
     */
    public Observable<PlayProcessUpdateResponse> updatePlayProcess(PlayProcessUpdateRequest req, int type) {
        return getService(type, ApiService.class)
                .updatePlayProcess(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service method called is productUserproAuthSynResponse, not a name matching this
     * wrapper. Search for that name when tracing into ApiService.
     */
    public Observable<UserProductSynResponse> userProductAuthSyn(UserProductAuthSynRequest req, int type) {
        return getService(type, ApiService.class)
                .productUserproAuthSynResponse(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads login info as MemberLoginInfoResponse. logout below returns MemberLogoutResponse.
     */
    public Observable<MemberLoginInfoResponse> getLoginInfo(MemberLoginInfoRequest req, int type) {
        return getService(type, ApiService.class)
                .getLoginInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Member logout, distinct from addUserLogout, which takes AddUserLogoutRequest and returns
     * base Response.
     */
    public Observable<MemberLogoutResponse> logout(MemberLogoutRequest req, int type) {
        return getService(type, ApiService.class)
                .logout(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * ResRankRequest in, shared ResListResponse out.
     */
    public Observable<ResListResponse> getPaintRank(ResRankRequest req, int type) {
        return getService(type, ApiService.class)
                .getPaintRank(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns UserResMergeResponse for a UserResMergeRequest.
     */
    public Observable<UserResMergeResponse> mergeUserRes(UserResMergeRequest req, int type) {
        return getService(type, ApiService.class)
                .mergeUserRes(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Order records come back as MemberOrderGetResponse.
     */
    public Observable<MemberOrderGetResponse> getMemberOrderRecord(MemberOrderGetRequest req, int type) {
        return getService(type, ApiService.class)
                .getMemberOrderRecord(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Popup sales info uses its own request and response classes, separate from getSalesInfo.
     */
    public Observable<PopupSalesInfoGetResponse> getPopupSalesInfo(PopupSalesInfoGetRequest req, int type) {
        return getService(type, ApiService.class)
                .getPopupSalesInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Product sales info, the counterpart of getPopupSalesInfo.
     */
    public Observable<ProductSalesInfoGetResponse> getSalesInfo(ProductSalesInfoGetRequest req, int type) {
        return getService(type, ApiService.class)
                .getSalesInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the feedback list. New feedback is sent through addUserFeedBack.
     */
    public Observable<FeedBackListGetResponse> getFeedBackList(FeedBackListGetRequest req, int type) {
        return getService(type, ApiService.class)
                .getFeedBackList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wrapper, service method and request are spelled recommand, while the response is
     * RecArtistListResponse.
     */
    public Observable<RecArtistListResponse> recommandArtistList(RecArtistListRequest req, int type) {
        return getService(type, ApiService.class)
                .recommandArtistList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Shares AlbumListPBResponse with getSearchAlbumList.
     */
    public Observable<AlbumListPBResponse> getTagAlbumList(TagAlbumListRequest req, int type) {
        return getService(type, ApiService.class)
                .getTagAlbumList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * LocalSectRequest in, LocalSectResponse out.
     */
    public Observable<LocalSectResponse> recommendLocalSect(LocalSectRequest req, int type) {
        return getService(type, ApiService.class)
                .recommendLocalSect(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * GetSectListRequest in, GetSectListResponse out.
     */
    public Observable<GetSectListResponse> sectListGet(GetSectListRequest req, int type) {
        return getService(type, ApiService.class)
                .sectListGet(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns only base Response, so the caller sees just the common fields.
     */
    public Observable<Response> addUserFeedBack(UserFeedBackAddRequest req, int type) {
        return getService(type, ApiService.class)
                .addUserFeedBack(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Init page call, typed separately from getPageResponse.
     */
    public Observable<InitPageResponse> getInitPage(InitPageRequest req, int type) {
        return getService(type, ApiService.class)
                .getInitPage(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shares LogResponse with accessLog.
     */
    public Observable<LogResponse> uniteLog(UniteLogRequest req, int type) {
        return getService(type, ApiService.class)
                .uniteLog(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Returns LoginQrResponse, while loginQrCode below returns QueQrCodeResponse. The two
     * QR-related calls need different result handling.
     */
    public Observable<LoginQrResponse> wxMPUserInfo(LoginWXUserInfoRequest req, int type) {
        return getService(type, ApiService.class)
                .wxMPUserInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * QueQrCodeRequest in, QueQrCodeResponse out.
     */
    public Observable<QueQrCodeResponse> loginQrCode(QueQrCodeRequest req, int type) {
        return getService(type, ApiService.class)
                .loginQrCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other wrappers, the request object is not sent as is. getUserId, getPage and
     * getSize are read here, at the moment this method runs, and passed as three separate
     * arguments. Later changes to req are not seen by the call. A null req throws
     * NullPointerException from this method itself rather than through onError.
     */
    public Observable<MedalResponse> medalGet(MedalRequest req, int type) {
        return getService(type, ApiService.class)
                .medalGet(req.getUserId(),req.getPage(), req.getSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the service method spelled unifiedorder. The final modifier on request only stops
     * reassignment inside this method.
     */
    public Observable<OrderResponse> unifiedOrder(final OrderRequest request, int type) {
        return getService(type, ApiService.class)
                .unifiedorder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * addUserLogin returns AddUserLoginResponse, while addUserLogout returns base Response.
     */
    public Observable<AddUserLoginResponse> addUserLogin(final AddUserLoginRequest request, int type) {
        return getService(type, ApiService.class)
                .addUserLogin(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes AddUserLogoutRequest and returns only the base Response.
     */
    public Observable<Response> addUserLogout(final AddUserLogoutRequest request, int type) {
        return getService(type, ApiService.class)
                .addUserLogout(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Sends a login code and returns base Response. The code is then used in one of the phone
     * login calls.
     */
    public Observable<Response> sendAuthCode(SendLoginCodeRequest req, int type) {
        return getService(type, ApiService.class)
                .sendAuthCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * userLoginPhone and userLoginPhone2 both yield MemberInfoResponse but take different request
     * classes, PhoneLoginRequest and PhoneLoginRequest2, and reach different service methods.
     */
    public Observable<MemberInfoResponse> userLoginPhone(PhoneLoginRequest req, int type) {
        return getService(type, ApiService.class)
                .userLoginPhone(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same response type as userLoginPhone, reached through the service's userLoginPhone2.
     */
    public Observable<MemberInfoResponse> userLoginPhone2(PhoneLoginRequest2 req, int type) {
        return getService(type, ApiService.class)
                .userLoginPhone2(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * ProductListRequest in, ProductListResponse out.
     */
    public Observable<ProductListResponse> getProductList(ProductListRequest req, int type) {
        return getService(type, ApiService.class)
                .getProductList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * convertMember returns CDKResponse, while convertCDKRecord returns CDKRecordResponse. Each
     * takes its own request class.
     */
    public Observable<CDKResponse> convertMember(CDKRequest req, int type) {
        return getService(type, ApiService.class)
                .convertMember(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pairs with convertMember, using CDKRecordRequest.
     */
    public Observable<CDKRecordResponse> convertCDKRecord(CDKRecordRequest req, int type) {
        return getService(type, ApiService.class)
                .convertCDKRecord(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * ALiPlayAuthRequest in, ALiPlayAuthResponse out.
     */
    public Observable<ALiPlayAuthResponse> getPlayAuth(ALiPlayAuthRequest req, int type) {
        return getService(type, ApiService.class)
                .getPlayAuth(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Forwards to the service's getStatMember, whose name does not match this wrapper.
     */
    public Observable<StatMemberResponse> memberGetStat(StatMemberRequest req, int type) {
        return getService(type, ApiService.class)
                .getStatMember(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns base Response. memberAdd and memberEdit below also return base Response.
     */
    public Observable<Response> memberClear(MemberClearRequest req, int type) {
        return getService(type, ApiService.class)
                .memberClear(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * memberAdd and memberEdit both take MemberAddRequest. Only the service method, memberAdd or
     * memberEdit, decides which operation runs.
     */
    public Observable<Response> memberAdd(MemberAddRequest req, int type) {
        return getService(type, ApiService.class)
                .memberAdd(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same request class as memberAdd; routed to the service's memberEdit.
     */
    public Observable<Response> memberEdit(MemberAddRequest req, int type) {
        return getService(type, ApiService.class)
                .memberEdit(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * MemberGetRequest in, UserInfoGetResponse out.
     */
    public Observable<UserInfoGetResponse> memberGet(MemberGetRequest req, int type) {
        return getService(type, ApiService.class)
                .memberGet(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * AliTokenRequest in, AliTokenResponse out. Like every wrapper, the result arrives on the main
     * thread.
     */
    public Observable<AliTokenResponse> loginOneKeyPhone(AliTokenRequest req, int type) {
        return getService(type, ApiService.class)
                .loginOneKeyPhone(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
