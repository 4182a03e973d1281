/*
 * Gives presenters one typed static entry per server action. Each method takes a query map, a body
 * map too for most writes, and a callback, and passes them unchanged to one static
 * BreadApiRequests method. It returns that method's Call cast to the response type the caller
 * declared. No state is kept and no call order is needed, so every method stands alone; the only
 * piece they share is the private typed helper, which turns the untyped Call into Call<T>. That
 * cast is unchecked, so the declared generic type is taken on trust and never verified at run
 * time.
 */
package com.ss.android.caijing.breadapi.network;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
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

import java.util.Map;

/**
 * The request entry points the presenters use, by what they do: each one hands on to the
 * BreadApiRequests method that reaches the matching service path and returns its call, typed.
 */
public final class FinanceApiOperator {

    /**
     * Private and empty, so the class is only a holder of static methods and cannot be
     * instantiated; being final, it cannot be subclassed either.
     */
    private FinanceApiOperator() {
    }

    /**
     * Silences the warning for the raw-to-generic cast below, which is the only unchecked
     * operation in the class.
     */
    @SuppressWarnings("unchecked")
    private static <T> Call<T> typed(Call call) {
        // Because generics are erased, this cast checks nothing at run time: any Call, null
        // included, passes through, and T is inferred from the calling method's return type. If
        // the call's body is not really a T, nothing fails here. The error shows up later, as a
        // ClassCastException, where that body is first used as a T.
        return (Call<T>) call;
    }

    /**
     * A read with a query map only. The map and callback go straight to getSubColumnDetail, and
     * typed makes the result a Call carrying SimpleApiResponse<SubColumnDetailResponse>, the same
     * type the callback declares.
     */
    public static Call<SimpleApiResponse<SubColumnDetailResponse>> fetchSubColumnDetail(Map<String, String> query, Callback<SimpleApiResponse<SubColumnDetailResponse>> callback) {
        return typed(BreadApiRequests.getSubColumnDetail(query, callback));
    }

    /**
     * Same single-map shape as the column detail entries. The column list payload arrives inside
     * the common SimpleApiResponse wrapper.
     */
    public static Call<SimpleApiResponse<ColumnListResponse>> fetchColumnList(Map<String, String> query, Callback<SimpleApiResponse<ColumnListResponse>> callback) {
        return typed(BreadApiRequests.getColumnList(query, callback));
    }

    public static Call<SimpleApiResponse<ColumnDetailResponse>> fetchColumnDetail(Map<String, String> query, Callback<SimpleApiResponse<ColumnDetailResponse>> callback) {
        return typed(BreadApiRequests.getColumnDetail(query, callback));
    }

    /**
     * Writes take two maps. The first is passed on as the query and the second as the body, in
     * that order, so swapping the arguments swaps what the callee receives in each role.
     */
    public static Call<SimpleApiResponse<FollowResponse>> followUser(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<FollowResponse>> callback) {
        return typed(BreadApiRequests.followUser(query, body, callback));
    }

    /**
     * Shares FollowResponse with followUser, so a single
     * Callback<SimpleApiResponse<FollowResponse>> fits both follow and unfollow. The request
     * itself goes to cancelFollow.
     */
    public static Call<SimpleApiResponse<FollowResponse>> unFollowUser(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<FollowResponse>> callback) {
        return typed(BreadApiRequests.cancelFollow(query, body, callback));
    }

    /**
     * Query-only read of the asset total. The payload type is MyAsset rather than a response bean.
     */
    public static Call<SimpleApiResponse<MyAsset>> fetchAssetTotal(Map<String, String> query, Callback<SimpleApiResponse<MyAsset>> callback) {
        return typed(BreadApiRequests.getMyAsset(query, callback));
    }

    public static Call<SimpleApiResponse<UserInfoResponse>> getUserInfo(Map<String, String> query, Callback<SimpleApiResponse<UserInfoResponse>> callback) {
        return typed(BreadApiRequests.getUserInfo(query, callback));
    }

    /**
     * Reads the setting list; changeSetting below returns the same SettingListResponse type.
     */
    public static Call<SimpleApiResponse<SettingListResponse>> getSettingList(Map<String, String> query, Callback<SimpleApiResponse<SettingListResponse>> callback) {
        return typed(BreadApiRequests.getSettingList(query, callback));
    }

    /**
     * An update that sends a body map to updateSettings. Its callback receives the same
     * SettingListResponse shape as the plain read above, so one handler can serve both.
     */
    public static Call<SimpleApiResponse<SettingListResponse>> changeSetting(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<SettingListResponse>> callback) {
        return typed(BreadApiRequests.updateSettings(query, body, callback));
    }

