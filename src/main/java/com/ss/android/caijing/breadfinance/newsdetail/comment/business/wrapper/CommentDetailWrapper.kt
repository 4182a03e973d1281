/*
 * Drives a comment-detail screen: it sets up the recycler with its adapter, layout manager and
 * footer, and turns presenter results into reply rows. Paging starts from the first comment id
 * reported by pageLoader, which triggers presenter.loadCommentDetail at offset 0. After that, the
 * scroll listener calls loadNextPage whenever the last row is visible. Each result comes back
 * through updateComments, which stores hasMore and the offset and then calls bindComments to build
 * models, fill the adapter and schedule a jump to a clicked reply. A new request is sent only
 * after the caller has cleared requestSent with resetLoading, and onRefresh releases the adapter,
 * the handler's pending messages and pageLoader.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.business.wrapper

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.collection.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Comment
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentNews
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentStock
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Reply
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.adapter.CommentDetailAdapter
import com.ss.android.caijing.breadfinance.newsdetail.comment.commentdetail.a.CommentDetailPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.ReplyModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter.ContentViewHolder
import com.ss.android.caijing.breadfinance.newsdetail.comment.util.CommentViewUtils
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.toStringMap
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager
import com.ss.android.caijing.breadfinance.uiwidgets.FooterView
import com.ss.android.caijing.breadfinance.uiwidgets.utils.AnimatorUtils
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import org.jetbrains.anko.dip
import org.json.JSONObject

/**
 * commentId is only handed to pageLoader; groupID and code choose the adapter id, and
 * basicFeedInfo must be a JSON object string, because trackCommentClick parses it.
 */
