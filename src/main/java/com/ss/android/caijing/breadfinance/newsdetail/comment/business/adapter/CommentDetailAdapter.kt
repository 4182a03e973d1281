/*
 * A RecyclerView adapter that lays out its rows by position: the head comment first when set, then
 * the hot replies followed by the ordinary replies, or one plain text row when no reply is listed.
 * It is also the view of two presenters attached at construction: ReplyPresenter sends what is
 * typed into a single reused input dialog, and CommentOperationPresenter carries out likes and
 * deletes, each answering through the ReplyView and CommentActionView callbacks below. The caller
 * fills the list with setComments or appendComments and must notify the adapter itself, since
 * neither notifies. Outer listeners set through the setters are only told of clicks. release()
 * ends the presenters' work and detaches them.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.business.adapter

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Reply
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentNews
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentStock
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.b.CommentOperationPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.b.ReplyPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.c.ReplyDeleteDialog
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.d.CommentActionView
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.d.ReplyView
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.ReplyModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.CommentDetailItemView
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.CommentItemView
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter.CommentListAdapter
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter.ContentViewHolder
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.input.CommentInputDialog
import com.ss.android.caijing.breadfinance.newsdetail.comment.util.CommentViewUtils
import com.ss.android.caijing.breadfinance.newsdetail.event.RelationIdEvent
import com.ss.android.caijing.breadfinance.newsdetail.event.ReplyEvent
import com.ss.android.caijing.breadfinance.uiwidgets.BasePopDialog
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import org.greenrobot.eventbus.EventBus

/**
 * The comment detail list: the head comment first, then its hot replies and all replies (a tap
 * answers it), or an empty row when there are none. The
 * reply box posts through ReplyPresenter; a sent reply goes to the top of the list and, by a
 * ReplyEvent, to the article's comment list. A reply's like goes to the server. The user's own
 * reply, and own head comment, are deleted as the article's comment list deletes them, once confirmed.
 */
class CommentDetailAdapter(private val context: Context, private val groupId: String, private val basicFeedInfo: String)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ReplyView, CommentActionView {

    /**
     * Told the head comment's reply count after a sent reply, or the size of replyEntries when
     * there is no head.
     */
    interface ReplyCountChangeListener {
        fun onReplyCountChanged(count: Int)
    }

    /**
     * Told of a tap on a reply row's text, just before the reply box opens for that reply.
     */
    interface ReplyReplyChartClickListener {
        fun onReplyReplyChartClick(m: ReplyModel?, view: View)
    }

    /**
     * Told after the like has already gone to the server; pos indexes the combined
     * hot-plus-ordinary replies, not the adapter position.
     */
    interface ReplyLikeClickListener {
        fun onReplyLikeClick(m: ReplyModel?, isLike: Boolean, pos: Int, view: View)
    }

    /**
     * Told when the delete confirmation for a reply is shown, not when the reply is deleted.
     */
    interface ReplyDeleteClickListener {
        fun onReplyDeleteClick(m: ReplyModel?, view: View)
    }

    /**
     * Null means there is no head row, so every reply row moves up by one position.
     */
    private var head: CommentModel? = null
    private var news: CommentNews? = null
    private var stock: CommentStock? = null
    /**
     * Always listed before replyEntries; setComments replaces both lists at once.
     */
    private val hotReplies = mutableListOf<ReplyModel>()
    /**
     * A sent reply is inserted at index 0, which puts it right after the hot replies.
     */
    val replyEntries = mutableListOf<ReplyModel>()
    private var hasMore = false
    /**
     * Shown by the empty row; setEmptyText does not redraw it.
     */
    private var emptyText = ""

    /**
     * Each of these stays null until its setter is called, and a null listener means that click is
     * not passed on.
     */
    private var replyChartClickListener: CommentItemView.ReplyChartClickListener? = null
    private var replyReplyChartClickListener: ReplyReplyChartClickListener? = null
    private var likeClickListener: CommentItemView.LikeClickListener? = null
    private var replyLikeClickListener: ReplyLikeClickListener? = null
    private var replyDeleteClickListener: ReplyDeleteClickListener? = null
    private var newsCardClickListener: CommentListAdapter.OnNewsCardClickListener? = null
    private var diggListClickListener: CommentItemView.DiggCountClickListener? = null
    private var replyCountChangeListener: ReplyCountChangeListener? = null
    private var heightChangeListener: BasePopDialog.PopDialogHeightChangeListener? = null
    private var userInfoClickListener: CommentItemView.UserInfoClickListener? = null
    private var contentOperationListener: CommentItemView.ContentOperationListener? = null
    private var followClickListener: CommentDetailItemView.FollowClickListener? = null
    private var reportClickListener: CommentDetailItemView.ReportClickListener? = null

