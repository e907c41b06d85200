/*
 * Declares the client's HTTP endpoint contract for Retrofit: each abstract method pairs a relative
 * path and verb with a request type and a typed response, and Retrofit builds the implementation
 * at runtime. Most calls are POSTs whose request object is serialized into the body by the
 * converter configured on the Retrofit instance. The remaining calls are GETs that take either no
 * arguments or query parameters. Every method returns an RxJava Observable, so no request is sent
 * until something subscribes, and each new subscription sends the request again.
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
import com.dr.iptv.msg.req.user.init.YDLoginInitRequest;
import com.dr.iptv.msg.req.user.play.PlayHisDelRequest;
import com.dr.iptv.msg.req.user.play.PlayHisResListRequest;
import com.dr.iptv.msg.req.user.play.PlayLogAddRequest;
import com.dr.iptv.msg.req.user.play.PlayProcessUpdateRequest;
import com.dr.iptv.msg.req.user.store.StoreAddRequest;
import com.dr.iptv.msg.req.user.store.StoreCodesRequest;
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
import com.dr.iptv.msg.res.user.store.StoreCodesResponse;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;
import com.dr.iptv.msg.res.userpro.UserProductSynResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Has no state and no implementation of its own; an instance comes from Retrofit.create, and each
 * relative path below is resolved against that Retrofit instance's base URL. Because the paths
 * have no leading slash, they are appended after the base URL's path rather than replacing it. Any
 * change to a path string changes the URL that is actually sent.
 */
public interface ApiService {
    // 不带参数
    @GET("getArea")
    Observable<Response> getArea();

    /**
     * Posts InitPageRequest to page/init. The reply is read as InitPageResponse, so the server's
     * JSON field names must match that class.
     */
    @POST("page/init")
    Observable<InitPageResponse> getInitPage(@Body InitPageRequest initPageRequest);

    /**
     * Fetches a page by posting PageRequest to page/get. The reply is read as PageResponse.
     */
    @POST("page/get")
    Observable<PageResponse> getPageResponse(@Body PageRequest pageRequest);

    // 手机号一键登录
    @POST("phone/one/click/login")
    Observable<AliTokenResponse> loginOneKeyPhone(@Body AliTokenRequest aliTokenRequest);

    // 二维码登录
    @POST("mp/login")
    Observable<QueQrCodeResponse> loginQrCode(@Body QueQrCodeRequest queQrCodeRequest);

    // 二维码登录
    @POST("wx/mp/userinfo")
    Observable<LoginQrResponse> wxMPUserInfo(@Body LoginWXUserInfoRequest loginWXUserInfoRequest);

    /**
     * Posts ListRequest to list/detail. The reply is parsed into ListResponse; the subscriber
     * receives one item and then completes, or receives an error on an HTTP or parse failure.
     */
    @POST("list/detail")
    Observable<ListResponse> getListResponse(@Body ListRequest listRequest);

    /**
     * Declared with the base Request type, so any Request subclass can be passed. The body holds
     * whatever fields that subclass carries, and the reply is read only as the base Response, so
     * any extra reply fields are not mapped.
     */
    @POST("page/get")
    Observable<Response> goldLottery(@Body Request request);

    /**
     * Takes the generic Request and returns the base Response, like the call above. A caller that
     * needs specific config fields from the reply must read them from whatever Response exposes.
     */
    @POST("gold/lottery-config")
    Observable<Response> goldLotteryConfig(@Body Request request);

    // 奖励获取接口
    @POST("coupon/get/rewarded")
    Observable<ALiPlayAuthResponse> getPlayAuth(@Body ALiPlayAuthRequest aLiPlayAuthRequest);

    // 奖励转换接口
    @POST("coupon/get/rewarded")
    Observable<CDKResponse> convertMember(@Body CDKRequest request);

    // 奖励转换记录接口
    @POST("coupon/user")
    Observable<CDKRecordResponse> convertCDKRecord(@Body CDKRecordRequest request);

    // 获取访问权限接口
    @POST("product/order/access")
    Observable<GetAccessOrderStatusResponse> getVisitGo(@Body GetAccessOrderStatusRequest getAccessOrderStatusRequest);

    // 获取弹窗
    @POST("page/popup/get")
    Observable<PopupListResponse> getPopupList(@Body PopupListRequest request);

    // 获取画家列表接口
    @POST("recommand/artist/list")
    Observable<RecArtistListResponse> recommandArtistList(@Body RecArtistListRequest recArtistListRequest);

