/*
 * Wraps the backend endpoints of ApiClient one method per call. Each method passes its request
 * object and a fixed small integer to the matching api call, subscribes to the returned
 * Observable, and hands the resulting Disposable to addDisposable from BaseDataSource. A success
 * value goes straight to callback.onSuccess. An error goes to a static onXxxError helper that
 * forwards only e.getMessage() to callback.onFailed, so the Throwable itself never reaches the
 * caller. The methods do not wait on each other; getMergedTagMenuList alone combines two requests,
 * and reportVisitLog alone builds its own callback.
 */
package datasource;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.GsonUtils;
import com.dr.iptv.msg.req.AddUserLoginRequest;
import com.dr.iptv.msg.req.AddUserLogoutRequest;
import com.dr.iptv.msg.req.AliTokenRequest;
import com.dr.iptv.msg.req.BaseRequest;
import com.dr.iptv.msg.req.CDKRecordRequest;
import com.dr.iptv.msg.req.CDKRequest;
import com.dr.iptv.msg.req.FeedBackListGetRequest;
import com.dr.iptv.msg.req.GetAccessOrderStatusRequest;
import com.dr.iptv.msg.req.LogMsgBean;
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
import com.dr.iptv.msg.req.user.init.MemberLoginRequest;
import com.dr.iptv.msg.req.user.play.PlayHisDelRequest;
import com.dr.iptv.msg.req.user.play.PlayHisResListRequest;
import com.dr.iptv.msg.req.user.play.PlayLogAddRequest;
import com.dr.iptv.msg.req.user.play.PlayProcessUpdateRequest;
import com.dr.iptv.msg.req.user.store.StoreAddRequest;
import com.dr.iptv.msg.req.user.store.StoreDelRequest;
import com.dr.iptv.msg.req.user.store.StoreResListRequest;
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
import com.dr.iptv.msg.res.RecommendSystemResponse;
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import callback.ResultCallback;

/**
 * Extends BaseDataSource typed to ApiClient, so the inherited field api is an ApiClient and every
 * method below calls its endpoints directly; the lint suppression applies to the whole class.
 */
@SuppressLint("WrongConstant")
public class GeneralDataSource extends BaseDataSource<ApiClient> {
	public static final String TAG = "GeneralDataSource";

	public GeneralDataSource() {
		// Hands ApiClient.getInstance() to BaseDataSource; every method below reaches the backend
		// only through the inherited api field, and nothing else is set up, so an instance is
		// usable as soon as it is built.
		super(ApiClient.getInstance());
	}

	public static synchronized GeneralDataSource getInstance() {
		// Each call returns a newly built GeneralDataSource rather than a stored one, so two
		// callers never receive the same instance; synchronized only makes concurrent calls
		// construct their objects one at a time.
		return new GeneralDataSource();
	}

	// 第一阶段为数据
	public void getInitPage(ResultCallback callback) {
		// Builds an empty InitPageRequest here instead of taking one from the caller, so only the
		// callback is supplied; the callback is raw, so the type that reaches onSuccess is not
		// checked at compile time.
		addDisposable(api.initPage(new InitPageRequest(), 4)
				.subscribe(callback::onSuccess, e -> onInitPageError(callback, e)));
	}

	// 第二阶段数据
	public void getPage(PageRequest request, ResultCallback callback) {
		// The pattern every fetch here follows: api.fetchPage is invoked first, then
		// callback::onSuccess is evaluated, so a null callback throws NullPointerException after
		// the Observable is created but before it is subscribed or added to addDisposable.
		addDisposable(api.fetchPage(request, 4)
				.subscribe(callback::onSuccess, e -> onPageError(callback, e)));
	}

	/**
	 * 推荐模板数据
	 * @param request
	 * @param callback
	 */
	public void getSectList(GetSectListRequest request, ResultCallback callback) {
		// Raw ResultCallback, as in getLocalSect and getRecArtistList below; whatever
		// fetchSectList emits is passed to onSuccess without a compile-time type check.
		addDisposable(api.fetchSectList(request, 4)
				.subscribe(callback::onSuccess, e -> onSectListError(callback, e)));
	}

	/**
	 * 地方台数据
	 * @param request
	 * @param callback
	 */
	public void getLocalSect(LocalSectRequest request, ResultCallback callback) {
		// Passes the request through unchanged with 4; this class never fills or validates request
		// fields, so the caller must set them before calling.
		addDisposable(api.fetchLocalSect(request, 4)
				.subscribe(callback::onSuccess, e -> onLocalSectError(callback, e)));
	}

