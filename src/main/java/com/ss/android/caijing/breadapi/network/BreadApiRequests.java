/*
 * Starts HTTP requests for the app's content, quote, live, social and payment features through
 * BreadApiService, one static method per endpoint. Every public method except
 * getPgcUserDetailAsync follows the same path: a PatchProxy guard that can replace the whole body,
 * a service from ApiServiceFactory for one base URL, a single service call, enqueue with the
 * caller's callback, and return of the started Call. The base URL picks the host: API_URL_PREFIX
 * for most article, comment, follow, live, topic and column calls, the quotes host for stock
 * groups, quotations and search, API_URL_LICAI_PREFIX for purchase and redemption, and
 * API_URL_GATEWAY_PREFIX for pay, bank and account calls. Where a method takes two maps, the first
 * goes through unchanged and the second becomes a form-encoded body via toFormBody. The only
 * shared state is the static patchRedirect that every guard reads.
 */
package com.ss.android.caijing.breadapi.network;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.mime.FormUrlEncodedTypedOutput;
import com.bytedance.retrofit2.mime.MultipartTypedOutput;
import com.bytedance.retrofit2.mime.TypedFile;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.mime.TypedString;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadapi.SimpleApiResponse;
import com.ss.android.caijing.breadapi.SimpleArrayResponse;
import com.ss.android.caijing.breadapi.bean.StockGroupContent;
import com.ss.android.caijing.breadapi.response.asset.MyAsset;
import com.ss.android.caijing.breadapi.response.bindphone.CaijingApiResponse;
import com.ss.android.caijing.breadapi.response.column.ColumnDetailResponse;
import com.ss.android.caijing.breadapi.response.column.ColumnListResponse;
import com.ss.android.caijing.breadapi.response.column.SubColumnDetailResponse;
import com.ss.android.caijing.breadapi.response.feeds.PortfolioNewsResponse;
import com.ss.android.caijing.breadapi.response.fortune.FinanceResponse;
import com.ss.android.caijing.breadapi.response.fortune.FortuneResponse;
import com.ss.android.caijing.breadapi.response.home.AssetCard;
import com.ss.android.caijing.breadapi.response.home.HomeCardsResponse;
import com.ss.android.caijing.breadapi.response.home.NavigationItem;
import com.ss.android.caijing.breadapi.response.live.LiveCommentDiggResponse;
import com.ss.android.caijing.breadapi.response.live.LiveCommentResponse;
import com.ss.android.caijing.breadapi.response.live.LiveInfo;
import com.ss.android.caijing.breadapi.response.live.LiveListArticleResponse;
import com.ss.android.caijing.breadapi.response.live.LiveListResponse;
import com.ss.android.caijing.breadapi.response.live.LivePollResponse;
import com.ss.android.caijing.breadapi.response.live.LivePostCommentResult;
import com.ss.android.caijing.breadapi.response.login.AccountStatusResponse;
import com.ss.android.caijing.breadapi.response.newsdetail.AddFavoriteArticleResponse;
import com.ss.android.caijing.breadapi.response.newsdetail.ArticleDiggStatusResponse;
import com.ss.android.caijing.breadapi.response.newsdetail.DeleteFavoriteArticleResponse;
import com.ss.android.caijing.breadapi.response.newsdetail.IsFavoriteResponse;
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentDetailResponse;
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentListResponse;
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentOperationResponse;
import com.ss.android.caijing.breadapi.response.newsdetail.comment.DiggListResponse;
import com.ss.android.caijing.breadapi.response.newsdetail.comment.PostCommentResponse;
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Reply;
import com.ss.android.caijing.breadapi.response.newsdetail.comment.ReplyOperationResponse;
import com.ss.android.caijing.breadapi.response.newsdetail.comment.ReportResponse;
import com.ss.android.caijing.breadapi.response.newsdetail.report.NewsReportResponse;
import com.ss.android.caijing.breadapi.response.pay.BankQueryResponse;
import com.ss.android.caijing.breadapi.response.pay.BindCardResponse;
import com.ss.android.caijing.breadapi.response.pay.SupportBankListResponse;
import com.ss.android.caijing.breadapi.response.pay.UserPayInfoResponse;
import com.ss.android.caijing.breadapi.response.pgc.FansListResponse;
import com.ss.android.caijing.breadapi.response.pgc.FollowAuthInfoResponse;
import com.ss.android.caijing.breadapi.response.pgc.FollowListResponse;
import com.ss.android.caijing.breadapi.response.pgc.FollowResponse;
import com.ss.android.caijing.breadapi.response.pgc.PgcUserDetailResponse;
import com.ss.android.caijing.breadapi.response.pgc.UGCPostResponse;
import com.ss.android.caijing.breadapi.response.portfoliogroup.StockGroupListResponse;
import com.ss.android.caijing.breadapi.response.purchase.PurchaseOrderResultResponse;
import com.ss.android.caijing.breadapi.response.purchase.PurchaseProductResponse;
import com.ss.android.caijing.breadapi.response.purchase.PurchaseResponse;
import com.ss.android.caijing.breadapi.response.quotation.QuotationsResponse;
import com.ss.android.caijing.breadapi.response.redemption.RedemptionOrderResultResponse;
import com.ss.android.caijing.breadapi.response.redemption.RedemptionResponse;
import com.ss.android.caijing.breadapi.response.redemption.RedemptionResultResponse;
import com.ss.android.caijing.breadapi.response.search.HotStockResponse;
import com.ss.android.caijing.breadapi.response.search.SearchResponse;
import com.ss.android.caijing.breadapi.response.setting.SettingListResponse;
import com.ss.android.caijing.breadapi.response.setting.TTUserInfoResponse;
import com.ss.android.caijing.breadapi.response.setting.UserInfoResponse;
import com.ss.android.caijing.breadapi.response.stockguide.GuideStockResponse;
import com.ss.android.caijing.breadapi.response.topic.TopicDetailResponse;
import com.ss.android.caijing.breadapi.response.topic.TopicListInFeedResponse;
import com.ss.android.caijing.breadapi.response.topic.TopicListResponse;
import com.ss.android.caijing.stock.api.response.newsdetail.ArticleStatusResponse;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.Deferred;

/**
 * There are no instance members, so nothing here is tied to an object; callers use the static
 * methods directly, and the implicit public constructor creates an instance that carries no state.
 */
public class BreadApiRequests {