    /**
     * Posts GetSectListRequest to sect/list/get and parses the reply into GetSectListResponse.
     */
    @POST("sect/list/get")
    Observable<GetSectListResponse> sectListGet(@Body GetSectListRequest getSectListRequest);

    /**
     * The path string is sent exactly as written, spelling included, so it must match the server's
     * route character for character.
     */
    @POST("recommand/local/sect")
    Observable<LocalSectResponse> recommendLocalSect(@Body LocalSectRequest localSectRequest);

    // 获取推荐专辑
    @POST("recommand/album")
    Observable<AlbumListResponse> recommendAlbum(@Body RecommandAlbumRequest recommandAlbumRequest);

    // 获取排行榜资源
    @POST("res/get/paintrank")
    Observable<ResListResponse> getPaintRank(@Body ResRankRequest resRankRequest);

    // 搜索分类
    @POST("search/menu/list")
    Observable<MenuListResponse> getSearchMenuList(@Body MenuListRequest request);

    // 搜索
    @POST("search/reslist")
    Observable<ResListResponse> getSearchList(@Body ResListRequest request);

    // 搜索艺术家列表
    @POST("search/artist/list")
    Observable<ArtistListResponse> searchArtistList(@Body ArtistListRequest request);

    // 最近播放
    @POST("res/get/lately")
    Observable<ResListResponse> resGetLately(@Body LatelyResListRequest request);

    // 专辑资源列表
    @POST("album/res/list")
    Observable<AlbumResListResponse> albumResList(@Body AlbumResListRequest request);

    // 专辑信息
    @POST("res/get/album/info")
    Observable<ResAlbumResponse> getResAlbumData(@Body ResAlbumRequest request);

    // 搜索专辑列表
    @POST("search/album/list")
    Observable<AlbumListPBResponse> getSearchAlbumList(@Body AlbumListRequest request);

    // 获取标签
    @POST("tag/type/list")
    Observable<TagListResponse> getTagTypeList(@Body TagListRequest request);

    // 获取标签
    @POST("tag/menu/rand/list")
    Observable<MenuRandListResponse> getRandTagData(@Body TagMenuRandListRequest request);

    // 获取标签
    @POST("tag/menu/list")
    Observable<MenuListResponse> getTagMenuData(@Body TagMenuListRequest request);

    // 获取标签
    @POST("tag/res/list")
    Observable<ResListResponse> getTagResList(@Body TagResListRequest request);

    // 获取标签
    @POST("tag/album/list")
    Observable<AlbumListPBResponse> getTagAlbumList(@Body TagAlbumListRequest request);

    // 获取层级信息
    @POST("page/element/get")
    Observable<ElementResponse> getElementList(@Body ElementRequest request);

    // 随机获取层级信息
    @POST("page/element/getrdm")
    Observable<ElementRdmResponse> getRdmElementList(@Body ElementRdmRequest request);

    // 查询用户最近播放记录
    @POST("user/play/get/reslist")
    Observable<ResListResponse> getUserPlayHisResList(@Body PlayHisResListRequest request);

    // 查询用户收藏资源ids
    @POST("user/store/get/codes")
    Observable<StoreCodesResponse> getUserStoreCodes(@Body StoreCodesRequest request);

    // 查询用户收藏列表
    @POST("user/store/get/reslist")
    Observable<ResListResponse> getUserStoreResList(@Body StoreResListRequest request);

    // 添加收藏
    @POST("user/store/add/res")
    Observable<StoreAddResponse> addUserStore(@Body StoreAddRequest request);

    // 移除收藏
    @POST("user/store/del/res")
    Observable<StoreDelResponse> delUserStore(@Body StoreDelRequest request);

    // 添加播放记录
    @POST("user/play/add/res")
    Observable<PlayLogAddResponse> addUserPlayLog(@Body PlayLogAddRequest request);

    // 添加喜爱
    @POST("user/liked/add/res")
    Observable<Response> addUserLiked(@Body AddUserLikedRequest request);

    // 获取播放资源
    @POST("play/get/playres")
    Observable<PlayResResponse> getPlayRes(@Body PlayResRequest request);

    // 日志埋点
    @POST("log/unite/log")
    Observable<LogResponse> uniteLog(@Body UniteLogRequest request);

    // 获取播放链接
    @POST("play/get/playurl")
    Observable<GetPlayUrlResponse> getPlayUrl(@Body GetPlayUrlRequest request);

    // 删除喜爱
    @POST("user/liked/del/res")
    Observable<Response> delUserLiked(@Body AddUserLikedRequest request);