	/**
	 *推荐歌手列表数据
	 * @param request
	 * @param callback
	 */
	public void getRecArtistList(RecArtistListRequest request, ResultCallback callback) {
		// The success path is the bare method reference, so no filtering or mapping happens
		// between the api result and the callback.
		addDisposable(api.fetchRecArtistList(request, 4)
				.subscribe(callback::onSuccess, e -> onRecArtistListError(callback, e)));
	}

	/**
	 * 	推荐专辑数据
	 * @param request
	 * @param callback
	 */
	public void getRecommandAlbum(RecommandAlbumRequest request, ResultCallback<AlbumListResponse> callback) {
		// The callback is typed AlbumListResponse, so fetchRecommandAlbum has to emit that type
		// for this to compile, while the error helper still takes a raw callback.
		addDisposable(api.fetchRecommandAlbum(request, 4)
				.subscribe(callback::onSuccess, e -> onRecommandAlbumError(callback, e)));
	}

	/**
	 * 影片
	 * @param request
	 * @param callback
	 */
	public void getResList(ResListRequest request, ResultCallback<ResListResponse> callback) {
		// Delivers ResListResponse, the type shared by getLatelyResList, getArtistResList,
		// getPlayHisResList, getStoreResList, getResRank, getSimilarRes and getTagResList, so one
		// callback implementation can serve any of these eight methods.
		addDisposable(api.fetchResList(request, 4)
				.subscribe(callback::onSuccess, e -> onResListError(callback, e)));
	}

	/**
	 *	最近听过数据
	 * @param request
	 * @param callback
	 */
	public void getLatelyResList(LatelyResListRequest request, ResultCallback<ResListResponse> callback) {
		// Another ResListResponse producer; the error helper is separate from getResList's but
		// forwards the message the same way.
		addDisposable(api.fetchLatelyResList(request, 4)
				.subscribe(callback::onSuccess, e -> onLatelyResListError(callback, e)));
	}

	/**
	 *	猜你喜欢数据
	 * @param request
	 * @param callback
	 */
	public void getRecommendSystem(RecommendSystemRequest request, ResultCallback<RecommendSystemResponse> callback) {
		// A RecommendSystemResponse reaches onSuccess unchanged; failures become onFailed with the
		// message only.
		addDisposable(api.fetchRecommendSystem(request, 4)
				.subscribe(callback::onSuccess, e -> onRecommendSystemError(callback, e)));
	}

	/**
	 *影片列表获取
	 * @param request
	 * @param callback
	 */
	public void getList(ListRequest request, ResultCallback<ListResponse> callback) {
		// ListRequest goes to fetchList and the callback receives ListResponse, not the
		// ResListResponse of the other list methods.
		addDisposable(api.fetchList(request, 4)
				.subscribe(callback::onSuccess, e -> onListError(callback, e)));
	}

	/**
	 *歌手信息获取
	 * @param request
	 * @param callback
	 */
	public void getArtistInfo(ArtistInfoRequest request, ResultCallback<ArtistInfoResponse> callback) {
		// Artist details come back as ArtistInfoResponse; the artist's resources come from
		// getArtistResList below instead.
		addDisposable(api.fetchArtistInfo(request, 4)
				.subscribe(callback::onSuccess, e -> onArtistInfoError(callback, e)));
	}

	/**
	 *歌手影片列表获取
	 * @param request
	 * @param callback
	 */
	public void getArtistResList(ArtistResListRequest request, ResultCallback<ResListResponse> callback) {
		// Sends ArtistResListRequest but shares ResListResponse with the other list fetches.
		addDisposable(api.fetchArtistResList(request, 4)
				.subscribe(callback::onSuccess, e -> onArtistResListError(callback, e)));
	}

	/**
	 *影片专辑信息获取
	 * @param request
	 * @param callback
	 */
	public void getResInfo(ResInfoRequest request, ResultCallback<ResInfoResponse> callback) {
		// ResInfoResponse is delivered as is; a failure carries only the Throwable's message text.
		addDisposable(api.fetchResInfo(request, 4)
				.subscribe(callback::onSuccess, e -> onResInfoError(callback, e)));
	}

	public void getResAlbum(ResAlbumRequest request, ResultCallback<ResAlbumResponse> callback) {
		// Requests resource-album data with 4 and reports failure through onResAlbumError.
		addDisposable(api.fetchResAlbum(request, 4)
				.subscribe(callback::onSuccess, e -> onResAlbumError(callback, e)));
	}

