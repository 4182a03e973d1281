/*
 * Shows the detail screen for one short post and its comments, with an author strip that can
 * replace the title bar's title. initArguments reads the Article and options from the hosting
 * activity's intent, fills the shared DataCenter with keys for the content adapter and comment
 * wrapper, and asks the presenter for the like status, which comes back through onDiggStatusLoaded
 * into the same DataCenter. onContentViewCreated builds the list helpers from that article, so it
 * depends on initArguments having run first. Scrolling swaps the title for the author strip, and
 * EventBus events scroll to the comments or rebind the follow button. On becoming invisible the
 * fragment reports stay time and posts the comment position.
 */
package com.ss.android.caijing.breadfinance.weitoutiao

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.newsdetail.ArticleDiggStatusResponse
import com.ss.android.caijing.breadapi.response.newsdetail.report.NewsDiggModel
import com.ss.android.caijing.breadapi.response.pgc.FollowResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.IdleState
import com.ss.android.caijing.breadfinance.follow.FollowButtonWrapper
import com.ss.android.caijing.breadfinance.newsdetail.event.GroupPositionEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.ResumeEvent
import com.ss.android.caijing.breadfinance.newsdetail.ui.NewsDetailDimens
import com.ss.android.caijing.breadfinance.newsdetail.wrapper.NewsDetailCommentWrapper
import com.ss.android.caijing.breadfinance.pgc.follow.FollowListParams
import com.ss.android.caijing.breadfinance.pgc.follow.FollowPresenter
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.PgcUserDetailActivity
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.toStringMap
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import com.ss.android.caijing.breadfinance.uiwidgets.utils.AnimatorUtils
import com.ss.android.caijing.breadfinance.videodetail.comment.FeedDetailCommentView
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip
import org.json.JSONObject

/**
 * Serves as the WeitoutiaoDetailView for the presenter built in createPresenter, which reports
 * like status back through onDiggStatusLoaded.
 */
class WeitoutiaoDetailFragment : BaseLoadingFragment<WeitoutiaoDetailPresenter>(), WeitoutiaoDetailView {

    companion object {
        /**
         * Shared by every PatchProxy check in this class, including those inside the anonymous
         * scroll listener and follow callback, which resolve the name through this companion.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Stays null when the intent has no "param_article"; then no content helper is built, no
     * DataCenter keys are set and no like status is fetched.
     */
    private var article: Article? = null
    private lateinit var titleBar: StandardTitleBar
    /**
     * Built from the article by WeitoutiaoAdapterFactory and used for the comment adapter's empty
     * text, comment refresh on becoming visible and the shown-comments report on becoming
     * invisible.
     */
    private var contentHelper: FeedDetailCommentView? = null
    private var commentListWrapper: NewsDetailCommentWrapper? = null
    private var recyclerView: ExtendRecyclerView? = null
    /**
     * Inflated by initAuthInfoView and added to the title bar; showAuthInfo and hideAuthInfo
     * toggle its visibility.
     */
    private lateinit var authInfoLayout: View
    /**
     * Must be inflated before a FollowListParams event arrives, because onMessageEvent binds this
     * view directly.
     */
    private lateinit var tvFollow: TextView
    /**
     * Created on the first follow tap and then reused, so each later request goes through the same
     * presenter.
     */
    private var followManager: FollowPresenter? = null
    /**
     * Stays null when the author is the current user, because the follow button is hidden then.
     */
    private var followButtonHelper: FollowButtonWrapper? = null
    /**
     * Keeps showAuthInfo from repeating the fade-in and hideAuthInfo from hiding again when the
     * strip is already in that state.
     */
    private var authInfoShown: Boolean = false
    /**
     * When true, each ResumeEvent scrolls the list to the comments.
     */
    private var jumpToComment: Boolean = false
    private var viewType: Article.ViewType = Article.ViewType.ARTICLE
    /**
     * Shared by the adapter factory, comment wrapper, like-status result and follow result; it is
     * cleared in onDestroy.
     */
    private val params = DataCenter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_weitoutiao_detail
    }