    // 相似资源获取接口
    @POST("similar/res")
    Observable<ResListResponse> similarResList(@Body SimilarRequest request);

    // 获取媒体资源列表接口
    @POST("media/get/reslist")
    Observable<ResListResponse> getMediaResList(@Body MediaResListRequest request);

    // 根据背景Code获取资源列表接口
    @POST("play/get/bglist")
    Observable<PlayBgListResponse> getPlayBgList(@Body PlayBgListRequest request);

    // 资源信息获取接口
    @POST("res/get/info")
    Observable<ResInfoResponse> getResInfo(@Body ResInfoRequest request);

    // 访问日志记录
    @POST("log/access")
    Observable<LogResponse> accessLog(@Body AccessLogRequest request);

    // 设备登陆请求
    @POST("userLog/add")
    Observable<AddUserLoginResponse> addUserLogin(@Body AddUserLoginRequest request);

    // 设备登出请求
    @POST("userLog/edit")
    Observable<Response> addUserLogout(@Body AddUserLogoutRequest request);

    // 艺术家信息接口
    @POST("res/artist/info")
    Observable<ArtistInfoResponse> getArtistInfo(@Body ArtistInfoRequest request);

    // 艺术家资源列表接口
    @POST("res/artist/reslist")
    Observable<ResListResponse> getArtistResList(@Body ArtistResListRequest request);

    // 意见反馈接口
    @POST("user/feedback/add")
    Observable<Response> addUserFeedBack(@Body UserFeedBackAddRequest request);

    // 意见反馈列表接口
    @POST("user/feedback/getlist")
    Observable<FeedBackListGetResponse> getFeedBackList(@Body FeedBackListGetRequest request);

    /**
     * Asks the server to send a login code for the phone number in SendLoginCodeRequest. Only the
     * base Response comes back, so success can be judged only from its common fields. The code is
     * later checked by a separate login call.
     */
    @POST("send/login/code")
    Observable<Response> sendAuthCode(@Body SendLoginCodeRequest request);

    /**
     * Phone login that returns MemberInfoResponse. userLoginPhone2 further down returns the same
     * response type, so callers can handle the result of either login the same way.
     */
    @POST("user/login/phone")
    Observable<MemberInfoResponse> userLoginPhone(@Body PhoneLoginRequest request);

    /**
     * Creates the user's extended info record. memberEdit below posts the same MemberAddRequest
     * type to user/ext/info/edit, so one request object can feed either call. Only the path
     * decides whether a record is added or edited.
     */
    @POST("user/ext/info/add")
    Observable<Response> memberAdd(@Body MemberAddRequest request);

    /**
     * Posts ProductListRequest to product/list/get and maps the reply to ProductListResponse.
     */
    @POST("product/list/get")
    Observable<ProductListResponse> getProductList(@Body ProductListRequest request);

    /**
     * Posts OrderRequest to pay/unifiedorder and maps the reply to OrderResponse. Re-subscribing
     * to the same Observable posts the order request again.
     */
    @POST("pay/unifiedorder")
    Observable<OrderResponse> unifiedorder(@Body OrderRequest request);

    /**
     * Posts MemberLogoutRequest to product/member/logout. The reply comes back as
     * MemberLogoutResponse rather than the base Response.
     */
    @POST("product/member/logout")
    Observable<MemberLogoutResponse> logout(@Body MemberLogoutRequest request);

    /**
     * Posts StatMemberRequest to member/stat/get and maps the reply to StatMemberResponse.
     */
    @POST("member/stat/get")
    Observable<StatMemberResponse> getStatMember(@Body StatMemberRequest request);

    /**
     * Posts MemberClearRequest to member/clear. Only the base Response is returned, so no data
     * beyond the common fields is mapped.
     */
    @POST("member/clear")
    Observable<Response> memberClear(@Body MemberClearRequest request);

    /**
     * Despite the method name, this posts to user/info/get, and the reply type is
     * UserInfoGetResponse.
     */
    @POST("user/info/get")
    Observable<UserInfoGetResponse> memberGet(@Body MemberGetRequest request);

    /**
     * Posts MemberOrderGetRequest to product/member/order/get and maps the reply to
     * MemberOrderGetResponse.
     */
    @POST("product/member/order/get")
    Observable<MemberOrderGetResponse> getMemberOrderRecord(@Body MemberOrderGetRequest request);

    /**
     * Same request type as memberAdd but a different path. Swapping the two path strings would
     * turn edits into adds.
     */
    @POST("user/ext/info/edit")
    Observable<Response> memberEdit(@Body MemberAddRequest request);

