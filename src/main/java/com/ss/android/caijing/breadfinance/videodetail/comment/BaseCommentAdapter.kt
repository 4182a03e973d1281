/*
 * Base RecyclerView adapter for a comment list shown below header rows. It owns a
 * CommentListAdapter built from the article's group id and basic feed info. Comment data,
 * empty-state texts, scrolling and every click listener are forwarded to that object. The item
 * count is the manager's item count plus the header count, so subclasses that override
 * getHeaderCount shift every comment position. Subclasses must create and bind the view holders,
 * and map positions between headers and comments.
 */
package com.ss.android.caijing.breadfinance.videodetail.comment

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.adapter.CommentListAdapter
import com.ss.android.caijing.breadfinance.newsdetail.comment.business.adapter.CommentListAdapter.CommentCountChangeNotify
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.CommentItemView
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter.CommentListAdapter.OnDeleteClickListener as CommentListNotify
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter.CommentListAdapter.OnLikeClickListener
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter.CommentListAdapter.OnReplyChartClickListener
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter.CommentListAdapter.OnReplyItemClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.BasePopDialog

abstract class BaseCommentAdapter(private var context: Context, private val article: Article) : RecyclerView.Adapter<ItemViewHolder>() {
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts at 1 and is never changed in this class; subclasses change the header count by
     * overriding getHeaderCount.
     */
    private var headerCount = 1
    /**
     * This comes from the business CommentListAdapter, while the listener types below come from
     * the ugc one. It is created during construction, so the article's group_id and basicFeedInfo
     * are read once, with basicFeedInfo turned into its toString() text.
     */
    private val commentManager = CommentListAdapter(context, groupID = article.group_id,
    basicFeedInfo = article.basicFeedInfo.toString())

    fun getContext(): Context = context

    fun getArticle(): Article = article

    fun getInflater(): LayoutInflater {
        return inflater
    }

    open fun getHeaderCount(): Int {
        return headerCount
    }

    fun getCommentManager(): CommentListAdapter {
        return commentManager
    }

    private var headerArticle: Article? = null
    fun getHeaderArticle(): Article? {
        return headerArticle
    }

    /**
     * This uses the manager's itemCount, while getTotalCount uses getCommentCount. The two are
     * separate values, so the results need not agree. With one header and 5 items reported, this
     * returns 6.
     */
    override fun getItemCount(): Int {
        return commentManager.itemCount + getHeaderCount()
    }

    fun getTotalCount(): Int {
        return commentManager.getCommentCount() + getHeaderCount()
    }

    /**
     * The base version only releases the manager. An override that still needs the release must
     * call super.
     */
    open fun updateView() {
        commentManager.release()
    }


    fun setHeaderArticle(data: Article) {
        headerArticle = data
        // Position 0 is treated as the header row, so only that row is refreshed.
        notifyItemChanged(0)
    }

    /**
     * 设置Emtpy Text
     */
    fun setEmptyText(emptyText: String) {
        commentManager.setEmptyText(emptyText)
    }


    /**
     * 设置当没有数据时的文案
     *
     * @param emptyText 文案
     */
    fun setNoDataText(emptyText: String) {
        commentManager.setAltEmptyText(emptyText)
    }

    /**
     * 设置回复条目的点击监听
     */
    fun setReplyItemClickListener(onReplyItemClickListener: OnReplyItemClickListener) {
        commentManager.setOnReplyItemClickListener(onReplyItemClickListener)
    }

    /**
     * 设置跳转对话列表监听
     */
    fun setReplyChartClickListener(onReplyChartClickListener: OnReplyChartClickListener) {
        commentManager.setOnReplyChartClickListener(onReplyChartClickListener)
    }

    /**
     * 设置PopDialog高度改变的监听
     */
    fun setPopDialogHeightChangeListener(popDialogHeightChangeListener: BasePopDialog.PopDialogHeightChangeListener) {
        commentManager.setPopDialogHeightChangeListener(popDialogHeightChangeListener)
    }

    fun setLikeClickListener(onLikeClickListener: OnLikeClickListener) {
        commentManager.setOnLikeClickListener(onLikeClickListener)
    }

    /**
     * 清除评论列表数据
     */
    fun clearComments() {
        // Calls the manager's refreshCommentView. The manager's clearComments is reached through
        // reloadComments instead.
        commentManager.refreshCommentView()
    }

    /**
     * 设置删除评论的监听事件
     */
    fun setOnDeleteClickListener(onDeleteClickListener: CommentItemView.DeleteCommentClickListener) {
        commentManager.setOnDeleteClickListener(onDeleteClickListener)
    }

    /**
     * 设置UserInfo的点击事件
     */
    fun setUserInfoClickListener(onUserInfoClickListener: CommentItemView.UserInfoClickListener) {
        commentManager.setOnUserInfoClickListener(onUserInfoClickListener)
    }

    fun setNoNetClickListener(onNoNetClickListener: View.OnClickListener) {
        commentManager.setOnNoNetClickListener(onNoNetClickListener)
    }

    fun setEmptyClickListener(onEmptyCLickListener: View.OnClickListener) {
        commentManager.setOnEmptyClickListener(onEmptyCLickListener)
    }

    /**
     * CommentListNotify is an import alias for the ugc OnDeleteClickListener. It is a different
     * type from the DeleteCommentClickListener taken by setOnDeleteClickListener.
     */
    fun setCommentListNotify(commentListNotify: CommentListNotify) {
        commentManager.setCommentListNotify(commentListNotify)
    }

    /**
     * 设置评论条数改变的监听
     */
    fun setCommentCountChangeNotify(commentCountChangeNotify: CommentCountChangeNotify) {
        commentManager.setCommentCountChangeNotify(commentCountChangeNotify)
    }

    /**
     * 获取当前的评论列表
     */
    fun getCommentList(): List<CommentModel> {
        return commentManager.getComments()
    }

    /**
     * 滑动至指定的评论
     */
    fun scrollTo(layoutManager: LinearLayoutManager, commentPosition: Int, commentId: Int) {
        // Only passes the layout manager, comment position and id to the manager. Any scrolling is
        // done there, not in this adapter.
        commentManager.setLayoutManager(layoutManager, commentPosition, commentId)
    }

    /**
     * Calls setComments, while appendCommentList calls addComments. A null list is passed on
     * unchanged for the manager to handle.
     */
    fun setCommentList(commentList: List<CommentModel>?) {
        commentManager.setComments(commentList)
    }

    fun appendCommentList(commentList: List<CommentModel>?) {
        commentManager.addComments(commentList)
    }

    fun reloadComments() {
        commentManager.clearComments()
    }
}