class CommentDetailWrapper(val recyclerView: ExtendRecyclerView,
                           private val containerView: View,
                           private val bottomInputView: TextView,
                           private val groupID: String,
                           private val code: String,
                           val presenter: CommentDetailPresenter,
                           commentId: Long,
                           private val basicFeedInfo: String
) : ViewVisibilityController(recyclerView), d.a_2 {
    companion object {
        /**
         * Read by every PatchProxy.isSupport check below: when a check returns true,
         * accessDispatch handles the call and the method body is skipped, and each method passes
         * its own numeric id.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Falls back to the stock code when there is no group id
    private val adapter: CommentDetailAdapter by lazy {
        // Although lazy, the adapter is first touched in init when it is assigned to recyclerView,
        // so it always exists before the footer and pageLoader are set up.
        val id = if (groupID.isEmpty()) code else groupID
        CommentDetailAdapter(recyclerView.context, id, basicFeedInfo)
    }
    /**
     * Both the scroll listener and pageLoader cast this to LinearLayoutManager to read and set
     * positions.
     */
    private val layoutManager = AntiInconsistencyLinearLayoutManager(getContext())
    /**
     * Created with this as its second argument; bindComments sends it the scroll-target message,
     * and onRefresh clears whatever is still queued.
     */
    private val handler = d(Looper.getMainLooper(), this)

    /**
     * Set to true by loadNextPage and cleared only by resetLoading, so if the caller never resets
     * it after a response or error, no further page is requested.
     */
    private var requestSent = false
    private val footerView: FooterView
    /**
     * Starts as true and is replaced by each updateComments call; once it is false, loadNextPage
     * does nothing.
     */
    private var hasMore: Boolean = true
    /**
     * The offset of the next page, taken from the latest updateComments and passed back to the
     * presenter by loadNextPage.
     */
    private var replyOffset = 0
    /**
     * Built once, from the first bound comment whose id is non-zero; while it stays null,
     * loadNextPage sends nothing and isUgcAbsent returns true.
     */
    var ugcHelper :CommentModel? = null
        private set
    private val pageLoader :CommentAdapterBinder
    private var replyCountListener : CommentDetailAdapter.ReplyCountChangeListener? = null

    /**
     * An empty string means no reply was clicked, which disables the scroll-and-flash step in
     * bindComments.
     */
    private var clickedReplyId :String = ""

    init {
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        adapter.setEmptyText(getContext().resources.getString(R.string.comment_detail_null_reply_title))

        // Inflated with attachToRoot false because addFooterView adds it to the list itself;
        // hideLoading keeps it blank until the first load.
        footerView = LayoutInflater.from(recyclerView.context).inflate(R.layout.footer_view_layout, recyclerView, false) as FooterView
        footerView.setBackgroundResource(R.color.white)
        footerView.hideLoading()
        recyclerView.addFooterView(footerView)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (PatchProxy.isSupport(arrayOf(recyclerView, dx, dy), this, changeQuickRedirect, false, 4960, arrayOf(RecyclerView::class.java, Integer.TYPE, Integer.TYPE), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(recyclerView, dx, dy), this, changeQuickRedirect, false, 4960, arrayOf(RecyclerView::class.java, Integer.TYPE, Integer.TYPE), Void.TYPE)
                    return
                }
                super.onScrolled(recyclerView, dx, dy)
                // Example: with listItemCount 10 and last visible position 9, a downward or zero
                // scroll (dy >= 0) asks for the next page, while scrolling up (dy < 0) does not;
                // loadNextPage itself drops repeated calls.
                if ((layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == adapter.listItemCount - 1 && dy >= 0) {
                    loadNextPage()
                }
            }
        })

        // pageLoader receives the comment id given to the constructor and reports an id back
        // through onCommentId, which starts the first load at offset 0.
        pageLoader = CommentAdapterBinder(recyclerView,getContext(),groupID,commentId,layoutManager as LinearLayoutManager,basicFeedInfo)
        pageLoader.bindAdapter(adapter, object : CommentAdapterBinder.CommentIdCallback {
            override fun onCommentId(commentId: Long) {
                if (PatchProxy.isSupport(arrayOf(commentId), this, changeQuickRedirect, false, 4961, arrayOf(java.lang.Long.TYPE), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(commentId), this, changeQuickRedirect, false, 4961, arrayOf(java.lang.Long.TYPE), Void.TYPE)
                    return
                }
                presenter.loadCommentDetail(commentId,0)
            }
        },object : CommentDetailAdapter.ReplyCountChangeListener {
            override fun onReplyCountChanged(replyCount: Int) {
                if (PatchProxy.isSupport(arrayOf(replyCount), this, changeQuickRedirect, false, 4963, arrayOf(Integer.TYPE), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(replyCount), this, changeQuickRedirect, false, 4963, arrayOf(Integer.TYPE), Void.TYPE)
                    return
                }
                // Updates the background when the adapter's count changes, then forwards the count
                // to the external listener, which stays null until setReplyCountChangeListener is
                // called.
                if(replyCount == 0)
                    setEmptyBackground()
                else
                    setNonEmptyBackground()
                replyCountListener?.onReplyCountChanged(replyCount)
            }
        })
    }

    fun updateComments(comment: Comment?, comments: ArrayList<Reply>?, replies: ArrayList<Reply>?, hasMore: Boolean, isReplyMode: Boolean, offset: Int, commentNews: CommentNews?, commentStock: CommentStock?) {
        // hasMore and isReplyMode are passed to the dispatch as 1/0 bytes, while the signature
        // array still lists them as boolean types.
        if (PatchProxy.isSupport(arrayOf(comment, comments, replies, (if (hasMore) 1 else 0).toByte(), (if (isReplyMode) 1 else 0).toByte(), Integer.valueOf(offset), commentNews, commentStock), this, changeQuickRedirect, false, 4947, arrayOf(Comment::class.java, ArrayList::class.java, ArrayList::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Integer.TYPE, CommentNews::class.java, CommentStock::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(comment, comments, replies, (if (hasMore) 1 else 0).toByte(), (if (isReplyMode) 1 else 0).toByte(), Integer.valueOf(offset), commentNews, commentStock), this, changeQuickRedirect, false, 4947, arrayOf(Comment::class.java, ArrayList::class.java, ArrayList::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Integer.TYPE, CommentNews::class.java, CommentStock::class.java), Void.TYPE)
            return
        }
        // hasMore is stored before bindComments runs, so the footer choice below and any
        // scroll-triggered loadNextPage both see the new value.
        this.hasMore = hasMore
        replyOffset = offset

        bindComments(comment,comments,replies, isReplyMode, hasMore, commentNews,commentStock)
        // Example: hasMore false with 5 reply entries shows the no-more text; with 3 or fewer
        // entries, or while more pages remain, the footer is hidden.
        if (!this.hasMore && adapter.replyEntries.size > 3) {
            footerView.showNoMoreText()
        } else {
            footerView.hideLoading()
        }
    }

    fun setReportReasons(reasonList: List<String>, isFriendFeed: Boolean) {
        if (PatchProxy.isSupport(arrayOf(reasonList, (if (isFriendFeed) 1 else 0).toByte()), this, changeQuickRedirect, false, 4948, arrayOf(List::class.java, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(reasonList, (if (isFriendFeed) 1 else 0).toByte()), this, changeQuickRedirect, false, 4948, arrayOf(List::class.java, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        // The reasons are turned into report options with the context and the friend-feed flag,
        // then handed to pageLoader.
        pageLoader.setReasonList(CommentViewUtils.buildReportOptions(reasonList, isFriendFeed, getContext()))
    }

    /**
     * Turns one response into adapter data: it sets up the header comment, converts the comments
     * list into ReplyModels, replaces or appends the adapter contents, sets the background, and in
     * reply mode works out where the clicked reply sits.
     */
    private fun bindComments(comment: Comment?, comments: ArrayList<Reply>?, replies: ArrayList<Reply>?, isReplyMode: Boolean, hasMore: Boolean, commentNews: CommentNews?, commentStock: CommentStock?) {
        if (PatchProxy.isSupport(arrayOf(comment, comments, replies, (if (isReplyMode) 1 else 0).toByte(), (if (hasMore) 1 else 0).toByte(), commentNews, commentStock), this, changeQuickRedirect, false, 4949, arrayOf(Comment::class.java, ArrayList::class.java, ArrayList::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, CommentNews::class.java, CommentStock::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(comment, comments, replies, (if (isReplyMode) 1 else 0).toByte(), (if (hasMore) 1 else 0).toByte(), commentNews, commentStock), this, changeQuickRedirect, false, 4949, arrayOf(Comment::class.java, ArrayList::class.java, ArrayList::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, CommentNews::class.java, CommentStock::class.java), Void.TYPE)
            return
        }

        var headContentPosition: Int = 0;
        if (comment != null){
            // 评论信息
            if(comment.id != 0L) {
                // Runs only for the first comment with a non-zero id; later comments neither
                // rebuild ugcHelper nor rebind the input hint and click listener.
                if( ugcHelper == null) {
                    ugcHelper = CommentViewUtils.buildCommentModel(comment,getContext())

                    bottomInputView.hint = getContext().resources.getString(R.string.comment_reply_text,ugcHelper!!.userName)
                    bottomInputView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 4967, arrayOf(View::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 4967, arrayOf(View::class.java), Void.TYPE)
                                return
                            }
                            trackCommentClick(comment)
                            adapter.replyToComment()
                            // dip converts 800 dp to pixels for the context's density before the
                            // value is passed to pageLoader.
                            pageLoader.updateLastScrollY(getContext().dip(800))
                        }
                    })
                }
            }
            // Refreshed on every call, but it does nothing while ugcHelper is still null.
            if(comment.user_info != null) ugcHelper?.viewStatus = comment.user_info!!.foucus_state

        }

        // Holds models built from the comments argument, not from replies; in reply mode both
        // lists go to setComments.
        val repliesCopy = mutableListOf<ReplyModel>()
        //回复信息
        if (comments != null) {
            comments.forEachIndexed { index, reply ->
                repliesCopy.add(CommentViewUtils.buildReplyModel(reply,getContext()))
                // Matches by the reply id's string form. Example: with clickedReplyId "42" and the
                // reply at index 1, headContentPosition becomes 1 + 2 = 3.
                if(reply.id.toString() == clickedReplyId && !clickedReplyId.isEmpty() && isReplyMode)
                    headContentPosition = index + 2;
            }
        }

        // Reply mode replaces the whole data set, with the header model, the replies and the
        // comments. Any other mode only appends this page's comments.
        if (isReplyMode) {
            val replyModels = mutableListOf<ReplyModel>()
            if (replies != null) {
                for (reply in replies) {
                    replyModels.add(CommentViewUtils.buildReplyModel(reply,getContext()))
                }
            }
            adapter.setComments(ugcHelper,replyModels, repliesCopy, hasMore,commentNews, commentStock)
        } else adapter.appendComments(repliesCopy, hasMore)
        adapter.notifyDataSetChanged()
        // Chosen from the adapter's replyEntries after binding, so an appended empty page keeps
        // the earlier state.
        if(adapter.replyEntries.isEmpty())
            setEmptyBackground()
        else
            setNonEmptyBackground()

        // A non-empty replies list shifts the target down by its size plus one. Example: a
        // position of 3 and 2 replies gives 3 + 3 = 6. If nothing matched and replies is empty,
        // the position stays 0 and no message is sent.
        if(isReplyMode&& !clickedReplyId.isEmpty()){
            if(replies != null && !replies.isEmpty())
                headContentPosition += replies.size+1
            if(headContentPosition>0) {
                // The target adapter position travels in arg1 and is read back in handleMsg.
                val msg = Message()
                msg.arg1 = headContentPosition
                handler.sendMessage(msg)
            }
        }

    }

    fun showNetworkError(msg: String) {
        if (PatchProxy.isSupport(arrayOf(msg), this, changeQuickRedirect, false, 4950, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(msg), this, changeQuickRedirect, false, 4950, arrayOf(String::class.java), Void.TYPE)
            return
        }
        // Tapping the footer calls loadNextPage again and returns true. The retry still needs
        // requestSent to have been cleared with resetLoading.
        footerView.showMessage(R.string.network_error_text, Handler.Callback {
            loadNextPage()
            true
        })
    }

    fun loadNextPage() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4951, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4951, arrayOf(), Void.TYPE)
            return
        }
        // Skips the call when no more pages are left or a request is still in flight.
        if (!hasMore || requestSent) return
        if(ugcHelper==null) return
        requestSent = true
        footerView.showLoading()
        // Asks the presenter for the page that starts at replyOffset, using the comment id kept in
        // ugcHelper.
        presenter.loadCommentDetail(ugcHelper!!.commentId, replyOffset)
    }

    fun resetLoading() {
        // Must be called by the presenter side after each load finishes or fails, or paging stays
        // blocked.
        requestSent = false
    }

    fun isUgcAbsent():Boolean{
        return ugcHelper == null
    }

    /**
     * Must be called before the reply-mode updateComments call that should jump to this reply.
     */
    fun setClickedReplyId(clickedReplyID :String){
        if (PatchProxy.isSupport(arrayOf(clickedReplyID), this, changeQuickRedirect, false, 4952, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(clickedReplyID), this, changeQuickRedirect, false, 4952, arrayOf(String::class.java), Void.TYPE)
            return
        }
        this.clickedReplyId = clickedReplyID
    }

    fun setReplyCountChangeListener(onReplyCountChangeListener : CommentDetailAdapter.ReplyCountChangeListener){
        if (PatchProxy.isSupport(arrayOf<Any>(onReplyCountChangeListener), this, changeQuickRedirect, false, 4953, arrayOf<Class<*>>(CommentDetailAdapter.ReplyCountChangeListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(onReplyCountChangeListener), this, changeQuickRedirect, false, 4953, arrayOf<Class<*>>(CommentDetailAdapter.ReplyCountChangeListener::class.java), Void.TYPE)
            return
        }
        this.replyCountListener = onReplyCountChangeListener
    }


    fun replyToComment(replyToUsername: String, commentId: Long, replyId: Long, replyToReplyUserID: String) {
        if (PatchProxy.isSupport(arrayOf(replyToUsername, java.lang.Long.valueOf(commentId), java.lang.Long.valueOf(
                        replyId), replyToReplyUserID), this, changeQuickRedirect, false, 4954, arrayOf(String::class.java, java.lang.Long.TYPE, java.lang.Long.TYPE, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(replyToUsername, java.lang.Long.valueOf(commentId), java.lang.Long.valueOf(
                    replyId), replyToReplyUserID), this, changeQuickRedirect, false, 4954, arrayOf(String::class.java, java.lang.Long.TYPE, java.lang.Long.TYPE, String::class.java), Void.TYPE)
            return
        }
        // Passes the reply target's user name, ids and user id straight to the adapter's input.
        adapter.showReplyInput(replyToUsername, commentId, replyId, replyToReplyUserID)
    }

    /**
     * Chosen by bindComments and by the reply-count callback when there are no reply entries.
     */
    private fun setEmptyBackground() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4955, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4955, arrayOf(), Void.TYPE)
            return
        }
        containerView.setBackgroundResource(R.color.white)
    }

    private fun setNonEmptyBackground() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4956, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4956, arrayOf(), Void.TYPE)
            return
        }
        containerView.setBackgroundResource(R.color.white)
    }

    // Scrolls to the clicked reply and then flashes its content view
    override fun handleMsg(msg: Message?) {
        if (PatchProxy.isSupport(arrayOf(msg), this, changeQuickRedirect, false, 4957, arrayOf(Message::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(msg), this, changeQuickRedirect, false, 4957, arrayOf(Message::class.java), Void.TYPE)
            return
        }
        if(msg !=null){
            // Despite its name, dx holds the adapter position from arg1, not a scroll distance.
            val dx :Int = msg.arg1
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(dx,0)

            // The 200 ms delay lets the scroll lay out the row first. If there is no holder for
            // that position, or it is not a ContentViewHolder, contentView is null when passed to
            // flashHeaderColor.
            recyclerView.postDelayed(object : Runnable {
                override fun run() {
                    if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4965, arrayOf(), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4965, arrayOf(), Void.TYPE)
                        return
                    }
                    val holder = recyclerView.findViewHolderForAdapterPosition(dx)
                    val contentView = (holder as? ContentViewHolder)?.contentView
                    AnimatorUtils.flashHeaderColor(getContext(), contentView)
                }

            },200)
        }
    }

    override fun onRefresh() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4958, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4958, arrayOf(), Void.TYPE)
            return
        }
        // Releases the adapter and pageLoader and drops queued scroll messages, so no jump fires
        // after release, before handing over to the base refresh.
        adapter.release()
        handler.removeCallbacksAndMessages(null)
        pageLoader.release()
        super.onRefresh()
    }

    private fun trackCommentClick(comment: Comment) {
        if (PatchProxy.isSupport(arrayOf(comment), this, changeQuickRedirect, false, 4959, arrayOf(Comment::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(comment), this, changeQuickRedirect, false, 4959, arrayOf(Comment::class.java), Void.TYPE)
            return
        }
        // Starts from every key in basicFeedInfo as strings and overwrites group_id and comment_id
        // with this comment's values. A string that is not a JSON object makes the JSONObject
        // constructor throw JSONException.
        val args = JSONObject(basicFeedInfo).toStringMap().toMutableMap()
        args.put("group_id", comment.group_id.toString())
        args.put("comment_id", comment.id.toString())
        DeviceIdUtils.sendEvent("comment_detail_box_click",args)
    }
}
