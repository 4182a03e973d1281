package com.ss.android.caijing.breadfinance.videodetail.comment

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.newsdetail.IsFavoriteResponse
import com.ss.android.caijing.breadapi.response.newsdetail.comment.Comment
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.datacenter.DataCenter
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.CommentItemView
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter.CommentListAdapter
import com.ss.android.caijing.breadfinance.newsdetail.comment.util.CommentViewUtils
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.PgcUserDetailActivity
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

/**
 * The list of a feed item's detail page (a video, a micro-post): the item's own row first, then its
 * comments, loaded a page at a time through CommentPresenter as the list nears its end. Subclasses
 * give the adapter that draws the item's row.
 */
abstract class FeedDetailCommentView(val view: View, val article: Article, val dataCenter: DataCenter) : CommentView {

    /** The article the page was opened with. */
    val articleParam: Article
        get() = article

    private val presenter = CommentPresenter(view.context)
    private val recyclerView = view.findViewById<View>(R.id.recycler_view) as RecyclerView
    val commentAdapter: BaseCommentAdapter? = createAdapter(view.context, article.group_id)
    private var loading = false
    private var hasMore = true
    private var visible = true

    abstract fun createAdapter(context: Context, groupId: String): BaseCommentAdapter

    fun commentAdapter(): BaseCommentAdapter? = commentAdapter

    init {
        presenter.attachView(this)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = commentAdapter
        commentAdapter?.setHeaderArticle(article)
        // The comment list reports each change of its rows (a comment posted, deleted, liked) to be drawn.
        commentAdapter?.setCommentListNotify(object : CommentListAdapter.OnDeleteClickListener {
            override fun onDeleteClick() {
                commentAdapter.notifyDataSetChanged()
            }
        })
        // A commenter's name or avatar, and a reply's name, open the commenter's page.
        commentAdapter?.setUserInfoClickListener(object : CommentItemView.UserInfoClickListener {
            override fun onUserInfoClick(model: CommentModel?, userId: String, rootView: View) {
                view.context.startActivity(PgcUserDetailActivity.createIntent(view.context, userId))
            }
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                if (manager.findLastVisibleItemPosition() >= manager.itemCount - 2) {
                    loadMore()
                }
            }
        })
        loading = true
        presenter.fetchCommentList(1, groupId = article.group_id)
        presenter.fetchFavoriteStatus(1, article.group_id)
    }

    /** The micro-post page's name for destroy, called as the page closes. */
    fun onRefresh() = destroy()

    private fun loadMore() {
        if (loading || !hasMore || !visible) {
            return
        }
        loading = true
        presenter.fetchCommentList(1, groupId = article.group_id, isRefresh = true)
    }

    fun onVisible() {
        visible = true
    }

    /** The page is back in view: loading may go on and the rows shown are drawn again. */
    fun refreshVisibleComments() {
        onVisible()
        commentAdapter?.notifyDataSetChanged()
    }

    fun onInvisible() {
        visible = false
    }

    /** The page is closing: the adapter releases its comment list (which stops hearing new comments). */
    fun destroy() {
        presenter.detachView()
        commentAdapter?.updateView()
    }

    /** Logs that the reader reached the end of the comments. */
    fun reportAllCommentsShown() {
        if (!hasMore) {
            DeviceIdUtils.sendEvent("detail_comment_all_show", "group_id" to article.group_id)
        }
    }

    override fun onFavoriteLoaded(response: IsFavoriteResponse) {
        commentAdapter?.notifyDataSetChanged()
    }

    override fun onCommentsLoaded(comments: List<Comment>?, totalCount: Int, hasMore: Boolean, offset: Int) {
        loading = false
        dataCenter.setInt("comment_count", totalCount)
        this.hasMore = hasMore
        commentAdapter?.setCommentList(comments?.map { CommentViewUtils.buildCommentModel(it, view.context) })
    }

    override fun onCommentsRefreshed(comments: List<Comment>?, totalCount: Int, hasMore: Boolean, offset: Int) {
        loading = false
        this.hasMore = hasMore
        commentAdapter?.appendCommentList(comments?.map { CommentViewUtils.buildCommentModel(it, view.context) })
    }

    override fun showNetworkError() {
        loading = false
    }

    override fun showLoadFailed() {
        loading = false
    }
}