    /**
     * Read by the guard at the top of every method, including the private toFormBody; each guard
     * passes a null receiver because all methods are static, and when PatchProxy.isSupport returns
     * false the method's own body runs.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Fetches the asset card from the API_URL_PREFIX host through getLicaiAssetCard. The map is
     * forwarded untouched, so how a null or empty map is handled is up to the service method, not
     * this class.
     */
    public static Call getAssetCard(Map<String, String> header, Callback<SimpleApiResponse<AssetCard>> callback) {
        // When PatchProxy.isSupport reports a redirect for this method's index, accessDispatch
        // runs in its place with the same argument array and its result is returned cast to Call,
        // skipping the request below entirely. The Class array mirrors the parameter list, so a
        // signature change needs the same change here and in the accessDispatch line, and the
        // index number differs from method to method.
        if (PatchProxy.isSupport(new Object[]{header, callback}, null, patchRedirect, true, 126, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{header, callback}, null, patchRedirect, true, 126, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<AssetCard>> newCall = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getLicaiAssetCard(header);
        // enqueue starts the request asynchronously and the result reaches the callback later; the
        // Call is returned already started, so callers keep it only as a handle and should not
        // start it a second time.
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Reaches getLicaiAssetCardV0 on the same host as getAssetCard and with the same response
     * type, so one callback type serves both; the extras map is passed straight through, with no
     * toFormBody step, unlike the two-map methods further down.
     */
    public static Call postAssetCard(Map<String, String> extras, Callback<SimpleApiResponse<AssetCard>> callback) {
        if (PatchProxy.isSupport(new Object[]{extras, callback}, null, patchRedirect, true, 127, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{extras, callback}, null, patchRedirect, true, 127, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<AssetCard>> newCall = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getLicaiAssetCardV0(extras);
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Loads MyAsset from the API_URL_PREFIX host; the query map is the only request input, and the
     * callback sees the payload wrapped in SimpleApiResponse.
     */
    public static Call getMyAsset(Map<String, String> query, Callback<SimpleApiResponse<MyAsset>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 128, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 128, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<MyAsset>> newCall = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getMyAsset(query);
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Loads the home card list from the API_URL_PREFIX host through the service method of the same
     * name; only the query map shapes the request.
     */
    public static Call getHomeCards(Map<String, String> query, Callback<SimpleApiResponse<HomeCardsResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 129, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 129, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<HomeCardsResponse>> newCall = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getHomeCards(query);
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * The only method whose callback is typed on SimpleArrayResponse rather than
     * SimpleApiResponse, so its callback must expect an array of NavigationItem. It passes the
     * constant FETCH_NAVIGATION_LIST to fetchNavigationItems ahead of the caller's query map.
     */
    public static Call getNavigationList(Map<String, String> query, Callback<SimpleArrayResponse<NavigationItem>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 131, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 131, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleArrayResponse<NavigationItem>> newCall = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).fetchNavigationItems(FinanceApiConstants.FETCH_NAVIGATION_LIST, query);
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * First of several methods on the literal quotes host rather than a FinanceApiConstants
     * prefix; the same string literal is repeated in each of them, so moving that host means
     * editing every occurrence.
     */
    public static Call getStockGroupList(Map<String, String> query, Callback<SimpleApiResponse<StockGroupListResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 132, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 132, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<StockGroupListResponse>> newCall = ApiServiceFactory.getService("https://quotes.example", BreadApiService.class).getPortfolioGroupList(query);
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * The query map goes through unchanged while extras becomes the form body, its fields in the
     * map's iteration order; both maps are needed, and a caller with nothing to post can pass null
     * for extras.
     */
    public static Call getQuotations(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<QuotationsResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 133, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 133, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<QuotationsResponse>> newCall = ApiServiceFactory.getService("https://quotes.example", BreadApiService.class).getQuotations(query, toFormBody(extras));
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Sends the map named header as the only input to getGoldenStockHome on the quotes host; the
     * result is read as GuideStockResponse.
     */
    public static Call getGuideStocks(Map<String, String> header, Callback<SimpleApiResponse<GuideStockResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{header, callback}, null, patchRedirect, true, 134, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{header, callback}, null, patchRedirect, true, 134, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<GuideStockResponse>> newCall = ApiServiceFactory.getService("https://quotes.example", BreadApiService.class).getGoldenStockHome(header);
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * The extras map is handed directly to getHotStocks on the quotes host, not converted by
     * toFormBody, so it travels however that service method declares it.
     */
    public static Call getHotStocks(Map<String, String> extras, Callback<SimpleApiResponse<HotStockResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{extras, callback}, null, patchRedirect, true, 135, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{extras, callback}, null, patchRedirect, true, 135, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<HotStockResponse>> newCall = ApiServiceFactory.getService("https://quotes.example", BreadApiService.class).getHotStocks(extras);
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Stock search on the quotes host; the whole search request is carried by the query map, and
     * results arrive as SearchResponse.
     */
    public static Call searchStocks(Map<String, String> query, Callback<SimpleApiResponse<SearchResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 136, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 136, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<SearchResponse>> newCall = ApiServiceFactory.getService("https://quotes.example", BreadApiService.class).searchStocks(query);
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Reaches getPortfolioMixedNews on the quotes host, so the news returned is the service's
     * mixed portfolio feed, parsed as PortfolioNewsResponse.
     */
    public static Call getPortfolioNews(Map<String, String> header, Callback<SimpleApiResponse<PortfolioNewsResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{header, callback}, null, patchRedirect, true, 137, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{header, callback}, null, patchRedirect, true, 137, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<PortfolioNewsResponse>> newCall = ApiServiceFactory.getService("https://quotes.example", BreadApiService.class).getPortfolioMixedNews(header);
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * The five stock-group methods from here through renameStockGroup share one shape: query
     * forwarded, extras encoded as a form body, callback typed on StockGroupContent, all on the
     * quotes host. They differ only in the service method reached, which for this one is
     * addPortfolioStock.
     */
    public static Call getStockGroupContent(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<StockGroupContent>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 138, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 138, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<StockGroupContent>> newCall = ApiServiceFactory.getService("https://quotes.example", BreadApiService.class).addPortfolioStock(query, toFormBody(extras));
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * The service method reached is deletePortfolioStock; the callback receives whatever
     * StockGroupContent that endpoint returns.
     */
    public static Call editStockGroup(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<StockGroupContent>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 139, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 139, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<StockGroupContent>> newCall = ApiServiceFactory.getService("https://quotes.example", BreadApiService.class).deletePortfolioStock(query, toFormBody(extras));
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * The service method reached is topPortfolioStock, with extras posted as the form body.
     */
    public static Call deleteStockGroup(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<StockGroupContent>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 140, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 140, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<StockGroupContent>> newCall = ApiServiceFactory.getService("https://quotes.example", BreadApiService.class).topPortfolioStock(query, toFormBody(extras));
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * The service method reached is untopPortfolioStock, with extras posted as the form body.
     */
    public static Call sortStockGroup(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<StockGroupContent>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 141, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 141, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<StockGroupContent>> newCall = ApiServiceFactory.getService("https://quotes.example", BreadApiService.class).untopPortfolioStock(query, toFormBody(extras));
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * The service method reached is rankPortfolioStock, with extras posted as the form body.
     */
    public static Call renameStockGroup(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<StockGroupContent>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 142, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 142, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<StockGroupContent>> newCall = ApiServiceFactory.getService("https://quotes.example", BreadApiService.class).rankPortfolioStock(query, toFormBody(extras));
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Comment list for the API_URL_PREFIX host through getComments; paging or target selection
     * lives entirely in the query map.
     */
    public static Call getCommentList(Map<String, String> query, Callback<SimpleApiResponse<CommentListResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 143, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 143, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<CommentListResponse>> newCall = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getComments(query);
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Loads one comment's detail through getCommentDetail; the query map identifies which comment.
     */
    public static Call getCommentDetail(Map<String, String> query, Callback<SimpleApiResponse<CommentDetailResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 144, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 144, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<CommentDetailResponse>> newCall = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getCommentDetail(query);
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Posts a new comment: query forwarded, extras encoded as the form body, so the comment's
     * fields must be in extras rather than query to travel in the body.
     */
    public static Call postComment(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<PostCommentResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 145, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 145, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<PostCommentResponse>> newCall = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).postComment(query, toFormBody(extras));
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Posts a reply through postCommentReply; unlike the other comment calls the callback's
     * payload type is Reply itself, wrapped in SimpleApiResponse.
     */
    public static Call replyComment(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<Reply>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 146, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 146, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<Reply>> newCall = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).postCommentReply(query, toFormBody(extras));
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Sends the form built from extras to the deleteComment service method and reads the result as
     * CommentOperationResponse, the same type used by deleteComment and cancelCommentDigg below.
     */
    public static Call operateComment(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<CommentOperationResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 147, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 147, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<CommentOperationResponse>> newCall = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).deleteComment(query, toFormBody(extras));
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Sends the form built from extras to deleteCommentReply; the result type
     * ReplyOperationResponse is shared with deleteReply.
     */
    public static Call operateReply(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<ReplyOperationResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 148, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 148, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<ReplyOperationResponse>> newCall = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).deleteCommentReply(query, toFormBody(extras));
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Takes only a query map and reaches the likeComment service method, with no form body; the
     * result type is CommentOperationResponse.
     */
    public static Call deleteComment(Map<String, String> query, Callback<SimpleApiResponse<CommentOperationResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 149, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 149, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<CommentOperationResponse>> newCall = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).likeComment(query);
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Query-only call to cancelCommentLike; same response type as the other comment operations, so
     * one callback class can handle all three.
     */
    public static Call cancelCommentDigg(Map<String, String> query, Callback<SimpleApiResponse<CommentOperationResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 150, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 150, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<CommentOperationResponse>> newCall = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).cancelCommentLike(query);
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Query-only call to getReplyAction, read as ReplyOperationResponse like operateReply.
     */
    public static Call deleteReply(Map<String, String> query, Callback<SimpleApiResponse<ReplyOperationResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 151, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 151, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<ReplyOperationResponse>> newCall = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getReplyAction(query);
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Loads the digg list through getDiggList on the API_URL_PREFIX host.
     */
    public static Call getDiggList(Map<String, String> query, Callback<SimpleApiResponse<DiggListResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 152, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 152, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<DiggListResponse>> newCall = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getDiggList(query);
        newCall.enqueue(callback);
        return newCall;
    }

    /**
     * Unlike most methods it builds the service with createService against a caller-supplied
     * baseUrl, and the response is raw text. The String parameter named callback is only forwarded
     * as the third value to getFullArticle; the Callback that receives the result is callback2.
     */
    public static Call postFormWithBaseUrl(String baseUrl, String url, String extras, String callback, String siteName, Callback<String> callback2) {
        if (PatchProxy.isSupport(new Object[]{baseUrl, url, extras, callback, siteName, callback2}, null, patchRedirect, true, 155, new Class[]{String.class, String.class, String.class, String.class, String.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{baseUrl, url, extras, callback, siteName, callback2}, null, patchRedirect, true, 155, new Class[]{String.class, String.class, String.class, String.class, String.class, Callback.class}, Call.class);
        }
        Call<String> fullArticle = ApiServiceFactory.createService(baseUrl, BreadApiService.class).getFullArticle(url, extras, callback, siteName);
        fullArticle.enqueue(callback2);
        return fullArticle;
    }

    /**
     * Fetches from the quotes host through getAnnouncementDetail and hands back the raw String
     * body, leaving any parsing to the callback.
     */
    public static Call getArticleStatusRaw(Map<String, String> map, Callback<String> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 156, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 156, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<String> announcementDetail = ApiServiceFactory.getService("https://quotes.example", BreadApiService.class).getAnnouncementDetail(map);
        announcementDetail.enqueue(callback);
        return announcementDetail;
    }

    /**
     * Reaches getPgcDetailInArticle on the API_URL_PREFIX host and reads the result as
     * FollowAuthInfoResponse.
     */
    public static Call getFollowAuthInfo(Map<String, String> map, Callback<SimpleApiResponse<FollowAuthInfoResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 157, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 157, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<FollowAuthInfoResponse>> pgcDetailInArticle = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getPgcDetailInArticle(map);
        pgcDetailInArticle.enqueue(callback);
        return pgcDetailInArticle;
    }

    /**
     * Adds a favorite: query forwarded, extras posted as the form body, result read as
     * AddFavoriteArticleResponse.
     */
    public static Call addFavoriteArticle(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<AddFavoriteArticleResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 158, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 158, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<AddFavoriteArticleResponse>> addFavoriteArticle = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).addFavoriteArticle(query, toFormBody(extras));
        addFavoriteArticle.enqueue(callback);
        return addFavoriteArticle;
    }

    /**
     * Reaches the cancelFavoriteArticle service method with extras as a form body; the result type
     * is DeleteFavoriteArticleResponse.
     */
    public static Call removeFavoriteArticle(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<DeleteFavoriteArticleResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 159, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 159, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<DeleteFavoriteArticleResponse>> cancelFavoriteArticle = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).cancelFavoriteArticle(query, toFormBody(extras));
        cancelFavoriteArticle.enqueue(callback);
        return cancelFavoriteArticle;
    }

    /**
     * Reaches batchCancelFavorites, not the single cancelFavoriteArticle service method; it shares
     * DeleteFavoriteArticleResponse with removeFavoriteArticle, so callers can reuse one callback
     * type for both.
     */
    public static Call cancelFavoriteArticle(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<DeleteFavoriteArticleResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 160, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 160, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<DeleteFavoriteArticleResponse>> batchCancelFavorites = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).batchCancelFavorites(query, toFormBody(extras));
        batchCancelFavorites.enqueue(callback);
        return batchCancelFavorites;
    }

    /**
     * Checks favorite status with a single map and no body, read as IsFavoriteResponse.
     */
    public static Call checkFavoriteArticle(Map<String, String> map, Callback<SimpleApiResponse<IsFavoriteResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 161, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 161, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<IsFavoriteResponse>> checkFavorite = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).checkFavorite(map);
        checkFavorite.enqueue(callback);
        return checkFavorite;
    }

    /**
     * Reaches getArticleDigg and types the payload as a plain String inside SimpleApiResponse, so
     * any structure in it must be parsed by the caller.
     */
    public static Call fetchStringResult(Map<String, String> map, Callback<SimpleApiResponse<String>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 165, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 165, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<String>> articleDigg = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getArticleDigg(map);
        articleDigg.enqueue(callback);
        return articleDigg;
    }

    /**
     * Sends feedback through getArticleFeedback: map forwarded, extras posted as the form body,
     * result as NewsReportResponse.
     */
    public static Call reportNews(Map<String, String> map, Map<String, String> extras, Callback<SimpleApiResponse<NewsReportResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, extras, callback}, null, patchRedirect, true, 166, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, extras, callback}, null, patchRedirect, true, 166, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<NewsReportResponse>> articleFeedback = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getArticleFeedback(map, toFormBody(extras));
        articleFeedback.enqueue(callback);
        return articleFeedback;
    }

    /**
     * Reaches getStockFeedStatus; the ArticleStatusResponse type comes from the
     * com.ss.android.caijing.stock.api package, not from breadapi like the other response types
     * here.
     */
    public static Call getArticleStatus(Map<String, String> map, Callback<SimpleApiResponse<ArticleStatusResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 170, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 170, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<ArticleStatusResponse>> stockFeedStatus = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getStockFeedStatus(map);
        stockFeedStatus.enqueue(callback);
        return stockFeedStatus;
    }

    /**
     * Reaches the reportComment service method with extras as a form body; the three report
     * methods here all read ReportResponse.
     */
    public static Call reportUser(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<ReportResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 172, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 172, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<ReportResponse>> reportComment = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).reportComment(query, toFormBody(extras));
        reportComment.enqueue(callback);
        return reportComment;
    }

    /**
     * Reaches reportCommentReply with extras as a form body and reads ReportResponse.
     */
    public static Call reportArticle(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<ReportResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 173, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 173, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<ReportResponse>> reportCommentReply = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).reportCommentReply(query, toFormBody(extras));
        reportCommentReply.enqueue(callback);
        return reportCommentReply;
    }

    /**
     * Single-map report through getReportUser, with no form body.
     */
    public static Call reportUserAction(Map<String, String> map, Callback<SimpleApiResponse<ReportResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 174, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 174, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<ReportResponse>> reportUser = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getReportUser(map);
        reportUser.enqueue(callback);
        return reportUser;
    }

    /**
     * Typed Call<String> where most methods return a raw Call. The path must not be null, because
     * the startsWith check dereferences it before anything else.
     */
    public static Call<String> requestByPath(String path, Callback<String> callback) {
        if (PatchProxy.isSupport(new Object[]{path, callback}, null, patchRedirect, true, 175, new Class[]{String.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{path, callback}, null, patchRedirect, true, 175, new Class[]{String.class, Callback.class}, Call.class);
        }
        // Full URLs on the static host go to that host; anything else is taken as relative to the API prefix.
        BreadApiService breadApiService;
        String prefix;
        if (path.startsWith("https://static.example")) {
            // prefix must stay equal to the base URL given to createService on the line before it.
            // The substring below cuts exactly prefix.length() characters, so changing one without
            // the other shifts the relative path.
            breadApiService = ApiServiceFactory.createService("https://static.example", BreadApiService.class);
            prefix = "https://static.example";
        } else {
            breadApiService = ApiServiceFactory.createService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class);
            // Any other path is sent to the API prefix host; a path beginning with API_URL_PREFIX
            // has that prefix cut, otherwise the prefix is empty and substring(0) keeps the whole
            // path. A relative "/x" goes out as "/x", and a full URL on some third host is also
            // passed whole to fetchUrl.
            prefix = path.startsWith(FinanceApiConstants.API_URL_PREFIX) ? FinanceApiConstants.API_URL_PREFIX : "";
        }
        Call<String> fetchUrl = breadApiService.fetchUrl(path.substring(prefix.length()));
        fetchUrl.enqueue(callback);
        return fetchUrl;
    }

    /**
     * Loads the settings list; updateSettings reads the same SettingListResponse, so one callback
     * type covers both read and write.
     */
    public static Call getSettingList(Map<String, String> map, Callback<SimpleApiResponse<SettingListResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 176, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 176, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<SettingListResponse>> settingList = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getSettingList(map);
        settingList.enqueue(callback);
        return settingList;
    }

    /**
     * Writes settings through postSetting with extras as the form body and gets the updated list
     * back as SettingListResponse.
     */
    public static Call updateSettings(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<SettingListResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 177, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 177, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<SettingListResponse>> postSetting = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).postSetting(query, toFormBody(extras));
        postSetting.enqueue(callback);
        return postSetting;
    }

    /**
     * Loads user info from the API_URL_PREFIX host with a single map and no body.
     */
    public static Call getUserInfo(Map<String, String> map, Callback<SimpleApiResponse<UserInfoResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 179, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 179, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<UserInfoResponse>> userInfo = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getUserInfo(map);
        userInfo.enqueue(callback);
        return userInfo;
    }

    /**
     * Posts a digg count: query forwarded, extras as the form body, result as
     * ArticleDiggStatusResponse.
     */
    public static Call postArticleDiggCount(Map<String, String> query, Map<String, String> extras, Callback<SimpleApiResponse<ArticleDiggStatusResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 182, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 182, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<ArticleDiggStatusResponse>> postArticleDiggCount = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).postArticleDiggCount(query, toFormBody(extras));
        postArticleDiggCount.enqueue(callback);
        return postArticleDiggCount;
    }

    /**
     * Merges groups on the quotes host and returns StockGroupListResponse, the same type as
     * getStockGroupList, so the caller can refresh its group list from this reply.
     */
    public static Call mergePortfolioGroups(Map<String, String> map, Map<String, String> extras, Callback<SimpleApiResponse<StockGroupListResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, extras, callback}, null, patchRedirect, true, 183, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, extras, callback}, null, patchRedirect, true, 183, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<StockGroupListResponse>> mergePortfolioGroups = ApiServiceFactory.getService("https://quotes.example", BreadApiService.class).mergePortfolioGroups(map, toFormBody(extras));
        mergePortfolioGroups.enqueue(callback);
        return mergePortfolioGroups;
    }

    /**
     * Both the path and the extras map go straight to fetchUrlText on the API_URL_PREFIX host;
     * extras is not form-encoded here, and the reply is raw text.
     */
    public static Call requestWithPath(String path, Map<String, String> extras, Callback<String> callback) {
        if (PatchProxy.isSupport(new Object[]{path, extras, callback}, null, patchRedirect, true, 186, new Class[]{String.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{path, extras, callback}, null, patchRedirect, true, 186, new Class[]{String.class, Map.class, Callback.class}, Call.class);
        }
        Call<String> fetchUrlText = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).fetchUrlText(path, extras);
        fetchUrlText.enqueue(callback);
        return fetchUrlText;
    }

    /**
     * The body argument, typed com.bytedance.retrofit2.c.g, is passed as-is to postUrl along with
     * the path and map, so the caller builds the whole body; the reply is raw text.
     */
    public static Call postMultipartWithPath(String path, Map<String, String> map, com.bytedance.retrofit2.c.g extras, Callback<String> callback) {
        if (PatchProxy.isSupport(new Object[]{path, map, extras, callback}, null, patchRedirect, true, 187, new Class[]{String.class, Map.class, TypedOutput.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{path, map, extras, callback}, null, patchRedirect, true, 187, new Class[]{String.class, Map.class, TypedOutput.class, Callback.class}, Call.class);
        }
        Call<String> postUrl = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).postUrl(path, map, extras);
        postUrl.enqueue(callback);
        return postUrl;
    }

    /**
     * The only method that neither takes a callback nor enqueues: it returns the Deferred from
     * getPersonalDetail, wrapping the response in ApiResult, and the caller awaits it. The guard
     * casts a redirect's result to Deferred rather than Call.
     */
    public static Deferred<ApiResult<SimpleApiResponse<PgcUserDetailResponse>>> getPgcUserDetailAsync(Map<String, String> query) {
        if (PatchProxy.isSupport(new Object[]{query}, null, patchRedirect, true, 188, new Class[]{Map.class}, Deferred.class)) {
            return (Deferred) PatchProxy.accessDispatch(new Object[]{query}, null, patchRedirect, true, 188, new Class[]{Map.class}, Deferred.class);
        }
        return ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getPersonalDetail(query);
    }

    /**
     * Follows a user: the map named header is forwarded unchanged and params becomes the form
     * body; cancelFollow mirrors this shape and shares FollowResponse.
     */
    public static Call followUser(Map<String, String> header, Map<String, String> params, Callback<SimpleApiResponse<FollowResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{header, params, callback}, null, patchRedirect, true, 189, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{header, params, callback}, null, patchRedirect, true, 189, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<FollowResponse>> followUser = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).followUser(header, toFormBody(params));
        followUser.enqueue(callback);
        return followUser;
    }

    /**
     * Undoes a follow with the same argument layout and response type as followUser, reaching the
     * cancelFollow service method.
     */
    public static Call cancelFollow(Map<String, String> header, Map<String, String> params, Callback<SimpleApiResponse<FollowResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{header, params, callback}, null, patchRedirect, true, 190, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{header, params, callback}, null, patchRedirect, true, 190, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<FollowResponse>> cancelFollow = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).cancelFollow(header, toFormBody(params));
        cancelFollow.enqueue(callback);
        return cancelFollow;
    }

    /**
     * Loads the follow list with one map and no body.
     */
    public static Call getFollowList(Map<String, String> header, Callback<SimpleApiResponse<FollowListResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{header, callback}, null, patchRedirect, true, 191, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{header, callback}, null, patchRedirect, true, 191, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<FollowListResponse>> followList = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getFollowList(header);
        followList.enqueue(callback);
        return followList;
    }

    /**
     * Reaches getFans and reads FansListResponse.
     */
    public static Call getFansList(Map<String, String> header, Callback<SimpleApiResponse<FansListResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{header, callback}, null, patchRedirect, true, 192, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{header, callback}, null, patchRedirect, true, 192, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<FansListResponse>> fans = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getFans(header);
        fans.enqueue(callback);
        return fans;
    }

    /**
     * Reaches getLiveRoomList, so the list returned is of live rooms, parsed as LiveListResponse.
     */
    public static Call getLiveList(Map<String, String> header, Callback<SimpleApiResponse<LiveListResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{header, callback}, null, patchRedirect, true, 193, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{header, callback}, null, patchRedirect, true, 193, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<LiveListResponse>> liveRoomList = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getLiveRoomList(header);
        liveRoomList.enqueue(callback);
        return liveRoomList;
    }

    /**
     * Reaches getLivePollInterval with the params map and reads LivePollResponse.
     */
    public static Call getLivePoll(Map<String, String> params, Callback<SimpleApiResponse<LivePollResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, null, patchRedirect, true, 194, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{params, callback}, null, patchRedirect, true, 194, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<LivePollResponse>> livePollInterval = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getLivePollInterval(params);
        livePollInterval.enqueue(callback);
        return livePollInterval;
    }

    /**
     * Reaches getArticleLiveRooms and reads LiveListArticleResponse.
     */
    public static Call getLiveArticles(Map<String, String> map, Callback<SimpleApiResponse<LiveListArticleResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 195, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 195, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<LiveListArticleResponse>> articleLiveRooms = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getArticleLiveRooms(map);
        articleLiveRooms.enqueue(callback);
        return articleLiveRooms;
    }

    /**
     * Reaches getLiveRoomDetail and reads the single LiveInfo.
     */
    public static Call getLiveInfo(Map<String, String> query, Callback<SimpleApiResponse<LiveInfo>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 196, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 196, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<LiveInfo>> liveRoomDetail = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getLiveRoomDetail(query);
        liveRoomDetail.enqueue(callback);
        return liveRoomDetail;
    }

    /**
     * Loads live comments from the API_URL_PREFIX host with one map.
     */
    public static Call getLiveComments(Map<String, String> map, Callback<SimpleApiResponse<LiveCommentResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 197, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 197, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<LiveCommentResponse>> liveComments = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getLiveComments(map);
        liveComments.enqueue(callback);
        return liveComments;
    }

    /**
     * Reaches diggLiveComment with a single map, no body, and reads LiveCommentDiggResponse.
     */
    public static Call getLiveCommentDigg(Map<String, String> map, Callback<SimpleApiResponse<LiveCommentDiggResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 198, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 198, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<LiveCommentDiggResponse>> diggLiveComment = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).diggLiveComment(map);
        diggLiveComment.enqueue(callback);
        return diggLiveComment;
    }

    /**
     * Text-only live comment: params go straight to the service's postLiveComment with no form
     * conversion; postLiveCommentWithImage is the variant that attaches a file.
     */
    public static Call postLiveComment(Map<String, String> params, Callback<SimpleApiResponse<LivePostCommentResult>> callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, null, patchRedirect, true, 199, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{params, callback}, null, patchRedirect, true, 199, new Class[]{Map.class, Callback.class}, Call.class);
        }
        // Fetched first so the service is ready before the request is built below.
        BreadApiService breadApiService = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class);
        new LinkedHashMap<>();
        Call<SimpleApiResponse<LivePostCommentResult>> postLiveComment = breadApiService.postLiveComment(params);
        postLiveComment.enqueue(callback);
        return postLiveComment;
    }

    /**
     * Sends a live comment with a file part; the file is taken from the map's "image" entry, which
     * therefore must be present.
     */
    public static Call postLiveCommentWithImage(Map<String, String> map, Callback<SimpleApiResponse<LivePostCommentResult>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 200, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 200, new Class[]{Map.class, Callback.class}, Call.class);
        }
        BreadApiService breadApiService = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class);
        Map<String, TypedOutput> linkedHashMap = new LinkedHashMap<>();
        // map.get("image") is the file path; a missing entry gives null, and new File(null) throws
        // NullPointerException before any request starts. The part is named "image", singular,
        // unlike the "images" part in publishUgcPost.
        linkedHashMap.put("image", new TypedFile(null, new File(map.get("image"))));
        // The whole map, still including the "image" path entry, is passed as the first argument
        // alongside the parts map.
        Call<SimpleApiResponse<LivePostCommentResult>> postLiveCommentWithParts = breadApiService.postLiveCommentWithParts(map, linkedHashMap);
        postLiveCommentWithParts.enqueue(callback);
        return postLiveCommentWithParts;
    }

    /**
     * Reaches the service's doTask with one map and hands back raw text.
     */
    public static Call getLiveStatus(Map<String, String> map, Callback<String> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 202, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 202, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<String> doTask = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).doTask(map);
        doTask.enqueue(callback);
        return doTask;
    }

    /**
     * Reaches redeemVipBadge with one map and hands back raw text.
     */
    public static Call getLiveTimeline(Map<String, String> map, Callback<String> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 203, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 203, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<String> redeemVipBadge = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).redeemVipBadge(map);
        redeemVipBadge.enqueue(callback);
        return redeemVipBadge;
    }