    override fun createPresenter(context: Context): WeitoutiaoDetailPresenter {
        // When PatchProxy reports a registered replacement, the call and its result go there;
        // otherwise a new presenter is made from the context.
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 8921, arrayOf(Context::class.java), WeitoutiaoDetailPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 8921, arrayOf(Context::class.java), WeitoutiaoDetailPresenter::class.java) as WeitoutiaoDetailPresenter
        } else {
            return WeitoutiaoDetailPresenter(context)
        }

    }

    /**
     * Binds the title bar and list from the parent view after the base class has set it up.
     */
    override fun initViews(parent: View) {
        if (PatchProxy.isSupport(arrayOf(parent), this, changeQuickRedirect, false, 8922, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parent), this, changeQuickRedirect, false, 8922, arrayOf(View::class.java), Void.TYPE)
            return
        }
        super.initViews(parent)
        titleBar = parent.findViewById<View>(R.id.title_bar) as StandardTitleBar
        titleBar.setTitle(getString(R.string.news_wei_toutiao_title))
        // Throws if the fragment is not attached to an activity.
        titleBar.setActivity(activity!!)
        recyclerView = parent.findViewById<View>(R.id.recycler_view) as ExtendRecyclerView
    }

    override fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(contentView, savedInstanceState), this, changeQuickRedirect, false, 8923, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(contentView, savedInstanceState), this, changeQuickRedirect, false, 8923, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        // Relies on article from initArguments; if it is null, contentHelper stays null and every
        // later contentHelper call is skipped.
        article?.let { contentHelper = WeitoutiaoAdapterFactory(contentView, it, params) }
        // Gets the same DataCenter as the content helper, so values written later by the
        // like-status and follow results reach both.
        commentListWrapper = NewsDetailCommentWrapper(contentView.findViewById<View>(R.id.layout_comment) as View, params, null)
        contentHelper?.commentAdapter?.setNoDataText(getString(R.string.comment_empty_click_to_post))
        recyclerView?.addOnScrollListener(object :RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (PatchProxy.isSupport(arrayOf(recyclerView, dx, dy), this, changeQuickRedirect, false, 8948, arrayOf(RecyclerView::class.java, Int::class.java, Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(recyclerView, dx, dy), this, changeQuickRedirect, false, 8948, arrayOf(RecyclerView::class.java, Int::class.java, Int::class.java), Void.TYPE)
                    return
                }
                super.onScrolled(recyclerView, dx, dy)
                // Reads the first attached child, whose top goes negative as it scrolls up past
                // the list's top edge.
                val child = recyclerView.getChildAt(0)
                // At density 2, dip(45) is 90px, so a top of -100 shows the strip; at -50,
                // hideAuthInfo runs, and it hides the strip only if the first visible position is
                // 0.
                if (child.top < -context.dip(45)) {
                    showAuthInfo()
                } else {
                    hideAuthInfo()
                }
            }

        })
        // Runs after the listener is added and ends with a forced hide, so the strip starts hidden
        // whatever the scroll position.
        initAuthInfoView()
    }

    override fun initArguments() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 8924, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 8924, arrayOf(), Void.TYPE)
            return
        }
        article = activity?.intent?.getParcelableExtra<Article>("param_article")
        // A missing or wrongly typed extra falls back to ARTICLE.
        viewType = (activity?.intent?.getSerializableExtra("param_view_type") as? Article.ViewType) ?: Article.ViewType.ARTICLE
        jumpToComment = getBooleanParam("param_jump_to_comment", false)

        article?.let {
            // Marks the article as a detail and stamps the chosen view type on it before it is
            // handed to the adapter factory.
            it.isDetail = true
            it.view_type = viewType

            params.setString("key_third_part_url", getStringParam("article_url"))
            params.setString("groupid", it.group_id)
            params.setInt("article_type", 3)
            params.setString("item_id", getStringParam("param_item_id"))
            params.setString("commentid", getStringParam("commentid"))
            // Defaults to 0 when the argument is absent.
            params.setLong("clicked_reply_id", getLongParam("clicked_reply_id", 0))
            // Falls back to the JSON text "{}" when the article has no basic feed info.
            params.setString("feed_info", article?.basicFeedInfo?.toString() ?: "{}")

            // Its result arrives through onDiggStatusLoaded, which stores it under "diggmodel".
            presenter.fetchDiggStatus(it.group_id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 8928, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 8928, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        // Registration here is paired with the unregister call in onDestroy, so events reach this
        // fragment only between those two calls.
        EventBus.getDefault().register(this)
    }

    /**
     * Does nothing beyond the PatchProxy check.
     */
    override fun onContentViewShown(contentView: View) {
        if (PatchProxy.isSupport(arrayOf(contentView), this, changeQuickRedirect, false, 8925, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(contentView), this, changeQuickRedirect, false, 8925, arrayOf(View::class.java), Void.TYPE)
            return
        }
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 8929, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 8929, arrayOf(), Void.TYPE)
            return
        }
        super.onDestroy()
        // Empties the shared DataCenter before the comment wrapper is torn down and the
        // subscription is dropped.
        params.clear()
        contentHelper?.onRefresh()
        commentListWrapper?.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives every posted BaseState on the main thread and acts only on the three types tested
     * below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 8930, arrayOf(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 8930, arrayOf(BaseState::class.java), Void.TYPE)
            return
        }
        if (event is IdleState) {
            // An IdleState scrolls to the comments only while the fragment is visible to the user.
            if (isVisibleToUser) {
                scrollToComments()
            }
        } else if (event is FollowListParams) {
            // Rebinds the strip's follow button with the event's type.
            FollowPresenter.bindFollowButton(context, event.type, tvFollow)
        } else if (event is ResumeEvent) {
            // A ResumeEvent scrolls only when "param_jump_to_comment" was true.
            if (jumpToComment) {
                scrollToComments()
            }
        }
    }

    /**
     * Turns the like-status response into a NewsDiggModel for the shared DataCenter.
     */
    override fun onDiggStatusLoaded(groupId: String, response: ArticleDiggStatusResponse) {
        if (PatchProxy.isSupport(arrayOf(groupId, response), this, changeQuickRedirect, false, 8931, arrayOf(String::class.java, ArticleDiggStatusResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(groupId, response), this, changeQuickRedirect, false, 8931, arrayOf(String::class.java, ArticleDiggStatusResponse::class.java), Void.TYPE)
            return
        }
        val diggModel = NewsDiggModel()
        // Looks up this group's entry in the response map; a missing entry gives a count and
        // status of 0.
        val statusModel = response.weitoutiao_digg_info[groupId]
        diggModel.digg_count = statusModel?.digg_count ?: 0
        diggModel.digg_status = statusModel?.digg_status ?: 0
        params.setParcelable("diggmodel", diggModel)
    }

    /**
     * Moves adapter position 1 to 5dp below the list's top, for example 15px at density 3.
     */
    private fun scrollToComments() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 8932, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 8932, arrayOf(), Void.TYPE)
            return
        }
        recyclerView?.apply {
            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(1, context.dip(5))
        }
    }

    /**
     * Ignores the error code and message after the PatchProxy check.
     */
    override fun showError(code: Int, msg: String) {
        if (PatchProxy.isSupport(arrayOf(code, msg), this, changeQuickRedirect, false, 8927, arrayOf(Int::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(code, msg), this, changeQuickRedirect, false, 8927, arrayOf(Int::class.java, String::class.java), Void.TYPE)
            return
        }
    }

    override fun onBecomeVisible() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 8933, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 8933, arrayOf(), Void.TYPE)
            return
        }
        super.onBecomeVisible()
        contentHelper?.let {
            // Refreshes the comments the helper shows each time the fragment comes into view.
            it.refreshVisibleComments()
        }
    }

    override fun onBecomeInvisible() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 8934, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 8934, arrayOf(), Void.TYPE)
            return
        }
        super.onBecomeInvisible()
        // Reports the shown comments first, then sends the stay event and the position event.
        contentHelper?.reportAllCommentsShown()
        val baseFeedInfoStr = article?.basicFeedInfo?.toString() ?: "{}"
        // Turns the feed info into a mutable string map so stay time, group id and app name can be
        // added; without feed info it starts from "{}".
        val map = JSONObject(baseFeedInfoStr).toStringMap().toMutableMap()
        // The difference of the two inherited timestamps; for example 12000 and 5000 give "7000".
        map.put("stay_time", (invisibleStartTime - visibleStartTime).toString())
        // A missing article gives an empty group id.
        val groupId = article?.group_id ?: ""
        map.put("group_id", groupId)
        val appName = getString(R.string.app_name)
        map.put("app", appName)
        DeviceIdUtils.sendEvent("stay_page", map)
        commentListWrapper?.let {
            val currentIndex = it.getCurrentIndex()
            // Posted only when the comment wrapper exists, with the wrapper's current index for
            // this group.
            EventBus.getDefault().post(GroupPositionEvent(article?.group_id ?: "", currentIndex))
        }
    }

    /**
     * Builds the author strip from the article's media: name, logo, hidden fan count and a follow
     * button unless the author is the current user.
     */
    private fun initAuthInfoView() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 8935, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 8935, arrayOf(), Void.TYPE)
            return
        }
        authInfoLayout = LayoutInflater.from(context).inflate(R.layout.layout_news_title_auth_info, null, false)
        val imageView = authInfoLayout.findViewById<View>(R.id.iv_avatar) as ImageView
        val textView = authInfoLayout.findViewById<View>(R.id.tv_name) as TextView
        // A null article or media leaves the name as null and passes a null logo to the image
        // loader.
        textView.text = article?.pgc_media?.getName()
        ImageLoader2.getInstance().displayDefault(article?.pgc_media?.getLogo(), imageView)

        val fansTextView = authInfoLayout.findViewById<View>(R.id.tv_fans) as TextView
        // The fan count is always hidden in this strip.
        fansTextView.visibility = View.GONE

        // A tap anywhere on the strip opens the author's page; the follow button sets its own
        // listener below.
        authInfoLayout.setThrottledClickListener(block = { openPgcUserPage() })

        tvFollow = authInfoLayout.findViewById<View>(R.id.tv_follow) as TextView
        // is_self() returns true only when the media is present and reports the current user; a
        // null media leaves the button visible.
        if (article?.pgc_media?.is_self() == true) {
            tvFollow.visibility = View.GONE
        } else {
            tvFollow.visibility = View.VISIBLE
            followButtonHelper = FollowButtonWrapper(tvFollow, 9006)
            // The relation defaults to 0 when the article or media is missing.
            followButtonHelper?.updateFollowState(article?.pgc_media?.getNow_relation() ?: 0)
            tvFollow.setThrottledClickListener(block =  { requestFollow() })
        }

        // These are layout params for the strip, a local that shadows the DataCenter field of the
        // same name.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        params.rightMargin = NewsDetailDimens.getDefaultPadding(context)
        titleBar.addLeftView(authInfoLayout, params)
        // Forced so the strip starts hidden and the title stays visible even before any scroll.
        hideAuthInfo(true)
    }

    private fun showAuthInfo() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 8936, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 8936, arrayOf(), Void.TYPE)
            return
        }
        // Shows the strip and hides the title only once per show, thanks to authInfoShown.
        if (!authInfoShown) {
            authInfoLayout.visibility = View.VISIBLE
            titleBar.setTitleVisible(false)
            AnimatorUtils.fadeIn(authInfoLayout, null, 100L)
            authInfoShown = true
        }
    }

    private fun hideAuthInfo(force: Boolean = false) {
        if (PatchProxy.isSupport(arrayOf<Any>(if (force) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 8937, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(if (force) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 8937, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }
        // Parsed as (authInfoShown && first visible position is 0) || force; for example, shown
        // with position 3 and force false leaves the strip visible.
        if (authInfoShown && recyclerView?.firstVisiblePosition == 0 || force) {
            authInfoLayout.visibility = View.GONE
            titleBar.setTitleVisible(true)
            authInfoShown = false
        }
    }

    /**
     * Sends the click event for the article, then opens the author's page only when the media has
     * a uid.
     */
    private fun openPgcUserPage() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 8938, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 8938, arrayOf(), Void.TYPE)
            return
        }
        article?.let {
            // The event goes out even when the uid is missing, in which case its account_id is
            // empty.
            DeviceIdUtils.sendEvent("feed_detail_person_click",
                                    "group_id" to it.group_id,
                                    "type" to it.articleType,
                                    "enter_from" to it.enter_from.pageName,
                                    "account_id" to (it.pgc_media?.getUid() ?: ""),
                                    "account_name" to it.source)
            it.pgc_media?.getUid()?.let { uid -> context.startActivity(PgcUserDetailActivity.createIntent(context, uid)) }
        }
    }

    private fun requestFollow() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 8939, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 8939, arrayOf(), Void.TYPE)
            return
        }
        // The presenter is made lazily on the first tap and kept for later taps.
        if (followManager == null) {
            followManager = FollowPresenter(context)
        }

        // Every path clears the presenter's callback and then sends the click event.
        val callback = object : FollowPresenter.FollowCallback {
            override fun onFailed() {
                if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 8943, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 8943, arrayOf(), Void.TYPE)
                    return
                }
                // Restores the button to its stored state, since the request did not change the
                // relation.
                followButtonHelper?.refresh()
                followManager?.clearCallback()
                article?.let {
                    trackFollowClick(it)
                }
            }

            override fun onSuccess(response: FollowResponse) {
                if (PatchProxy.isSupport(arrayOf(response), this, changeQuickRedirect, false, 8944, arrayOf(FollowResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(response), this, changeQuickRedirect, false, 8944, arrayOf(FollowResponse::class.java), Void.TYPE)
                    return
                }
                // The new relation is written to the button, the article's media and the shared
                // DataCenter, so later taps and readers of "pgc_relation" see it.
                followButtonHelper?.updateFollowState(response.relation)
                article?.pgc_media?.setNow_relation(response.relation)
                params.setInt("pgc_relation", response.relation)
                followManager?.clearCallback()
                article?.let {
                    trackFollowClick(it)
                }
            }

            override fun onException(t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(t), this, changeQuickRedirect, false, 8945, arrayOf(Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(t), this, changeQuickRedirect, false, 8945, arrayOf(Throwable::class.java), Void.TYPE)
                    return
                }
                // Handled like a failure: the button state is restored and the stored relation is
                // left unchanged.
                followButtonHelper?.refresh()
                followManager?.clearCallback()
                article?.let {
                    trackFollowClick(it)
                }
            }
        }
        // Relation 0 or 2 follows the author, 1 or 3 unfollows
        when (article?.pgc_media?.getNow_relation()) {
            0, 2 -> {
                followManager?.follow(article?.pgc_media?.getUid(), 9008, callback)
            }
            // Any other relation, including null when the article or media is missing, matches
            // neither branch, so nothing is sent and no callback runs.
            3, 1 -> {
                followManager?.unfollow(article?.pgc_media?.getUid(), 9008, callback)
            }
        }
    }

    /**
     * Runs from the follow callback, so after a success the relation it reads is already the new
     * one, while after a failure it is the unchanged one.
     */
    private fun trackFollowClick(article: Article) {
        if (PatchProxy.isSupport(arrayOf(article), this, changeQuickRedirect, false, 8940, arrayOf(Article::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(article), this, changeQuickRedirect, false, 8940, arrayOf(Article::class.java), Void.TYPE)
            return
        }
        // No event is sent while the article's isInEditMode is true.
        if (!article.isInEditMode) {
            val relation = article.pgc_media?.getNow_relation()
            // Relation 0 or 2 gives status "0"; any other value, including null, gives "1".
            val followState: String = if (relation == 0 || relation == 2) "0" else "1"
            DeviceIdUtils.sendEvent("feed_detail_follow_click",
                                    "group_id" to article.group_id,
                                    "type" to article.articleType,
                                    "enter_from" to article.enter_from.pageName,
                                    "account_id" to (article.pgc_media?.getUid() ?: ""),
                                    "account_name" to article.source,
                                    "status" to followState,
                                    "login_status" to if (AccountManager.from(context).isLoggedIn) "1" else "0")
        }
    }
}
