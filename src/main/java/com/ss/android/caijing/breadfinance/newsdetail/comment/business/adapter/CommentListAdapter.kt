/*
 * Adapts a comment list for a RecyclerView by passing item creation, binding, view types and row
 * counts to an inner comment view adapter, while keeping its own list of comment models plus a map
 * keyed by comment id. Taps reported by the inner adapter go through handlers set up in init. Each
 * handler sends an analytics event, asks for login, opens a detail screen or calls the operation
 * presenter, then calls the matching outer listener if one is set. Presenter results come back
 * through the view-interface callbacks, which show a toast and post an EventBus event. The
 * main-thread subscriber applies those events, and events from other screens, to the list and map,
 * calls refreshList and re-posts state events with the new counts. release must be called at the
 * end to cancel pending presenter calls and unregister from EventBus.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.business.adapter

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Reply
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.login.LoginDialog
import com.ss.android.caijing.breadfinance.newsdetail.activity.NewsDetailActivity
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.c.ReplyDeleteDialog
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.b.CommentOperationPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.b.ReplyPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.d.CommentActionView
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.d.ReplyView
import com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail.CommentDetailActivity
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.ReplyModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.CommentItemView
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter.CommentListAdapter as CommentViewAdapter
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter.ContentViewHolder
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.input.CommentInputDialog
import com.ss.android.caijing.breadfinance.newsdetail.comment.util.CommentViewUtils
import com.ss.android.caijing.breadfinance.newsdetail.event.CommentEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.FlagTimeEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.GroupEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.GroupFlagEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.GroupStateEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.PlainEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.RelationDetailEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.RelationIdEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.RelationInitEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.RelationStateEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.ReplyEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.TimeRangeEvent
import com.ss.android.caijing.breadfinance.toStringMap
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.BasePopDialog
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.EnterFrom
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * targetId is taken from stockCode when it is non-empty, otherwise from groupID. basicFeedInfo
 * must hold a JSON object, because every tracking method parses it and copies its keys into each
 * analytics event.
 */