    /**
     * Reaches getForumList and reads TopicListResponse.
     */
    public static Call getTopicList(Map<String, String> map, Callback<SimpleApiResponse<TopicListResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 204, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 204, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<TopicListResponse>> forumList = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getForumList(map);
        forumList.enqueue(callback);
        return forumList;
    }

    /**
     * Reaches getForumListFeed and reads TopicListInFeedResponse.
     */
    public static Call getTopicListInFeed(Map<String, String> map, Callback<SimpleApiResponse<TopicListInFeedResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 205, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 205, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<TopicListInFeedResponse>> forumListFeed = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getForumListFeed(map);
        forumListFeed.enqueue(callback);
        return forumListFeed;
    }

    /**
     * Reaches getForumDetail and reads TopicDetailResponse.
     */
    public static Call getTopicDetail(Map<String, String> query, Callback<SimpleApiResponse<TopicDetailResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 206, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 206, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<TopicDetailResponse>> topicDetail = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getForumDetail(query);
        topicDetail.enqueue(callback);
        return topicDetail;
    }

    /**
     * The only method on the literal user host; the query map is forwarded to getTtUserInfo.
     */
    public static Call getTtUserInfo(Map<String, String> query, Callback<SimpleApiResponse<TTUserInfoResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 207, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 207, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<TTUserInfoResponse>> ttUserInfo = ApiServiceFactory.getService("https://user.example", BreadApiService.class).getTtUserInfo(query);
        ttUserInfo.enqueue(callback);
        return ttUserInfo;
    }

