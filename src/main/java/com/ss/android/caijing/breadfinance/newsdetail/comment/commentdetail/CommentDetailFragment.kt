/*
 * Shows one comment with its replies and handles likes, replies and reloads for it. initViews
 * reads the launch parameters from the hosting LifecycleActivity and builds a CommentDetailWrapper
 * around the list, the input view and the presenter. The presenter answers through the
 * CommentDetailView callbacks, and showCommentDetail passes the data on to the wrapper and to the
 * host's title bar. userDigg is shared by the like click, the loaded comment, onDiggResult and
 * FlagTimeEvent, and updateLikeIcon mirrors it. EventBus is registered in onCreate and
 * unregistered in onDestroy, and several events and a network change trigger a reload from offset
 * 0.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.article.base.ui.multidigg.MultiDiggAnimators
import com.ss.android.article.base.ui.multidigg.MultiDiggView
import com.ss.android.article.base.ui.multidigg.ThrottledClickListener
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Comment
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentNews
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentStock
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Reply
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.LifecycleActivity
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.ErrorState
import com.ss.android.caijing.breadfinance.event.PendingCallbackState
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.adapter.CommentDetailAdapter
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.wrapper.CommentDetailWrapper
import com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail.a.CommentDetailPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail.b.CommentDetailView
import com.ss.android.caijing.breadfinance.newsdetail.event.FlagTimeEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.RelationIdEvent
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.toStringMap
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.common.util.NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CommentDetailFragment : BaseLoadingFragment<CommentDetailPresenter>(), CommentDetailView {

    /**
     * Typed with the same-named interface in this package, not the imported b.CommentDetailView,
     * so it is written fully qualified. It is set only in onAttach, so the host context must
     * implement that interface or any later title or drawer call throws on the uninitialized
     * lateinit.
     */
    private lateinit var titleBarWrapper: com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail.CommentDetailView
    private lateinit var commentDetailWrapper: CommentDetailWrapper
    private lateinit var recyclerView: ExtendRecyclerView
    private lateinit var commentShare: ImageView
    private lateinit var commentLike: ImageView
    private var diggHelper: MultiDiggView? = null
    private var commentId = 0L
    private var code: String = ""
    private var groupId: String = ""
    private var isSelf: Boolean = false
    private var focusState = 0
    /**
     * Starts at 1 and becomes 0 in initViews when code is non-empty.
     */
    private var pageNum = 1
    private var userDigg = false
    private var shouldStartReply = false
    /**
     * Parsed as a JSON object in trackLikeClick, so whatever the activity supplies must stay valid
     * JSON or org.json throws there.
     */
    private var feedInfo: String = "{}"
    private var clickedReplyId = 0L
    private var clickedReplyUserId = "0"
    private var clickedReplyUsername = ""

    override fun createPresenter(context: Context): CommentDetailPresenter {
        return CommentDetailPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_comment_detail_fragment
    }

    override fun initData() {}
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host is accepted as the title bar only when it implements the interface; otherwise
        // the field stays unset.
        if (context is com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail.CommentDetailView) {
            titleBarWrapper = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; while registered, onMessageEvent receives
        // events on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
    }

    override fun initViews(parent: View) {
        val activity: LifecycleActivity? = activity as? LifecycleActivity

        if (activity != null) {
            // A missing id falls back to 0L, and that is the id every later load and digg call
            // uses.
            commentId = activity.getLongParam("comment_id", 0L)
            code = activity.getStringParam(CommentDetailActivity.PARAM_CODE)
            groupId = activity.getStringParam(CommentDetailActivity.PARAM_GROUP_ID)
            // Any positive int counts as self; 0 or a missing value means false.
            isSelf = activity.getIntParam("self", 0) > 0
            shouldStartReply = activity.getBooleanParam("should_start_reply", false)
            clickedReplyId = activity.getLongParam("clicked_reply_id", 0L)
            clickedReplyUserId = activity.getStringParam(CommentDetailActivity.PARAM_CLICKED_REPLY_USER_ID)
            clickedReplyUsername = activity.getStringParam(CommentDetailActivity.PARAM_CLICKED_REPLY_USERNAME)
            feedInfo = activity.getStringParam(CommentDetailActivity.PARAM_FEED_INFO)
        }
        recyclerView = parent.findViewById(R.id.rv_comment_detail_content) as ExtendRecyclerView
        commentShare = parent.findViewById(R.id.iv_share_comment) as ImageView
        commentLike = parent.findViewById(R.id.iv_like_comment) as ImageView
        val commentInput = parent.findViewById(R.id.tv_bottom_input_view) as TextView
        // groupId is only read here; code keeps its own value
        if (TextUtils.isEmpty(code)) {
            groupId
        }

        // The wrapper receives the presenter together with the ids read above, so this must run
        // after those fields are filled.
        commentDetailWrapper = CommentDetailWrapper(recyclerView, parent,
                commentInput, groupId,
                code,
                presenter,
                commentId,
                feedInfo)
        // Passed as a string, so a missing clicked reply becomes "0".
        commentDetailWrapper.setClickedReplyId(clickedReplyId.toString())

        commentDetailWrapper.setReplyCountChangeListener(object : CommentDetailAdapter.ReplyCountChangeListener {
            // Uses the same title rule as showCommentDetail: a count of 3 gives the reply title
            // formatted with 3, while 0 or less gives the empty-reply title.
            override fun onReplyCountChanged(count: Int) {
                if (count > 0) {
                    var title = context.resources.getString(R.string.comment_detail_reply_title, count)
                    titleBarWrapper.setTitle(title)
                } else {
                    var title = context.resources.getString(R.string.comment_detail_null_reply_title)
                    titleBarWrapper.setTitle(title)
                }
            }
        })
        if (code.isNotEmpty()) {
            pageNum = 0
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is false only when the list sits at its top, so the
                // drawer collapses there and expands on any scroll away from it; this runs on
                // every scroll step.
                if (!recyclerView.canScrollVertically(-1)) {
                    titleBarWrapper.collapseDrawer()
                } else {
                    titleBarWrapper.expandDrawer()
                }

            }
        })
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        showLoadingView()
    }

    override fun initListeners(rootView: View?) {

        // Taps on the share icon are passed on to the host's onRetry.
        commentShare.setThrottledClickListener {
            titleBarWrapper.onRetry()
        }
        commentLike.setOnTouchListener(object : ThrottledClickListener() {
            override fun onClick(v: View?) {
                // Tracked with the state before the toggle, then userDigg flips at once and the
                // icon updates without waiting for the server; onDiggResult later replaces it with
                // the server's answer.
                trackLikeClick(userDigg)
                if (userDigg) {
                    userDigg = false
                    presenter.diggDownComment(commentId)
                } else {
                    userDigg = true
                    presenter.diggUpComment(commentId)
                }
                updateLikeIcon()
            }

            override fun interceptTouch(v: View?, ev: MotionEvent?): Boolean {
                // The digg view is built once, on the first touch, and needs the context to be a
                // LifecycleActivity; until it exists the touch is reported as not consumed.
                if (diggHelper == null) {
                    diggHelper = MultiDiggAnimators.createDiggView(context as LifecycleActivity)
                    diggHelper?.apply { setDuration(1000L) }
                }
                // When no digg view exists, the touch is not consumed and falls back to the
                // listener's normal handling.
                return diggHelper?.dispatchLikeTouch(v, userDigg, ev) ?: false
            }
        })
    }

    override fun loadData() {
        // Offset 0 asks for the detail from the start; every reload in this fragment uses the same
        // call.
        presenter.loadCommentDetail(commentId, 0)
    }

    /** The drawer has slid fully open; the list was laid out while it slid, so nothing waits for this. */
    fun onDrawerOpened() {
    }

    override fun onDiggResult(whetherUpOrDown: Boolean, totalDiggCount: Long) {
        // Takes the server result but does not refresh the icon here; the event posted next
        // reaches this fragment too, through onMessageEvent.
        userDigg = whetherUpOrDown
        EventBus.getDefault().post(FlagTimeEvent(whetherUpOrDown, totalDiggCount))
    }

    override fun onDestroy() {
        // Clears the activity's shared title so a later detail screen does not show this one's
        // title.
        CommentDetailActivity.defaultTitle = ""
        EventBus.getDefault().unregister(this)
        commentDetailWrapper.onRefresh()
        unregisterNetworkReceiver()
        super.onDestroy()
    }

    override fun showCommentDetail(comment: Comment?, comments: ArrayList<Reply>?, hotComments: ArrayList<Reply>?,
                                   totalReplyCount: Int, hasMore: Boolean, deleted: Boolean, replyOffset: Int,
                                   news: CommentNews?, stock: CommentStock?, reportReasons: List<String>?,
                                   reportable: Boolean?) {
        // The title is set first, so it still updates even when the comment turns out to be
        // deleted.
        if (totalReplyCount > 0) {
            var title = context.resources.getString(R.string.comment_detail_reply_title, totalReplyCount)
            titleBarWrapper.setTitle(title)
        } else {
            var title = context.resources.getString(R.string.comment_detail_null_reply_title)
            titleBarWrapper.setTitle(title)
        }
        // A deleted comment with no usable id ends the screen with a toast, and nothing below
        // runs. A deleted comment with a non-zero id is still shown and goes on to the ugcHelper
        // branch.
        if (deleted && (comment == null || comment.id == 0L)) {
            CenterToast.showToast(context, context.resources.getString(R.string.comment_delete_tips))
            activity?.finish()
            return
        }
        recyclerView.visibility = View.VISIBLE
        comment?.apply {
            userDigg = user_digg
            updateLikeIcon()
        }
        comment?.apply {
            // Fills a missing count from the response total: reply_count 0 with totalReplyCount 5
            // becomes 5.
            if (reply_count == 0) {
                reply_count = totalReplyCount
            }
        }
        if (comment?.user_info?.foucus_state != null) {
            focusState = comment.user_info?.foucus_state ?: 0
        }

        // For the user's own comment, null is passed for news and stock, so the wrapper gets no
        // linked news or stock.
        if (isSelf) {
            commentDetailWrapper.updateComments(comment, comments, hotComments, hasMore, deleted, replyOffset, null, null)
        } else {
            commentDetailWrapper.updateComments(comment, comments, hotComments, hasMore, deleted, replyOffset, news, stock)
        }

        commentDetailWrapper.ugcHelper?.let { ugcHelper ->
            if (deleted) {
                titleBarWrapper.showComment(ugcHelper, stock, news)
            }
        }

        if (reportReasons != null) {
            // A null reportable counts as not reportable.
            commentDetailWrapper.setReportReasons(reportReasons, reportable == true)
        }

        // shouldStartReply is cleared after the first call, so reloads started by events or
        // network changes do not open the reply input again.
        if (shouldStartReply) {
            shouldStartReply = false
            commentDetailWrapper.replyToComment(clickedReplyUsername, commentId, clickedReplyId, clickedReplyUserId)
        }
        // Runs only on the successful path, after the list has been filled.
        dismissAllAbnormalViews()
    }

    override fun showOfflineError() {
        recyclerView.visibility = View.GONE
        // The retry callback shows the loading view again and reloads from offset 0; returning
        // true marks the retry as handled.
        showErrorView(Handler.Callback {
            showLoadingView()
            presenter.loadCommentDetail(commentId, 0)
            return@Callback true
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        when (event) {
            is PendingCallbackState, is ErrorState-> {
                    presenter.loadCommentDetail(commentId, 0)
            }
            is RelationIdEvent -> {
                presenter.loadCommentDetail(commentId, 0)
            }
            is FlagTimeEvent -> {
                // Only events whose delay equals this comment's id change the like state, so
                // events for other comments are ignored.
                if (event.delay == commentId) {
                    userDigg = event.isVisible
                    updateLikeIcon()
                }
            }
        }
    }

    private fun updateLikeIcon() {
        // The icon shows the liked look through its selected state.
        commentLike.isSelected = userDigg
    }

    override fun onNetworkChanged() {
        super.onNetworkChanged()
        // Reloads only when the network is reachable again; losing the connection does nothing
        // beyond the base handling.
        if (NetworkUtils.isNetworkAvailable(context)) {
            presenter.loadCommentDetail(commentId, 0)
        }
    }

    override fun showLoading() {
        // The base loading view is shown only while isUgcAbsent is true, so later reloads do not
        // cover content that is already on screen.
        if (commentDetailWrapper.isUgcAbsent()) {
            super.showLoading()
        }
    }

    override fun showErrorMessage(msg: String) {
        commentDetailWrapper.showNetworkError(msg)
    }

    override fun resetLoading() {
        commentDetailWrapper.resetLoading()
    }

    private fun trackLikeClick(isUserDigg: Boolean) {
        // Starts from the feed parameters and then overwrites group_id, comment_id and status. If
        // the user had already liked the comment (isUserDigg true, so this tap unlikes it), status
        // is "0"; otherwise it is "1".
        val params = JSONObject(feedInfo).toStringMap().toMutableMap()
        params["group_id"] = groupId
        params["comment_id"] = commentId.toString()
        params["status"] = if (isUserDigg) "0" else "1"
        DeviceIdUtils.sendEvent("comment_detail_like_icon_click", params)
    }
}
