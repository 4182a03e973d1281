/*
 * Collects network address strings: host prefixes for online, test and debug servers, slash-led
 * endpoint paths with no scheme or host, and full web links built from those hosts. Literals and
 * concatenations of literals are compile-time constants, which Java copies into each class that
 * reads them, so editing one means recompiling those classes. Fields assigned with new String(...)
 * are not constant expressions, so readers fetch them from this class at run time, and the
 * constant chosen inside decides the value every reader sees.
 */
package com.ss.android.caijing.breadapi.network;

public class FinanceApiConstants extends ApiConstants {
    public static final String API_URL_PREFIX_ONLINE = "https://markets-api.example";
    public static final String API_URL_PREFIX_TEST = "http://10.14.59.17:9527";

    /**
     * Has the same text as API_URL_PREFIX_ONLINE but is a separate String object, so equals gives
     * true while == gives false.
     */
    public static final String API_URL_PREFIX = new String(API_URL_PREFIX_ONLINE);

    /**
     * The gateway and licai services each have DEBUG and ONLINE prefixes; in this class only the
     * ONLINE ones feed API_URL_GATEWAY_PREFIX and API_URL_LICAI_PREFIX.
     */
    public static final String API_URL_GATEWAY_IP_DEBUG = "http://10.8.23.86:7777";
    public static final String API_URL_GATEWAY_PREFIX_DEBUG = "https://billing-staging.example";
    public static final String API_URL_GATEWAY_PREFIX_ONLINE = "https://billing.example";
    public static final String API_URL_LICAI_PREFIX_DEBUG = "http://10.8.23.228:1230";
    public static final String API_URL_LICAI_PREFIX_ONLINE = "https://wealth-api.example";

    public static final String API_URL_NEW_BIND_CARD_DEBUG = "http://10.16.58.15:7777";

    /**
     * Selected like API_URL_PREFIX, as run-time copies. Each service switches on its own, so
     * pointing the gateway copy at its DEBUG constant leaves licai on its online value.
     */
    public static final String API_URL_GATEWAY_PREFIX = new String(API_URL_GATEWAY_PREFIX_ONLINE);
    public static final String API_URL_LICAI_PREFIX = new String(API_URL_LICAI_PREFIX_ONLINE);

    /**
     * The agreement, risk, asset, bank card, tax, red packet and fortune data links below are each
     * built by appending a path to one of these two hosts.
     */
    public static final String API_URL_H5_ONLINE = "https://money-web.example";
    public static final String API_URL_H5_LICAI_ONLINE = "https://wealth-web.example";

    /**
     * FINANCE_HOME equals FORTUNE_HOME plus licai, because FORTUNE_HOME keeps its trailing slash.
     */
    public static final String FORTUNE_HOME = "/v0/fortune/";
    public static final String FINANCE_HOME = "/v0/fortune/licai";

    /**
     * A complete address with scheme and host, unlike the slash-led paths around it, so no prefix
     * has to be joined to it.
     */
    public static final String CANCEL_USER_PASSPORT = "https://main-api.example/passport/cancel/index/";


    /**
     * Versioned with /2/ rather than the /vN/ form the other paths use.
     */
    public static final String TT_USER_INFO = "/2/user/info/";

    public static final String FETCH_NAVIGATION_LIST_BETA = "/v0/navigation/list";
    public static final String FETCH_NAVIGATION_LIST_PACK = "/v1/navigation/list";
    /**
     * A run-time copy of the v0 BETA path. Changing its source to FETCH_NAVIGATION_LIST_PACK would
     * move every reader to the v1 path at once.
     */
    public static final String FETCH_NAVIGATION_LIST = new String(FETCH_NAVIGATION_LIST_BETA);