class CommentListAdapter(private val context: Context,
                         val stockCode: String = "",
                         val groupID: String = "",
                         private val showEmptyView: Boolean = false,
                         private val stockType: String = "",
                         private val newsType: String = "",
                         private val basicFeedInfo: String = "{}") : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        CommentActionView, ReplyView {

    /**
     * Both callbacks run after the local list has already changed and receive that whole live
     * list. onCommentAdded fires only for a new top-level CommentEvent, and onCommentRemoved only
     * for a comment removed through RelationIdEvent.
     */
    interface CommentCountChangeNotify {
        fun onCommentAdded(commentModel: CommentModel, comments: List<CommentModel>)
        fun onCommentRemoved(commentModel: CommentModel, comments: List<CommentModel>)
    }

    /**
     * The outer listeners below are optional. Each one is called after this adapter's own handling
     * of the same tap.
     */
    private var replyItemClickListener: CommentViewAdapter.OnReplyItemClickListener? = null
    private var likeClickListener: CommentViewAdapter.OnLikeClickListener? = null
    private var replyChartClickListener: CommentViewAdapter.OnReplyChartClickListener? = null
    private var deleteClickListener: CommentItemView.DeleteCommentClickListener? = null
    private var commentItemClickListener: CommentViewAdapter.OnCommentItemClickListener? = null
    private var userInfoClickListener: CommentItemView.UserInfoClickListener? = null
    /**
     * Invoked with no arguments at the start of every refreshList, before the inner adapter
     * receives the current list.
     */
    private var commentListNotify: CommentViewAdapter.OnDeleteClickListener? = null
    private var commentCountChangeNotify: CommentCountChangeNotify? = null
    /**
     * Not seeded from setComments or addComments, so it counts net changes since construction. For
     * example, two incoming top-level CommentEvents followed by one RelationIdEvent removal leave
     * it at 1, whatever the loaded list size is.
     */
    private var commentCount = 0
    private var targetId: String = if (stockCode.isNotEmpty()) stockCode else groupID
    /**
     * Every RecyclerView call (holders, binding, view types, counts) is passed on to this inner
     * adapter. It only shows new data after refreshList gives it the list.
     */
    private val commentListView: CommentViewAdapter = CommentViewAdapter(context)
    val commentRequestManager: CommentOperationPresenter = CommentOperationPresenter(context)
    /**
     * comments and commentMap are kept in step: every insert or removal in the handlers touches
     * both. The map gives id lookup for events and blocks duplicate ids.
     */
    private var comments: MutableList<CommentModel> = mutableListOf()
    private val commentMap: HashMap<Long, CommentModel> = hashMapOf()
    /**
     * While false, getItemCount reports 0, so the RecyclerView shows nothing even though the data
     * is still held.
     */
    private var visible = true
    private val commentPostManager: ReplyPresenter = ReplyPresenter(context)
    private val commentInputDialog = CommentInputDialog(context)

    /**
     * Both presenters attach this adapter as their view before any request can be made. EventBus
     * registration comes last and lasts until release calls unregister.
     */
    init {
        commentPostManager.attachView(this)
        commentInputDialog.setMaxLength(Int.MAX_VALUE)
        commentRequestManager.attachView(this)
        initListeners()
        EventBus.getDefault().register(this)
    }

    fun createCommentViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return commentListView.createItemViewHolder(parent, viewType)
    }

    /**
     * The hidden state is applied only here, so hideComments and showComments must end with
     * notifyDataSetChanged (through refreshList) for the change to appear.
     */
    override fun getItemCount(): Int {
        return if (visible) commentListView.itemCount else 0
    }

    /**
     * Keeps the data and only makes the count report 0 until showComments is called.
     */
    fun hideComments() {
        visible = false
        refreshList()
    }

    fun showComments() {
        visible = true
        refreshList()
    }

    /**
     * Returns the inner adapter's real item count, which ignores the visible flag. getDataSize
     * returns the same value.
     */
    fun getCommentCount(): Int {
        return commentListView.getRealItemCount()
    }

    fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        commentListView.onBindViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        return commentListView.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createCommentViewHolder(parent, viewType)
    }

    /**
     * The cast holds because every holder is created by createCommentViewHolder, which returns a
     * ContentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as ContentViewHolder, position)
    }

    fun setEmptyText(emptyText: String) {
        commentListView.setEmptyText(emptyText)
    }

    fun setAltEmptyText(emptyText: String) {
        commentListView.setEmptyTextWithoutPic(emptyText)
    }

    fun getDataSize(): Int {
        return commentListView.getRealItemCount()
    }

    /**
     * The inner adapter gets the list and showEmptyView first; the local copies are updated
     * afterwards. toMutableList makes a new list, so later inserts and removals here do not change
     * the caller's list. If the list holds duplicate ids, the map keeps the last model for that id
     * while the list keeps both. A null list clears both local copies.
     */
    fun setComments(list: List<CommentModel>?) {
        commentListView.setComments(list, showEmptyView)
        if (list != null) {
            commentMap.clear()
            comments = list.toMutableList()
            for ((_, value) in comments.withIndex()) {
                commentMap[value.commentId] = value
            }
        } else {
            comments.clear()
            commentMap.clear()
        }
    }

    /**
     * Appends only models whose id is not yet in the map. The map is updated inside the loop, so
     * duplicates within the new list are skipped too. For example, with 5 already loaded, [5, 6,
     * 6] appends a single 6. Nothing is shown until refreshList runs.
     */
    fun addComments(list: List<CommentModel>?) {
        if (list == null) {
            return
        }
        for ((_, value) in list.withIndex()) {
            if (!commentMap.containsKey(value.commentId)) {
                commentMap[value.commentId] = value
                comments.add(value)
            }
        }
    }

    /**
     * Clears only the local copies. The inner adapter keeps its rows until refreshList hands it
     * the now-empty list.
     */
    fun clearComments() {
        comments.clear()
        commentMap.clear()
    }

    /**
     * Sets up this adapter's handlers on the inner adapter. Called once from init, so the outer
     * setters below only fill the optional forwarding targets.
     */
    private fun initListeners() {
        commentListView.setOnReplyItemClickListener(object : CommentViewAdapter.OnReplyItemClickListener {
            // Levels 1 and 2 open with every reply shown and pass the model's relationId as the
            // reply content. Other levels record a reply-content click and prefill the target
            // reply's id, user and content. For example, a level-0 comment with reply id 42 from
            // user "u" leads to CommentDetailActivity with replyId 42 and replyToUserId "u".
            override fun onReplyItemClick(view: View, model: CommentModel?, reply: ReplyModel?, position: Int, subPosition: Int) {
                if (model != null) {
                    when (model.level) {
                        1, 2 -> openDetailPage(model, true, reply?.commentId
                                ?: 0, "0", model.relationId, false)
                        else -> {
                            trackReplyContentClick(model.commentId.toString(), subPosition)
                            openDetailPage(model, false, reply?.commentId ?: 0, reply?.replyUserId
                                    ?: "0", reply?.replyContent ?: "", false)
                        }
                    }
                }
                // Forwarded even when model is null, in which case nothing else happens.
                replyItemClickListener?.onReplyItemClick(view, model, reply, position, subPosition)
            }

            // A long press on a null reply does nothing. On confirm, comments of level 1 or 2 use
            // deleteReply and all others use deleteCommentReply. Removal from the list waits for
            // the presenter's result event. The outer long-click listener is called as soon as the
            // dialog is shown, before the user confirms.
            override fun onReplyItemLongClick(view: View, model: CommentModel?, reply: ReplyModel?, position: Int, subPosition: Int) {
                if (reply == null) {
                    return
                }
                val dialog = ReplyDeleteDialog(context)
                dialog.setCancelListener(View.OnClickListener {
                    dialog.dismiss()
                })
                dialog.setConfirmListener(View.OnClickListener {
                    dialog.dismiss()
                    if (model != null && (model.level == 1 || model.level == 2)) {
                        commentRequestManager.deleteReply(reply.replyId, reply.commentId)
                    } else {
                        commentRequestManager.deleteCommentReply(reply.replyId, reply.commentId)
                    }
                })
                dialog.show()
                replyItemClickListener?.onReplyItemLongClick(view, model, reply, position, subPosition)
            }
        })
        // This handler does not change the model's like state or count. That happens later in the
        // FlagTimeEvent or GroupFlagEvent handlers. For levels 1 and 2 the request goes to
        // diggArticle with the action time, and is skipped when actionInfo is null. Any other
        // level uses diggComment or undiggComment with the comment id.
        commentListView.setOnLikeClickListener(object : CommentViewAdapter.OnLikeClickListener {
            override fun onLikeClick(model: CommentModel?, isLiked: Boolean, position: Int, view: View, subPosition: Int) {
                model ?: return
                trackLikeClick(model.commentId.toString(), subPosition, isLiked)
                when (model.level) {
                    1 -> {
                        model.actionInfo?.let {
                            commentRequestManager.diggArticle(isLiked, it.getActionTime(), 1)
                        }
                    }
                    2 -> {
                        model.actionInfo?.let {
                            commentRequestManager.diggArticle(isLiked, it.getActionTime(), 3)
                        }
                    }
                    else -> {
                        if (isLiked) {
                            commentRequestManager.diggComment(model.commentId)
                        } else {
                            commentRequestManager.undiggComment(model.commentId)
                        }
                    }
                }
                likeClickListener?.onLikeClick(model, isLiked, position, view, subPosition)
            }
        })
        commentListView.setOnReplyChartClickListener(object : CommentViewAdapter.OnReplyChartClickListener {
            override fun onReplyChartClick(view: View, model: CommentModel?, position: Int, isReply: Boolean) {
                if (model == null) {
                    return
                }
                // isReply is inverted for tracking: a reply tap (true) sends the reply-click
                // event, and a tap on the count (false) sends the reply-number event.
                trackReplyClick(model.commentId.toString(), position, !isReply)
                // Only replying needs a logged-in user
                if (isReply && !AccountManager.from(context).isLoggedIn()) {
                    LoginDialog.LoginHelper.startLogin(context, EnterFrom.NEWS_DETAIL)
                    return
                }
                // Past the login check, a reply opens the detail screen scrolled to the bottom
                // without expanding all replies. A count tap expands all replies and does not
                // scroll.
                replyChartClickListener?.onReplyChartClick(view, model, position, isReply)
                openDetailPage(model, !isReply, 0, "0", model.relationId, isReply)
            }
        })
        // Login is asked for before the dialog appears. On confirm, the delete request is sent and
        // the outer listener is told at once, before the result arrives. The row only disappears
        // once a removal event reaches the subscriber.
        commentListView.setOnDeleteClickListener(object : CommentItemView.DeleteCommentClickListener {
            override fun onDeleteClick(model: CommentModel?, view: View) {
                if (!AccountManager.from(context).isLoggedIn()) {
                    LoginDialog.LoginHelper.startLogin(context, EnterFrom.NEWS_DETAIL)
                } else {
                    model?.let {
                        val dialog = ReplyDeleteDialog(context)
                        dialog.setCancelListener(View.OnClickListener {
                            dialog.dismiss()
                        })
                        dialog.setConfirmListener(View.OnClickListener {
                            commentRequestManager.deleteComment(model.commentId)
                            deleteClickListener?.onDeleteClick(model, view)
                            dialog.dismiss()
                        })
                        dialog.show()
                    }
                }
            }
        })
        // A plain item tap opens the detail screen without expanding replies and without a preset
        // reply target.
        commentListView.setOnCommentItemClickListener(object : CommentViewAdapter.OnCommentItemClickListener {
            override fun onCommentItemClick(view: View, model: CommentModel, position: Int) {
                trackCommentClick(model.commentId.toString(), position)
                openDetailPage(model, false, 0, "0", model.relationId, false)
                commentItemClickListener?.onCommentItemClick(view, model, position)
            }
        })
        // Expands all replies in the opened screen. No outer listener exists for this tap.
        commentListView.setOnShowMoreReplyClickListener(object : CommentItemView.ShowMoreReplyClickListener {
            override fun onShowMoreReplyClick(view: View, model: CommentModel?, position: Int) {
                model ?: return
                reportAllReplyClick(model.commentId.toString(), position)
                openDetailPage(model, true, 0, "0", model.relationId, false)
            }
        })
        commentListView.setOnUserInfoClickListener(object : CommentItemView.UserInfoClickListener {
            override fun onUserInfoClick(model: CommentModel?, userId: String, view: View) {
                userInfoClickListener?.onUserInfoClick(model, userId, view)
            }
        })
        // A logged-in user's tap on the empty view only posts a PlainEvent for other subscribers
        // to handle. This adapter's own subscriber has no branch for it.
        commentListView.setOnEmptyClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                trackBlankCommentClick()
                if (!AccountManager.from(context).isLoggedIn()) {
                    LoginDialog.LoginHelper.startLogin(context, EnterFrom.NEWS_DETAIL)
                } else {
                    EventBus.getDefault().post(PlainEvent())
                }
            }
        })
    }

    /**
     * Level 0, or any comment without actionInfo, opens CommentDetailActivity with this screen's
     * stock, group and feed values. Levels 1 and 2 build their intents from actionInfo. A comment
     * of any other level that has actionInfo matches no branch, so nothing is opened.
     */
    private fun openDetailPage(model: CommentModel, showAll: Boolean, replyId: Long,
                               replyToUserId: String, replyToContent: String, scrollToBottom: Boolean) {
        // Comments of type 1 or 2 with action info open the linked news page instead of the comment detail
        if (model.level == 0 || model.actionInfo == null) {
            val intent = CommentDetailActivity.createIntent(context,
                    model.commentId, stockCode,
                    groupID, stockType, newsType, scrollToBottom, replyId, replyToUserId, replyToContent, basicFeedInfo)
            context.startActivity(intent)
        } else {
            when (model.level) {
                1 -> {
                    val actionInfo = model.actionInfo
                    val intent = actionInfo?.let {
                        // The action time is turned into a string and passed as the first
                        // identifier argument of the long-comment intent.
                        NewsDetailActivity.createLongCommentIntent(context, actionInfo.getActionTime().toString(), actionInfo.getActionUrl(), actionInfo.getActionText(), showAll, replyId, scrollToBottom)
                    }
                    context.startActivity(intent)
                }
                2 -> {
                    val actionInfo = model.actionInfo
                    val intent = actionInfo?.let {
                        // The same action time string is passed in two argument positions, along
                        // with the fixed "long_comment" label.
                        NewsDetailActivity.createWeiToutiaoIntent(context, actionInfo.getActionUrl(), actionInfo.getActionTime().toString(),
                                actionInfo.getActionTime().toString(), "long_comment", "", actionInfo.getActionText(), showAll, replyId, scrollToBottom)
                    }
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * The setters below only store forwarding targets. The internal handlers set in initListeners
     * stay in place and still run first.
     */
    fun setOnReplyItemClickListener(listener: CommentViewAdapter.OnReplyItemClickListener) {
        replyItemClickListener = listener
    }

    fun setOnUserInfoClickListener(listener: CommentItemView.UserInfoClickListener) {
        userInfoClickListener = listener
    }

    fun setOnLikeClickListener(listener: CommentViewAdapter.OnLikeClickListener) {
        likeClickListener = listener
    }

    fun setOnReplyChartClickListener(listener: CommentViewAdapter.OnReplyChartClickListener) {
        replyChartClickListener = listener
    }

    fun setOnDeleteClickListener(listener: CommentItemView.DeleteCommentClickListener) {
        deleteClickListener = listener
    }

    fun setOnCommentItemClickListener(listener: CommentViewAdapter.OnCommentItemClickListener) {
        commentItemClickListener = listener
    }

    /**
     * Unlike the setters above, these two hand the listener straight to the inner adapter instead
     * of storing it for forwarding.
     */
    fun setOnNoNetClickListener(listener: View.OnClickListener) {
        commentListView.setOnNoNetClickListener(listener)
    }

    fun setOnEmptyClickListener(listener: View.OnClickListener) {
        commentListView.setOnEmptyClickListener(listener)
    }

    fun setPopDialogHeightChangeListener(listener: BasePopDialog.PopDialogHeightChangeListener) {
        commentInputDialog.setPopDialogHeightChangeListener(listener)
    }

    /**
     * Nothing is stored here. The layout manager, first fully visible position and scroll delta go
     * straight to the inner adapter's onListScrolled.
     */
    fun setLayoutManager(layoutManager: LinearLayoutManager, firstCompletelyVisibleItemPosition: Int, dy: Int) {
        commentListView.onListScrolled(layoutManager, firstCompletelyVisibleItemPosition, dy)
    }

    fun refreshCommentView() {
        commentListView.resetDetailView()
    }

    /**
     * The FlagTimeEvent is handled by this class's own subscriber, which reads reviewId as a
     * comment id and success as the new liked state.
     */
    override fun showDeleteResult(success: Boolean, reviewId: Long) {
        EventBus.getDefault().post(FlagTimeEvent(success, reviewId))
    }

    /**
     * The id travels as a string. The GroupFlagEvent handler parses it back to Long to find the
     * comment.
     */
    override fun showReportResult(success: Boolean, reviewId: Long) {
        EventBus.getDefault().post(GroupFlagEvent(success, reviewId.toString()))
    }

    /**
     * On success the input is cleared and closed, and the reply, with default user fields filled
     * in, is posted as a ReplyEvent. The subscriber then adds it to its parent comment. On failure
     * the dialog is closed without clearing, so the typed text is still there when it is reopened.
     */
    override fun showReplyResult(success: Boolean, reply: Reply?) {
        if (success && reply != null) {
            commentInputDialog.clearInput()
            if (commentInputDialog.isShowing) {
                commentInputDialog.dismiss()
            }
            CenterToast.showToast(context, context.resources.getString(R.string.comment_post_success))
            EventBus.getDefault().post(ReplyEvent(CommentViewUtils.fillReplyUserDefaults(reply, context)))
        } else {
            CenterToast.showToast(context, context.resources.getString(R.string.comment_post_fail))
            if (commentInputDialog.isShowing) {
                commentInputDialog.dismiss()
            }
        }
    }

    override fun showDeleteReplyResult(success: Boolean, reviewId: Long, replyId: Long) {
        if (success) {
            CenterToast.showToast(context, context.resources.getString(R.string.comment_delete_success))
            // The TimeRangeEvent handler looks up event.start as the comment id and removes
            // event.end from that comment's replies.
            EventBus.getDefault().post(TimeRangeEvent(replyId, reviewId))
        } else {
            CenterToast.showToast(context, context.resources.getString(R.string.comment_delete_fail))
        }
    }

    /**
     * The RelationIdEvent handler first checks reviewId as a comment id. Only if no loaded comment
     * has that id does it parse the replyId string as a parent comment id.
     */
    override fun showPraiseReplyResult(success: Boolean, reviewId: Long, replyId: Long) {
        if (success) {
            CenterToast.showToast(context, context.resources.getString(R.string.comment_delete_success))
            EventBus.getDefault().post(RelationIdEvent(reviewId, replyId.toString()))
        } else {
            CenterToast.showToast(context, context.resources.getString(R.string.comment_delete_fail))
        }
    }

    /**
     * Paired with targetId as the relation id. If reviewId matches a loaded comment, the
     * RelationIdEvent handler removes it and lowers commentCount.
     */
    override fun showPraiseResult(success: Boolean, reviewId: Long) {
        if (success) {
            CenterToast.showToast(context, context.resources.getString(R.string.comment_delete_success))
            EventBus.getDefault().post(RelationIdEvent(reviewId, targetId))
        } else {
            CenterToast.showToast(context, context.resources.getString(R.string.comment_delete_fail))
        }
    }

    /**
     * Returns the live list, not a copy. Later events insert into and remove from the same object.
     */
    fun getComments(): List<CommentModel> {
        return comments
    }

    /**
     * Delivered on the main thread, so the handlers can change the lists and call
     * notifyDataSetChanged directly. Every branch does nothing when its id is not in commentMap,
     * except GroupEvent, which scans the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        when (event) {
            is RelationIdEvent -> {
                // event.time is first tried as a comment id. If it is not one, relationId is
                // parsed as the parent comment id and timestamp is removed as a reply of that
                // comment.
                if (commentMap.containsKey(event.time)) {
                    // The list entry is removed first, through the map lookup, and the map entry
                    // after. Both copies lose the same model before refreshList rebuilds the rows.
                    comments.remove(commentMap[event.time])
                    val commentModel = commentMap.remove(event.time)
                    refreshList()
                    commentModel?.let {
                        commentCountChangeNotify?.onCommentRemoved(it, comments)
                    }
                    // Removal uses false as the last argument, and the CommentEvent branch uses
                    // true for an addition.
                    commentCount--
                    EventBus.getDefault().post(RelationStateEvent(commentCount, targetId, false))
                } else if (commentMap.containsKey(CommentViewUtils.parseLongSafe(event.relationId))) {
                    val commentModel = commentMap[CommentViewUtils.parseLongSafe(event.relationId)]
                    commentModel?.removeReply(event.time)
                    refreshList()
                    commentModel?.let {
                        EventBus.getDefault().post(RelationStateEvent(it.replyCount, event.relationId, false))
                    }
                }
            }
            is TimeRangeEvent -> {
                // Here start is the comment id and end is the reply id. RelationDetailEvent is
                // posted only when the model and its id are both non-null.
                if (commentMap.containsKey(event.start)) {
                    val commentModel = commentMap[event.start]
                    commentModel?.removeReply(event.end)
                    refreshList()
                    val replyCount = commentModel?.replyCount
                    val commentId = commentModel?.commentId
                    commentId?.let {
                        replyCount?.let {
                            EventBus.getDefault().post(RelationDetailEvent(it, targetId, commentId, false))
                        }
                    }
                }
            }
            is FlagTimeEvent -> {
                // Count and state change only when the incoming state differs, so a repeated event
                // does not count twice. For example, comment 7 not liked with likeCount 3 and a
                // visible event becomes liked with 4; a second identical event leaves 4.
                // RelationInitEvent is posted in both cases.
                if (commentMap.containsKey(event.delay)) {
                    val flagTimeModel = commentMap[event.delay]
                    flagTimeModel ?: return
                    if (flagTimeModel.isDigged != event.isVisible) {
                        flagTimeModel.isDigged = event.isVisible
                        if (event.isVisible) {
                            flagTimeModel.likeCount++
                        } else {
                            flagTimeModel.likeCount--
                        }
                        refreshList()
                    }
                    EventBus.getDefault().post(RelationInitEvent(event.isVisible, targetId, flagTimeModel.commentId, flagTimeModel.likeCount))
                }
            }
            is GroupFlagEvent -> {
                // Same flip rule as FlagTimeEvent, keyed by the parsed group id. GroupStateEvent
                // is posted whether or not anything changed.
                if (commentMap.containsKey(CommentViewUtils.parseLongSafe(event.groupId))) {
                    val commentModel = commentMap[CommentViewUtils.parseLongSafe(event.groupId)]
                    commentModel?.let {
                        if (it.isDigged != event.visible) {
                            it.isDigged = event.visible
                            if (event.visible) {
                                it.likeCount++
                            } else {
                                it.likeCount--
                            }
                            refreshList()
                        }
                    }
                    commentModel?.let {
                        EventBus.getDefault().post(GroupStateEvent(it.likeCount, event.visible, targetId))
                    }
                }
            }
            is ReplyEvent -> {
                // The reply is inserted at index 0 of its parent's replies, so the newest reply
                // shows first. Replies whose parent is not loaded are ignored.
                if (commentMap.containsKey(event.reply.reply_to_comment_id)) {
                    val commentModel = commentMap[event.reply.reply_to_comment_id]
                    commentModel ?: return
                    commentModel.addReply(CommentViewUtils.buildReplyModel(event.reply, context), 0)
                    refreshList()
                    EventBus.getDefault().post(RelationDetailEvent(commentModel.replyCount, targetId, commentModel.commentId, true))
                }
            }
            is CommentEvent -> {
                // A new comment on this target goes to the top. For example, with targetId "123",
                // a CommentEvent for "123" with new id 9 is inserted first, and commentCount goes
                // from 0 to 1 before RelationStateEvent(1, "123", true) is posted. If the first
                // test fails, relationId is tried as a loaded parent comment id and the data is
                // added as a reply to that comment.
                if (targetId == event.relationId && !commentMap.containsKey(event.commentData.id)) {
                    val commentModel = CommentViewUtils.buildCommentModel(event.commentData, context)
                    comments.add(0, commentModel)
                    commentMap[commentModel.commentId] = commentModel
                    refreshList()
                    commentCountChangeNotify?.onCommentAdded(commentModel, comments)
                    commentCount++
                    EventBus.getDefault().post(RelationStateEvent(commentCount, targetId, true))
                } else if (commentMap.containsKey(CommentViewUtils.parseLongSafe(event.relationId))) {
                    val parentId = CommentViewUtils.parseLongSafe(event.relationId)
                    val commentModel = commentMap[parentId]
                    commentModel ?: return
                    commentModel.addReply(CommentViewUtils.buildReplyModelFromComment(event.commentData, parentId, context), 0)
                    refreshList()
                    EventBus.getDefault().post(RelationStateEvent(commentModel.replyCount, event.relationId, true))
                }
            }
            is GroupEvent -> {
                // Removes only the first comment whose action time, as a string, equals the group
                // id. Breaking right after the removal keeps the for loop from continuing over the
                // list it just changed. This removal neither calls commentCountChangeNotify nor
                // posts a state event.
                var refresh = false
                if (comments.isNotEmpty()) {
                    for ((_, value) in comments.withIndex()) {
                        if (value.actionInfo != null && value.actionInfo?.getActionTime().toString() == event.groupId) {
                            comments.remove(value)
                            commentMap.remove(value.commentId)
                            commentCount--
                            refresh = true
                            break
                        }
                    }
                }
                if (refresh) {
                    refreshList()
                }
            }
        }
    }

    /**
     * The outer notify runs first, then the inner adapter gets the current list, and
     * notifyDataSetChanged comes last. That last call makes the RecyclerView query getItemCount
     * again, which is 0 while hidden.
     */
    fun refreshList() {
        commentListNotify?.onDeleteClick()
        commentListView.setComments(comments)
        notifyDataSetChanged()
    }

    fun setCommentListNotify(listener: CommentViewAdapter.OnDeleteClickListener) {
        commentListNotify = listener
    }

    fun setCommentCountChangeNotify(notify: CommentCountChangeNotify) {
        commentCountChangeNotify = notify
    }

    /**
     * Cancels pending requests on both presenters so no result callbacks arrive later. It then
     * closes the input dialog and unregisters from EventBus, after which this adapter no longer
     * receives events.
     */
    fun release() {
        commentRequestManager.cancelCalls()
        commentPostManager.cancelCalls()
        if (commentInputDialog.isShowing) {
            commentInputDialog.dismiss()
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each tracker builds a fresh map from basicFeedInfo, so every key in it is sent too.
     * group_id, comment_id and position replace any keys of the same name. org.json throws
     * JSONException if basicFeedInfo is not a JSON object.
     */
    private fun trackBlankCommentClick() {
        val mutableMap = JSONObject(basicFeedInfo).toStringMap().toMutableMap()
        mutableMap["group_id"] = groupID.toString()
        DeviceIdUtils.sendEvent("feed_detail_blank_comment_click", mutableMap)
    }

    private fun trackCommentClick(id: String, position: Int) {
        val mutableMap = JSONObject(basicFeedInfo).toStringMap().toMutableMap()
        mutableMap["group_id"] = groupID.toString()
        mutableMap["comment_id"] = id
        // Positions are sent 1-based: the first row, position 0, is reported as "1".
        mutableMap["position"] = (position + 1).toString()
        DeviceIdUtils.sendEvent("feed_detail_comment_click", mutableMap)
    }

    private fun reportAllReplyClick(id: String, position: Int) {
        val mutableMap = JSONObject(basicFeedInfo).toStringMap().toMutableMap()
        mutableMap["group_id"] = groupID.toString()
        mutableMap["comment_id"] = id
        mutableMap["position"] = (position + 1).toString()
        DeviceIdUtils.sendEvent("feed_detail_comment_all_reply_click", mutableMap)
    }

    private fun trackReplyClick(id: String, position: Int, isNum: Boolean) {
        // isNum is the inverse of the tap's isReply flag, so a tap on the count picks the
        // reply_num event name.
        val event = if (isNum) "feed_detail_comment_reply_num_click" else "feed_detail_comment_reply_click"
        val mutableMap = JSONObject(basicFeedInfo).toStringMap().toMutableMap()
        mutableMap["group_id"] = groupID.toString()
        mutableMap["comment_id"] = id
        mutableMap["position"] = (position + 1).toString()
        DeviceIdUtils.sendEvent(event, mutableMap)
    }

    private fun trackLikeClick(id: String, position: Int, status: Boolean) {
        val event = "feed_detail_comment_like_click"
        val mutableMap = JSONObject(basicFeedInfo).toStringMap().toMutableMap()
        mutableMap["group_id"] = groupID.toString()
        mutableMap["comment_id"] = id
        mutableMap["position"] = (position + 1).toString()
        // The like state is sent as "1" for a like and "0" for an unlike.
        mutableMap["status"] = if (status) "1" else "0"
        DeviceIdUtils.sendEvent(event, mutableMap)
    }

    private fun trackReplyContentClick(id: String, position: Int) {
        val mutableMap = JSONObject(basicFeedInfo).toStringMap().toMutableMap()
        mutableMap["group_id"] = groupID.toString()
        mutableMap["comment_id"] = id
        mutableMap["position"] = (position + 1).toString()
        DeviceIdUtils.sendEvent("feed_detail_comment_reply_content_click", mutableMap)
    }

    /**
     * Report-reply results have no effect in this adapter: no toast and no event.
     */
    override fun showReportReplyResult(success: Boolean, reviewId: Long, replyId: Long) {}
}