	/**
	 * 浏览记录获取
	 * @param request
	 * @param callback
	 */
	public void getPlayHisResList(PlayHisResListRequest request, ResultCallback<ResListResponse> callback) {
		// Another ResListResponse producer; deletion of these entries is handled by
		// deletePlayHistory, a separate call with its own response type.
		addDisposable(api.fetchPlayHisResList(request, 4)
				.subscribe(callback::onSuccess, e -> onPlayHisResListError(callback, e)));
	}

	/**
	 * 收藏影片列表获取
	 *
	 * @param callback 响应回调
	 */
	public void getStoreResList(StoreResListRequest request, ResultCallback<ResListResponse> callback) {
		// Store list reads and the store writes below (addStore, deleteStore) are independent
		// subscriptions, so a list fetched right after a write is not ordered after it by this
		// class.
		addDisposable(api.fetchStoreResList(request, 4)
				.subscribe(callback::onSuccess, e -> onStoreResListError(callback, e)));
	}

	/**
	 * 影片收藏添加
	 *
	 * @param request 请求实体
	 * @param callback 响应回调
	 */
	public void addStore(StoreAddRequest request, ResultCallback<StoreAddResponse> callback) {
		// Write calls like this one pass 4 just as the reads do; the integer depends only on the
		// method (3, 4 or 5), never on request content.
		addDisposable(api.addStore(request, 4)
				.subscribe(callback::onSuccess, e -> onAddStoreError(callback, e)));
	}

	/**
	 * 删除影片收藏
	 *
	 * @param request 请求实体
	 * @param callback 响应回调
	 */
	public void deleteStore(StoreDelRequest request, ResultCallback<StoreDelResponse> callback) {
		// Returns StoreDelResponse; each call creates and subscribes a new Observable, so two
		// calls with the same request produce two subscriptions.
		addDisposable(api.deleteStore(request, 4)
				.subscribe(callback::onSuccess, e -> onStoreDelError(callback, e)));
	}

	/**
	 * 影片搜索关键词获取
	 *
	 * @param request 请求实体
	 * @param callback 响应回调
	 */
	public void getMenuList(MenuListRequest request, ResultCallback<MenuListResponse> callback) {
		// MenuListResponse is the same type getTagMenuList and getMergedTagMenuList deliver, so
		// their callbacks are interchangeable.
		addDisposable(api.fetchMenuList(request, 4)
				.subscribe(callback::onSuccess, e -> onMenuListError(callback, e)));
	}

	/**
	 * 歌手搜索列表获取
	 *
	 * @param request 请求实体
	 * @param callback 响应回调
	 */
	public void getArtistList(ArtistListRequest request, ResultCallback<ArtistListResponse> callback) {
		// Artist search results arrive as ArtistListResponse, a different type from the
		// recommendation list of getRecArtistList.
		addDisposable(api.fetchArtistList(request, 4)
				.subscribe(callback::onSuccess, e -> onArtistListError(callback, e)));
	}

	/**
	 * 选集页获取
	 *
	 * @param request 请求实体
	 * @param callback 响应回调
	 */
	public void getAlbumResList(AlbumResListRequest request, ResultCallback<AlbumResListResponse> callback) {
		// AlbumResListResponse is passed unchanged; failures go through onAlbumResListError.
		addDisposable(api.fetchAlbumResList(request, 4)
				.subscribe(callback::onSuccess, e -> onAlbumResListError(callback, e)));
	}

	/**
	 * 专辑排行获取
	 *
	 * @param request 请求实体
	 * @param callback 响应回调
	 */
	public void getResRank(ResRankRequest request, ResultCallback<ResListResponse> callback) {
		// Sends ResRankRequest and yields the shared ResListResponse.
		addDisposable(api.fetchResRank(request, 4)
				.subscribe(callback::onSuccess, e -> onResRankError(callback, e)));
	}

	public void getFeedBackList(FeedBackListGetRequest request, ResultCallback callback) {
		// Raw callback, so whatever fetchFeedBackList emits reaches onSuccess unchecked.
		addDisposable(api.fetchFeedBackList(request, 4)
				.subscribe(callback::onSuccess, e -> onFeedBackListError(callback, e)));
	}

	public void addMemberRecord(MemberAddRequest request, ResultCallback<Response> callback) {
		// Sends MemberAddRequest to api.updateMember with 3, while addMember below sends the same
		// request type to api.addMember, so choosing between the two methods chooses the endpoint.
		addDisposable(api.updateMember(request, 3)
				.subscribe(callback::onSuccess, e -> onMemberAddRecordError(callback, e)));
	}