    public static final String FETCH_BK_CARDS = "/v1/bk/list";
    public static final String FETCH_HOME_CARD = "/v1/home/cards";
    public static final String FETCH_TRENDING_NEWS = "/v1/article/hot_spot";
    /**
     * FETCH_ASSETS_TOTAL is FETCH_ASSETS_CARD plus /asset. FETCH_ASSETS_CARD_BETA is the same card
     * path under /v0 instead of /v1.
     */
    public static final String FETCH_ASSETS_TOTAL = "/v1/bk/licai/asset";
    public static final String FETCH_ASSETS_CARD = "/v1/bk/licai";
    public static final String FETCH_ASSETS_CARD_BETA = "/v0/bk/licai";
    /**
     * Purchase and redeem each have an info path, a base path and an order_result path; only
     * purchase adds a separate pay path.
     */
    public static final String FINANCE_PURCHASE_INFO = "/v1/purchase/info";
    public static final String FINANCE_PURCHASE = "/v1/purchase";
    public static final String FINANCE_PAY = "/v1/purchase/pay";
    public static final String REDEMPTION_INFO = "/v1/redeem/info";
    public static final String REDEMPTION_PAY = "/v1/redeem";
    public static final String REDEMPTION_ORDER_RESULT = "/v1/redeem/order_result";
    public static final String PURCHASE_ORDER_RESULT = "/v1/purchase/order_result";

    public static final String QUOTATION_LIST = "/v1/quotes/list";

    public static final String FEED_RECOMMEND = "/v2/feed/newsrecommend";

    /**
     * Both stock search paths share /v1/fortune/stocks/ and differ only in their last segment.
     */
    public static final String STOCKS_SEARCH = "/v1/fortune/stocks/search";
    public static final String STOCKS_SEARCH_HOT_STOCK = "/v1/fortune/stocks/hot_stock";

    public static final String PORTFOLIOS_GROUP_MERGE = "/v1/fortune/portfolios/group/merge";
    public static final String PORTFOLIOS_GROUP_LIST = "/v1/fortune/portfolios/group/list";
    public static final String STOCKS_ANNOUNCEMENT_DETAIL = "/v2/stocks/announcement/detail";

    /**
     * Single-stock portfolio actions share /v1/fortune/portfolios/stock/ and differ only in the
     * final segment: add, delete, top, untop or rank.
     */
    public static final String PORTFOLIOS_STOCKS_ADD = "/v1/fortune/portfolios/stock/add";
    public static final String PORTFOLIOS_STOCKS_DELETE = "/v1/fortune/portfolios/stock/delete";
    public static final String PORTFOLIOS_STOCKS_TOP = "/v1/fortune/portfolios/stock/top";
    public static final String PORTFOLIOS_STOCKS_UNTOP = "/v1/fortune/portfolios/stock/untop";
    public static final String PORTFOLIOS_STOCKS_RANK = "/v1/fortune/portfolios/stock/rank";

    public static final String PORTFOLIOS_NEWS = "/v1/fortune/portfolios/mixed_news";
    public static final String STOCKS_WEITOUTIAO_DETAIL = "/v1/article/weitoutiao/detail";

    /**
     * Each agreement title is its own constant and is appended, unencoded, after title=. Because
     * every piece is a literal, PRIVACY_PROTOCOL and USER_PROTOCOL are compile-time constants
     * built on API_URL_H5_ONLINE.
     */
    public static final String STRING_PRIVACY_PROTOCOL = "隐私协议";
    public static final String PRIVACY_PROTOCOL =
            FinanceApiConstants.API_URL_H5_ONLINE + "/finance/agreement/private?hide_bar=0&title=" + STRING_PRIVACY_PROTOCOL;
    public static final String STRING_USER_PROTOCOL = "用户协议";
    public static final String USER_PROTOCOL =
            FinanceApiConstants.API_URL_H5_ONLINE + "/finance/agreement/user?hide_bar=0&title=" + STRING_USER_PROTOCOL;

    /**
     * Unlike the agreement links, the title text is written inside the literal rather than taken
     * from a STRING_ constant.
     */
    public static final String RISK_TYPE =
            FinanceApiConstants.API_URL_H5_LICAI_ONLINE + "/page/risk-answer?hide_bar=0&title=风险测评";