    /**
     * Posts MemberLoginInfoRequest to product/member/login/info and maps the reply to
     * MemberLoginInfoResponse.
     */
    @POST("product/member/login/info")
    Observable<MemberLoginInfoResponse> getLoginInfo(@Body MemberLoginInfoRequest request);

    /**
     * Posts ProductSalesInfoGetRequest to product/sales/info/get. The popup variant further down
     * uses a different request and response type.
     */
    @POST("product/sales/info/get")
    Observable<ProductSalesInfoGetResponse> getSalesInfo(@Body ProductSalesInfoGetRequest productSalesInfoGetRequest);

    /**
     * Posts PlayProcessUpdateRequest to user/play/process/update. Each subscription sends one
     * update, so repeated subscriptions send repeated updates.
     */
    @POST("user/play/process/update")
    Observable<PlayProcessUpdateResponse> updatePlayProcess(@Body PlayProcessUpdateRequest playProcessUpdateRequest);

    /**
     * Posts PlayHisDelRequest to user/play/del/res and maps the reply to PlayHisDelResponse.
     */
    @POST("user/play/del/res")
    Observable<PlayHisDelResponse> delUserPlayHis(@Body PlayHisDelRequest playHisDelRequest);

    /**
     * Posts LoginInitRequest to user/login/init and parses the reply into LoginInitResponse.
     */
    @POST("user/login/init")
    Observable<LoginInitResponse> getLoginInit(@Body LoginInitRequest loginInitRequest);

    /**
     * Sends YDLoginInitRequest to user/product/list but parses the reply into the same
     * LoginInitResponse as getLoginInit. That shared type lets one handler process both replies.
     */
    @POST("user/product/list")
    Observable<LoginInitResponse> getLoginInit3(@Body YDLoginInitRequest loginInitRequest);

    /**
     * Posts PopupSalesInfoGetRequest to product/sales/info/popup and maps the reply to
     * PopupSalesInfoGetResponse.
     */
    @POST("product/sales/info/popup")
    Observable<PopupSalesInfoGetResponse> getPopupSalesInfo(@Body PopupSalesInfoGetRequest request);

    // apk版本
    @POST("apkversion/get")
    Observable<ApkVersionResponse> getApkVersion(@Body ApkVersionRequest request);

    /**
     * Posts UserResMergeRequest to user/store/res/merge and maps the reply to
     * UserResMergeResponse.
     */
    @POST("user/store/res/merge")
    Observable<UserResMergeResponse> mergeUserRes(@Body UserResMergeRequest request);

    /**
     * Posts PhoneLoginRequest2 to user/login/phone2. The reply type is MemberInfoResponse, the
     * same as userLoginPhone.
     */
    @POST("user/login/phone2")
    Observable<MemberInfoResponse> userLoginPhone2(@Body PhoneLoginRequest2 phoneLoginRequest2);

    /**
     * Posts UserProductAuthSynRequest to product/userpro/auth/syn and maps the reply to
     * UserProductSynResponse.
     */
    @POST("product/userpro/auth/syn")
    Observable<UserProductSynResponse> productUserproAuthSynResponse(@Body UserProductAuthSynRequest userProductAuthSynRequest);

    /**
     * Takes the generic Request, but unlike the other gold calls it parses the reply into
     * BoxLotteryListResponse.
     */
    @POST("gold/box-lottery-time-list")
    Observable<BoxLotteryListResponse> boxLotteryTimeList(@Body Request request);

    /**
     * Posts the generic Request to gold/box-lottery and parses the reply into BoxLotteryResponse.
     */
    @POST("gold/box-lottery")
    Observable<BoxLotteryResponse> boxLottery(@Body Request request);

    /**
     * GET request whose arguments become query parameters in declaration order. For example,
     * medalList("u1", 1, 20) requests medal/user/list?userId=u1&page=1&size=20. Retrofit drops a
     * query parameter whose value is null, so a null userId sends only page and size. The two ints
     * are primitives and are always sent.
     */
    @GET("medal/user/list")
    Observable<MedalResponse> medalList(@Query("userId") String userId, @Query("page") int page, @Query("size") int size);

    /**
     * Uses the same three query parameters and MedalResponse type as medalList, so values are
     * encoded the same way: medalGet("u1", 2, 10) requests medal/get?userId=u1&page=2&size=10.
     */
    @GET("medal/get")
    Observable<MedalResponse> medalGet(@Query("userId") String userId, @Query("page") int page, @Query("size") int size);
}