	public void deletePlayHistory(PlayHisDelRequest request, ResultCallback<PlayHisDelResponse> callback) {
		// Returns PlayHisDelResponse and passes 4; the error helper forwards only the message.
		addDisposable(api.deletePlayHis(request, 4)
				.subscribe(callback::onSuccess, e -> onPlayHisDelError(callback, e)));
	}

	public void getAliToken(AliTokenRequest request, ResultCallback<AliTokenResponse> callback) {
		// getAliToken and getAliTokenAlt below issue the identical fetchAliToken call with 3; they
		// differ only in which error helper runs, and both helpers have the same body.
		addDisposable(api.fetchAliToken(request, 3)
				.subscribe(callback::onSuccess, e -> onAliTokenError(callback, e)));
	}

	public void getAliTokenAlt(AliTokenRequest request, ResultCallback<AliTokenResponse> callback) {
		// Same request, endpoint and integer as getAliToken; only the error helper name differs.
		addDisposable(api.fetchAliToken(request, 3)
				.subscribe(callback::onSuccess, e -> onAliTokenAltError(callback, e)));
	}

	public void getAlbumList(AlbumListRequest request, ResultCallback<AlbumListPBResponse> callback) {
		// Calls fetchAlbumListPB and yields AlbumListPBResponse, which is not the
		// AlbumListResponse of getRecommandAlbum, so callbacks for the two cannot be swapped.
		addDisposable(api.fetchAlbumListPB(request, 4)
				.subscribe(callback::onSuccess, e -> onAlbumListError(callback, e)));
	}

	public void getMemberOrder(MemberOrderGetRequest request, ResultCallback<MemberOrderGetResponse> callback) {
		// Passes 3, as getProductList, submitOrder, queryQrCode and getProductSalesInfo do, while
		// getAccessOrderStatus passes 4.
		addDisposable(api.fetchMemberOrder(request, 3)
				.subscribe(callback::onSuccess, e -> onMemberOrderError(callback, e)));
	}

	public void getProductList(ProductListRequest request, ResultCallback<ProductListResponse> callback) {
		// ProductListResponse reaches the callback unchanged; nothing is cached, so each call goes
		// back to the api.
		addDisposable(api.fetchProductList(request, 3)
				.subscribe(callback::onSuccess, e -> onProductListError(callback, e)));
	}

	public void submitOrder(OrderRequest request, ResultCallback<OrderResponse> callback) {
		// Each call invokes api.createOrder again and subscribes anew, so calling twice yields two
		// createOrder Observables and two subscriptions.
		addDisposable(api.createOrder(request, 3)
				.subscribe(callback::onSuccess, e -> onOrderError(callback, e)));
	}

	public void queryQrCode(QueQrCodeRequest request, ResultCallback<QueQrCodeResponse> callback) {
		// Returns QueQrCodeResponse; repeated checks need repeated calls, since this class
		// schedules no polling of its own.
		addDisposable(api.fetchQueQrCode(request, 3)
				.subscribe(callback::onSuccess, e -> onQueQrCodeError(callback, e)));
	}

	public void getSimilarRes(SimilarRequest request, ResultCallback<ResListResponse> callback) {
		// Another ResListResponse producer, sent with 4.
		addDisposable(api.fetchSimilarResList(request, 4)
				.subscribe(callback::onSuccess, e -> onSimilarResError(callback, e)));
	}

	public void getStatMember(StatMemberRequest request, ResultCallback<StatMemberResponse> callback) {
		// Passes 3 and returns StatMemberResponse.
		addDisposable(api.fetchStatMember(request, 3)
				.subscribe(callback::onSuccess, e -> onStatMemberError(callback, e)));
	}

	public void getInitConfig(ResultCallback callback) {
		// Takes no request at all: fetchAll receives only the integer, and the raw callback gets
		// whatever it emits.
		addDisposable(api.fetchAll(3)
				.subscribe(callback::onSuccess, e -> onInitConfigError(callback, e)));
	}

	public void getAccessOrderStatus(GetAccessOrderStatusRequest request, ResultCallback<GetAccessOrderStatusResponse> callback) {
		// Passes 4, unlike the other order-related calls that pass 3.
		addDisposable(api.fetchAccessOrderStatus(request, 4)
				.subscribe(callback::onSuccess, e -> onAccessOrderStatusError(callback, e)));
	}

	public void addMember(MemberAddRequest request, ResultCallback<Response> callback) {
		// Same MemberAddRequest type as addMemberRecord, but sent to api.addMember.
		addDisposable(api.addMember(request, 3)
				.subscribe(callback::onSuccess, e -> onMemberAddError(callback, e)));
	}