    /**
     * Wraps a licai web page in an sslocal link. The inner address is not encoded, so a standard
     * query parser reads url only up to /page/home/asset. It then takes hide_bar, currentTab,
     * bounce_disable, back_button_color and hide_status_bar as parameters of the sslocal link
     * itself.
     */
    public static final String MY_PROPERTY_URL =
            "sslocal://webview?url=" + FinanceApiConstants.API_URL_H5_LICAI_ONLINE + "/page/home/asset&hide_bar=1&currentTab=asset&bounce_disable=1&back_button_color=white&hide_status_bar=1";

    /**
     * A plain https link to /page/home in which currentTab=asset is a real query parameter of that
     * page, unlike in MY_PROPERTY_URL.
     */
    public static final String MY_ASSET =
            FinanceApiConstants.API_URL_H5_LICAI_ONLINE + "/page/home?currentTab=asset";

    public static final String MY_BANK_CARD = FinanceApiConstants.API_URL_H5_ONLINE + "/finance/bankCenter";
    /**
     * The tax link carries back_button_color and hide_status_bar flags and no title parameter.
     */
    public static final String PERSONAL_INCOME_TAX_URL = FinanceApiConstants.API_URL_H5_ONLINE + "/finance/tax?back_button_color=white&hide_status_bar=1";

    public static final String STRING_RED_PACKET = "红包卡券";
    /**
     * Built like the agreement links: a title constant appended after title= on API_URL_H5_ONLINE.
     */
    public static final String RED_PACKET = FinanceApiConstants.API_URL_H5_ONLINE + "/finance/wealth/ticket?hide_bar=0&title=" + STRING_RED_PACKET;
    /**
     * Points at an /finance/api/ path on the web host rather than at a page, and carries no
     * display flags.
     */
    public static final String FORTUNE_DATA = FinanceApiConstants.API_URL_H5_ONLINE + "/finance/api/wealth/getWealthData";

    /**
     * Comment endpoints all share /v1/comments/; reply actions add a /reply/ segment.
     */
    public static final String FETCH_COMMENT_LIST = "/v1/comments/list";
    public static final String FETCH_COMMENT_DETAIL = "/v1/comments/detail";
    public static final String DELETE_COMMENT = "/v1/comments/delete";

    public static final String DELETE_REPLY = "/v1/comments/reply/delete";
    public static final String POST_REPLY = "/v1/comments/reply/post";

    /**
     * The three REPORT_ paths differ only in their last segment: user, comment or reply.
     */
    public static final String REPORT_CLOSE = "/v1/comments/report/user";

    public static final String REPORT_COMMENT = "/v1/comments/report/comment";

    public static final String REPORT_REPLY = "/v1/comments/report/reply";

    public static final String HOT_COMMENT = "/v1/comments/hot";
    public static final String POST_COMMENT = "/v1/comments/post";
    public static final String DIGG_LIST = "/v1/comments/digg_list";

    /**
     * Comments use separate like and cancel_like paths, while reply likes go through the single
     * /reply/action path.
     */
    public static final String DIGG_LIKE_COMMENT = "/v1/comments/like";
    public static final String DIGG_UNLIKE_COMMENT = "/v1/comments/cancel_like";

    public static final String DIGG_REPLY = "/v1/comments/reply/action";
    public static final String DIGG_REPLY_LIST = "/v1/comments/reply/digg_list";

    /**
     * VIP_BADGE_REDEEM nests under the VIP user level path; the task and user paths sit in their
     * own trees.
     */
    public static final String VIP_DETAIL = "/v1/vip/user/detail";
    public static final String VIP_BADGE_REDEEM = "/v1/vip/user/level/badge/redeem";
    public static final String VIP_DO_TASK = "/v1/task/doTask";
    public static final String PROFILE_MENU_LIST = "/v1/user/menu_list";
    public static final String USER_INFO = "/v1/user/info";

    public static final String FETCH_ADS_CARD = "/v2/user/main_banner";

