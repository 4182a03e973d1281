/*
 * Builds the comment section below a news detail page and feeds it from a CommentListPresenter.
 * Construction adds a title row, creates the adapter and, when groupId is non-empty, requests the
 * first page of comments. The presenter answers through showComments and appendComments, which
 * turn each Comment into a CommentModel for the adapter. Two more paths trigger loading: a page
 * scroll listener that asks for more near the end, and a DataCenter "finishload" observer that
 * either binds held comments or reloads from scratch. onRefresh ends both paths, and in every
 * method a true PatchProxy.isSupport hands the call to PatchProxy.accessDispatch instead of
 * running the body.
 */
package com.ss.android.caijing.breadfinance.newsdetail.wrapper

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Comment
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.datacenter.Observer
import com.ss.android.caijing.breadfinance.newsdetail.comment.presenter.CommentListPresenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.presenter.CommentListView
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.adapter.CommentListAdapter
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.util.CommentViewUtils
import com.ss.android.caijing.breadfinance.newsdetail.ui.a.ListScroller
import com.ss.android.caijing.breadfinance.newsdetail.ui.a.OverlayHost
import com.ss.android.caijing.breadfinance.newsdetail.ui.a.ScrollListenerRegistry
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast

/**
 * Wrapper of comment component below the news detail.
 */