	public void clearMember(MemberClearRequest request, ResultCallback<Response> callback) {
		// Returns the base Response type, as addMember and addMemberRecord do.
		addDisposable(api.clearMember(request, 3)
				.subscribe(callback::onSuccess, e -> onMemberClearError(callback, e)));
	}

	public void getMemberInfo(MemberGetRequest request, ResultCallback<UserInfoGetResponse> callback) {
		// MemberGetRequest goes to api.fetchUserInfo and the result is typed UserInfoGetResponse,
		// not the MemberInfoResponse returned by the login methods.
		addDisposable(api.fetchUserInfo(request, 3)
				.subscribe(callback::onSuccess, e -> onMemberInfoError(callback, e)));
	}

	public void sendLoginCode(SendLoginCodeRequest request, ResultCallback<Response> callback) {
		// Only requests the code and returns the base Response; the code is then used through
		// loginByPhoneCode, which this class does not call on its own.
		addDisposable(api.sendLoginCode(request, 3)
				.subscribe(callback::onSuccess, e -> onSendLoginCodeError(callback, e)));
	}

	public void loginByPhone(PhoneLoginRequest request, ResultCallback<MemberInfoResponse> callback) {
		// loginByPhone, loginByPhoneCode and loginMember all deliver MemberInfoResponse, so one
		// callback type can handle each login path.
		addDisposable(api.loginByPhone(request, 3)
				.subscribe(callback::onSuccess, e -> onPhoneLoginError(callback, e)));
	}

	public void loginByPhoneCode(PhoneLoginRequest2 request, ResultCallback<MemberInfoResponse> callback) {
		// PhoneLoginRequest2 is sent through loginByPhoneV2 rather than loginByPhone.
		addDisposable(api.loginByPhoneV2(request, 3)
				.subscribe(callback::onSuccess, e -> onPhoneLoginCodeError(callback, e)));
	}

	public void mergeUserRes(UserResMergeRequest request, ResultCallback<UserResMergeResponse> callback) {
		// Passes 4, unlike the surrounding login and member calls that pass 3.
		addDisposable(api.mergeUserRes(request, 4)
				.subscribe(callback::onSuccess, e -> onUserResMergeError(callback, e)));
	}

	public void loginMember(MemberLoginRequest request, ResultCallback<MemberInfoResponse> callback) {
		// Sends MemberLoginRequest with 3; the class keeps no login state, so the returned member
		// data lives only in what the callback does with it.
		addDisposable(api.loginMember(request, 3)
				.subscribe(callback::onSuccess, e -> onMemberLoginError(callback, e)));
	}

	// 登录初始化
	public void loginInit(LoginInitRequest request, ResultCallback<LoginInitResponse> callback) {
		// Passes 3 and yields LoginInitResponse unchanged.
		addDisposable(api.initLogin(request, 3)
				.subscribe(callback::onSuccess, e -> onLoginInitError(callback, e)));
	}

	public void loginWxUserInfo(LoginWXUserInfoRequest request, ResultCallback<LoginQrResponse> callback) {
		// The callback is typed LoginQrResponse, not MemberInfoResponse like the other login
		// calls.
		addDisposable(api.loginWxUserInfo(request, 3)
				.subscribe(callback::onSuccess, e -> onWxLoginError(callback, e)));
	}

	/**
	 * 第一个标签列表和第二个标签列表合并的数据
	 * @param callback
	 * @param menuListRequests
	 */
	@SuppressWarnings("unchecked")
	public void getMergedTagMenuList(ResultCallback<MenuListResponse> callback, TagMenuListRequest... menuListRequests) {
		// Builds one Observable per vararg request, in argument order; with no arguments the list
		// stays empty.
		List<Observable<MenuListResponse>> disposables = new ArrayList<>();
		for (TagMenuListRequest request : menuListRequests) {
			disposables.add(api.fetchTagMenuList(request, 4));
		}
		// Only indexes 0 and 1 are merged, so at least two requests are needed: with zero or one,
		// get throws IndexOutOfBoundsException here before anything is subscribed, and with three
		// requests three Observables are built but only the first two are subscribed.
		Observable<MenuListResponse> disposable = Observable.mergeArray(disposables.get(0), disposables.get(1));
		// mergeArray subscribes to both sources at once and forwards each item as it arrives, so
		// onSuccess runs once per emitted item in arrival order rather than argument order; the
		// first error ends the merged stream, disposes the other source and calls onFailed once,
		// possibly after one onSuccess has already run.
		addDisposable(disposable.subscribe(callback::onSuccess, e -> onTagMenuListMergeError(callback, e)));
	}

