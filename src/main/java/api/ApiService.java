/*
 * Declares the client's HTTP endpoints for Retrofit, which builds the implementation and resolves
 * each relative path against its base URL. Most calls POST a request object as the body, converted
 * by whatever converter the Retrofit instance is configured with. The medal and area calls use
 * GET, with query parameters or with none. Each method returns an RxJava Observable, so no request
 * is sent until a subscriber attaches, and every subscription issues its own call. Several paths
 * share one response type, such as ResListResponse, so one parsing path serves many lists.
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
import com.dr.iptv.msg.req.user.store.StoreCodesRequest;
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
import com.dr.iptv.msg.res.user.store.StoreCodesResponse;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;
import com.dr.iptv.msg.res.userpro.UserProductSynResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's own path; a leading
 * slash would resolve from the host root and drop that path. Each path string is sent exactly as
 * written, so a method can be renamed freely but its path text is what the server receives.
 */
public interface ApiService {

    /**
     * Shares the userLog resource with editUserLog below; the add call parses a typed
     * AddUserLoginResponse, while the edit call yields only the generic Response.
     */
    @POST("userLog/add")
    Observable<AddUserLoginResponse> addUserLog(@Body AddUserLoginRequest request);

    /**
     * Takes the logout request type as its body, so the fields sent come from AddUserLogoutRequest
     * even though the path edits the same log resource.
     */
    @POST("userLog/edit")
    Observable<Response> editUserLog(@Body AddUserLogoutRequest request);

    /**
     * 日志
     */
    @POST("log/access")
    Observable<LogResponse> uploadAccessLog(@Body AccessLogRequest request);

    /**
     * Posts to a different path from uploadAccessLog but parses the same LogResponse, so result
     * handling can be shared between the two log uploads.
     */
    @POST("log/unite/log")
    Observable<LogResponse> uploadUniteLog(@Body UniteLogRequest request);

    /**
     * 页面接口
     */
    @POST("page/get")
    Observable<PageResponse> getPage(@Body PageRequest request);

    /**
     * Hits the same page/get path as getPage with only the base request fields and parses the
     * generic Response, so callers get status data without the page body. Retrofit allows two
     * methods to map one path.
     */
    @POST("page/get")
    Observable<Response> getPageBase(@Body BaseRequest request);

    /**
     * 初始页面处理
     */
    @POST("page/init")
    Observable<InitPageResponse> initPage(@Body InitPageRequest request);

    /**
     * 页面元素接口
     */
    @POST("page/element/get")
    Observable<ElementResponse> getPageElement(@Body ElementRequest request);

    /**
     * 随机页面元素接口
     */
    @POST("page/element/getrdm")
    Observable<ElementRdmResponse> getRandomPageElement(@Body ElementRdmRequest request);

    /**
     * 列表接口
     */
    @POST("list/detail")
    Observable<ListResponse> getListDetail(@Body ListRequest request);

    /**
     * 普通搜索
     */
    @POST("search/reslist")
    Observable<ResListResponse> searchResList(@Body ResListRequest request);

    /**
     * 搜索专辑
     */
    @POST("search/album/list")
    Observable<AlbumListPBResponse> searchAlbumList(@Body AlbumListRequest request);

    /**
     * 搜索歌手
     */
    @POST("search/artist/list")
    Observable<ArtistListResponse> searchArtistList(@Body ArtistListRequest request);

    /**
     * 搜索菜单
     */
    @POST("search/menu/list")
    Observable<MenuListResponse> getSearchMenuList(@Body MenuListRequest request);

    /**
     * Recommended artists; the recommand spelling in this and the sibling paths is sent verbatim
     * and must stay as written.
     */
    @POST("recommand/artist/list")
    Observable<RecArtistListResponse> getRecommendArtistList(@Body RecArtistListRequest request);

    /**
     * Returns AlbumListResponse, not the AlbumListPBResponse used by album search and tag album
     * lists, so these album lists are parsed by different types.
     */
    @POST("recommand/album")
    Observable<AlbumListResponse> getRecommendAlbum(@Body RecommandAlbumRequest request);

    /**
     * 本地推荐
     */
    @POST("recommand/local/sect")
    Observable<LocalSectResponse> getLocalSect(@Body LocalSectRequest request);

    /**
     * 最新歌曲
     */
    @POST("res/get/lately")
    Observable<ResListResponse> getLatelyResList(@Body LatelyResListRequest request);

