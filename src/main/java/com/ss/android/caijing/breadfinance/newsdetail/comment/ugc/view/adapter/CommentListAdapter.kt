/*
 * Builds one scrolling comment list from an optional detail comment at the top, a hot-comment
 * section with its title row, an all-comments section whose title row is optional, and a trailing
 * footer row that can expand and shrink. The row layout is never stored. getItemCount,
 * getItemViewType and the position helpers rebuild it each time from the current lists, the detail
 * offset and the isNormalMode and showMore flags, and bindItem uses the same helpers to turn
 * adapter positions back into list indexes. Taps on item views are forwarded through bridge
 * objects that read the adapter's listener fields when the tap happens. setData and setComments
 * only replace state and do not notify the RecyclerView.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentNews
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentStock
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.ReplyModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.CommentDetailItemView
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.CommentItemView
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.CommentNewsCardView
import com.ss.android.caijing.breadfinance.uiwidgets.digg.DiggFlyView
import com.ss.android.caijing.breadfinance.uiwidgets.expandlayout.ExpandableLayout
import com.ss.android.common.util.NetworkUtils2
import org.jetbrains.anko.p

class CommentListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The view types use the values 0 to 6, and getItemTypeCount returns 7 to match, so adding
         * a type means updating both.
         */
        const val VIEW_DETAIL_COMMENT = 0
        /**
         * 评论标题
         */
        const val VIEW_TITLE = 1
        /**
         * Hot and ordinary comment rows share one layout in createItemViewHolder and differ only
         * in the style and the source list chosen in bindItem.
         */
        const val VIEW_HOT_COMMENT = 2
        const val VIEW_COMMENT = 3

        /**
         * This row appears only when both comment lists are null or empty and the network is
         * available; otherwise VIEW_NO_NET takes the same slot.
         */
        private const val VIEW_EMPTY_TIPS = 4
        /**
         * 收缩动画
         */
        private const val SHRINK_EMPTY = 5
        //暂无网络
        private const val VIEW_NO_NET = 6

    }

    /**
     * For hot and ordinary rows, position is the comment's index within its own list; for the
     * detail row it is the adapter position.
     */
    interface OnCommentItemClickListener {
        fun onCommentItemClick(v: View, model: CommentModel, position: Int)
    }

    interface OnNewsCardClickListener {
        fun onNewsCardClick(v: View, news: CommentNews)
    }

    /**
     * setItemListeners sends taps on pinned replies to onReplyItemLongClick and all other replies
     * to onReplyItemClick, so the long-click method is reached by a plain tap; position is the
     * comment index and pos is the reply index reported by the item view.
     */
    interface OnReplyItemClickListener {
        /**
         * 点击了回复
         */
        fun onReplyItemClick(view: View, model: CommentModel?, model2: ReplyModel?, position: Int, pos: Int)

        /**
         * 点击了置顶
         */
        fun onReplyItemLongClick(view: View, model: CommentModel?, model2: ReplyModel?, position: Int, pos: Int)
    }

    interface OnDeleteClickListener {
        /**
         * 点击删除
         */
        fun onDeleteClick()
    }

    /**
     * markSource is passed through unchanged from CommentItemView.
     */
    interface OnReplyChartClickListener {
        /**
         * 点击了回复按钮
         */
        fun onReplyChartClick(v: View, model: CommentModel?, position: Int, markSource: Boolean)
    }

    /**
     * index and markSource come straight from the item view; position follows the same rule as
     * OnCommentItemClickListener.
     */
    interface OnLikeClickListener {
        /**
         * 点击了点赞
         */
        fun onLikeClick(model: CommentModel?, markSource: Boolean, index: Int, v: View, position: Int)
    }

    private var noNetClickListener: View.OnClickListener? = null
    /**
     * When non-null, the detail comment takes position 0 and getDetailOffset shifts every later
     * row down by one.
     */
    private var detailComment: CommentModel? = null
    /**
     * Holds the content view of the most recently created detail holder and is replaced each time
     * one is created; resetDetailView is its only reader.
     */
    private var detailItemView: CommentDetailItemView? = null
    private var news: CommentNews? = null
    private var stock: CommentStock? = null
    /**
     * A new card is created with each detail holder, but it is bound and attached only when news
     * is non-null at bind time.
     */
    private var headerView: CommentNewsCardView? = null
    /**
     * Holds the footer of the most recently created SHRINK_EMPTY holder, and every expand or
     * collapse call acts on that view.
     */
    private var expandLayout: ExpandableLayout? = null
    /**
     * Set to 1 by onListScrolled and back to 0 one second later; when the footer is bound at 0 or
     * below, it collapses with animation instead of keeping its expansion.
     */
    private var expansion: Float = 0f
    /**
     * In normal mode this adds the all-comments title row; outside normal mode the title row is
     * always present when comments exist.
     */
    private var showMore = false
    private var onReplyItemClickListener: OnReplyItemClickListener? = null
    private var onShowMoreReplyClickListener: CommentItemView.ShowMoreReplyClickListener? = null
    private var onLikeClickListener: OnLikeClickListener? = null
    private var onReplyChartClickListener: OnReplyChartClickListener? = null
    private var onDeleteClickListener: CommentItemView.DeleteCommentClickListener? = null
    private var onCommentItemClickListener: OnCommentItemClickListener? = null
    private var onDiggCountClickListener: CommentItemView.DiggCountClickListener? = null
    private var onNewsCardClickListener: OnNewsCardClickListener? = null
    private var onEmptyClickListener: View.OnClickListener? = null
    private var onUserInfoClickListener: CommentItemView.UserInfoClickListener? = null
    private var onContentOperationListener: CommentItemView.ContentOperationListener? = null
    private var onFollowClickListener: CommentDetailItemView.FollowClickListener? = null
    private var onReportClickListener: CommentDetailItemView.ReportClickListener? = null
    /**
     * Both lists treat null and empty alike: neither one produces any rows or a title.
     */
    private var hotComments: List<CommentModel>? = emptyList()
    private var comments: List<CommentModel>? = emptyList()
    private var isNormalMode = true

    private var hotTitle = ""
    private var allTitle = ""
    private var tipText = ""
    private var noticeText = ""
    private var emptyText = ""
    /**
     * Starts true and is only cleared by setEmptyTextWithoutPic; setEmptyText does not set it
     * back.
     */
    private var hasEmptyPic = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder returns a ContentViewHolder for every view
        // type.
        bindItem(holder as ContentViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun resetDetailView() {
        // Acts only on the last detail view created, and does nothing if no detail holder has been
        // created yet.
        detailItemView?.unregister()
    }


    override fun getItemCount(): Int {
        // Example: detail present, 2 hot, 3 comments, normal mode without showMore gives 1 + (1 +
        // 2) + 3 + 1 = 8 rows; with showMore it gives 9.
        var count = 0

        if (detailComment != null) {
            count++
        }

        if (hotComments != null && hotComments!!.isNotEmpty()) {
            count += 1//hot title
            count += hotComments!!.size
        }
        if (comments != null && comments!!.isNotEmpty()) {
            if (!isNormalMode || showMore) {
                count += 1//all title
            }
            count += comments!!.size
        }

        // The extra row is the footer. When both lists are empty, getItemViewType gives this slot
        // to the empty or no-net row, so no footer appears.
        return count + 1
    }

    fun getRealItemCount(): Int {
        // When the lists are empty the extra row is the empty tip, which is counted; otherwise the
        // footer row is left out.
        return if (isAllEmpty()) itemCount else itemCount - 1
    }

    fun bindItem(holder: ContentViewHolder, position: Int) {
        // The type is recomputed from the current state, so data changed without notifying the
        // RecyclerView can bind a row under a different type than it was created with.
        when (getItemViewType(position)) {
            VIEW_DETAIL_COMMENT -> {
                holder.hideDividers()
                if (holder.contentView is CommentDetailItemView && detailComment != null) {
                    holder.hideDividers()
                    holder.contentView.bindCommentItem(detailComment!!)
                    // This bridge reports holder.itemView and the adapter position;
                    // setDetailListeners, called below, also registers a like listener on the same
                    // view, and that one passes the tapped view instead.
                    holder.contentView.setOnLikeClickListener(object : CommentItemView.LikeClickListener {
                        override fun onLikeClick(commentModel: CommentModel?, markSource: Boolean, index: Int, v: View) {
                            if (onLikeClickListener != null) {
                                onLikeClickListener!!.onLikeClick(commentModel, markSource, index, holder.itemView, position)
                            }
                        }
                    })
                    holder.contentView.setOnDiggListClickListener(object : CommentItemView.DiggCountClickListener {
                        override fun onDiggCountClick(model: CommentModel?, v: View) {
                            onDiggCountClickListener?.onDiggCountClick(model, v)
                        }
                    })

                    // Binding the card and handing it to setContainerView happens only when news
                    // was supplied to setData.
                    if (news != null && headerView != null) {
                        headerView?.bindNews(news!!.final_cover_url, news!!.title)
                        headerView?.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                onNewsCardClickListener?.onNewsCardClick(v!!, news!!)
                            }
                        })

                        holder.contentView.setContainerView(headerView!!)
                    }

                    setDetailListeners(detailComment!!, holder.contentView, position)
                }
            }
            VIEW_HOT_COMMENT -> {
                if (holder.contentView !is CommentItemView || hotComments == null) return

                holder.contentView.setStyle(CommentItemView.CommentItemStyle.SHOW_DETAIL_REPLAY)
                holder.hideDividers()
                // Turns the adapter position into a hot-list index, e.g. with a detail row,
                // hotStart is 2, so position 3 maps to index 1.
                val pos = position - getHotStartPosition()
                // The bounds check skips binding for positions outside the hot list, leaving the
                // recycled view unchanged.
                if (pos < hotComments!!.size && pos >= 0) {
                    holder.contentView.bindCommentItem(hotComments!![pos])
                    // The index within the hot list, not the adapter position, is what listeners
                    // receive as position.
                    setItemListeners(hotComments!![pos], holder.contentView, pos, true, holder.itemView)
                }
            }
            VIEW_COMMENT -> {
                if (holder.contentView !is CommentItemView || comments == null) return
                // Index into comments; with detail, 2 hot and no title row, the start is 4, so
                // position 6 maps to index 2.
                var pos = position - getCommentStartPosition()
                // Normal mode uses the NORMAL style and other modes use SHOW_DETAIL_REPLAY; the
                // style is set on every bind because views are recycled between rows.
                if (isNormalMode) {
                    holder.contentView.setStyle(CommentItemView.CommentItemStyle.NORMAL)
                    holder.hideDividers()
                    if (pos < comments!!.size && pos >= 0) {
                        comments!![pos].level
                    }
                } else {
                    holder.contentView.setStyle(CommentItemView.CommentItemStyle.SHOW_DETAIL_REPLAY)
                    holder.hideDividers()
                }

                if (pos == getCommentEndPosition()) {
                    holder.hideDividers()
                }

                // Bind and listeners are skipped for indexes outside the list, so a stale position
                // never reads past the end.
                if (pos < comments!!.size && pos >= 0) {
                    holder.contentView.bindCommentItem(comments!![pos])
                    setItemListeners(comments!![pos], holder.contentView, pos, false, holder.itemView)
                }
            }
            VIEW_TITLE -> {
                if (holder.contentView is TextView) {
                    // Which title this is depends only on where the row sits: directly before the
                    // first hot row, or directly before the first comment row.
                    if (position == getHotStartPosition() - 1) {
                        holder.contentView.text = context.resources.getString(R.string.comment_hot_comment_title)
                        // The all-comments branch resets the padding to 0, because a recycled
                        // title view may still carry the hot title's padding.
                        holder.contentView.compoundDrawablePadding = p.a(context, 4f)
                        holder.hideDividers()
                    } else if (position == getCommentStartPosition() - 1) {
                        holder.contentView.text = context.resources.getString(R.string.comment_all_comment_title)
                        holder.contentView.compoundDrawablePadding = 0
                        holder.hideDividers()
                    }
                }
            }
            VIEW_EMPTY_TIPS -> {
                if (holder.contentView is LinearLayout) {
                    val emptyView = holder.contentView.findViewById<View>(R.id.tv_empty_tips_view)
                    val withoutPicEmptyView = holder.contentView.findViewById<TextView>(R.id.tv_empty_tips_view_without_pic)
                    // Exactly one of the two empty views is shown, and both display emptyText.
                    if (hasEmptyPic) {
                        withoutPicEmptyView.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                        if (emptyView is android.widget.TextView) {
                            emptyView.text = emptyText
                        }
                    } else {
                        emptyView.visibility = View.GONE
                        withoutPicEmptyView.visibility = View.VISIBLE
                        withoutPicEmptyView.text = emptyText
                    }

                }

            }
            SHRINK_EMPTY -> {
                if (expandLayout != null) {
                    // A value below zero is clamped back to 0 before collapsing, so later binds
                    // see exactly 0.
                    if (expansion <= 0) {
                        expansion = 0f
                        expandLayout!!.setExpanded(false, true)
                    } else {
                        expandLayout!!.setExpansion(expansion)
                    }
                }
            }
            VIEW_NO_NET -> {

            }
            else -> {
            }
        }
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        // Holders are built per type; the detail and footer branches also save their views into
        // adapter fields, which later calls read.
        when (viewType) {
            VIEW_DETAIL_COMMENT -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_list_detail_comment_item, parent, false)
                // The detail layout must contain a CommentDetailItemView with id v_content_view
                // for resetDetailView to reach it.
                detailItemView = view.findViewById(R.id.v_content_view)
                headerView = CommentNewsCardView(context)
                return ContentViewHolder(view)
            }

            VIEW_HOT_COMMENT, VIEW_COMMENT -> {
                return ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_list_comment_item, parent, false))
            }

            VIEW_TITLE -> {
                return ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_list_comment_header_item, parent, false))
            }

            VIEW_EMPTY_TIPS -> {
                val emptyView = LayoutInflater.from(context).inflate(R.layout.item_empty_comment, parent, false)
                val holder = ContentViewHolder(emptyView)
                // The empty-tip click handler is installed once here and reads
                // onEmptyClickListener at tap time, so setting that listener later still takes
                // effect.
                holder.hideDividers()
                emptyView.setOnClickListener {
                    onEmptyClickListener?.onClick(it)
                }
                return holder
            }
            SHRINK_EMPTY -> {
                val shrinkView = LayoutInflater.from(context).inflate(R.layout.comment_shrink_empty_view, parent, false)
                val exView = shrinkView as ExpandableLayout
                // The footer starts collapsed; bindItem and onListScrolled set its expansion
                // later.
                exView.setOrientation(1)
                exView.setExpanded(false)
                exView.setDuration(100)
                // Only the newest footer is kept; a footer created earlier no longer receives
                // expansion changes.
                expandLayout = exView
                return ContentViewHolder(expandLayout!!)
            }

            VIEW_NO_NET -> {
                val netView=LayoutInflater.from(context).inflate(R.layout.item_no_net_comment, parent, false)
                val holder = ContentViewHolder(netView)
                holder.hideDividers()
                // Like the empty tip, this reads noNetClickListener at tap time, and the binding
                // for this row does nothing.
                netView.setOnClickListener{
                    noNetClickListener?.onClick(it)
                }
                return holder
            }

            else -> {
                // Unknown types fall back to the title layout, so binding never meets a missing
                // holder.
                return ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_list_comment_header_item, parent, false))

            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The order of these checks matters: the detail check only matches position 0, and the hot
        // check must run before the comment check because empty lists make their ranges collapse
        // onto the same position.
        return when {
            position <= getDetailOffset() -> VIEW_DETAIL_COMMENT
            position in getHotStartPosition()..getHotEndPosition() -> VIEW_HOT_COMMENT
            position in getCommentStartPosition()..getCommentEndPosition() -> VIEW_COMMENT
            (isAllEmpty() && ((getDetailOffset() < 0 && position == 0) || (getDetailOffset() == 0 && position == 1))) ->
                if (NetworkUtils2.isNetworkAvailable(context)) VIEW_EMPTY_TIPS else VIEW_NO_NET

            // Anything left over that is neither last nor in a range is a title row, such as
            // position 1 before the hot comments when a detail row exists.
            position == itemCount - 1 -> SHRINK_EMPTY
            else -> VIEW_TITLE
        }
    }

    /**
     * 所有list都没有评论数据
     * @return true if all list empty
     */
    fun isAllEmpty(): Boolean {
        // Null and empty count the same; the detail comment is not considered.
        return (hotComments == null || hotComments!!.isEmpty()) && (comments == null || comments!!.isEmpty())
    }

    /**
     * Expands the shrink footer and resets the stored expansion after one second.
     */
    fun onListScrolled(manager: LinearLayoutManager, first: Int, last: Int) {
        // Returns early when first is not below last, so nothing happens then.
        if (first >= last) return
        expansion = 1f
        if (expansion > 0 && expandLayout != null) {
            expandLayout!!.setExpansion(expansion)
            // The delayed task only resets the stored value and leaves the view expanded until the
            // footer is bound again or collapseExpansion is called.
            expandLayout?.postDelayed(object : Runnable {
                override fun run() {
                    expansion = 0f
                }

            }, 1000)
        }
    }

    fun collapseExpansion() {
        // Sets the footer expansion to 0 right away, and later binds of the footer see the same 0.
        expansion = 0f
        expandLayout?.setExpansion(expansion)
    }

    private fun getDetailOffset(): Int {
        // Returns 0 with a detail row and -1 without, so the later ranges start at 0 or 1.
        return if (detailComment != null) 0 else -1
    }

    private fun getHotStartPosition(): Int {
        // With hot comments the first hot row is two after the offset, leaving one slot for the
        // title, e.g. 2 with a detail row or 1 without; with none it stays at the offset.
        return if (hotComments == null || hotComments!!.isEmpty()) {
            getDetailOffset()
        } else {
            getDetailOffset() + 2
        }
    }

    private fun getHotEndPosition(): Int {
        return if (hotComments == null || hotComments!!.isEmpty()) {
            getHotStartPosition()
        } else {
            // Example: a hot start of 2 with 3 hot comments gives an end of 4.
            getHotStartPosition() + hotComments!!.size - 1
        }
    }

    /**
     * An empty list collapses the range onto the hot end, which the hot check matches first. In
     * normal mode without showMore this starts right after the hot end, as no all-comments title
     * row is counted.
     */
    private fun getCommentStartPosition(): Int {
        return if (comments == null || comments!!.isEmpty()) {
            getHotEndPosition()
        } else {
            if (isNormalMode && !showMore) {
                getHotEndPosition() + 1
            } else {
                getHotEndPosition() + 2
            }
        }
    }


    private fun getCommentEndPosition(): Int {
        // With an empty list, start and end are the same position, so the comment range holds at
        // most one position and the hot check matches it first.
        return if (comments == null || comments!!.isEmpty()) {
            getCommentStartPosition()
        } else {
            getCommentStartPosition() + comments!!.size - 1
        }
    }

    /**
     * Replaces every piece of list state at once, including detail, news and mode; a null or empty
     * list removes its section and its title.
     */
    fun setData(comment: CommentModel?, hotComment: List<CommentModel>?, comments: List<CommentModel>?, news: CommentNews? = null, stock: CommentStock? = null, showMore: Boolean = false, isNormalMode: Boolean) {
        this.isNormalMode = isNormalMode
        this.showMore = showMore
        detailComment = comment
        hotComments = hotComment
        this.comments = comments
        this.news = news
        this.stock = stock
    }

    fun setComments(list: List<CommentModel>?, showMore: Boolean = false) {
        // Replaces only the ordinary comments and forces normal mode; detail, hot and news stay as
        // they were.
        isNormalMode = true
        this.showMore = showMore
        this.comments = list
    }

    /**
     * The position captured here is the list index given by bindItem, so every callback reports
     * that index, and isHot does not change which callbacks are made.
     */
    private fun setItemListeners(model: CommentModel, holder: CommentItemView, position: Int, isHot: Boolean, view: View) {
        holder.setOnLikeClickListener(object : CommentItemView.LikeClickListener {
            override fun onLikeClick(commentModel: CommentModel?, markSource: Boolean, index: Int, v: View) {
                onLikeClickListener?.onLikeClick(commentModel, markSource, index, v, position)
            }
        })

        holder.setOnReplyChartClickListener(object : CommentItemView.ReplyChartClickListener {
            override fun onReplyChartClick(model: CommentModel?, markSource: Boolean, v: View) {
                onReplyChartClickListener?.onReplyChartClick(v, model, position, markSource)
            }
        })

        holder.setOnReplyItemClickListener(object : CommentItemView.ReplyItemClickListener {
            override fun onReplyItemClick(v: View, model: CommentModel?, reply: ReplyModel?, pos: Int) {
                // Taps that carry no reply are dropped; a pinned reply goes to
                // onReplyItemLongClick.
                if (reply == null) return
                if (reply.pinned) {
                    onReplyItemClickListener?.onReplyItemLongClick(v, model, reply, position, pos)
                } else {
                    onReplyItemClickListener?.onReplyItemClick(v, model, reply, position, pos)
                }
            }
        })

        holder.setOnDeleteCommentClickListener(object : CommentItemView.DeleteCommentClickListener {
            override fun onDeleteClick(model: CommentModel?, view: View) {
                onDeleteClickListener?.onDeleteClick(model, view)
            }
        })

        holder.setOnShowMoreReplyClickListener(object : CommentItemView.ShowMoreReplyClickListener {
            override fun onShowMoreReplyClick(view: View, model: CommentModel?, index: Int) {
                onShowMoreReplyClickListener?.onShowMoreReplyClick(view, model, index)
            }
        })

        holder.setContentClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The view passed on is the CommentItemView itself, not the tapped child.
                onCommentItemClickListener?.onCommentItemClick(holder, model, position)
            }
        })
        holder.setOnDiggAnimationEndListener(object : DiggFlyView.OnDiggAnimationEndListener {
            // The animation-end callbacks are left empty.
            override fun onDiggAnimationEnd() {
            }

            override fun onFinishDiggAnimationEnd() {
            }
        })
        holder.setOnUserInfoClickListener(object : CommentItemView.UserInfoClickListener {
            override fun onUserInfoClick(model: CommentModel?, userId: String, view: View) {
                onUserInfoClickListener?.onUserInfoClick(model, userId, view)
            }
        })

        holder.setContentOperationListener(object : CommentItemView.ContentOperationListener {
            override fun onContentActionWithText(model: CommentModel?, text: CharSequence) {
                onContentOperationListener?.onContentActionWithText(model, text)
            }

            override fun onContentAction(model: CommentModel?) {
                onContentOperationListener?.onContentAction(model)
            }
        })
    }

    private fun setDetailListeners(model: CommentModel, holder: CommentDetailItemView, position: Int) {
        // position here is the adapter position from bindItem, which is 0 when a detail comment is
        // present.
        holder.setOnLikeClickListener(object : CommentItemView.LikeClickListener {
            override fun onLikeClick(commentModel: CommentModel?, markSource: Boolean, index: Int, v: View) {
                onLikeClickListener?.onLikeClick(commentModel, markSource, index, v, position)
            }
        })

        holder.setContentClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onCommentItemClickListener?.onCommentItemClick(holder, model, position)
            }
        })
        holder.setOnDiggAnimationEndListener(object : DiggFlyView.OnDiggAnimationEndListener {
            override fun onDiggAnimationEnd() {
            }

            override fun onFinishDiggAnimationEnd() {
            }
        })
        holder.setOnUserInfoClickListener(object : CommentItemView.UserInfoClickListener {
            override fun onUserInfoClick(model: CommentModel?, userId: String, view: View) {
                onUserInfoClickListener?.onUserInfoClick(model, userId, view)
            }

        })
        holder.setContentOperationListener(object : CommentItemView.ContentOperationListener {
            override fun onContentActionWithText(model: CommentModel?, text: CharSequence) {
                onContentOperationListener?.onContentActionWithText(model, text)
            }

            override fun onContentAction(model: CommentModel?) {
                onContentOperationListener?.onContentAction(model)
            }

        })
        holder.setReportClickListener(object : CommentDetailItemView.ReportClickListener {
            override fun onReportClick(comment: CommentModel?, v: View) {
            }

        })
        holder.setFollowClickListener(object : CommentDetailItemView.FollowClickListener {
            override fun onFollowClick(model: CommentModel?, v: View) {
            }

        })
        holder.setOnDeleteCommentListener(object : CommentItemView.DeleteCommentClickListener {
            override fun onDeleteClick(model: CommentModel?, view: View) {
                // Deletions from the detail view and from ordinary rows both go to the same
                // onDeleteClickListener.
                onDeleteClickListener?.onDeleteClick(model, view)
            }

        })
    }

    fun setOnReplyItemClickListener(onReplyItemClickListener: OnReplyItemClickListener) {
        // The bridges read listener fields only when a tap happens, so setters called after
        // binding still apply to views already on screen.
        this.onReplyItemClickListener = onReplyItemClickListener
    }

    fun setOnShowMoreReplyClickListener(onShowMoreReplyClickListener: CommentItemView.ShowMoreReplyClickListener) {
        this.onShowMoreReplyClickListener = onShowMoreReplyClickListener
    }

    fun setOnLikeClickListener(onLikeClickListener: OnLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener
    }

    fun setOnReplyChartClickListener(onReplyChartClickListener: OnReplyChartClickListener) {
        this.onReplyChartClickListener = onReplyChartClickListener
    }

    fun setOnDeleteClickListener(onDeleteClickListener: CommentItemView.DeleteCommentClickListener) {
        this.onDeleteClickListener = onDeleteClickListener
    }

    fun setOnCommentItemClickListener(onCommentItemClickListener: OnCommentItemClickListener) {
        this.onCommentItemClickListener = onCommentItemClickListener
    }

    fun setOnDiggCountClickListener(onDiggCountClickListener: CommentItemView.DiggCountClickListener) {
        this.onDiggCountClickListener = onDiggCountClickListener
    }

    fun setOnNewsCardClickListener(onNewsCardClickListener: OnNewsCardClickListener) {
        this.onNewsCardClickListener = onNewsCardClickListener
    }

    fun setOnUserInfoClickListener(onUserInfoClickListener: CommentItemView.UserInfoClickListener) {
        this.onUserInfoClickListener = onUserInfoClickListener
    }

    fun setOnContentOperationListener(onContentOperationListener: CommentItemView.ContentOperationListener) {
        this.onContentOperationListener = onContentOperationListener
    }

    fun setOnReportClickListener(listener: CommentDetailItemView.ReportClickListener) {
        onReportClickListener = listener
    }

    fun setOnFollowClickListener(listener: CommentDetailItemView.FollowClickListener) {
        onFollowClickListener = listener
    }

    fun setOnNoNetClickListener(listener: View.OnClickListener) {
        noNetClickListener = listener
    }

    fun setOnEmptyClickListener(listener: View.OnClickListener) {
        onEmptyClickListener = listener
    }

    fun setEmptyText(text: String) {
        // Only the text changes here; whether the picture is shown stays as last set.
        emptyText = text
    }

    fun setEmptyTextWithoutPic(text: String) {
        // This also switches future binds of the empty row to the layout without the picture, for
        // good.
        hasEmptyPic = false
        emptyText = text
    }

    fun getItemTypeCount(): Int {
        // The value counts the seven view type constants, 0 to 6, declared in the companion
        // object.
        return 7
    }

}