	/**
	 * 随机获取标签
	 * @param request
	 * @param callback
	 */
	public void getTagMenuRandList(TagMenuRandListRequest request, ResultCallback<MenuRandListResponse> callback) {
		// Returns MenuRandListResponse; each call is a fresh request, so results can differ
		// between calls.
		addDisposable(api.fetchTagMenuRandList(request, 4)
				.subscribe(callback::onSuccess, e -> onTagMenuRandListError(callback, e)));
	}

	public void getTagAlbumList(TagAlbumListRequest request, ResultCallback callback) {
		// Raw callback, so the emitted type is not checked at compile time.
		addDisposable(api.fetchTagAlbumList(request, 4)
				.subscribe(callback::onSuccess, e -> onTagAlbumListError(callback, e)));
	}

	public void getTagList(TagListRequest request, ResultCallback<TagListResponse> callback) {
		// Returns TagListResponse with 4.
		addDisposable(api.fetchTagList(request, 4)
				.subscribe(callback::onSuccess, e -> onTagListError(callback, e)));
	}

	public void getTagMenuList(TagMenuListRequest request, ResultCallback<MenuListResponse> callback) {
		// Single-request form of getMergedTagMenuList, with a separate error helper and the same
		// MenuListResponse type.
		addDisposable(api.fetchTagMenuList(request, 4)
				.subscribe(callback::onSuccess, e -> onTagMenuListError(callback, e)));
	}

	public void getTagResList(TagResListRequest request, ResultCallback<ResListResponse> callback) {
		// Another ResListResponse producer; the blank line before the closing brace has no effect.
		addDisposable(api.fetchTagResList(request, 4)
				.subscribe(callback::onSuccess, e -> onTagResListError(callback, e)));

	}

	public void getApkVersion(ApkVersionRequest request, ResultCallback<ApkVersionResponse> callback) {
		// ApkVersionResponse goes to the callback unchanged; this class does nothing with the
		// version itself.
		addDisposable(api.fetchApkVersion(request, 4)
				.subscribe(callback::onSuccess, e -> onApkVersionError(callback, e)));
	}

	public void getBaseConfig(BaseRequest request, ResultCallback callback) {
		// getBaseConfig, getBaseSettings, getBaseData and getExtraBaseData are the only methods
		// that pass 5, and each takes a plain BaseRequest with a raw callback.
		addDisposable(api.sendBaseRequest(request, 5)
				.subscribe(callback::onSuccess, e -> onBaseConfigError(callback, e)));
	}

	public void getBaseSettings(BaseRequest request, ResultCallback callback) {
		// Same BaseRequest as getBaseConfig but sent through sendBaseRequestV2.
		addDisposable(api.sendBaseRequestV2(request, 5)
				.subscribe(callback::onSuccess, e -> onBaseSettingsError(callback, e)));
	}

	public void getBaseData(BaseRequest request, ResultCallback callback) {
		// Reaches api.fetchBoxLottery, and getExtraBaseData below reaches fetchBoxLotteryList, so
		// trace these by the api call rather than by the method name.
		addDisposable(api.fetchBoxLottery(request, 5)
				.subscribe(callback::onSuccess, e -> onBaseDataError(callback, e)));
	}

	public void getExtraBaseData(BaseRequest request, ResultCallback callback) {
		// Like getBaseData, the raw callback receives whatever the api emits.
		addDisposable(api.fetchBoxLotteryList(request, 5)
				.subscribe(callback::onSuccess, e -> onExtraBaseDataError(callback, e)));
	}

	public void reportVisitLog(LogMsgBean logMsgBean) {
		// The log type is fixed here, whereas reportUniteLog below leaves the whole request, log
		// type included, to the caller.
		final String logType = "visit";
		// A new request is built on every call and never reused.
		UniteLogRequest logMsgRequest = new UniteLogRequest();
		logMsgRequest.setLogType(logType);
		// msg carries the bean as JSON text, not the bean itself.
		String json = GsonUtils.toJson(logMsgBean);
		logMsgRequest.setMsg(json);
		// Both callback bodies are empty, so the response and any failure are dropped and the
		// caller learns nothing, which makes this method fire-and-forget.
		ResultCallback<LogResponse> callback = new ResultCallback<LogResponse>() {
			@Override
			public void onSuccess(LogResponse response) {
			}

			@Override
			public void onFailed(String msg) {
			}
		};
		// Uses postUniteLog with 4 like reportUniteLog; an error still passes through
		// onVisitLogError, but that ends in the empty onFailed above.
		addDisposable(api.postUniteLog(logMsgRequest, 4).subscribe(callback::onSuccess, e -> onVisitLogError(callback, e)));
	}