    /**
     * Lists the resources of one album chosen by the AlbumResListRequest fields; its result type
     * is specific to this call rather than the shared ResListResponse.
     */
    @POST("album/res/list")
    Observable<AlbumResListResponse> getAlbumResList(@Body AlbumResListRequest request);

    /**
     * 专辑详情
     */
    @POST("res/get/album/info")
    Observable<ResAlbumResponse> getAlbumInfo(@Body ResAlbumRequest request);

    /**
     * Parses the same AlbumListPBResponse as searchAlbumList, so code that renders album search
     * results can also render tag albums.
     */
    @POST("tag/album/list")
    Observable<AlbumListPBResponse> getTagAlbumList(@Body TagAlbumListRequest request);

    /**
     * 歌手歌曲
     */
    @POST("res/artist/reslist")
    Observable<ResListResponse> getArtistResList(@Body ArtistResListRequest request);

    /**
     * Similar-resource lookup; like the search, lately, artist, rank, media, play-history, store
     * and tag lists, it yields ResListResponse.
     */
    @POST("similar/res")
    Observable<ResListResponse> getSimilarRes(@Body SimilarRequest request);

    /**
     * Fetches sect lists; its GetSectListResponse is separate from the LocalSectResponse returned
     * by getLocalSect.
     */
    @POST("sect/list/get")
    Observable<GetSectListResponse> getSectList(@Body GetSectListRequest request);

    /**
     * Rank query built from ResRankRequest; the result is a plain ResListResponse with no
     * rank-specific response type.
     */
    @POST("res/get/paintrank")
    Observable<ResListResponse> getPaintRank(@Body ResRankRequest request);

    /**
     * 歌手信息
     */
    @POST("res/artist/info")
    Observable<ArtistInfoResponse> getArtistInfo(@Body ArtistInfoRequest request);

    /**
     * 歌曲信息
     */
    @POST("res/get/info")
    Observable<ResInfoResponse> getResInfo(@Body ResInfoRequest request);

    /**
     * 查询播放地址
     */
    @POST("play/get/playurl")
    Observable<GetPlayUrlResponse> getPlayUrlByRequest(@Body GetPlayUrlRequest request);

    /**
     * 查询播放资源
     */
    @POST("play/get/playres")
    Observable<PlayResResponse> getPlayRes(@Body PlayResRequest request);

    /**
     * 背景
     */
    @POST("play/get/bglist")
    Observable<PlayBgListResponse> getPlayBgList(@Body PlayBgListRequest request);

    /**
     * Media resource list, parsed as ResListResponse like the other list endpoints.
     */
    @POST("media/get/reslist")
    Observable<ResListResponse> getMediaResList(@Body MediaResListRequest request);

    /**
     * 添加播放记录
     */
    @POST("user/play/add/res")
    Observable<PlayLogAddResponse> addPlayLog(@Body PlayLogAddRequest request);

    /**
     * 播放记录
     */
    @POST("user/play/get/reslist")
    Observable<ResListResponse> getPlayHisResList(@Body PlayHisResListRequest request);

    /**
     * 删除播放记录
     */
    @POST("user/play/del/res")
    Observable<PlayHisDelResponse> deletePlayHis(@Body PlayHisDelRequest request);

    /**
     * Merges stored resources with UserResMergeRequest under the user/store path, next to the add,
     * delete and list calls, and returns its own UserResMergeResponse.
     */
    @POST("user/store/res/merge")
    Observable<UserResMergeResponse> mergeStoreRes(@Body UserResMergeRequest request);

    /**
     * 增加收藏
     */
    @POST("user/store/add/res")
    Observable<StoreAddResponse> addStoreRes(@Body StoreAddRequest request);

    /**
     * 删除收藏
     */
    @POST("user/store/del/res")
    Observable<StoreDelResponse> deleteStoreRes(@Body StoreDelRequest request);

    /**
     * 收藏歌单
     */
    @POST("user/store/get/reslist")
    Observable<ResListResponse> getStoreResList(@Body StoreResListRequest request);

    /**
     * 收藏列表标识
     */
    @POST("user/store/get/codes")
    Observable<StoreCodesResponse> getStoreCodes(@Body StoreCodesRequest request);

    /**
     * 增加红心信息
     */
    @POST("user/liked/add/res")
    Observable<Response> addLiked(@Body AddUserLikedRequest request);

    /**
     * 取消红心信息
     */
    @POST("user/liked/del/res")
    Observable<Response> deleteLiked(@Body AddUserLikedRequest request);

