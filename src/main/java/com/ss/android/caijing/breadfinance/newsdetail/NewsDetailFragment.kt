/*
 * Hosts a news article detail page. It reads the launch arguments into a URL, a group id and a
 * numeric article type, publishes them into a shared DataCenter, and picks a NewsDetailConfig that
 * builds the adapter and page listener for NewsDetailPageView. The DataCenter is the shared state:
 * the fragment, the page view and the config read and write keyed flags such as finishload,
 * key_call_post_comment and article_type through it. Readiness arrives as EventBus events, handled
 * on the main thread in onMessageEvent, which also passes scroll, follow, ratio and callback
 * events to the page. Calls from the web page land in the NewsDetailView overrides and mostly
 * store their payloads in the DataCenter, while becoming invisible sends stay-time and
 * read-percentage events built from the feed_info JSON.
 */
package com.ss.android.caijing.breadfinance.newsdetail

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.apkfuns.jsbridge.module.JBCallback
import com.apkfuns.jsbridge.module.JBMap
import com.bytedance.common.utility.NetworkUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.newsdetail.ArticleDiggStatusResponse
import com.ss.android.caijing.breadapi.response.newsdetail.IsFavoriteResponse
import com.ss.android.caijing.breadapi.response.newsdetail.report.NewsDiggModel
import com.ss.android.caijing.breadapi.response.pgc.FollowAuthInfoResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.newsdetail.view.CustomWebView
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.datacenter.Observer
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.common.preview.ThumbPreviewActivity
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.PendingCallbackState
import com.ss.android.caijing.breadfinance.toStringMap
import com.ss.android.caijing.breadfinance.newsdetail.event.FollowAuthEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.UrlRatioEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.NullableTextEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.GroupPositionEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.ScrollPositionEvent
import com.ss.android.caijing.breadfinance.newsdetail.activity.NewsDetailActivity
import com.ss.android.caijing.breadfinance.newsdetail.config.CommentSectionConfig
import com.ss.android.caijing.breadfinance.newsdetail.config.NewsDetailConfig
import com.ss.android.caijing.breadfinance.newsdetail.config.NewsDetailLayoutPresenter
import com.ss.android.caijing.breadfinance.newsdetail.config.NewsDetailLiveRoomCard
import com.ss.android.caijing.breadfinance.newsdetail.module.NewsDetailJsApi
import com.ss.android.caijing.breadfinance.newsdetail.interaction.ArticleStatusPresenter
import com.ss.android.caijing.breadfinance.newsdetail.ui.NewsDetailPageView
import com.ss.android.caijing.breadfinance.newsdetail.view.NewsDetailStatusView
import com.ss.android.caijing.breadfinance.pgc.follow.FollowStateEvent
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.Logger2
import com.ss.android.caijing.stock.api.response.newsdetail.ArticleStatusResponse

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip
import org.json.JSONObject

/**
 * Serves two roles: it is the view for ArticleStatusPresenter's article status, favorite and digg
 * results, and it is the NewsDetailView that the JS bridge calls into. Each result is either
 * pushed to newsDetailPageContainer or stored under a key in dataStore for the config and page to
 * read.
 */