    public static final String WEBSOCKET_API_URL_PREFIX_TEST = "ws://10.8.163.164:6789/websocket";
    public static final String WEBSOCKET_API_URL_PREFIX_ONLINE = "ws://quotes-socket.example/websocket";
    /**
     * A run-time copy of the online ws address, chosen the same way as API_URL_PREFIX.
     */
    public static final String WEBSOCKET_API_URL_PREFIX = new String(WEBSOCKET_API_URL_PREFIX_ONLINE);
    /**
     * API_SNSSDK_PREFIX, API_LOGIN_URL_PREFIX and API_URL_STOCK_PREFIX use http, while the
     * share-login prefix and the A1, A3 and A6 news prefixes use https.
     */
    public static final String API_SNSSDK_PREFIX = "http://main-api.example";
    public static final String API_LOGIN_URL_PREFIX = "http://login-api.example";
    public static final String API_SHARE_LOGIN_URL_PREFIX = "https://share-login.example";
    public static final String API_NEWS_URL_PREFIX_A3 = "https://static-three.example";
    public static final String API_NEWS_URL_PREFIX_A1 = "https://static-one.example";

    public static final String API_NEWS_URL_PREFIX_A6 = "https://static-six.example";

    public static final String API_URL_STOCK_PREFIX = "http://quotes-api.example";


    public static final String CONFIG_FETCH = "/v3/config/fetch";
    public static final String ARTICLE_LIST = "/v3/article/list";
    /**
     * Holds the same text as GATEWAY below. They are separate constants, so changing one leaves
     * the other as it is.
     */
    public static final String BIND_PHONE = "/gateway-u";
    public static final String FETCH_VIDEO_INFO = "/v1/video/info";

    public static final String PGC_AUTHOR_INFO = "/v1/pgc/detailinarticle";

    /**
     * Personal feed paths under /v1/personal/ are split into all, article and video lists; follow
     * and unfollow share that same tree.
     */
    public static final String PGC_ALL_FEED = "/v1/personal/all";
    public static final String PGC_ARTICLE_FEED = "/v1/personal/article";
    public static final String PGC_VIDEO_FEED = "/v1/personal/video";

    public static final String PGC_FOLLOW_LIST = "/v1/personal/follow_list";
    public static final String PGC_FANS_LIST = "/v1/personal/fans";
    public static final String PGC_USER_DETAIL = "/v1/personal/detail";

    public static final String PGC_FOLLOW = "/v1/personal/follow";
    public static final String PGC_UNFOLLOW = "/v1/personal/cancel_follow";

    /**
     * The follow tips, recommendation, batch follow and follow status paths sit under /v1/article/
     * rather than /v1/personal/.
     */
    public static final String PGC_TOUTIAO_SYNC_TIPS = "/v1/article/follow/tips";
    public static final String PGC_FOLLOW_RECOMMEND = "/v1/article/follow/recommend";
    public static final String PGC_FOLLOW_BATCH = "/v1/article/pgc/follow/batch";
    public static final String PGC_GET_FOLLOW_STATUS = "/v1/article/pgc/isfollow";

    /**
     * Single-article collection actions share /v1/collect/, whereas merging collections uses a
     * path under /v1/article/collection/.
     */
    public static final String ARTICLE_COLLECTION_LIST = "/v1/collect/list";
    public static final String ARTICLE_COLLECTION_ADD = "/v1/collect/add";
    public static final String ARTICLE_COLLECTION_DELETE = "/v1/collect/cancel";
    public static final String ARTICLE_COLLECTION_BATCH_DELETE = "/v1/collect/batch_cancel";
    public static final String ARTICLE_COLLECTION_IS_COLLECTED = "/v1/collect/is_collect";

    public static final String ARTICLE_COLLECTION_MERGE = "/v1/article/collection/merge";

    /**
     * The reading history list is on /v2, while merge and add stay on /v1.
     */
    public static final String ARTICLE_HISTORY_LIST = "/v2/article/reading/list";
    public static final String ARTICLE_HISTORY_MERGE = "/v1/article/reading/merge";
    public static final String ARTICLE_HISTORY_ADD = "/v1/article/reading/add";