    /**
     * 更新播放进度
     */
    @POST("user/play/process/update")
    Observable<PlayProcessUpdateResponse> updatePlayProcess(@Body PlayProcessUpdateRequest request);

    /**
     * 玩家大乐透配置
     */
    @POST("gold/lottery-config")
    Observable<GoldLotteryConfigResponse> getLotteryConfig(@Body BaseRequest request);

    /**
     * 开启宝箱
     */
    @POST("gold/box-lottery")
    Observable<BoxLotteryResponse> getBoxLottery(@Body BaseRequest request);

    /**
     * Like the other gold calls, it sends only BaseRequest fields, so no per-call parameters
     * beyond those reach the server.
     */
    @POST("gold/box-lottery-time-list")
    Observable<BoxLotteryListResponse> getBoxLotteryTimeList(@Body BaseRequest request);

    /**
     * GET with query parameters: userId, page and size form the query string, for example
     * ?userId=u1&page=1&size=20, and Retrofit URL-encodes each value. A null userId is left out of
     * the URL; page and size are primitives, so they are always sent.
     */
    @GET("medal/get")
    Observable<MedalResponse> getMedal(@Query("userId") String userId, @Query("page") int page, @Query("size") int size);

    /**
     * Takes the same three query parameters and parses the same MedalResponse as getMedal; only
     * the path differs.
     */
    @GET("medal/user/list")
    Observable<MedalResponse> getUserMedalList(@Query("userId") String userId, @Query("page") int page, @Query("size") int size);

    /**
     * Returns MenuListResponse, the same type as getSearchMenuList, so one menu-rendering path can
     * serve both tag and search menus.
     */
    @POST("tag/menu/list")
    Observable<MenuListResponse> getTagMenuList(@Body TagMenuListRequest request);

    /**
     * Sends a bare GET with no body and no query; the result is the generic Response.
     */
    @GET("getArea")
    Observable<Response> getArea();

    /**
     * 随机分类信息
     */
    @POST("tag/menu/rand/list")
    Observable<MenuRandListResponse> getTagMenuRandList(@Body TagMenuRandListRequest request);

    /**
     * Recommendation album sections, with request and response types distinct from
     * getRecommendAlbum.
     */
    @POST("rec/sect/album")
    Observable<RecommendSystemResponse> getRecSectAlbum(@Body RecommendSystemRequest request);

    /**
     * Queries an order's access status under the product/order path, separate from unifiedOrder
     * under pay.
     */
    @POST("product/order/access")
    Observable<GetAccessOrderStatusResponse> getAccessOrderStatus(@Body GetAccessOrderStatusRequest request);

    /**
     * 获取优惠券
     */
    @POST("coupon/get/rewarded")
    Observable<CDKResponse> getRewardedCoupon(@Body CDKRequest request);

    /**
     * 获取优惠券记录
     */
    @POST("coupon/user")
    Observable<CDKRecordResponse> getCouponRecord(@Body CDKRecordRequest request);

    /**
     * 标签类型列表
     */
    @POST("tag/type/list")
    Observable<TagListResponse> getTagTypeList(@Body TagListRequest request);

    /**
     * 歌曲类型列表
     */
    @POST("tag/res/list")
    Observable<ResListResponse> getTagResList(@Body TagResListRequest request);

    /**
     * 创建订单
     */
    @POST("pay/unifiedorder")
    Observable<OrderResponse> unifiedOrder(@Body OrderRequest request);

    /**
     * 用户反馈
     */
    @POST("user/feedback/add")
    Observable<Response> addFeedback(@Body UserFeedBackAddRequest request);

    /**
     * 反馈列表
     */
    @POST("user/feedback/getlist")
    Observable<FeedBackListGetResponse> getFeedbackList(@Body FeedBackListGetRequest request);

    /**
     * Product list under the product path; sales details come from getProductSalesInfo and its
     * popup variant.
     */
    @POST("product/list/get")
    Observable<ProductListResponse> getProductList(@Body ProductListRequest request);

    /**
     * Member statistics; the path is member/stat/get rather than the product/member prefix used by
     * the login-info and logout calls.
     */
    @POST("member/stat/get")
    Observable<StatMemberResponse> getMemberStat(@Body StatMemberRequest request);

    /**
     * Posts a MemberGetRequest body but parses UserInfoGetResponse, so the request and response
     * are named differently.
     */
    @POST("user/info/get")
    Observable<UserInfoGetResponse> getUserInfo(@Body MemberGetRequest request);