    private val replyPresenter = ReplyPresenter(context)
    private val operationPresenter = CommentOperationPresenter(context)
    /**
     * Built on the first showReplyInput and reused afterwards; its send listener reads
     * replyToReplyId and replyToUserId at send time.
     */
    private var inputDialog: CommentInputDialog? = null
    /** The reply being answered: 0 answers the head comment itself. */
    private var replyToReplyId = 0L
    /**
     * Empty when the head comment itself is answered.
     */
    private var replyToUserId = ""

    /**
     * Both presenters answer through this adapter until release() detaches them.
     */
    init {
        replyPresenter.attachView(this)
        operationPresenter.attachView(this)
    }

    /** Rows before the replies: the head comment, when there is one. */
    private fun headCount() = if (head != null) 1 else 0

    /**
     * A new concatenated list on every call, so indices from it count hot replies first;
     * getItemCount, getItemViewType and bindReply all rebuild it.
     */
    private fun replies(): List<ReplyModel> = hotReplies + replyEntries

    /** Every row: head, replies, and the empty row when there is no reply. */
    val listItemCount: Int
        get() = itemCount

    /**
     * The empty row takes the place of replies when there are none: head with no replies gives 2
     * rows, no head with 3 replies gives 3, neither gives 1.
     */
    override fun getItemCount(): Int = headCount() + Math.max(replies().size, 1)

    /**
     * With a head, position 0 is the head; any other position is the empty row when no reply
     * exists, otherwise a reply.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < headCount() -> TYPE_HEAD
        replies().isEmpty() -> TYPE_EMPTY
        else -> TYPE_REPLY
    }

    /**
     * The empty row's view is a plain TextView built in code, full width and wrapping its text.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEAD -> ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_list_detail_comment_item, parent, false))
        TYPE_REPLY -> ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_list_comment_item, parent, false))
        else -> object : RecyclerView.ViewHolder(TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}
    }

    /**
     * A reply's index is its position minus the head row: with a head, position 3 binds
     * replies()[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEAD -> bindHead(holder as ContentViewHolder)
            TYPE_REPLY -> bindReply((holder as ContentViewHolder).contentView as CommentItemView, position - headCount())
            else -> (holder.itemView as TextView).text = emptyText
        }
    }

    /**
     * Holders are reused, so the listeners are set again on each bind; one whose field is still
     * null is not set.
     */
    private fun bindHead(holder: ContentViewHolder) {
        val model = head ?: return
        // Nothing is bound when the inflated content view is not a CommentDetailItemView.
        val view = holder.contentView as? CommentDetailItemView ?: return
        view.bindCommentItem(model)
        likeClickListener?.let { view.setOnLikeClickListener(it) }
        diggListClickListener?.let { view.setOnDiggListClickListener(it) }
        userInfoClickListener?.let { view.setOnUserInfoClickListener(it) }
        contentOperationListener?.let { view.setContentOperationListener(it) }
        followClickListener?.let { view.setFollowClickListener(it) }
        reportClickListener?.let { view.setReportClickListener(it) }
        view.setOnDeleteCommentListener(object : CommentItemView.DeleteCommentClickListener {
            override fun onDeleteClick(commentModel: CommentModel?, view: View) = confirmDelete(null)
        })
        // A tap on the head's text tells the outer listener (false) and opens the reply box for
        // the head.
        view.setContentClickListener(View.OnClickListener { v ->
            replyChartClickListener?.onReplyChartClick(model, false, v)
            replyToComment()
        })
    }

    /**
     * A reply shows as a comment row in the detail style: a long press on its text offers copy, and
     * report for another user's reply (the own one is the "hot" one, with its delete button).
     */
    private fun bindReply(view: CommentItemView, index: Int) {
        // Indices 0 to hotReplies.size - 1 are hot replies, the rest come from replyEntries.
        val reply = replies()[index]
        view.setStyle(CommentItemView.CommentItemStyle.SHOW_DETAIL_REPLAY)
        // A tap on a user in the built comment reports the head comment with the user id taken
        // from reply.replyForUserId.
        view.bindCommentItem(CommentViewUtils.buildCommentFromReply(reply, context,
                View.OnClickListener { v -> userInfoClickListener?.onUserInfoClick(head, reply.replyForUserId, v) }))
        userInfoClickListener?.let { view.setOnUserInfoClickListener(it) }
        contentOperationListener?.let { view.setContentOperationListener(it) }
        view.setOnLikeClickListener(object : CommentItemView.LikeClickListener {
            override fun onLikeClick(commentModel: CommentModel?, isDigg: Boolean, likeCount: Int, view: View) {
                // The like is sent to the server first, then the outer listener is told, with
                // isDigg as the view reports it.
                operationPresenter.setReplyDigg(reply.replyId, reply.commentId, isDigg)
                replyLikeClickListener?.onReplyLikeClick(reply, isDigg, index, view)
            }
        })
        view.setContentClickListener(View.OnClickListener { v ->
            replyReplyChartClickListener?.onReplyReplyChartClick(reply, v)
            // The reply's commentId becomes replyToReplyId, which the send later passes to
            // sendReply alongside the head's id.
            showReplyInput(reply.userName, head?.commentId ?: 0L, reply.commentId, reply.replyUserId)
        })
        view.setOnDeleteCommentClickListener(object : CommentItemView.DeleteCommentClickListener {
            override fun onDeleteClick(commentModel: CommentModel?, view: View) {
                confirmDelete(reply)
                replyDeleteClickListener?.onReplyDeleteClick(reply, view)
            }
        })
    }