class NewsDetailFragment : BaseLoadingFragment<ArticleStatusPresenter>(), NewsDetailView,
        NewsDetailStatusView {

    /**
     * Log tag for the timing lines written around the end delay in onMessageEvent.
     */
    private val tag = javaClass.simpleName
    /**
     * Milliseconds between the load-finished event and the task that clears the overlay and sets
     * the post-comment flag.
     */
    private var endDelay: Long = 150L

    /**
     * Milliseconds after readArguments before showLoading is called, if finishLoaded is still
     * false by then. For example, with 15000 and a load event that arrives at 16 s, showLoading
     * runs once at 15 s.
     */
    private var loadTimeout: Long = 15000L

    /**
     * Set only from the media_id of the last auth info bound through bindAuthInfo.
     */
    private var mediaId: String = ""
    private var webSource: String = ""
    private var webUrl: String = ""
    /**
     * Stays true only while offline_url supplied the URL. Taking param_url, or building the link
     * from groupId, sets it to false.
     */
    private var isOfflineUrl: Boolean = true
    /**
     * Forwarded to every page opened through openLinkedPage.
     */
    private var showRelationNews = true
    private var title: String = ""
    private var rightTitle: String = ""
    private var groupId = ""
    private var articleType = 1
    private var itemId = ""
    private var logPb: String = ""
    /**
     * Raw feed_info argument. It is parsed as a JSON object each time a tracking event is built,
     * so it must hold a JSON object string. With the default "{}", events carry only the keys
     * added to them.
     */
    private var feedInfo: String = "{}"

    /**
     * JS callback stored by setJsCallback and applied when a PendingCallbackState arrives. A later
     * setJsCallback replaces the earlier one.
     */
    private var loginSuccessCallback: JBCallback? = null
    /**
     * Created in onCreate from dataStore, so every method that touches it assumes onCreate has
     * run.
     */
    private lateinit var newsDetailPageContainer: NewsDetailPageView

    /**
     * Keyed store shared with the page view and the selected config. Its state is restored from
     * the saved bundle in onCreate and cleared in onDestroy.
     */
    private val dataStore = DataCenter()
    /**
     * Every delayed task (load timeout, end delay, FollowInfoTask) goes through this handler, so
     * onDestroy can cancel them all with one call.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Mirrors the finishload key in dataStore. It is set false by onLoadingStarted, set true by
     * the matching NullableTextEvent, and read by the load-timeout task.
     */
    private var finishLoaded = false
    /**
     * Assigned in setupView according to articleType. onPause, onScrollComplete and onScrolled
     * read it and assume setupView has run.
     */
    private lateinit var webConfig: NewsDetailConfig
    /**
     * Taken from should_start_reply and written as key_call_post_comment after the end delay,
     * unless jumpToReply is set.
     */
    private var shouldStartReply = false
    private var jumpToReply = false
    private var commentId : String? = null
    /**
     * Page listener taken from webConfig in setupView. Before that it is null, so isLoaded reports
     * true and the goBack, resize and auth calls on it do nothing.
     */
    private var pageView: NewsDetailPageView.ScrollController? = null
    /**
     * Retry callback whose handleMessage returns true for any message, so each message counts as
     * handled with no further action.
     */
    object NoOpHandlerCallback : Handler.Callback {
        override fun handleMessage(msg: Message?) = true
    }

    override fun createPresenter(context: Context): ArticleStatusPresenter {
        // When PatchProxy reports a replacement for this method, the call and its arguments are
        // forwarded there and the body below is skipped. Every method in this file that carries
        // this check follows the same pattern.
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 4591, arrayOf(Context::class.java), ArticleStatusPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 4591, arrayOf(Context::class.java), ArticleStatusPresenter::class.java) as ArticleStatusPresenter
        }
        return ArticleStatusPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_news_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 4584, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 4584, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onMessageEvent only runs between these
        // two calls.
        EventBus.getDefault().register(this)
        // Restoring first means the page view below is built over the restored values.
        dataStore.restoreState(savedInstanceState)
        // Keeps articleType in step with later writes of article_type to the store.
        dataStore.addObserver("article_type", articleTypeListener)
        newsDetailPageContainer = NewsDetailPageView(dataStore)
        shouldStartReply = getBooleanParam("should_start_reply", false)
        jumpToReply = getBooleanParam("jump_to_reply", false)
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4585, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4585, arrayOf(), Void.TYPE)
            return
        }
        // Cancelling pending posts first keeps the timeout, end-delay and FollowInfoTask runnables
        // from touching the page after it is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        dataStore.removeObserver("article_type", articleTypeListener)
        dataStore.clear()
        if (this::newsDetailPageContainer.isInitialized) {
            newsDetailPageContainer.onDestroy()
        }
        // webConfig is unset if setupView never ran, hence the isInitialized check.
        if (this::webConfig.isInitialized) {
            webConfig.release()
        }
        super.onDestroy()
    }

    override fun initView(container: View) {
        if (PatchProxy.isSupport(arrayOf(container), this, changeQuickRedirect, false, 4586, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(container), this, changeQuickRedirect, false, 4586, arrayOf(View::class.java), Void.TYPE)
            return
        }
        // Without an attached activity, the page is not attached to the container.
        activity?.let { fragmentActivity ->
            newsDetailPageContainer.attachToContainer(container, fragmentActivity)
        }
    }

    override fun readArguments() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4587, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4587, arrayOf(), Void.TYPE)
            return
        }
        // URL precedence is offline_url, then param_url, then the common_use_link string formatted
        // with groupId. For example, if both URL arguments are empty and group_id is "123", the
        // link is built for 123.
        webUrl = getStringParam("offline_url")
        showRelationNews = getBooleanParam("show_relation_news", true)
        if (TextUtils.isEmpty(webUrl)) {
            webUrl = getStringParam("param_url")
            isOfflineUrl = false
        }

        title = getStringParam("param_title")
        rightTitle = getStringParam("param_right_title")

        groupId = getStringParam("group_id")
        commentId = getStringParam("commentid")

        // group_id wins; groupid is read only when group_id is empty.
        if (TextUtils.isEmpty(groupId)) {
            groupId = getStringParam("groupid")
        }
        if (TextUtils.isEmpty(webUrl) && !TextUtils.isEmpty(groupId)) {
            webUrl = getString(R.string.common_use_link, groupId)
            isOfflineUrl = false
        }
        // With neither a URL nor a group id, the activity is asked to finish, but the rest of this
        // method still runs with empty values.
        if (TextUtils.isEmpty(webUrl) && TextUtils.isEmpty(groupId)) {
            activity?.finish()
        }

        val article_url = getStringParam("article_url")

        // The type comes from article_url when present, falling back to a non-negative
        // article_type argument and then to 6. Otherwise it comes from webUrl, then the
        // article_type argument, then 1. For example, with no article_url, a webUrl that yields -1
        // and no article_type argument, the type is 1, which setupView maps to
        // NewsDetailLiveRoomCard.
        if (article_url.isNotEmpty()) {
            articleType = NewsUrlUtils.getArticleType(article_url, -1)
            if (articleType == -1) {
                if (getIntParam("article_type", -1) >= 0) {
                    articleType =
                            getIntParam("article_type", -1)
                } else {
                    articleType = 6
                }
            }
        } else {
            articleType = NewsUrlUtils.getArticleType(webUrl, -1)
            if (articleType == -1) {
                articleType = getIntParam("article_type", -1)
            }
            if (articleType == -1) {
                articleType = 1
            }
        }
        itemId = getStringParam("param_item_id")
        webSource = getStringParam("param_source")
        logPb = getStringParam("param_log_pb")
        feedInfo = getStringParam("feed_info","{}")
        // Runs before the status request below, so a 200 or 201 page with no group id has already
        // taken groupId from the eid parameter of webUrl.
        setSomeParams()


        // Only types 200 and 201 request article status, passing "2" and "3" respectively. The
        // reply reaches showArticleStatus.
        when (articleType) {
            200 -> {
                presenter?.loadArticleStatus(groupId, "2")
            }
            201 -> {
                presenter?.loadArticleStatus(groupId, "3")
            }
        }
        // 只有网络链接的时候进行超时判断
        if (NetworkUtils.c(context)) {
            // Fires once after loadTimeout. finishLoaded is checked when the task runs, so a load
            // that finished in the meantime suppresses showLoading.
            mainHandler.postDelayed({
                if (!finishLoaded) {
                    showLoading()
                }
            }, loadTimeout)
        }

    }

    private fun setSomeParams() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4588, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4588, arrayOf(), Void.TYPE)
            return
        }
        // Stays "//" when the launching intent has no data URI; otherwise it becomes "//" + host +
        // path. For example, host ugc and path /weitoutiao give "//ugc/weitoutiao".
        var legacyHost = "//"
        activity?.intent?.data?.let {
            legacyHost = "//" + it.host + it.path
        }
        // Either type 3 or that exact host and path replaces the argument title with the
        // news_wei_toutiao_title resource.
        if (articleType == 3 || "//ugc/weitoutiao" == legacyHost) {
            title = context.resources.getString(R.string.news_wei_toutiao_title)
        }
        if ((articleType == 200 || articleType == 201) && groupId.isEmpty()) {
            groupId = NewsUrlUtils.getUrlParam(webUrl, "eid")
        }
        val isLongComment = getBooleanParam("is_long_comment", false)
        // All values are written after the title and groupId adjustments above, so the store sees
        // the final groupId. item_id and commentid are read again from the arguments rather than
        // from the fields.
        with(dataStore) {
            setString("key_third_part_url", getStringParam("article_url"))
            setString("groupid", groupId)
            setString("weburl", webUrl)
            setString("web_source_from", webSource)
            setInt("article_type", articleType)
            setBoolean("key_is_long_comment", isLongComment)
            setString("item_id", getStringParam("param_item_id"))
            setString("commentid", getStringParam("commentid"))
            // 点击的那一条评论
            setLong("clicked_reply_id", getLongParam("clicked_reply_id",0L))

            setBoolean("jump_to_reply", jumpToReply)

            setString("feed_info",feedInfo)

        }
    }

    override fun setupView(container: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(container, savedInstanceState), this, changeQuickRedirect, false, 4589, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(container, savedInstanceState), this, changeQuickRedirect, false, 4589, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        val pageContainer = newsDetailPageContainer
        // Types 3 and any unlisted value both get NewsDetailLiveRoomCard, passed 3 or 1. Type 6
        // gets NewsDetailLayoutPresenter, and 200 and 201 share CommentSectionConfig with their
        // own type. articleType here is whatever readArguments or the article_type observer last
        // set.
        webConfig = when (articleType) {
            3 -> {
                NewsDetailLiveRoomCard(
                        this.dataStore, pageContainer,
                        this, 3
                )
            }
            6 -> {
                NewsDetailLayoutPresenter(
                        this.dataStore, pageContainer,
                        this, 6
                )
            }
            200 -> {
                CommentSectionConfig(this.dataStore, pageContainer, this, 200)
            }
            201 -> {
                CommentSectionConfig(this.dataStore, pageContainer, this, 201)
            }
            else -> {
                NewsDetailLiveRoomCard(
                        this.dataStore, pageContainer,
                        this, 1
                )
            }
        }
        // The config sets up the container before the title, adapter and page listener are
        // installed. Loading starts only after the adapter is attached.
        webConfig.setupView(container, savedInstanceState)
        pageContainer.setTitle(if (TextUtils.isEmpty(title)) "" else title)
        pageContainer.setRightTitle(rightTitle)
        // Kept in pageView for isLoaded, event handling and FollowInfoTask.
        pageView = webConfig.getPageListener()
        pageContainer.setAdapter(webConfig.createAdapter(), pageView)
        pageContainer.startLoading()
        // Requested for every type; the reply lands in showDiggStatus.
        presenter.loadDiggStatus(groupId, articleType)
    }

    override fun bindListeners(container: View) {
        if (PatchProxy.isSupport(arrayOf(container), this, changeQuickRedirect, false, 4590, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(container), this, changeQuickRedirect, false, 4590, arrayOf(View::class.java), Void.TYPE)
            return
        }
        newsDetailPageContainer.setPageContainerCallback(object : NewsDetailPageView.PageContainerCallback{

            override fun onLoadingStarted() {
                if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4620, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4620, arrayOf(), Void.TYPE)
                    return
                }
                // With an empty webUrl, a restart leaves the finishload flag and finishLoaded as
                // they were.
                if (!TextUtils.isEmpty(webUrl)) {
                    dataStore.setBoolean("finishload", false)
                    dataStore.setString("key_refresh_web", webUrl)
                    finishLoaded = false
                }
            }

            override fun onScrollComplete() {
                if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4621, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4621, arrayOf(), Void.TYPE)
                    return
                }
                // Asks webConfig afresh rather than using the cached pageView.
                val eventListener = webConfig.getPageListener()
                // Post-comment mode is requested only when the web page can go back and the account
                // is logged in.
                if (eventListener != null && eventListener.canGoBack() && AccountManager.from(context).isLoggedIn()) {
                    dataStore.setBoolean("key_call_post_comment", true)
                }
            }
        })

        newsDetailPageContainer.setAuthInfoCallback(object : NewsDetailPageView.AuthInfoCallback{
            override fun onAuthInfoShown(flagNeedTranslateY: Boolean) {
                if (PatchProxy.isSupport(arrayOf(flagNeedTranslateY), this, changeQuickRedirect, false, 4622, arrayOf(Boolean::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(flagNeedTranslateY), this, changeQuickRedirect, false, 4622, arrayOf(Boolean::class.java), Void.TYPE)
                    return
                }
                // The store flag follows the auth header's shown and hidden callbacks.
                dataStore.setBoolean("is_web_auth_info_show", true)
            }

            override fun onAuthInfoHidden(flagNeedTranslateY: Boolean) {
                if (PatchProxy.isSupport(arrayOf(flagNeedTranslateY), this, changeQuickRedirect, false, 4623, arrayOf(Boolean::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(flagNeedTranslateY), this, changeQuickRedirect, false, 4623, arrayOf(Boolean::class.java), Void.TYPE)
                    return
                }
                dataStore.setBoolean("is_web_auth_info_show", false)
            }
        })
        newsDetailPageContainer.addScrollListener(object : RecyclerView
        .OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (PatchProxy.isSupport(arrayOf(recyclerView, dx, dy), this, changeQuickRedirect, false, 4624, arrayOf(RecyclerView::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(recyclerView, dx, dy), this, changeQuickRedirect, false, 4624, arrayOf(RecyclerView::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)
                    return
                }
                super.onScrolled(recyclerView, dx, dy)
                // Called on every scroll callback, whatever the direction or distance.
                webConfig.onReset()
            }
        })
    }

    override fun showError(statusCode: Int, errorInfo: String) {
        if (PatchProxy.isSupport(arrayOf(statusCode, errorInfo), this, changeQuickRedirect, false, 4592, arrayOf(Int::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(statusCode, errorInfo), this, changeQuickRedirect, false, 4592, arrayOf(Int::class.java, String::class.java), Void.TYPE)
            return
        }
    }

    fun isLoaded(): Boolean {
        return if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4593, arrayOf(), Boolean::class.java)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4593, arrayOf(), Boolean::class.java) as Boolean
        } else {
            // No page listener yet counts as loaded.
            pageView?.isLoaded() ?: true
        }
    }

    /** True while the article's web page has history to go back through. */
    fun canGoBack(): Boolean = view?.findViewById<CustomWebView>(R.id.webview)?.canGoBack() == true

    fun goBack() {
        // Acts on the CustomWebView found by id in this fragment's view, not on pageView. With no
        // view, nothing happens.
        view?.findViewById<CustomWebView>(R.id.webview)?.goBack()
    }

    override fun hideLoadingOverlay() {
        newsDetailPageContainer.clearOverlay()
    }

    fun resetScroll() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4594, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4594, arrayOf(), Void.TYPE)
            return
        }
        newsDetailPageContainer.resetScroll()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 4595, arrayOf(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 4595, arrayOf(BaseState::class.java), Void.TYPE)
            return
        }
        // Only the load event for this page's groupId counts. It marks the load finished both in
        // the store and in finishLoaded, then requests favorite status, whose reply reaches
        // showFavoriteStatus.
        if (event is NullableTextEvent && event.text == groupId) {
            dataStore.setBoolean("finishload", true)
            finishLoaded = true
            presenter.loadFavoriteStatus(groupId, articleType)
            if (articleType != 3 && articleType != 201) {
                when (articleType) {
                    else -> {
                    }
                }
            }
            if (NetworkUtils.c(context)) {
                // This line and the one inside the task log timestamps that bracket the endDelay
                // wait.
                Logger2.info(tag, "end_delay:${System.currentTimeMillis()}")
                // Posted on mainHandler, so onDestroy removes this post if it has not run yet.
                // With jumpToReply, finishLoading and the post-comment flag are both skipped.
                mainHandler.postDelayed({
                    if (!jumpToReply) {
                        newsDetailPageContainer.clearOverlay()
                        dataStore.setBoolean("key_call_post_comment", shouldStartReply)
                    }
                    Logger2.info(tag, "end:${System.currentTimeMillis()}")
                }, endDelay)
            } else {
                // When NetworkUtils.c(context) is false, the page shows its retry state with
                // NoOpHandlerCallback. The overlay clear and the post-comment flag are not
                // applied.
                newsDetailPageContainer.showLoadingWithRetry(NoOpHandlerCallback)
            }
        } else if (event is ScrollPositionEvent && isVisibleToUser) {
            if (event.url == webUrl || event.url == dataStore.getString("key_third_part_url")) {
                newsDetailPageContainer.getListView().scrollBy(event.scrollX, event.scrollY)
            }
        } else if (event is PendingCallbackState) {
            // The web page goes back first, then the JS callback stored by setJsCallback, if
            // any, is applied.
            pageView?.goBack()
            loginSuccessCallback?.apply()
        } else {
            // A FollowAuthEvent or UrlRatioEvent for this page returns early. One for another page
            // falls through to the later checks, which its type then fails.
            if (event is FollowAuthEvent) {
                if (event.source == groupId) {
                    bindAuthInfo(event.authInfo)
                    return
                }
            }
            if (event is UrlRatioEvent) {
                if (event.url == webUrl) {
                    // The ratio is truncated, then converted from dp. For example, 56.7 becomes 56
                    // and then context.dip(56) pixels, passed alongside the list view's current
                    // width.
                    val ratioNum = event.ratio.toInt()
                    pageView?.resizeWebView(newsDetailPageContainer.getListView().width, context.dip(ratioNum))
                    return
                }
            }
            if (event is FollowStateEvent) {
                // A null uid is passed as an empty string, and only a non-null result from the
                // page's relation update is rebound.
                var authInfoResponse = newsDetailPageContainer.updateFollowRelation(event.uid ?: "", event.relation)
                if (authInfoResponse != null) {
                    // Source 9005 defers the rebind by 500 ms through FollowInfoTask on
                    // mainHandler; any other source rebinds at once.
                    if (event.source != 9005) {
                        pageView?.bindAuthInfo(authInfoResponse)
                    } else {
                        mainHandler.postDelayed(FollowInfoTask(authInfoResponse, this, event), 500L)
                    }
                }
            }
        }
    }

    /**
     * Runnable that rebinds auth info after a delay. It reads fragment.pageView when it runs, so
     * the page listener current at that moment receives the response. It is only posted on
     * mainHandler, whose queue onDestroy empties.
     */
    class FollowInfoTask(
            val response: FollowAuthInfoResponse,
            val fragment: NewsDetailFragment,
            val event: BaseState
    ) : Runnable {

        override fun run() {
            if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4632, arrayOf(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4632, arrayOf(), Void.TYPE)
                return
            }
            fragment.pageView?.bindAuthInfo(response)

        }
    }

    override fun openLinkedPage(params: JBMap) {
        if (PatchProxy.isSupport(arrayOf(params), this, changeQuickRedirect, false, 4596, arrayOf(JBMap::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(params), this, changeQuickRedirect, false, 4596, arrayOf(JBMap::class.java), Void.TYPE)
            return
        }
        // Any exception while building or starting the intent is caught, leaving the current page
        // as it is.
        try {
            // The new detail screen carries only the url and title from the bridge map, plus this
            // page's webSource and showRelationNews.
            val intent = NewsDetailActivity.createDetailIntent(
                    context,
                    params.getString("url"),
                    params.getString("title"),
                    "",
                    "",
                    webSource,
                    "",
                    "",
                    showRelationNews
            )
            startActivity(intent)
        } catch (e: Exception) {

        }

    }

    override fun showImageViewer(imgs: ArrayList<String>, index: Int) {
        if (PatchProxy.isSupport(arrayOf(imgs, index), this, changeQuickRedirect, false, 4597, arrayOf(ArrayList::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(imgs, index), this, changeQuickRedirect, false, 4597, arrayOf(ArrayList::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        // index must be within imgs. The click is tracked before the preview opens.
        val url = imgs[index]
        trackImageClick(url)
        ThumbPreviewActivity.launchFromArrayList(context, imgs, index)
    }

    override fun onRegistShortNewsShareInfo(params: JBMap) {
        if (PatchProxy.isSupport(arrayOf(params), this, changeQuickRedirect, false, 4598, arrayOf(JBMap::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(params), this, changeQuickRedirect, false, 4598, arrayOf(JBMap::class.java), Void.TYPE)
            return
        }
        // Stored as the raw bridge map, not copied into fields.
        this.dataStore.setObject("share_short_news", params)
    }

    override fun onCommentCount(params: JBMap) {
        if (PatchProxy.isSupport(arrayOf(params), this, changeQuickRedirect, false, 4599, arrayOf(JBMap::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(params), this, changeQuickRedirect, false, 4599, arrayOf(JBMap::class.java), Void.TYPE)
            return
        }
        // Only these two type values are stored, each taking the nested data map; any other type
        // is ignored.
        if (params.getString("type") == "weitoutiao") {
            this.dataStore.setObject("share_wei_tou_tiao", params.getJBMap("data"))
        } else if (params.getString("type") == "communication") {
            this.dataStore.setObject("share_secretary", params.getJBMap("data"))
        }
    }

    override fun setJsCallback(jsCallback: JBCallback) {
        if (PatchProxy.isSupport(arrayOf(jsCallback), this, changeQuickRedirect, false, 4600, arrayOf(JBCallback::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(jsCallback), this, changeQuickRedirect, false, 4600, arrayOf(JBCallback::class.java), Void.TYPE)
            return
        }
        this.loginSuccessCallback = jsCallback
    }

    override fun onPageClosed(map: JBMap) {
        if (PatchProxy.isSupport(arrayOf(map), this, changeQuickRedirect, false, 4601, arrayOf(JBMap::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(map), this, changeQuickRedirect, false, 4601, arrayOf(JBMap::class.java), Void.TYPE)
            return
        }
    }

    override fun onShowShareButton(imageSources: ArrayList<String>) {
        if (PatchProxy.isSupport(arrayOf(imageSources), this, changeQuickRedirect, false, 4602, arrayOf(ArrayList::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(imageSources), this, changeQuickRedirect, false, 4602, arrayOf(ArrayList::class.java), Void.TYPE)
            return
        }
        this.dataStore.setObject("share_channel", imageSources)
    }

    fun onTranscodeOrder() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4603, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4603, arrayOf(), Void.TYPE)
            return
        }
        // Set to true here and never reset by this class.
        this.dataStore.setBoolean("key_transcode_order", true)
    }

    override fun onImagesLoaded(imageSources: ArrayList<String>?) {
    }

    override fun showArticleStatus(response: ArticleStatusResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, changeQuickRedirect, false, 4605, arrayOf(ArticleStatusResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, changeQuickRedirect, false, 4605, arrayOf(ArticleStatusResponse::class.java), Void.TYPE)
            return
        }
        // Content visibility follows the server flag. An invisible article also has its data for
        // groupId cleared through NewsDetailJsApi.
        newsDetailPageContainer.setHasContent(response.visible)
        if (!response.visible) {
            NewsDetailJsApi.clearNewsByGroupId(groupId)
        }
    }

    private fun bindAuthInfo(response: FollowAuthInfoResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, changeQuickRedirect, false, 4606, arrayOf(FollowAuthInfoResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, changeQuickRedirect, false, 4606, arrayOf(FollowAuthInfoResponse::class.java), Void.TYPE)
            return
        }
        mediaId = response.media_id
        newsDetailPageContainer.setAuthInfo(response)
        // The response is cast to Parcelable for storage, so it must implement it.
        this.dataStore.setParcelable("auth_info",(response as Parcelable))
    }

    override fun showFavoriteStatus(resp: IsFavoriteResponse) {
        if (PatchProxy.isSupport(arrayOf(resp), this, changeQuickRedirect, false, 4607, arrayOf(IsFavoriteResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(resp), this, changeQuickRedirect, false, 4607, arrayOf(IsFavoriteResponse::class.java), Void.TYPE)
            return
        }
        // Arrives after the load event has triggered loadFavoriteStatus.
        this.dataStore.setBoolean("is_favorite", resp.is_collect)
    }

    override fun showDiggStatus(groupId: String, digg_status: ArticleDiggStatusResponse) {
        if (PatchProxy.isSupport(arrayOf(groupId, digg_status), this, changeQuickRedirect, false, 4608, arrayOf(String::class.java, ArticleDiggStatusResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(groupId, digg_status), this, changeQuickRedirect, false, 4608, arrayOf(String::class.java, ArticleDiggStatusResponse::class.java), Void.TYPE)
            return
        }
        var newsDigg = NewsDiggModel()
        // Looks up the groupId argument, not the field, in the per-group map. A missing entry
        // gives count 0 and status 0.
        newsDigg.digg_count = digg_status.article_digg_info.get(groupId)?.digg_count ?: 0
        newsDigg.digg_status = digg_status.article_digg_info.get(groupId)?.digg_status ?: 0

        this.dataStore.setParcelable("diggmodel", newsDigg)
    }


    override fun onPause() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4609, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4609, arrayOf(), Void.TYPE)
            return
        }
        super.onPause()
        // Only NewsDetailLiveRoomCard pages report their scroll position, which means types 3, 1
        // and any unlisted type. The check needs setupView to have assigned webConfig.
        if (webConfig !is NewsDetailLiveRoomCard) {
            return
        }
        val config = (webConfig as NewsDetailLiveRoomCard).pageContainer
        config?.also {
            // The top offset is posted on EventBus with groupId; a null pageContainer posts
            // nothing.
            val topY = it.getScrollTop()
            // 保存当前滚动位置
            EventBus.getDefault().post(GroupPositionEvent(groupId, topY))
        }
    }

    override fun onBecomeInvisible() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4610, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4610, arrayOf(), Void.TYPE)
            return
        }
        super.onBecomeInvisible()
        // Stay time is the gap between the base class's invisible and visible timestamps; for
        // example, 1000 and 6000 give "5000". The event carries every feed_info entry plus
        // stay_time, group_id and app, and the read-percentage event is sent right after.
        val feedInfoMap = JSONObject(feedInfo).toStringMap().toMutableMap()
        feedInfoMap["stay_time"] = (invisibleStartTime - visibleStartTime).toString()
        feedInfoMap["group_id"] = groupId
        val appName = getString(R.string.app_name)
        feedInfoMap["app"] = appName
        DeviceIdUtils.sendEvent("stay_page", feedInfoMap)
        reportReadPct()
    }

    private fun trackImageClick(url: String) {
        if (PatchProxy.isSupport(arrayOf(url), this, changeQuickRedirect, false, 4611, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(url), this, changeQuickRedirect, false, 4611, arrayOf(String::class.java), Void.TYPE)
            return
        }
        // Each picture-click event is feed_info plus the clicked url and group_id.
        val feedInfoMap = JSONObject(feedInfo).toStringMap().toMutableMap()
        feedInfoMap["url"] = url
        feedInfoMap["group_id"] = groupId
        DeviceIdUtils.sendEvent("feed_detail_pic_click", feedInfoMap)
    }

    private fun reportReadPct() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4612, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4612, arrayOf(), Void.TYPE)
            return
        }
        val feedInfoMap = JSONObject(feedInfo).toStringMap().toMutableMap()
        feedInfoMap["group_id"] = groupId
        feedInfoMap["item_id"] = itemId
        // pct is the page view's scroll percentage, converted to a string.
        feedInfoMap["pct"] = newsDetailPageContainer.getScrollPercent().toString()
        //显示的页数
        feedInfoMap["page_count"] = "1"
        DeviceIdUtils.sendEvent("read_pct", feedInfoMap)
    }

    /**
     * Initialized in the constructor with the other properties, so it exists when onCreate
     * registers it. Non-Int values are ignored.
     */
    private val articleTypeListener = object : Observer {
        override fun onChanged(params: Any?) {
            if (PatchProxy.isSupport(arrayOf(params), this, changeQuickRedirect, false, 4615, arrayOf(Any::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(params), this, changeQuickRedirect, false, 4615, arrayOf(Any::class.java), Void.TYPE)
                return
            }
            if (params is Int) {
                articleType = params
            }
        }
    }

    companion object {
        /**
         * Single static slot read by every PatchProxy check in this file, including the anonymous
         * callbacks and FollowInfoTask.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