	public void reportUniteLog(UniteLogRequest logMsgRequest, ResultCallback<LogResponse> callback) {
		// The caller's request and callback pass through unchanged, unlike reportVisitLog.
		addDisposable(api.postUniteLog(logMsgRequest, 4)
				.subscribe(callback::onSuccess, e -> onUniteLogError(callback, e)));
	}

	public void addUserFeedBack(UserFeedBackAddRequest request, ResultCallback callback) {
		// Raw callback; the feedback request is sent as given with 4.
		addDisposable(api.addUserFeedBack(request, 4)
				.subscribe(callback::onSuccess, e -> onUserFeedBackAddError(callback, e)));
	}

	public void removeUserLiked(AddUserLikedRequest request, ResultCallback<Response> callback) {
		// Calls api.removeUserLiked, and its failure goes through onAddUserLikedError, while
		// addUserLikedItem below uses onAddUserLikedItemError; both helpers forward the message
		// identically, so the callback sees no difference.
		addDisposable(api.removeUserLiked(request, 4)
				.subscribe(callback::onSuccess, e -> onAddUserLikedError(callback, e)));
	}

	public void addUserLikedItem(AddUserLikedRequest request, ResultCallback<Response> callback) {
		// Same AddUserLikedRequest type as removeUserLiked, so which method is called decides
		// whether the item is added or removed.
		addDisposable(api.addUserLiked(request, 4)
				.subscribe(callback::onSuccess, e -> onAddUserLikedItemError(callback, e)));
	}

	public void addPlayLog(PlayLogAddRequest request, ResultCallback<PlayLogAddResponse> callback) {
		// Returns PlayLogAddResponse and passes 4.
		addDisposable(api.addPlayLog(request, 4)
				.subscribe(callback::onSuccess, e -> onAddPlayLogError(callback, e)));
	}

	public void addUserLogin(AddUserLoginRequest request, ResultCallback<AddUserLoginResponse> callback) {
		// addUserLogin and addUserLogout both pass 3; nothing here ties a logout to an earlier
		// login.
		addDisposable(api.addUserLogin(request, 3)
				.subscribe(callback::onSuccess, e -> onAddUserLoginError(callback, e)));
	}

	public void addUserLogout(AddUserLogoutRequest request, ResultCallback<Response> callback) {
		// Returns the base Response type.
		addDisposable(api.addUserLogout(request, 3)
				.subscribe(callback::onSuccess, e -> onAddUserLogoutError(callback, e)));
	}

	public void getCdk(CDKRequest request, ResultCallback<CDKResponse> callback) {
		// getCdk and getCdkRecord both pass 3 with their own response types.
		addDisposable(api.fetchCdk(request, 3)
				.subscribe(callback::onSuccess, e -> onCdkError(callback, e)));
	}

	public void getCdkRecord(CDKRecordRequest request, ResultCallback<CDKRecordResponse> callback) {
		// Returns CDKRecordResponse unchanged.
		addDisposable(api.fetchCdkRecord(request, 3)
				.subscribe(callback::onSuccess, e -> onCdkRecordError(callback, e)));
	}

	public void updatePlayProcess(PlayProcessUpdateRequest request, ResultCallback<PlayProcessUpdateResponse> callback) {
		// Each progress update is its own subscription, so this class imposes no order among
		// several updates sent close together.
		addDisposable(api.updatePlayProcess(request, 4)
				.subscribe(callback::onSuccess, e -> onPlayProcessUpdateError(callback, e)));
	}

	public void getPlayUrl(GetPlayUrlRequest request, ResultCallback<GetPlayUrlResponse> callback) {
		// getPlayRes below shares onPlayUrlError with this method, so a failure from either looks
		// the same to the callback.
		addDisposable(api.fetchPlayUrl(request, 4)
				.subscribe(callback::onSuccess, e -> onPlayUrlError(callback, e)));
	}

	public void getPlayRes(PlayResRequest request, ResultCallback<PlayResResponse> callback) {
		// Calls fetchPlayRes but routes errors through onPlayUrlError, the helper getPlayUrl uses.
		addDisposable(api.fetchPlayRes(request, 4)
				.subscribe(callback::onSuccess, e -> onPlayUrlError(callback, e)));
	}