    public static Call<SimpleApiResponse<AddFavoriteArticleResponse>> addFavoriteArticle(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<AddFavoriteArticleResponse>> callback) {
        return typed(BreadApiRequests.addFavoriteArticle(query, body, callback));
    }

    /**
     * The single delete hands off to removeFavoriteArticle, and the batch delete below hands off
     * to cancelFavoriteArticle. Both return DeleteFavoriteArticleResponse, so their callbacks are
     * interchangeable.
     */
    public static Call<SimpleApiResponse<DeleteFavoriteArticleResponse>> deleteFavoriteArticle(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<DeleteFavoriteArticleResponse>> callback) {
        return typed(BreadApiRequests.removeFavoriteArticle(query, body, callback));
    }

    public static Call<SimpleApiResponse<DeleteFavoriteArticleResponse>> batchDeleteFavoriteArticle(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<DeleteFavoriteArticleResponse>> callback) {
        return typed(BreadApiRequests.cancelFavoriteArticle(query, body, callback));
    }

    /**
     * Order-result reads for redemption and purchase take only a query map. Each returns its own
     * order-result bean inside SimpleApiResponse.
     */
    public static Call<SimpleApiResponse<RedemptionOrderResultResponse>> fetchRedemptionResult(Map<String, String> query, Callback<SimpleApiResponse<RedemptionOrderResultResponse>> callback) {
        return typed(BreadApiRequests.getRedemptionOrderResult(query, callback));
    }

    public static Call<SimpleApiResponse<PurchaseOrderResultResponse>> fetchPurchaseResult(Map<String, String> query, Callback<SimpleApiResponse<PurchaseOrderResultResponse>> callback) {
        return typed(BreadApiRequests.getPurchaseOrderResult(query, callback));
    }

    public static Call<SimpleApiResponse<PurchaseProductResponse>> fetchPurchaseProduct(Map<String, String> query, Callback<SimpleApiResponse<PurchaseProductResponse>> callback) {
        return typed(BreadApiRequests.getPurchaseProducts(query, callback));
    }

    /**
     * Purchase is a write with a body map, handed to getPurchase. The callback receives a
     * PurchaseResponse.
     */
    public static Call<SimpleApiResponse<PurchaseResponse>> purchase(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<PurchaseResponse>> callback) {
        return typed(BreadApiRequests.getPurchase(query, body, callback));
    }

    /**
     * Unlike most entries here, this Call carries UserPayInfoResponse directly with no
     * SimpleApiResponse wrapper. Its callback must therefore be typed with the bare bean; a
     * wrapped callback would not compile.
     */
    public static Call<UserPayInfoResponse> queryUserPayInfo(Map<String, String> query, Map<String, String> body, Callback<UserPayInfoResponse> callback) {
        return typed(BreadApiRequests.postUserPayInfo(query, body, callback));
    }

    /**
     * Finance and fortune home reads below follow the same query-only pattern, each with its own
     * payload bean.
     */
    public static Call<SimpleApiResponse<FinanceResponse>> fetchFinanceHome(Map<String, String> query, Callback<SimpleApiResponse<FinanceResponse>> callback) {
        return typed(BreadApiRequests.getFinance(query, callback));
    }

    public static Call<SimpleApiResponse<FortuneResponse>> fetchFortuneHome(Map<String, String> query, Callback<SimpleApiResponse<FortuneResponse>> callback) {
        return typed(BreadApiRequests.getFortune(query, callback));
    }

    /**
     * Comment list and favorite check below are query-only reads, returning CommentListResponse
     * and IsFavoriteResponse inside the wrapper.
     */
    public static Call<SimpleApiResponse<CommentListResponse>> fetchCommentList(Map<String, String> query, Callback<SimpleApiResponse<CommentListResponse>> callback) {
        return typed(BreadApiRequests.getCommentList(query, callback));
    }

    public static Call<SimpleApiResponse<IsFavoriteResponse>> isFavoriteArticle(Map<String, String> query, Callback<SimpleApiResponse<IsFavoriteResponse>> callback) {
        return typed(BreadApiRequests.checkFavoriteArticle(query, callback));
    }

    public static Call<SimpleApiResponse<DiggListResponse>> fetchDiggList(Map<String, String> query, Callback<SimpleApiResponse<DiggListResponse>> callback) {
        return typed(BreadApiRequests.getDiggList(query, callback));
    }

    /**
     * A body-carrying comment action sent to operateComment. Its callback is typed for
     * CommentOperationResponse.
     */
    public static Call<SimpleApiResponse<CommentOperationResponse>> deleteComment(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<CommentOperationResponse>> callback) {
        return typed(BreadApiRequests.operateComment(query, body, callback));
    }