    /**
     * Adds extended member info; editMemberExtInfo below posts the same MemberAddRequest type to
     * the edit path, and both return only the generic Response.
     */
    @POST("user/ext/info/add")
    Observable<Response> addMemberExtInfo(@Body MemberAddRequest request);

    /**
     * Edit counterpart of addMemberExtInfo; only the path tells the two calls apart.
     */
    @POST("user/ext/info/edit")
    Observable<Response> editMemberExtInfo(@Body MemberAddRequest request);

    /**
     * Posts a QR query to mp/login and parses QueQrCodeResponse, while getWxUserInfo posts to the
     * wx/mp path and returns LoginQrResponse.
     */
    @POST("mp/login")
    Observable<QueQrCodeResponse> getQrLogin(@Body QueQrCodeRequest queQrCodeRequest);

    /**
     * Member login info under product/member; memberLogout and getMemberOrder share that prefix.
     */
    @POST("product/member/login/info")
    Observable<MemberLoginInfoResponse> getMemberLoginInfo(@Body MemberLoginInfoRequest memberLoginInfoRequest);

    /**
     * Member logout, returning its own MemberLogoutResponse; clearMember posts to a different path
     * and returns only Response.
     */
    @POST("product/member/logout")
    Observable<MemberLogoutResponse> memberLogout(@Body MemberLogoutRequest request);

    /**
     * Clears member data through member/clear; only the generic Response type is parsed.
     */
    @POST("member/clear")
    Observable<Response> clearMember(@Body MemberClearRequest request);

    /**
     * Fetches a member's orders, using MemberOrderGetRequest from the order package.
     */
    @POST("product/member/order/get")
    Observable<MemberOrderGetResponse> getMemberOrder(@Body MemberOrderGetRequest request);

    /**
     * Synchronises user product authorisation and parses UserProductSynResponse.
     */
    @POST("product/userpro/auth/syn")
    Observable<UserProductSynResponse> syncUserProductAuth(@Body UserProductAuthSynRequest userProductAuthSynRequest);

    /**
     * Product sales info; getSalesPopupInfo reads a popup variant from the sales/info/popup path.
     */
    @POST("product/sales/info/get")
    Observable<ProductSalesInfoGetResponse> getProductSalesInfo(@Body ProductSalesInfoGetRequest productSalesInfoGetRequest);

    /**
     * The parameter is named result, but it is sent as the ApkVersionRequest body like any other
     * request.
     */
    @POST("apkversion/get")
    Observable<ApkVersionResponse> getApkVersion(@Body ApkVersionRequest result);

    /**
     * Login through the user/login/hw path; like both phone logins, it returns MemberInfoResponse.
     */
    @POST("user/login/hw")
    Observable<MemberInfoResponse> loginByHw(@Body MemberLoginRequest request);

    /**
     * One-click phone login; unlike the other login calls, it returns AliTokenResponse rather than
     * MemberInfoResponse.
     */
    @POST("phone/one/click/login")
    Observable<AliTokenResponse> oneClickLogin(@Body AliTokenRequest request);

    /**
     * Phone login with PhoneLoginRequest; loginByPhone2 uses a different request class and path
     * but the same MemberInfoResponse.
     */
    @POST("user/login/phone")
    Observable<MemberInfoResponse> loginByPhone(@Body PhoneLoginRequest request);

    @POST("user/login/phone2")
    Observable<MemberInfoResponse> loginByPhone2(@Body PhoneLoginRequest2 request);

    /**
     * Requests a login code; only the generic Response type is parsed.
     */
    @POST("send/login/code")
    Observable<Response> sendLoginCode(@Body SendLoginCodeRequest request);

    /**
     * Posts a LoginWXUserInfoRequest and parses LoginQrResponse, the result type tied to the QR
     * flow.
     */
    @POST("wx/mp/userinfo")
    Observable<LoginQrResponse> getWxUserInfo(@Body LoginWXUserInfoRequest request);

    /**
     * Sales popup info, separate from the page popup list fetched by getPopupList.
     */
    @POST("product/sales/info/popup")
    Observable<PopupSalesInfoGetResponse> getSalesPopupInfo(@Body PopupSalesInfoGetRequest request);

    /**
     * Login initialisation with LoginInitRequest from the user.init package, returning
     * LoginInitResponse.
     */
    @POST("user/login/init")
    Observable<LoginInitResponse> initLogin(@Body LoginInitRequest request);

    /**
     * Popup list for a page, parsed as PopupListResponse and separate from the sales popup call.
     */
    @POST("page/popup/get")
    Observable<PopupListResponse> getPopupList(@Body PopupListRequest request);
}