	public void getProductSalesInfo(ProductSalesInfoGetRequest request, ResultCallback<ProductSalesInfoGetResponse> callback) {
		// Passes 3 and returns ProductSalesInfoGetResponse.
		addDisposable(api.fetchProductSalesInfo(request, 3)
				.subscribe(callback::onSuccess, e -> onProductSalesInfoError(callback, e)));
	}

	public void getPopupList(PopupListRequest request, ResultCallback<PopupListResponse> callback) {
		// Returns PopupListResponse with 4.
		addDisposable(api.fetchPopupList(request, 4)
				.subscribe(callback::onSuccess, e -> onPopupListError(callback, e)));
	}

	public static void onInitPageError(ResultCallback callback, Throwable e) throws Exception {
		// Every onXxxError helper below has this same body: it passes e.getMessage() to
		// callback.onFailed, which is null when the Throwable carries no message, and drops the
		// Throwable. They are static and take a raw ResultCallback so each can serve a callback of
		// any response type, and throws Exception lets them run inside RxJava's error Consumer
		// lambda.
		callback.onFailed(e.getMessage());
	}

	public static void onPageError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onBaseDataError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onExtraBaseDataError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onRecommendSystemError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onFeedBackListError(ResultCallback callback, Throwable e) throws Exception {
		// Serves getFeedBackList; like the rest, it makes no attempt to retry.
		callback.onFailed(e.getMessage());
	}

	public static void onArtistInfoError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onArtistResListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onResInfoError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onResAlbumError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onPlayHisResListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onStoreResListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onAddStoreError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onStoreDelError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onMenuListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onResListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onArtistListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onAlbumResListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onResRankError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onPlayHisDelError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onAliTokenError(ResultCallback callback, Throwable e) throws Exception {
		// Serves getAliToken only; getAliTokenAlt uses onAliTokenAltError, which has the same
		// body.
		callback.onFailed(e.getMessage());
	}

	public static void onAlbumListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onMemberOrderError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onProductListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onQueQrCodeError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onOrderError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onSimilarResError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onStatMemberError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onInitConfigError(ResultCallback callback, Throwable e) throws Exception {
		// Serves getInitConfig, the only call made without a request object.
		callback.onFailed(e.getMessage());
	}

	public static void onAccessOrderStatusError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onMemberAddError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onMemberClearError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onMemberInfoError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onMemberAddRecordError(ResultCallback callback, Throwable e) throws Exception {
		// Serves addMemberRecord, whose request goes to api.updateMember.
		callback.onFailed(e.getMessage());
	}

	public static void onSendLoginCodeError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onPhoneLoginError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onPhoneLoginCodeError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onUserResMergeError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onMemberLoginError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onLoginInitError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onWxLoginError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onTagMenuListMergeError(ResultCallback callback, Throwable e) throws Exception {
		// Runs at most once per merged subscription, since the merged stream ends on the first
		// error from either source.
		callback.onFailed(e.getMessage());
	}

	public static void onTagMenuRandListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onTagAlbumListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onAliTokenAltError(ResultCallback callback, Throwable e) throws Exception {
		// Serves getAliTokenAlt only.
		callback.onFailed(e.getMessage());
	}

	public static void onTagListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onTagMenuListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onTagResListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onApkVersionError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onBaseConfigError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onBaseSettingsError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onVisitLogError(ResultCallback callback, Throwable e) throws Exception {
		// Its only caller passes the empty callback from reportVisitLog, so a visit-log failure
		// goes nowhere.
		callback.onFailed(e.getMessage());
	}

	public static void onUniteLogError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onUserFeedBackAddError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onAddUserLikedError(ResultCallback callback, Throwable e) throws Exception {
		// Serves removeUserLiked, not addUserLikedItem.
		callback.onFailed(e.getMessage());
	}

	public static void onAddUserLikedItemError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onAddPlayLogError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onAddUserLoginError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onAddUserLogoutError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onCdkError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onCdkRecordError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onPlayProcessUpdateError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onPlayUrlError(ResultCallback callback, Throwable e) throws Exception {
		// Shared by getPlayUrl and getPlayRes.
		callback.onFailed(e.getMessage());
	}

	public static void onProductSalesInfoError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onRecommandAlbumError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onRecArtistListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onLatelyResListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onSectListError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onLocalSectError(ResultCallback callback, Throwable e) throws Exception {
		callback.onFailed(e.getMessage());
	}

	public static void onPopupListError(ResultCallback callback, Throwable e) throws Exception {
		// Serves getPopupList; the message it forwards can be null, like every helper here.
		callback.onFailed(e.getMessage());
	}
}