    /**
     * The reply counterpart: the body goes to operateReply, and the payload is
     * ReplyOperationResponse rather than the comment type.
     */
    public static Call<SimpleApiResponse<ReplyOperationResponse>> deleteReply(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<ReplyOperationResponse>> callback) {
        return typed(BreadApiRequests.operateReply(query, body, callback));
    }

    /**
     * Query only, with no body map. The call is built by deleteComment, and the callback is typed
     * for CommentOperationResponse.
     */
    public static Call<SimpleApiResponse<CommentOperationResponse>> diggLikeComment(Map<String, String> query, Callback<SimpleApiResponse<CommentOperationResponse>> callback) {
        return typed(BreadApiRequests.deleteComment(query, callback));
    }

    /**
     * Query only, handed to cancelCommentDigg, and returns the same CommentOperationResponse type
     * as the entry above.
     */
    public static Call<SimpleApiResponse<CommentOperationResponse>> diggUnlikeComment(Map<String, String> query, Callback<SimpleApiResponse<CommentOperationResponse>> callback) {
        return typed(BreadApiRequests.cancelCommentDigg(query, callback));
    }

    /**
     * Query only, handed to deleteReply, and returns ReplyOperationResponse.
     */
    public static Call<SimpleApiResponse<ReplyOperationResponse>> diggReply(Map<String, String> query, Callback<SimpleApiResponse<ReplyOperationResponse>> callback) {
        return typed(BreadApiRequests.deleteReply(query, callback));
    }

    /**
     * The payload here is a bare String inside SimpleApiResponse, not a response bean. Callers get
     * whatever text sits in the data field.
     */
    public static Call<SimpleApiResponse<String>> diggArticle(Map<String, String> query, Callback<SimpleApiResponse<String>> callback) {
        return typed(BreadApiRequests.fetchStringResult(query, callback));
    }

    /**
     * Posting a reply sends a body map and gets back the created Reply inside the wrapper.
     */
    public static Call<SimpleApiResponse<Reply>> postReply(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<Reply>> callback) {
        return typed(BreadApiRequests.replyComment(query, body, callback));
    }

    /**
     * Both report entries below send a body map and share ReportResponse. This one goes to
     * reportUser; the next goes to reportArticle.
     */
    public static Call<SimpleApiResponse<ReportResponse>> reportComment(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<ReportResponse>> callback) {
        return typed(BreadApiRequests.reportUser(query, body, callback));
    }

    public static Call<SimpleApiResponse<ReportResponse>> reportReply(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<ReportResponse>> callback) {
        return typed(BreadApiRequests.reportArticle(query, body, callback));
    }

    /**
     * Same ReportResponse as the two report entries above, but it takes no body map; only the
     * query is passed to reportUserAction.
     */
    public static Call<SimpleApiResponse<ReportResponse>> reportCommentClose(Map<String, String> query, Callback<SimpleApiResponse<ReportResponse>> callback) {
        return typed(BreadApiRequests.reportUserAction(query, callback));
    }

    /**
     * Query-only read of the home cards.
     */
    public static Call<SimpleApiResponse<HomeCardsResponse>> fetchHomeCards(Map<String, String> query, Callback<SimpleApiResponse<HomeCardsResponse>> callback) {
        return typed(BreadApiRequests.getHomeCards(query, callback));
    }

    /**
     * The navigation list comes back as SimpleArrayResponse<NavigationItem>, the array form of the
     * wrapper, unlike the single-object SimpleApiResponse used by the other entries. Its callback
     * must use the array type.
     */
    public static Call<SimpleArrayResponse<NavigationItem>> fetchNavigationList(Map<String, String> query, Callback<SimpleArrayResponse<NavigationItem>> callback) {
        return typed(BreadApiRequests.getNavigationList(query, callback));
    }

    /**
     * The asset card and its beta variant below both return AssetCard, so a caller can switch
     * between them without changing its callback type.
     */
    public static Call<SimpleApiResponse<AssetCard>> fetchAssetCard(Map<String, String> query, Callback<SimpleApiResponse<AssetCard>> callback) {
        return typed(BreadApiRequests.getAssetCard(query, callback));
    }

    /**
     * Also query only; the call is built by postAssetCard.
     */
    public static Call<SimpleApiResponse<AssetCard>> fetchAssetCardBeta(Map<String, String> query, Callback<SimpleApiResponse<AssetCard>> callback) {
        return typed(BreadApiRequests.postAssetCard(query, callback));
    }