    /**
     * Loads one column's detail from the API_URL_PREFIX host.
     */
    public static Call getColumnDetail(Map<String, String> query, Callback<SimpleApiResponse<ColumnDetailResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 208, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 208, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<ColumnDetailResponse>> columnDetail = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getColumnDetail(query);
        columnDetail.enqueue(callback);
        return columnDetail;
    }

    /**
     * Reaches getSubColumns and reads ColumnListResponse.
     */
    public static Call getColumnList(Map<String, String> query, Callback<SimpleApiResponse<ColumnListResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 209, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 209, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<ColumnListResponse>> subColumns = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getSubColumns(query);
        subColumns.enqueue(callback);
        return subColumns;
    }

    /**
     * Loads one sub-column's detail through getSubColumnDetail.
     */
    public static Call getSubColumnDetail(Map<String, String> query, Callback<SimpleApiResponse<SubColumnDetailResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 210, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 210, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<SubColumnDetailResponse>> subColumnDetail = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getSubColumnDetail(query);
        subColumnDetail.enqueue(callback);
        return subColumnDetail;
    }

    /**
     * First call on the API_URL_LICAI_PREFIX host, which purchase and redemption calls share;
     * reads the order result as PurchaseOrderResultResponse.
     */
    public static Call getPurchaseOrderResult(Map<String, String> query, Callback<SimpleApiResponse<PurchaseOrderResultResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 211, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 211, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<PurchaseOrderResultResponse>> purchaseOrderResult = ApiServiceFactory.getService(FinanceApiConstants.API_URL_LICAI_PREFIX, BreadApiService.class).getPurchaseOrderResult(query);
        purchaseOrderResult.enqueue(callback);
        return purchaseOrderResult;
    }