class NewsCommentWrapper(
        private val viewContainer: LinearLayout,
        val groupId: String,
        val dataCenter: DataCenter,
        val pageContainer: OverlayHost
) : ViewVisibilityController(viewContainer), CommentListView {

    /**
     * Inflated with attachToRoot false and added to the container in init, so it is the first
     * child this wrapper adds.
     */
    private val titleView: LinearLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_all_comment_title, viewContainer, false) as LinearLayout
    /**
     * Assigned in init because its constructor reads article_type and feed_info from dataCenter.
     */
    val commentBusiness: CommentListAdapter
    /**
     * Attached in init before the first request and detached in onRefresh.
     */
    private val presenter: CommentListPresenter = CommentListPresenter(getContext())
    /**
     * Lazily read from the DataCenter on first use; a null or empty value turns off the delete
     * hint and, unless jumpToReply is set, the delayed scroll.
     */
    private val commentId: String? by lazy { dataCenter.getString("commentid") }
    /**
     * Matched against each CommentModel.commentId in bindCommentList to find the row to scroll to.
     */
    private val clickedReplyId: Long by lazy { dataCenter.getLong("clicked_reply_id") }
    private val jumpToReply: Boolean by lazy { dataCenter.getBoolean("jump_to_reply") }
    /**
     * Holds a received list until bindCommentList binds it and sets this back to null, so a
     * finishload of true binds only a list that is still waiting.
     */
    private var comments: List<Comment>? = null
    private var loadingMore = false
    /**
     * Set by onRefresh; the scroll listener then requests no more pages.
     */
    private var detached = false
    /**
     * Makes the delayed scroll post at most once; any later scheduleTitleRefresh call only clears
     * the overlay.
     */
    private var scrollScheduled = false
    /**
     * Becomes true once a non-null list has been checked, so the delete toast appears at most once
     * per wrapper.
     */
    private var deleteHintShown = false
    /**
     * Updated only by appendComments, from the presenter's total.
     */
    private var commentCount = 0

    /**
     * Every call in this class passes commentStatus 1 and its groupId; positionType 15 and an
     * empty newsType come from the defaults.
     */
    private fun requestComments(commentStatus: Int,
                                positionType: Int = 15,
                                newsType: String = "",
                                groupId: String = "",
                                loadMore: Boolean = false,
                                commentid: String? = null) {
        // The Boolean is passed to PatchProxy as a byte, 1 or 0; when isSupport is true the
        // presenter is not called.
        if(PatchProxy.isSupport(arrayOf(commentStatus, positionType, newsType, groupId, (if (loadMore) 1 else 0).toByte(), commentid), this, changeQuickRedirect, false, 5783, arrayOf(Int::class.java, Int::class.java, String::class.java, String::class.java, Boolean::class.java, String::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(commentStatus, positionType, newsType, groupId, (if (loadMore) 1 else 0).toByte(), commentid), this, changeQuickRedirect, false, 5783, arrayOf(Int::class.java, Int::class.java, String::class.java, String::class.java, Boolean::class.java, String::class.java), Void.TYPE)
        }else{
            presenter.loadComments(commentStatus, positionType, newsType, groupId, loadMore, commentid)
        }
    }

    /**
     * -1 means no comment matched clickedReplyId. Otherwise it is the 1-based place of the match:
     * if the third model matches, commentModels.size is 3 at that moment, so this becomes 3.
     */
    private var clickedPosition = -1

    /**
     * A Boolean of true binds the held list and schedules the scroll; false drops the held list
     * and asks for the first page again. Non-Boolean data is ignored.
     */
    private val finishLoadListener = object : Observer {
        override fun onChanged(data: Any?) {
            if(PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 5801, arrayOf(Any::class.java), Void.TYPE)){
                PatchProxy.accessDispatch(arrayOf(data), this, changeQuickRedirect, false, 5801, arrayOf(Any::class.java), Void.TYPE)
            }else{
                if (data is Boolean) {
                    loadingMore = data

                    if (data) {
                        // With no held list, for example after appendComments already bound it,
                        // nothing is bound and no scroll is scheduled.
                        comments?.let {
                            bindCommentList(it)
                            scheduleTitleRefresh()
                        }
                    } else {
                        // This reload passes no commentid, unlike the request made in init.
                        if (!TextUtils.isEmpty(groupId)) {
                            comments = null
                            requestComments(1, groupId = groupId)
                        }
                    }
                }
            }
        }
    }

    init {
        // The int article_type is passed as a string, and feed_info falls back to "{}" when
        // absent.
        commentBusiness = CommentListAdapter(getContext(), groupID = groupId, newsType = dataCenter.getInt("article_type").toString(), basicFeedInfo = dataCenter.getStringOrDefault("feed_info", "{}"))
        presenter.attachView(this)
        viewContainer.addView(titleView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        // Without a ScrollListenerRegistry no listener is added, so scrolling never requests more
        // comments.
        if (pageContainer is ScrollListenerRegistry) {
            pageContainer.addScrollListener(object: RecyclerView.OnScrollListener() {

                // Only set when the layout manager is a LinearLayoutManager; with any other
                // manager it stays 0.
                private var lastVisiblePosition = 0

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if(PatchProxy.isSupport(arrayOf(recyclerView, dx, dy), this, changeQuickRedirect, false, 5795, arrayOf(RecyclerView::class.java, Int::class.java, Int::class.java), Void.TYPE)){
                        PatchProxy.accessDispatch(arrayOf(recyclerView, dx, dy), this, changeQuickRedirect, false, 5795, arrayOf(RecyclerView::class.java, Int::class.java, Int::class.java), Void.TYPE)
                    }else{
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if(PatchProxy.isSupport(arrayOf(recyclerView, newState), this, changeQuickRedirect, false, 5796, arrayOf(RecyclerView::class.java, Int::class.java), Void.TYPE)){
                        PatchProxy.accessDispatch(arrayOf(recyclerView, newState), this, changeQuickRedirect, false, 5796, arrayOf(RecyclerView::class.java, Int::class.java), Void.TYPE)
                    }else{
                        super.onScrollStateChanged(recyclerView, newState)
                        // Checks only once scrolling stops, so a fling triggers at most one
                        // request when it settles.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && !detached) {
                            // Loads more when the last visible item is within two of the end: with
                            // 20 items, position 18 gives 20 >= 20 and triggers, while 17 gives 19
                            // and does not. With no layout manager the count is 0, so only
                            // hasMoreComments decides.
                            if (lastVisiblePosition + 2 >= (recyclerView.layoutManager?.itemCount
                                            ?: 0) && hasMoreComments()) {
                                requestComments(1, groupId = groupId, loadMore = true, commentid = commentId)
                            }
                        }
                    }
                }
            })
        }

        // An empty groupId means no initial request; the finishload reload path checks the same
        // condition.
        if (!TextUtils.isEmpty(groupId)) {
            requestComments(1, groupId = groupId, commentid = commentId)
        }
        // Registered after the first request is made; onRefresh removes it.
        dataCenter.addObserver("finishload", finishLoadListener)
    }

    /**
     * Unlike appendComments, this leaves the list held in comments, so a later finishload of true
     * binds it again through bindCommentList; it neither schedules a scroll nor records the total.
     */
    override fun showComments(comments: ArrayList<Comment>?, total: Int, hasMore: Boolean, postCommentTotal: Int) {
        if(PatchProxy.isSupport(arrayOf(comments, total, (if (hasMore) 1 else 0).toByte(), postCommentTotal), this, changeQuickRedirect, false, 5785, arrayOf(ArrayList::class.java, Int::class.java, Boolean::class.java, Int::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(comments, total, (if (hasMore) 1 else 0).toByte(), postCommentTotal), this, changeQuickRedirect, false, 5785, arrayOf(ArrayList::class.java, Int::class.java, Boolean::class.java, Int::class.java), Void.TYPE)
        }else{
            this.comments = comments
            val commentModels = ArrayList<CommentModel>()
            comments?.forEach {
                val commentModel = CommentViewUtils.buildCommentModel(it, getContext())
                // Every model's diggCount is forced to 0, here and in bindCommentList.
                commentModel.diggCount = 0
                commentModels.add(commentModel)
            }
            commentBusiness.addComments(commentModels)
            commentBusiness.refreshList()
            showDeleteHint(comments)
        }
    }

    /**
     * Binds at once, which clears the held list, then schedules the scroll and records the total.
     */
    override fun appendComments(comments: ArrayList<Comment>?, total: Int, hasMore: Boolean, postCommentTotal: Int) {
        if(PatchProxy.isSupport(arrayOf(comments, total, (if (hasMore) 1 else 0).toByte(), postCommentTotal), this, changeQuickRedirect, false, 5786, arrayOf(ArrayList::class.java, Int::class.java, Boolean::class.java, Int::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(comments, total, (if (hasMore) 1 else 0).toByte(), postCommentTotal), this, changeQuickRedirect, false, 5786, arrayOf(ArrayList::class.java, Int::class.java, Boolean::class.java, Int::class.java), Void.TYPE)
        }else{
            this.comments = comments
            bindCommentList(comments)
            scheduleTitleRefresh()
            this.commentCount = total
            // Publishes the total under "comment_count" so other DataCenter readers can see it.
            dataCenter.setInt("comment_count", total)
            showDeleteHint(comments)
        }
    }

    /**
     * When a commentid was given, it shows the comment_this_delete toast if the list is empty or
     * its first comment's id differs. A null list leaves the flag unset, so a later call checks
     * again.
     */
    private fun showDeleteHint(comments: ArrayList<Comment>?){
        if(PatchProxy.isSupport(arrayOf(comments), this, changeQuickRedirect, false, 5787, arrayOf(ArrayList::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(comments), this, changeQuickRedirect, false, 5787, arrayOf(ArrayList::class.java), Void.TYPE)
        }else{
            if (!this.commentId.isNullOrEmpty() && !deleteHintShown) {
                comments?.let {
                    // Compares the commentid string with the first comment's id turned into a
                    // string.
                    if (it.size <= 0 || this.commentId != it[0].id.toString()) {
                        CenterToast.showToast(viewContainer.context, viewContainer.context.getString(R.string.comment_this_delete))
                    }
                    deleteHintShown = true
                }
            }
        }
    }

    /**
     * Does nothing unless a commentid is set or jump_to_reply is true.
     */
    private fun scheduleTitleRefresh() {
        if(PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5788, emptyArray<Class<out Any>>(), Void.TYPE)){
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5788, emptyArray<Class<out Any>>(), Void.TYPE)
        }else{
            if (!this.commentId.isNullOrEmpty() || jumpToReply) {
                if (!scrollScheduled) {
                    scrollScheduled = true
                    // After 500 ms it scrolls to the matched reply, or to position 1 when none
                    // matched; the third argument is true only for a real match. The overlay is
                    // cleared here only when pageContainer is a ListScroller.
                    viewContainer.postDelayed({
                        if(PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5797, emptyArray<Class<out Any>>(), Void.TYPE)){
                            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5797, emptyArray<Class<out Any>>(), Void.TYPE)
                        }else{
                            if (pageContainer is ListScroller) {
                                var code = clickedPosition != -1
                                if (clickedPosition == -1) {
                                    // The fallback is written back, so a later read of
                                    // clickedPosition sees 1 rather than -1.
                                    clickedPosition = 1
                                }
                                pageContainer.scrollToPosition(clickedPosition, false, code)
                                pageContainer.clearOverlay()
                            }
                        }
                    }, 500L)
                } else {
                    pageContainer.clearOverlay()
                }
            }
        }
    }

    /** Bind comments to list. */
    private fun bindCommentList(commentList: List<Comment>?) {
        // Rebuilds the whole model list and hands it to setComments, unlike showComments, which
        // uses addComments.
        if(PatchProxy.isSupport(arrayOf(commentList), this, changeQuickRedirect, false, 5789, arrayOf(List::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(commentList), this, changeQuickRedirect, false, 5789, arrayOf(List::class.java), Void.TYPE)
        }else{
            val commentModels = ArrayList<CommentModel>()
            commentList?.forEach {
                val commentModel = CommentViewUtils.buildCommentModel(it, getContext())
                commentModel.diggCount = 0
                commentModels.add(commentModel)
                // If several comments match, the last one wins; if none match, the earlier
                // clickedPosition is kept.
                if (commentModel.commentId == clickedReplyId) {
                    clickedPosition = commentModels.size
                }
            }
            commentBusiness.setComments(commentModels)
            commentBusiness.refreshList()
            // Cleared so the same list is not bound a second time by the finishload observer.
            comments = null
        }
    }

    /** Empties the comment list and clears the page overlay. */
    override fun showLoadError() {
        if(PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5790, emptyArray<Class<out Any>>(), Void.TYPE)){
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5790, emptyArray<Class<out Any>>(), Void.TYPE)
        }else{
            val commentModels = ArrayList<CommentModel>()
            commentBusiness.setComments(commentModels)
            commentBusiness.refreshList()
            // Also clears the overlay, since no delayed scroll will come from an empty list.
            pageContainer.clearOverlay()
        }
    }

    override fun showNetworkError() {

    }

    /**
     * Hides the title row and asks the adapter to hide its comments; showTitle makes both visible
     * again.
     */
    fun hideTitle() {
        if(PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5791, emptyArray<Class<out Any>>(), Void.TYPE)){
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5791, emptyArray<Class<out Any>>(), Void.TYPE)
        }else{
            titleView.visibility = View.GONE
            commentBusiness.hideComments()
        }
    }

    fun showTitle() {
        if(PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5792, emptyArray<Class<out Any>>(), Void.TYPE)){
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5792, emptyArray<Class<out Any>>(), Void.TYPE)
        }else{
            titleView.visibility = View.VISIBLE
            commentBusiness.showComments()
        }
    }

    /**
     * The scroll listener consults this before asking for another page.
     */
    fun hasMoreComments(): Boolean {
        if(PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5793, emptyArray<Class<out Any>>(), Boolean::class.java)){
            return PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5793, emptyArray<Class<out Any>>(), Boolean::class.java) as Boolean
        }else{
            return presenter.hasMore
        }
    }

    /**
     * Setting detached stops the scroll listener from requesting pages. The presenter and the
     * finishload observer are released before the base class refresh runs.
     */
    override fun onRefresh() {
        if(PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 5794, emptyArray<Class<out Any>>(), Void.TYPE)){
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 5794, emptyArray<Class<out Any>>(), Void.TYPE)
        }else{
            detached = true
            presenter.detachView()
            dataCenter.removeObserver("finishload", finishLoadListener)
            super.onRefresh()
        }
    }
    
    companion object {
        
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
