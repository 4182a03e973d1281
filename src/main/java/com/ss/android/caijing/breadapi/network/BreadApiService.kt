/*
 * Declares the HTTP endpoints of the app's finance, market and content backend as a Retrofit-style
 * interface. Each method pairs an HTTP verb and path with the arguments that fill the request, and
 * the library builds the implementation from the annotations. Almost every method takes a query
 * map, and methods that post data also take a body of type g. Most replies are parsed into
 * SimpleApiResponse wrappers around a payload class; a few come back as raw String text, as an
 * array wrapper, or as a gateway-specific class. The interface holds no state, and each method
 * call builds its own request.
 */
package com.ss.android.caijing.breadapi.network

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.c.g
import com.bytedance.retrofit2.http.Body
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.Multipart
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.PartMap
import com.bytedance.retrofit2.http.Path
import com.bytedance.retrofit2.http.QueryMap
import com.bytedance.retrofit2.http.Url
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.SimpleArrayResponse
import com.ss.android.caijing.breadapi.bean.StockGroupContent
import com.ss.android.caijing.breadapi.response.asset.MyAsset
import com.ss.android.caijing.breadapi.response.bindphone.CaijingApiResponse
import com.ss.android.caijing.breadapi.response.column.ColumnDetailResponse
import com.ss.android.caijing.breadapi.response.column.ColumnListResponse
import com.ss.android.caijing.breadapi.response.column.SubColumnDetailResponse
import com.ss.android.caijing.breadapi.response.feeds.FeedListResponse
import com.ss.android.caijing.breadapi.response.feeds.PortfolioNewsResponse
import com.ss.android.caijing.breadapi.response.fortune.FinanceResponse
import com.ss.android.caijing.breadapi.response.fortune.FortuneResponse
import com.ss.android.caijing.breadapi.response.home.AssetCard
import com.ss.android.caijing.breadapi.response.home.HomeCardsResponse
import com.ss.android.caijing.breadapi.response.home.NavigationItem
import com.ss.android.caijing.breadapi.response.live.LiveCommentDiggResponse
import com.ss.android.caijing.breadapi.response.live.LiveCommentResponse
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadapi.response.live.LiveListArticleResponse
import com.ss.android.caijing.breadapi.response.live.LiveListResponse
import com.ss.android.caijing.breadapi.response.live.LivePollResponse
import com.ss.android.caijing.breadapi.response.live.LivePostCommentResult
import com.ss.android.caijing.breadapi.response.login.AccountStatusResponse
import com.ss.android.caijing.breadapi.response.newsdetail.AddFavoriteArticleResponse
import com.ss.android.caijing.breadapi.response.newsdetail.ArticleDiggStatusResponse
import com.ss.android.caijing.breadapi.response.newsdetail.DeleteFavoriteArticleResponse
import com.ss.android.caijing.breadapi.response.newsdetail.IsFavoriteResponse
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentDetailResponse
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentListResponse
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentOperationResponse
import com.ss.android.caijing.breadapi.response.newsdetail.comment.DiggListResponse
import com.ss.android.caijing.breadapi.response.newsdetail.comment.PostCommentResponse
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Reply
import com.ss.android.caijing.breadapi.response.newsdetail.comment.ReplyOperationResponse
import com.ss.android.caijing.breadapi.response.newsdetail.comment.ReportResponse
import com.ss.android.caijing.breadapi.response.newsdetail.report.NewsReportResponse
import com.ss.android.caijing.breadapi.response.pay.BankQueryResponse
import com.ss.android.caijing.breadapi.response.pay.BindCardResponse
import com.ss.android.caijing.breadapi.response.pay.SupportBankListResponse
import com.ss.android.caijing.breadapi.response.pay.UserPayInfoResponse
import com.ss.android.caijing.breadapi.response.pgc.FansListResponse
import com.ss.android.caijing.breadapi.response.pgc.FollowAuthInfoResponse
import com.ss.android.caijing.breadapi.response.pgc.FollowListResponse
import com.ss.android.caijing.breadapi.response.pgc.FollowResponse
import com.ss.android.caijing.breadapi.response.pgc.PgcUserDetailResponse
import com.ss.android.caijing.breadapi.response.pgc.UGCPostResponse
import com.ss.android.caijing.breadapi.response.portfoliogroup.StockGroupListResponse
import com.ss.android.caijing.breadapi.response.purchase.PurchaseOrderResultResponse
import com.ss.android.caijing.breadapi.response.purchase.PurchaseProductResponse
import com.ss.android.caijing.breadapi.response.purchase.PurchaseResponse
import com.ss.android.caijing.breadapi.response.quotation.QuotationsResponse
import com.ss.android.caijing.breadapi.response.redemption.RedemptionOrderResultResponse
import com.ss.android.caijing.breadapi.response.redemption.RedemptionResponse
import com.ss.android.caijing.breadapi.response.redemption.RedemptionResultResponse
import com.ss.android.caijing.breadapi.response.search.HotStockResponse
import com.ss.android.caijing.breadapi.response.search.SearchResponse
import com.ss.android.caijing.breadapi.response.setting.SettingListResponse
import com.ss.android.caijing.breadapi.response.setting.TTUserInfoResponse
import com.ss.android.caijing.breadapi.response.setting.UserInfoResponse
import com.ss.android.caijing.breadapi.response.stockguide.GuideStockResponse
import com.ss.android.caijing.breadapi.response.topic.TopicDetailResponse
import com.ss.android.caijing.breadapi.response.topic.TopicListInFeedResponse
import com.ss.android.caijing.breadapi.response.topic.TopicListResponse
import com.ss.android.caijing.stock.api.response.newsdetail.ArticleStatusResponse