    /** Deletes the reply, or with none the head comment itself, once confirmed. */
    private fun confirmDelete(reply: ReplyModel?) {
        // A new dialog on every request; cancel only dismisses it.
        val dialog = ReplyDeleteDialog(context)
        dialog.setCancelListener(View.OnClickListener { dialog.dismiss() })
        dialog.setConfirmListener(View.OnClickListener {
            dialog.dismiss()
            // A null reply means the head comment; the head's level picks which delete call is
            // used for a reply, and a null head falls to deleteCommentReply.
            if (reply == null) {
                head?.let { operationPresenter.deleteComment(it.commentId) }
            } else if (head?.level == 1 || head?.level == 2) {
                operationPresenter.deleteReply(reply.replyId, reply.commentId)
            } else {
                operationPresenter.deleteCommentReply(reply.replyId, reply.commentId)
            }
        })
        dialog.show()
    }

    /**
     * The presenter names the deleted reply first, then its comment. The page reloads its comment on
     * the RelationIdEvent, and the article's comment list drops the reply.
     */
    override fun showDeleteReplyResult(success: Boolean, replyId: Long, commentId: Long) {
        CenterToast.showToast(context, context.getString(if (success) R.string.comment_delete_success else R.string.comment_delete_fail))
        // Only a success posts the event, carrying the reply id and its comment id as text.
        if (success) EventBus.getDefault().post(RelationIdEvent(replyId, commentId.toString()))
    }

    override fun showPraiseReplyResult(success: Boolean, replyId: Long, commentId: Long) = showDeleteReplyResult(success, replyId, commentId)

    /**
     * The presenter's answer to deleteComment: the article's comment list drops the comment, and the
     * page reloads it, finds it deleted and ends.
     */
    override fun showPraiseResult(success: Boolean, commentId: Long) {
        CenterToast.showToast(context, context.getString(if (success) R.string.comment_delete_success else R.string.comment_delete_fail))
        // Unlike a reply's deletion, this event carries the article's groupId as its second value.
        if (success) EventBus.getDefault().post(RelationIdEvent(commentId, groupId))
    }

    override fun showDeleteResult(success: Boolean, commentId: Long) {}

    override fun showReportResult(success: Boolean, commentId: Long) {}

    override fun showReportReplyResult(success: Boolean, commentId: Long, replyId: Long) {}

    /**
     * Takes effect only on the next bind of the empty row.
     */
    fun setEmptyText(emptyText: String) {
        this.emptyText = emptyText
    }

    /** Replaces the list: the head comment, its hot replies and the first page of replies. */
    fun setComments(head: CommentModel?, hotReplies: List<ReplyModel>, replies: List<ReplyModel>, hasMore: Boolean,
                    news: CommentNews?, stock: CommentStock?) {
        // Nothing is redrawn here: the caller must notify the adapter afterwards.
        this.head = head
        this.news = news
        this.stock = stock
        // The lists are copied into the adapter's own, so the caller's lists can change later
        // without effect here.
        this.hotReplies.clear()
        this.hotReplies.addAll(hotReplies)
        replyEntries.clear()
        replyEntries.addAll(replies)
        this.hasMore = hasMore
    }

    /** Adds a further page of replies, leaving out those already listed. */
    fun appendComments(replies: List<ReplyModel>, hasMore: Boolean) {
        // Each kept reply is added before the next is checked, so duplicates within the same page
        // are dropped too; hotReplies are not checked. A page of ids 7, 7, 8 against a listed 8
        // adds one 7.
        replies.filterTo(replyEntries) { r -> replyEntries.none { it.commentId == r.commentId } }
        this.hasMore = hasMore
    }

    /**
     * Called when the reply box reports no height: on its first layout, and once it closes. The
     * list keeps no room for the box (updateScrollPosition only scrolls), so there is nothing to
     * clear, and the replies stay listed.
     */
    fun clearList() {
    }