    /**
     * Takes a body map and returns CaijingApiResponse unwrapped, like queryUserPayInfo. The
     * callback reads that bean directly.
     */
    public static Call<CaijingApiResponse> bindPhoneNum(Map<String, String> query, Map<String, String> body, Callback<CaijingApiResponse> callback) {
        return typed(BreadApiRequests.postCaijingApi(query, body, callback));
    }

    /**
     * Live list and live articles below are query-only reads, each with its own payload inside
     * SimpleApiResponse.
     */
    public static Call<SimpleApiResponse<LiveListResponse>> fetchLiveList(Map<String, String> query, Callback<SimpleApiResponse<LiveListResponse>> callback) {
        return typed(BreadApiRequests.getLiveList(query, callback));
    }

    public static Call<SimpleApiResponse<LiveListArticleResponse>> fetchLiveListArticle(Map<String, String> query, Callback<SimpleApiResponse<LiveListArticleResponse>> callback) {
        return typed(BreadApiRequests.getLiveArticles(query, callback));
    }

    /**
     * Both search entries below take only a query map; this one returns SearchResponse and the
     * next returns HotStockResponse.
     */
    public static Call<SimpleApiResponse<SearchResponse>> searchStock(Map<String, String> query, Callback<SimpleApiResponse<SearchResponse>> callback) {
        return typed(BreadApiRequests.searchStocks(query, callback));
    }

    public static Call<SimpleApiResponse<HotStockResponse>> searchHotStock(Map<String, String> query, Callback<SimpleApiResponse<HotStockResponse>> callback) {
        return typed(BreadApiRequests.getHotStocks(query, callback));
    }

    /**
     * The plain group-list read takes only a query map.
     */
    public static Call<SimpleApiResponse<StockGroupListResponse>> fetchStockGroupList(Map<String, String> query, Callback<SimpleApiResponse<StockGroupListResponse>> callback) {
        return typed(BreadApiRequests.getStockGroupList(query, callback));
    }

    /**
     * Returns the same StockGroupListResponse as the read above, but also sends a body map, handed
     * to mergePortfolioGroups.
     */
    public static Call<SimpleApiResponse<StockGroupListResponse>> getStockGroupListWithParams(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<StockGroupListResponse>> callback) {
        return typed(BreadApiRequests.mergePortfolioGroups(query, body, callback));
    }

    /**
     * Every stock-group entry from here through sortStockGroup takes a query and a body map and
     * returns StockGroupContent. A single callback type therefore serves content, edit, rename,
     * delete and sort.
     */
    public static Call<SimpleApiResponse<StockGroupContent>> getStockGroupContent(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<StockGroupContent>> callback) {
        return typed(BreadApiRequests.getStockGroupContent(query, body, callback));
    }

    /**
     * Each group operation goes to the BreadApiRequests method of the same name, so the pairing is
     * one to one.
     */
    public static Call<SimpleApiResponse<StockGroupContent>> editStockGroup(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<StockGroupContent>> callback) {
        return typed(BreadApiRequests.editStockGroup(query, body, callback));
    }

    public static Call<SimpleApiResponse<StockGroupContent>> renameStockGroup(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<StockGroupContent>> callback) {
        return typed(BreadApiRequests.renameStockGroup(query, body, callback));
    }

    public static Call<SimpleApiResponse<StockGroupContent>> deleteStockGroup(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<StockGroupContent>> callback) {
        return typed(BreadApiRequests.deleteStockGroup(query, body, callback));
    }

    public static Call<SimpleApiResponse<StockGroupContent>> sortStockGroup(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<StockGroupContent>> callback) {
        return typed(BreadApiRequests.sortStockGroup(query, body, callback));
    }

    /**
     * A quotation read that still takes a body map besides the query, both handed to getQuotations
     * in that order.
     */
    public static Call<SimpleApiResponse<QuotationsResponse>> fetchQuotations(Map<String, String> query, Map<String, String> body, Callback<SimpleApiResponse<QuotationsResponse>> callback) {
        return typed(BreadApiRequests.getQuotations(query, body, callback));
    }

    /**
     * Guide stocks are a query-only read.
     */
    public static Call<SimpleApiResponse<GuideStockResponse>> fetchGuideStock(Map<String, String> query, Callback<SimpleApiResponse<GuideStockResponse>> callback) {
        return typed(BreadApiRequests.getGuideStocks(query, callback));
    }

    /**
     * Portfolio news is a query-only read returning PortfolioNewsResponse inside the wrapper, like
     * the other single-map entries.
     */
    public static Call<SimpleApiResponse<PortfolioNewsResponse>> fetchPortfolioNews(Map<String, String> query, Callback<SimpleApiResponse<PortfolioNewsResponse>> callback) {
        return typed(BreadApiRequests.getPortfolioNews(query, callback));
    }
}