import kotlinx.coroutines.Deferred

/**
 * Nothing here is implemented by hand: the instance comes from the Retrofit-style builder. That
 * builder must have a converter for every declared reply type (including String) and a call
 * adapter for every return type (Call and Deferred). Calling a method only prepares a Call or
 * Deferred; no network traffic happens until the caller runs it.
 */
interface BreadApiService {

    /**
     * Seven methods use /gateway-u with POST: postCaijingApi, postAccountStatus, and the five bank
     * and card methods at the end. Because the path and verb are identical, the server can tell
     * them apart only by the query map and body the caller supplies. The declared class decides
     * only how the reply is parsed, and none of them is wrapped in SimpleApiResponse.
     */
    @POST("/gateway-u")
    fun postCaijingApi(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<CaijingApiResponse>

    /**
     * The v0 endpoint differs from getLicaiAssetCard below only in its path version. Both parse
     * into SimpleApiResponse<AssetCard>, so a change to AssetCard affects both.
     */
    @GET("/v0/bk/licai")
    fun getLicaiAssetCardV0(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<AssetCard>>

    @GET("/v1/bk/licai")
    fun getLicaiAssetCard(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<AssetCard>>

    /**
     * The purchase is submitted with a body. Product details and the order outcome come from the
     * two separate GET endpoints that follow, each with its own payload type.
     */
    @POST("/v1/purchase")
    fun purchase(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<PurchaseResponse>>

    @GET("/v1/purchase/info")
    fun getPurchaseInfo(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<PurchaseProductResponse>>

    /**
     * The order result is fetched with a GET. Whatever identifies the order must therefore be in
     * the query map, since no body is sent.
     */
    @GET("/v1/purchase/order_result")
    fun getPurchaseOrderResult(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<PurchaseOrderResultResponse>>

    /**
     * The trailing slash in this path is sent as written, so it is not the same path as
     * /v0/fortune/licai below.
     */
    @GET("/v0/fortune/")
    fun getFortune(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<FortuneResponse>>

    @GET("/v0/fortune/licai")
    fun getFortuneFinance(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<FinanceResponse>>

    @GET("/v1/bk/licai/asset")
    fun getMyAsset(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<MyAsset>>

    @GET("/v1/redeem/info")
    fun getRedemptionInfo(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<RedemptionResponse>>

    /**
     * Redemption mirrors purchase: a POST with a body returns RedemptionResultResponse. Its info
     * and order-result lookups are separate GET endpoints with their own types.
     */
    @POST("/v1/redeem")
    fun redeem(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<RedemptionResultResponse>>

    @GET("/v1/redeem/order_result")
    fun getRedemptionOrderResult(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<RedemptionOrderResultResponse>>

    /**
     * Although this reads quote data, it is a POST that carries a body. Its request data travels
     * in g as well as in the query map.
     */
    @POST("/v1/quotes/list")
    fun getQuotations(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<QuotationsResponse>>


    @GET("/article/full/18/{platformId}/{groupId}/{itemId}/{aggrType}/0/")
    fun getFullArticle(
            @Path("platformId") platformId: String,
            @Path("groupId") groupId: String,
            @Path("itemId") itemId: String,
            @Path("aggrType") aggrType: String
    ): Call<String>


    /**
     * The group list payload type is also returned by mergePortfolioGroups below.
     */
    @GET("/v1/fortune/portfolios/group/list")
    fun getPortfolioGroupList(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<StockGroupListResponse>>


    @GET("/v1/fortune/portfolios/mixed_news")
    fun getPortfolioMixedNews(@QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<PortfolioNewsResponse>>

    @GET("/v1/fortune/stocks/hot_stock")
    fun getHotStocks(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<HotStockResponse>>

    @GET("/v1/fortune/stocks/search")
    fun searchStocks(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<SearchResponse>>


    @GET("/v3/golden_stock/home")
    fun getGoldenStockHome(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<GuideStockResponse>>


    /**
     * This POST has no body, so the digg request is described only by the query map.
     */
    @POST("/v1/live/comment/digg")
    fun diggLiveComment(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<LiveCommentDiggResponse>>

    /**
     * Only the interval is fetched here. Scheduling the polling of getLiveComments is left to the
     * caller.
     */
    @GET("/v1/live/comment/poll_interval")
    fun getLivePollInterval(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<LivePollResponse>>

    @GET("/v1/live/room/article_room")
    fun getArticleLiveRooms(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<LiveListArticleResponse>>

    @GET("/v1/live/room/list")
    fun getLiveRoomList(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<LiveListResponse>>

    @GET("/v1/live/room/detail")
    fun getLiveRoomDetail(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<LiveInfo>>

    @GET("/v1/live/comment/list")
    fun getLiveComments(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<LiveCommentResponse>>

    /**
     * This is the multipart version of the live comment post. Each entry of parts becomes one form
     * part, named by its key and holding its g value, while common still goes into the URL query.
     * It targets the same path as postLiveComment below.
     */
    @Multipart
    @POST("/v1/live/comment/post")
    fun postLiveCommentWithParts(
            @QueryMap(encode = true) common: Map<String, String>,
            @PartMap parts: Map<String, g>
    ): Call<SimpleApiResponse<LivePostCommentResult>>

    /**
     * Same path and reply type as postLiveCommentWithParts, but nothing is sent in a body; every
     * field of the comment must be in the query map.
     */
    @POST("/v1/live/comment/post")
    fun postLiveComment(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<LivePostCommentResult>>

    @POST
    fun postUrl(
            @Url url: String,
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<String>

    /**
     * This is the GET counterpart of postUrl: the caller supplies the URL, and common is added to
     * it as query parameters.
     */
    @GET
    fun fetchUrlText(
            @Url url: String,
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<String>

    /**
     * Only the given URL is requested. No query map is added, so any parameters must already be
     * part of url.
     */
    @GET
    fun fetchUrl(
            @Url url: String
    ): Call<String>

    /**
     * The five stock operations that follow (add, delete, top, untop, rank) each POST a body with
     * the query map. Each reply is parsed as SimpleApiResponse<StockGroupContent>, so a change to
     * that class affects all five.
     */
    @POST("/v1/fortune/portfolios/stock/add")
    fun addPortfolioStock(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<StockGroupContent>>

    @POST("/v1/fortune/portfolios/stock/delete")
    fun deletePortfolioStock(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<StockGroupContent>>

    @POST("/v1/fortune/portfolios/stock/top")
    fun topPortfolioStock(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<StockGroupContent>>


    @POST("/v1/fortune/portfolios/stock/untop")
    fun untopPortfolioStock(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<StockGroupContent>>


    @POST("/v1/fortune/portfolios/stock/rank")
    fun rankPortfolioStock(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<StockGroupContent>>

    /**
     * Merging replies with the same StockGroupListResponse type as getPortfolioGroupList.
     */
    @POST("/v1/fortune/portfolios/group/merge")
    fun mergePortfolioGroups(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<StockGroupListResponse>>


    /**
     * The column detail, subcolumn list and subcolumn detail each have their own payload type.
     * Only the subcolumn article list below shares the common feed type.
     */
    @GET("/v1/column/detail")
    fun getColumnDetail(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<ColumnDetailResponse>>

    @GET("/v1/column/subcolumns")
    fun getSubColumns(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<ColumnListResponse>>

    @GET("/v1/column/subcolumn/detail")
    fun getSubColumnDetail(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<SubColumnDetailResponse>>

    /**
     * Subcolumn articles parse into FeedListResponse. The same type is used by the recommendation,
     * favourite, forum, section and personal feeds, so changing that class affects all of them.
     */
    @GET("/v1/column/subcolumn/list")
    fun getSubColumnArticles(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<FeedListResponse>>


    @GET("/v1/feed/xiguarecommend")
    fun getXiguaRecommend(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<FeedListResponse>>

    /**
     * The payload is typed as a plain String inside the wrapper, so the digg result is not mapped
     * to a model here. By contrast, postArticleDiggCount returns a structured
     * ArticleDiggStatusResponse.
     */
    @GET("/v1/article/digg")
    fun getArticleDigg(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<String>>

    @POST("/v1/article/digg_count")
    fun postArticleDiggCount(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<ArticleDiggStatusResponse>>

    @GET("/v1/collect/list")
    fun getFavoriteList(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<FeedListResponse>>

    /**
     * As with fetchUrlText, the caller supplies the URL. Here, though, the reply is parsed as
     * SimpleArrayResponse<NavigationItem>, an array wrapper, instead of the single-object
     * SimpleApiResponse used elsewhere.
     */
    @GET
    fun fetchNavigationItems(
            @Url url: String,
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleArrayResponse<NavigationItem>>

    @GET("/v1/forum/list")
    fun getForumList(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<TopicListResponse>>

    /**
     * This user info reply differs from getTtUserInfo below, which uses another path and the
     * TTUserInfoResponse type.
     */
    @GET("/v1/user/info")
    fun getUserInfo(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<UserInfoResponse>>

    @GET("/v1/forum/list/feed")
    fun getForumListFeed(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<TopicListInFeedResponse>>

    /**
     * Forum detail is served from a v2 path, while the other forum endpoints here are v1.
     */
    @GET("/v2/forum/detail")
    fun getForumDetail(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<TopicDetailResponse>>

    @GET("/v1/forum/articles/hot")
    fun getHotForumArticles(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<FeedListResponse>>

    @GET("/v1/forum/thread/latest")
    fun getLatestForumThreads(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<FeedListResponse>>

    @GET("/v1/section/article/list")
    fun getSectionArticles(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<FeedListResponse>>

    @GET("/v1/home/cards")
    fun getHomeCards(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<HomeCardsResponse>>

    /**
     * This path sits under /2/ rather than a /vN/ prefix, and its trailing slash is part of the
     * request path.
     */
    @GET("/2/user/info/")
    fun getTtUserInfo(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<TTUserInfoResponse>>

    @GET("/v1/pgc/detailinarticle")
    fun getPgcDetailInArticle(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<FollowAuthInfoResponse>>

    /**
     * Following and cancelling a follow both POST a body and parse the reply into the same
     * FollowResponse.
     */
    @POST("/v1/personal/follow")
    fun followUser(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<FollowResponse>>

    @POST("/v1/personal/cancel_follow")
    fun cancelFollow(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<FollowResponse>>

    /**
     * This is the only method that returns a Deferred of ApiResult instead of a Call. It works
     * only if the builder has a call adapter that produces this type; callers await the result
     * instead of executing a Call.
     */
    @GET("/v1/personal/detail")
    fun getPersonalDetail(
            @QueryMap(encode = true) common: Map<String, String>
    ): Deferred<ApiResult<SimpleApiResponse<PgcUserDetailResponse>>>

    @GET("/v1/personal/follow_list")
    fun getFollowList(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<FollowListResponse>>

    @GET("/v1/personal/fans")
    fun getFans(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<FansListResponse>>


    /**
     * The all, article and video personal feeds use different paths, but each parses into
     * FeedListResponse.
     */
    @GET("/v1/personal/all")
    fun getAllFeeds(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<FeedListResponse>>

    @GET("/v1/personal/article")
    fun getArticleFeeds(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<FeedListResponse>>

    /**
     * Publishing posts its content in the body. The reply type UGCPostResponse is separate from
     * the feed types that list such posts.
     */
    @POST("/v1/ugc/weitoutiao/publish")
    fun publishUgcPost(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<UGCPostResponse>>

    @GET("/v1/personal/video")
    fun getVideoFeeds(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<FeedListResponse>>


    /**
     * Posting a setting returns the same SettingListResponse as getSettingList, so callers receive
     * the list type in both cases.
     */
    @POST("/v1/setting")
    fun postSetting(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<SettingListResponse>>

    @GET("/v1/setting/list")
    fun getSettingList(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<SettingListResponse>>

    /**
     * The comment endpoints that follow split into POSTs with a body (post, delete, report, reply
     * post, reply delete, reply report) and GETs that send only the query map.
     */
    @POST("/v1/comments/post")
    fun postComment(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<PostCommentResponse>>

    @POST("/v1/comments/delete")
    fun deleteComment(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<CommentOperationResponse>>

    /**
     * Reporting a comment, reporting a reply and the user report GET below all parse into
     * ReportResponse.
     */
    @POST("/v1/comments/report/comment")
    fun reportComment(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<ReportResponse>>

    @GET("/v1/comments/report/user")
    fun getReportUser(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<ReportResponse>>


    @GET("/v1/comments/list")
    fun getComments(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<CommentListResponse>>


    @GET("/v1/comments/detail")
    fun getCommentDetail(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<CommentDetailResponse>>


    /**
     * Liking and cancelling a like are GETs whose parameters all travel in the query map. Their
     * replies share CommentOperationResponse with deleteComment.
     */
    @GET("/v1/comments/like")
    fun likeComment(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<CommentOperationResponse>>

    @GET("/v1/comments/cancel_like")
    fun cancelCommentLike(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<CommentOperationResponse>>

    /**
     * Unlike the other comment operations, a reply post returns the Reply model itself rather than
     * an operation status.
     */
    @POST("/v1/comments/reply/post")
    fun postCommentReply(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<Reply>>

    @POST("/v1/comments/reply/delete")
    fun deleteCommentReply(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<ReplyOperationResponse>>

    /**
     * This GET returns the same ReplyOperationResponse type as deleteCommentReply.
     */
    @GET("/v1/comments/reply/action")
    fun getReplyAction(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<ReplyOperationResponse>>

    @POST("/v1/comments/report/reply")
    fun reportCommentReply(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<ReportResponse>>

    /**
     * This POST sends no body, and its reply is kept as a raw String rather than parsed into a
     * model.
     */
    @POST("/v1/task/doTask")
    fun doTask(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<String>

    /**
     * Like doTask, this POST sends only the query map and returns unparsed text.
     */
    @POST("/v1/vip/user/level/badge/redeem")
    fun redeemVipBadge(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<String>

    @GET("/v2/feed/newsrecommend")
    fun getFeedNewsRecommend(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<FeedListResponse>>

    /**
     * ArticleStatusResponse is imported from the com.ss.android.caijing.stock.api package rather
     * than breadapi, so changes to it come from that package.
     */
    @GET("/v1/stock/feed/status")
    fun getStockFeedStatus(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<ArticleStatusResponse>>

    /**
     * Favourite endpoints: checkFavorite reads the state, while add, cancel and batch cancel below
     * change it, each by POSTing a body.
     */
    @GET("/v1/collect/is_collect")
    fun checkFavorite(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<IsFavoriteResponse>>

    /**
     * This shares the /gateway-u path with postCaijingApi, but its reply is parsed as
     * AccountStatusResponse.
     */
    @POST("/gateway-u")
    fun postAccountStatus(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<AccountStatusResponse>

    @POST("/v1/collect/add")
    fun addFavoriteArticle(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<AddFavoriteArticleResponse>>

    @POST("/v1/collect/cancel")
    fun cancelFavoriteArticle(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<DeleteFavoriteArticleResponse>>

    /**
     * Batch cancel returns the same DeleteFavoriteArticleResponse as single cancel.
     */
    @POST("/v1/collect/batch_cancel")
    fun batchCancelFavorites(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<DeleteFavoriteArticleResponse>>

    /**
     * Despite the get prefix, this is a POST with a body, and its reply is NewsReportResponse.
     */
    @POST("/v1/article/feedback")
    fun getArticleFeedback(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SimpleApiResponse<NewsReportResponse>>


    /**
     * Announcement detail comes back as raw text for the caller to parse.
     */
    @GET("/v2/stocks/announcement/detail")
    fun getAnnouncementDetail(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<String>

    @GET("/v1/comments/digg_list")
    fun getDiggList(
            @QueryMap(encode = true) common: Map<String, String>
    ): Call<SimpleApiResponse<DiggListResponse>>

    /**
     * The bank query, pay info, supported bank list and the two bind card methods all POST to
     * /gateway-u. Each differs only in its declared reply class, so the arguments must identify
     * the operation.
     */
    @POST("/gateway-u")
    fun postBankQuery(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<BankQueryResponse>

    @POST("/gateway-u")
    fun postUserPayInfo(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<UserPayInfoResponse>

    @POST("/gateway-u")
    fun postSupportBankList(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<SupportBankListResponse>

    @POST("/gateway-u")
    fun postBindCard(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<BindCardResponse>

    /**
     * This shares the path, verb and BindCardResponse type with postBindCard. Any difference
     * between the two versions lies only in the query map and body the caller passes.
     */
    @POST("/gateway-u")
    fun postBindCardV2(
            @QueryMap(encode = true) common: Map<String, String>,
            @Body body: g
    ): Call<BindCardResponse>

}