    /**
     * Stays on API_URL_PREFIX, not the licai host, although getFinance next to it reads related
     * fortune data.
     */
    public static Call getFortune(Map<String, String> map, Callback<SimpleApiResponse<FortuneResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 212, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 212, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<FortuneResponse>> fortune = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getFortune(map);
        fortune.enqueue(callback);
        return fortune;
    }

    /**
     * Reaches getFortuneFinance on API_URL_PREFIX and reads FinanceResponse.
     */
    public static Call getFinance(Map<String, String> map, Callback<SimpleApiResponse<FinanceResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 213, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 213, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<FinanceResponse>> fortuneFinance = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class).getFortuneFinance(map);
        fortuneFinance.enqueue(callback);
        return fortuneFinance;
    }

    /**
     * Reaches getPurchaseInfo on the licai host and reads PurchaseProductResponse.
     */
    public static Call getPurchaseProducts(Map<String, String> map, Callback<SimpleApiResponse<PurchaseProductResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, null, patchRedirect, true, 214, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, callback}, null, patchRedirect, true, 214, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<PurchaseProductResponse>> purchaseInfo = ApiServiceFactory.getService(FinanceApiConstants.API_URL_LICAI_PREFIX, BreadApiService.class).getPurchaseInfo(map);
        purchaseInfo.enqueue(callback);
        return purchaseInfo;
    }

    /**
     * Places a purchase on the licai host: map forwarded, extras as the form body, result as
     * PurchaseResponse.
     */
    public static Call getPurchase(Map<String, String> map, Map<String, String> extras, Callback<SimpleApiResponse<PurchaseResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{map, extras, callback}, null, patchRedirect, true, 215, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map, extras, callback}, null, patchRedirect, true, 215, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<PurchaseResponse>> purchase = ApiServiceFactory.getService(FinanceApiConstants.API_URL_LICAI_PREFIX, BreadApiService.class).purchase(map, toFormBody(extras));
        purchase.enqueue(callback);
        return purchase;
    }

    /**
     * First of the gateway calls; here and in the other gateway methods the callback is typed on
     * the response class itself with no SimpleApiResponse wrapper, so success must be judged from
     * that class's own fields.
     */
    public static Call postUserPayInfo(Map<String, String> query, Map<String, String> extras, Callback<UserPayInfoResponse> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 217, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 217, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<UserPayInfoResponse> postUserPayInfo = ApiServiceFactory.getService(FinanceApiConstants.API_URL_GATEWAY_PREFIX, BreadApiService.class).postUserPayInfo(query, toFormBody(extras));
        postUserPayInfo.enqueue(callback);
        return postUserPayInfo;
    }

    /**
     * Gateway call: query forwarded, extras as the form body, result as SupportBankListResponse.
     */
    public static Call postSupportBankList(Map<String, String> query, Map<String, String> extras, Callback<SupportBankListResponse> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 218, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 218, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SupportBankListResponse> postSupportBankList = ApiServiceFactory.getService(FinanceApiConstants.API_URL_GATEWAY_PREFIX, BreadApiService.class).postSupportBankList(query, toFormBody(extras));
        postSupportBankList.enqueue(callback);
        return postSupportBankList;
    }

    /**
     * Gateway call reading BindCardResponse; postBindCardV2 reads the same type through a separate
     * service method.
     */
    public static Call postBindCard(Map<String, String> query, Map<String, String> extras, Callback<BindCardResponse> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 219, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 219, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<BindCardResponse> postBindCard = ApiServiceFactory.getService(FinanceApiConstants.API_URL_GATEWAY_PREFIX, BreadApiService.class).postBindCard(query, toFormBody(extras));
        postBindCard.enqueue(callback);
        return postBindCard;
    }

    /**
     * Same layout and response type as postBindCard, reaching postBindCardV2 instead.
     */
    public static Call postBindCardV2(Map<String, String> query, Map<String, String> extras, Callback<BindCardResponse> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 220, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 220, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<BindCardResponse> postBindCardV2 = ApiServiceFactory.getService(FinanceApiConstants.API_URL_GATEWAY_PREFIX, BreadApiService.class).postBindCardV2(query, toFormBody(extras));
        postBindCardV2.enqueue(callback);
        return postBindCardV2;
    }

    /**
     * Gateway call reading BankQueryResponse with extras as the form body.
     */
    public static Call postBankQuery(Map<String, String> query, Map<String, String> extras, Callback<BankQueryResponse> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 221, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 221, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<BankQueryResponse> postBankQuery = ApiServiceFactory.getService(FinanceApiConstants.API_URL_GATEWAY_PREFIX, BreadApiService.class).postBankQuery(query, toFormBody(extras));
        postBankQuery.enqueue(callback);
        return postBankQuery;
    }

    /**
     * Gateway call reading CaijingApiResponse with extras as the form body.
     */
    public static Call postCaijingApi(Map<String, String> query, Map<String, String> extras, Callback<CaijingApiResponse> callback) {
        if (PatchProxy.isSupport(new Object[]{query, extras, callback}, null, patchRedirect, true, 223, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, extras, callback}, null, patchRedirect, true, 223, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<CaijingApiResponse> postCaijingApi = ApiServiceFactory.getService(FinanceApiConstants.API_URL_GATEWAY_PREFIX, BreadApiService.class).postCaijingApi(query, toFormBody(extras));
        postCaijingApi.enqueue(callback);
        return postCaijingApi;
    }

    /**
     * Loads redemption info on the licai host with the map named header as the only input.
     */
    public static Call getRedemptionInfo(Map<String, String> header, Callback<SimpleApiResponse<RedemptionResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{header, callback}, null, patchRedirect, true, 224, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{header, callback}, null, patchRedirect, true, 224, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<RedemptionResponse>> redemptionInfo = ApiServiceFactory.getService(FinanceApiConstants.API_URL_LICAI_PREFIX, BreadApiService.class).getRedemptionInfo(header);
        redemptionInfo.enqueue(callback);
        return redemptionInfo;
    }

    /**
     * Redeems on the licai host: header forwarded, params as the form body, result as
     * RedemptionResultResponse.
     */
    public static Call redeem(Map<String, String> header, Map<String, String> params, Callback<SimpleApiResponse<RedemptionResultResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{header, params, callback}, null, patchRedirect, true, 225, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{header, params, callback}, null, patchRedirect, true, 225, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<RedemptionResultResponse>> redeem = ApiServiceFactory.getService(FinanceApiConstants.API_URL_LICAI_PREFIX, BreadApiService.class).redeem(header, toFormBody(params));
        redeem.enqueue(callback);
        return redeem;
    }

    /**
     * Reads the redemption order result on the licai host with a single query map.
     */
    public static Call getRedemptionOrderResult(Map<String, String> query, Callback<SimpleApiResponse<RedemptionOrderResultResponse>> callback) {
        if (PatchProxy.isSupport(new Object[]{query, callback}, null, patchRedirect, true, 226, new Class[]{Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback}, null, patchRedirect, true, 226, new Class[]{Map.class, Callback.class}, Call.class);
        }
        Call<SimpleApiResponse<RedemptionOrderResultResponse>> redemptionOrderResult = ApiServiceFactory.getService(FinanceApiConstants.API_URL_LICAI_PREFIX, BreadApiService.class).getRedemptionOrderResult(query);
        redemptionOrderResult.enqueue(callback);
        return redemptionOrderResult;
    }

    /**
     * The callback is the second argument, ahead of the four strings, so callers must keep that
     * order. The three text fields are sent either way; only imagePath decides the body type.
     */
    public static Call publishUgcPost(Map<String, String> query, Callback<SimpleApiResponse<UGCPostResponse>> callback, String forumId, String contentRichSpan, String content, String imagePath) {
        if (PatchProxy.isSupport(new Object[]{query, callback, forumId, contentRichSpan, content, imagePath}, null, patchRedirect, true, 227, new Class[]{Map.class, Callback.class, String.class, String.class, String.class, String.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{query, callback, forumId, contentRichSpan, content, imagePath}, null, patchRedirect, true, 227, new Class[]{Map.class, Callback.class, String.class, String.class, String.class, String.class}, Call.class);
        }
        BreadApiService breadApiService = ApiServiceFactory.getService(FinanceApiConstants.API_URL_PREFIX, BreadApiService.class);
        // With an image the post goes out as multipart, otherwise as a plain form.
        TypedOutput body;
        // The null test runs before equals so a null path does not throw; null or "" both give a
        // form body with three fields in the order content, forum_id, content_rich_span.
        if (imagePath == null || imagePath.equals("")) {
            body = new FormUrlEncodedTypedOutput();
            ((FormUrlEncodedTypedOutput) body).addField("content", content);
            ((FormUrlEncodedTypedOutput) body).addField("forum_id", forumId);
            ((FormUrlEncodedTypedOutput) body).addField("content_rich_span", contentRichSpan);
        } else {
            // Same three fields as text parts plus the file at imagePath under "images"; for
            // example "/tmp/p.jpg" adds one file part, four parts in all.
            body = new MultipartTypedOutput();
            ((MultipartTypedOutput) body).addPart("content", new TypedString(content));
            ((MultipartTypedOutput) body).addPart("forum_id", new TypedString(forumId));
            ((MultipartTypedOutput) body).addPart("content_rich_span", new TypedString(contentRichSpan));
            ((MultipartTypedOutput) body).addPart("images", new TypedFile(null, new File(imagePath)));
        }
        // publishUgcPost accepts either body type as TypedOutput, so the same service call serves
        // both branches.
        Call<SimpleApiResponse<UGCPostResponse>> publishUgcPost = breadApiService.publishUgcPost(query, body);
        publishUgcPost.enqueue(callback);
        return publishUgcPost;
    }

    /**
     * Gateway call: params forwarded, bodyParams as the form body, callback typed directly on
     * AccountStatusResponse.
     */
    public static Call postAccountStatus(Map<String, String> params, Map<String, String> bodyParams, Callback<AccountStatusResponse> callback) {
        if (PatchProxy.isSupport(new Object[]{params, bodyParams, callback}, null, patchRedirect, true, 228, new Class[]{Map.class, Map.class, Callback.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{params, bodyParams, callback}, null, patchRedirect, true, 228, new Class[]{Map.class, Map.class, Callback.class}, Call.class);
        }
        Call<AccountStatusResponse> postAccountStatus = ApiServiceFactory.getService(FinanceApiConstants.API_URL_GATEWAY_PREFIX, BreadApiService.class).postAccountStatus(params, toFormBody(bodyParams));
        postAccountStatus.enqueue(callback);
        return postAccountStatus;
    }

    // Copies every entry of the map into a form-encoded body; a null map gives an empty body.
    private static FormUrlEncodedTypedOutput toFormBody(Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, patchRedirect, true, 123, new Class[]{Map.class}, FormUrlEncodedTypedOutput.class)) {
            return (FormUrlEncodedTypedOutput) PatchProxy.accessDispatch(new Object[]{params}, null, patchRedirect, true, 123, new Class[]{Map.class}, FormUrlEncodedTypedOutput.class);
        }
        // A new body is built on each call, so no two requests share one body.
        FormUrlEncodedTypedOutput body = new FormUrlEncodedTypedOutput();
        if (params != null) {
            // Fields follow entrySet order: a LinkedHashMap keeps insertion order, so {a=1, b=2}
            // yields a=1 then b=2, while a HashMap gives no fixed order. A Map holds each key
            // once, so each key gives one field.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addField(entry.getKey(), entry.getValue());
            }
        }
        return body;
    }
}