    public static final String ARTICLE_REPORT = "/v1/article/feedback";
    public static final String ARTICLE_PERSONRECOMMEND = "/v4/article/personrecommend";
    public static final String ARTICLE_DISLIKE = "/v1/article/dislike";
    public static final String ARTICLE_FOLLOW_NEWS = "/v1/article/pgc/follow/timeline";

    public static final String ARTICLE_ADDITION = "/v5/article/relative";
    public static final String TOPIC_RECOMMEND_HOT_LIST = "/v1/section/article/list";
    public static final String TOPIC_ARTICLE_HOT = "/v1/forum/articles/hot";
    public static final String TOPIC_DETAIL = "/v2/forum/detail";
    public static final String TOPIC_ARTICLE_LATEST = "/v1/forum/thread/latest";
    public static final String TOPIC_LIST_IN_FEED = "/v1/forum/list/feed";
    public static final String TOPIC_LIST = "/v1/forum/list";

    public static final String MSG_NOTICE_LIST = "/v1/msg/notice/list";

    public static final String ARTICLE_KXNEWSDETAIL = "/v1/article/kxnewsdetail";

    /**
     * Live room paths share /v1/live/room/, and the live comment paths below share
     * /v1/live/comment/.
     */
    public static final String LIVE_LIST = "/v1/live/room/list";
    public static final String LIVE_DETAIL = "/v1/live/room/detail";
    public static final String LIVE_LIST_ARTICLE = "/v1/live/room/article_room";

    public static final String COLUMN_LIST = "/v1/column/subcolumns";
    public static final String COLUMN_DETAIL = "/v1/column/detail";
    public static final String COLUMN_SUB_LIST = "/v1/column/subcolumn/list";
    public static final String COLUMN_SUB_DETAIL = "/v1/column/subcolumn/detail";

    public static final String LIVE_COMMENT_LIST = "/v1/live/comment/list";
    public static final String LIVE_COMMENT_HISTORY = "/v1/live/comment/hist";
    public static final String LIVE_COMMENT_POST = "/v1/live/comment/post";
    public static final String LIVE_COMMENT_DIGG = "/v1/live/comment/digg";
    public static final String LIVE_COMMENT_POLL_INTERVAL = "/v1/live/comment/poll_interval";

    /**
     * The four market detail links each append a path to this prefix. As all the pieces are
     * literals, the results are compile-time constants, so changing the prefix means recompiling
     * the classes that read them.
     */
    public static final String API_URL_STOCK_DETAIL_PREFIX = "https://quotes-web.example";
    public static final String API_URL_STOCK_DETAIL_A_STOCK = API_URL_STOCK_DETAIL_PREFIX + "/mc/stock";
    public static final String API_URL_STOCK_DETAIL_HK_STOCK = API_URL_STOCK_DETAIL_PREFIX + "/fepr/hkstock/stockdetail";
    public static final String API_URL_STOCK_DETAIL_US_STOCK = API_URL_STOCK_DETAIL_PREFIX + "/mc/stockUS";
    public static final String API_URL_STOCK_DETAIL_BK_STOCK = API_URL_STOCK_DETAIL_PREFIX + "/mc/block/detail";

    public static final String ARTICLE_DIGG = "/v1/article/digg";
    public static final String ARTICLE_STATUS = "/v1/article/status";
    public static final String THIRD_PART_ARTICLE_SHARE = "/v1/article/share";

    /**
     * SETTING_LIST is the SETTING path plus /list.
     */
    public static final String SETTING = "/v1/setting";

    public static final String SETTING_LIST = "/v1/setting/list";

    public static final String GOLDEN_STOCK_HOME = "/v3/golden_stock/home";

    public static final String DYNAMIC_FEED_STATUS = "/v1/stock/feed/status";

    public static final String SSO_CALLBACK = "/passport/auth/login/";

    public static final String UGC_PUBLISH = "/v1/ugc/weitoutiao/publish";

    public static final String GATEWAY = "/gateway-u";

    public static final String XIGUA_FEED_RECOMMEND = "/v1/feed/xiguarecommend";

    public static final String DIGG_COUNT = "/v1/article/digg_count";



}