    /** Keeps the row under lastScrollY in view when the reply box grows to maxHeight. */
    fun updateScrollPosition(layoutManager: LinearLayoutManager, lastScrollY: Int, maxHeight: Int) {
        // Scrolls only when a row is visible and maxHeight exceeds lastScrollY, e.g. 500 over 300;
        // the last visible row is then put at the top.
        val last = layoutManager.findLastVisibleItemPosition()
        if (last >= 0 && maxHeight > lastScrollY) {
            layoutManager.scrollToPositionWithOffset(last, 0)
        }
    }

    /** Opens the reply box for the head comment. */
    fun replyToComment() {
        // Without a head comment no reply box opens.
        val model = head ?: return
        // A replyId of 0 and an empty user id mark the head comment as the one answered.
        showReplyInput(model.userName, model.commentId, 0L, "")
    }

    fun showReplyInput(replyToUsername: String, commentId: Long, replyId: Long, replyToReplyUserID: String) {
        // Set before the dialog shows, because the shared send listener reads these fields when
        // the text is sent.
        replyToReplyId = replyId
        replyToUserId = replyToReplyUserID
        // The height listener is passed on only when the dialog is created; one set later does not
        // reach an existing dialog.
        val dialog = inputDialog ?: CommentInputDialog(context).also { d ->
            inputDialog = d
            d.setReplyListener(object : CommentInputDialog.SendReplyListener {
                override fun onReplySent(text: String) {
                    // Sends under the head's comment id at send time, or 0 without a head,
                    // whatever commentId showReplyInput got.
                    replyPresenter.sendReply(text, head?.commentId ?: 0L, replyToReplyId, replyToUserId)
                }
            })
            heightChangeListener?.let { d.setPopDialogHeightChangeListener(it) }
        }
        dialog.setHintText(context.getString(R.string.comment_reply_text, replyToUsername))
        // The dialog is keyed by the reply answered, or by the comment when replyId is 0.
        dialog.showForCommentId(if (replyId != 0L) replyId else commentId)
    }

    override fun showReplyResult(success: Boolean, reply: Reply?) {
        // On failure the dialog stays open with the typed text.
        if (!success || reply == null) return
        inputDialog?.clearInput()
        inputDialog?.dismiss()
        // New replies go to the top of replyEntries, so they appear right after the hot replies.
        replyEntries.add(0, CommentViewUtils.buildReplyModel(reply, context))
        EventBus.getDefault().post(ReplyEvent(CommentViewUtils.fillReplyUserDefaults(reply, context)))
        // The head's count is raised locally: 4 becomes 5, and that 5 is what the listener
        // receives.
        head?.let { it.replyCount = it.replyCount + 1 }
        notifyDataSetChanged()
        replyCountChangeListener?.onReplyCountChanged(head?.replyCount ?: replyEntries.size)
    }

    /**
     * Dismisses the open dialog and cancels pending calls before detaching, so late answers no
     * longer reach this adapter.
     */
    fun release() {
        inputDialog?.dismiss()
        replyPresenter.cancelCalls()
        replyPresenter.detachView()
        operationPresenter.cancelCalls()
        operationPresenter.detachView()
    }

    fun setReplyChartClickListener(l: CommentItemView.ReplyChartClickListener) { replyChartClickListener = l }
    fun setReplyReplyChartClickListener(l: ReplyReplyChartClickListener) { replyReplyChartClickListener = l }
    fun setLikeClickListener(l: CommentItemView.LikeClickListener) { likeClickListener = l }
    fun setReplyLikeClickListener(l: ReplyLikeClickListener) { replyLikeClickListener = l }
    fun setReplyDeleteClickListener(l: ReplyDeleteClickListener) { replyDeleteClickListener = l }
    fun setOnNewsCardClickListener(l: CommentListAdapter.OnNewsCardClickListener) { newsCardClickListener = l }
    fun setDiggListClickListener(l: CommentItemView.DiggCountClickListener) { diggListClickListener = l }
    fun setReplyCountChangeListener(l: ReplyCountChangeListener) { replyCountChangeListener = l }
    fun setPopDialogHeightChangeListener(l: BasePopDialog.PopDialogHeightChangeListener) { heightChangeListener = l }
    fun setUserInfoClickListener(l: CommentItemView.UserInfoClickListener) { userInfoClickListener = l }
    fun setContentOperationListener(l: CommentItemView.ContentOperationListener) { contentOperationListener = l }
    fun setFollowClickListener(l: CommentDetailItemView.FollowClickListener) { followClickListener = l }
    fun setReportClickListener(l: CommentDetailItemView.ReportClickListener) { reportClickListener = l }

    companion object {
        /**
         * The row types from getItemViewType, chosen in onCreateViewHolder and onBindViewHolder.
         */
        const val TYPE_HEAD = 0
        const val TYPE_REPLY = 1
        const val TYPE_EMPTY = 2
    }
}
