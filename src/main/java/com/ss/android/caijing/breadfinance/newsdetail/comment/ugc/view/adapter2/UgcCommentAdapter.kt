/*
 * Feeds a RecyclerView with the replies of one comment, followed by an optional footer row.
 * bindData stores the comment, its reply list and the footer text. From these, getItemCount and
 * getItemViewType derive one type 0 row per reply and, when the footer text is non-empty, one type
 * 1 footer row. onCreateViewHolder builds a rich-text view or a plain TextView in code for each
 * type. onBindViewHolder fills the row and wires its clicks to the listeners given through the
 * setters, and the clickPending flag links the name-span clicks to the row click.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter2

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.ReplyModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.CommentItemView
import com.ss.android.caijing.breadfinance.newsdetail.comment.util.CommentViewUtils
import com.ss.android.richtext.TTRichTextView
import org.jetbrains.anko.p

class UgcCommentAdapter(private val context: Context) : RecyclerView.Adapter<CommentViewHolder>() {

    companion object {
        /* Robust hot-patch redirect, consulted before each patchable method body */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * This is the same list as commentGroup.replyList, set in bindData; null counts as zero reply
     * rows.
     */
    private var comments: ArrayList<ReplyModel>? = null
    /**
     * Passed back unchanged in every listener call, so the receiver knows which comment the tapped
     * row belongs to.
     */
    private var commentGroup: CommentModel? = null
    /**
     * All three listeners are optional; while one is unset, its clicks are dropped by the safe
     * calls in the click handlers.
     */
    private var showMoreReplyClickListener: CommentItemView.ShowMoreReplyClickListener? = null
    private var replyClickListener: CommentItemView.ReplyItemClickListener? = null
    private var userInfoClickListener: CommentItemView.UserInfoClickListener? = null
    /* 点击事件是否被RichTextSpan拦截 */
    private var clickPending = false
    //展示更多的文案
    private var footerText: String? = ""
    //评论最多展示行数
    private var maxLines: Int = 2

    /**
     * Read only in bindRichText, so a new value shows only on rows bound after this call.
     */
    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
    }

    fun bindData(commentGroup: CommentModel?, footerText: String?) {
        // If a patch claims this method, it runs instead of the body below and the method returns;
        // most methods here open with the same guard.
        if (PatchProxy.isSupport(arrayOf(commentGroup, footerText), this, changeQuickRedirect, false, 5285, arrayOf(CommentModel::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(commentGroup, footerText), this, changeQuickRedirect, false, 5285, arrayOf(CommentModel::class.java, String::class.java), Void.TYPE)
            return
        }
        // Only references are stored here; rows on screen change only once the RecyclerView
        // rebinds them.
        this.commentGroup = commentGroup
        comments = commentGroup?.replyList
        this.footerText = footerText
    }

    override fun getItemCount(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5286, arrayOf(), Int::class.javaPrimitiveType)) {
            return (PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5286, arrayOf(), Int::class.javaPrimitiveType) as Int).toInt()
        }
        // Example: three replies and a non-empty footer give 4 rows; a null reply list and an
        // empty footer give 0.
        var res = comments?.size ?: 0
        return if (!TextUtils.isEmpty(footerText)) res + 1 else res
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        if (PatchProxy.isSupport(arrayOf(holder, position), this, changeQuickRedirect, false, 5287, arrayOf(CommentViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(holder, position), this, changeQuickRedirect, false, 5287, arrayOf(CommentViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        // Reply rows only: the position must fall inside the reply list, and the holder must be
        // the rich-text view that onCreateViewHolder makes for type 0.
        if (getItemViewType(position) == 0 && holder.itemView is TTRichTextView && comments != null && position < comments!!.size) {
            // The listener is set anew on each bind, replacing the one left by the reply this
            // recycled view showed before.
            holder.itemView.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 5293, arrayOf(View::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 5293, arrayOf(View::class.java), Void.TYPE)
                                return
                            }
                            // clickPending is set by the two name listeners below; when it is set,
                            // the tap was already handled as a user-info click, so no reply click
                            // is reported.
                            if (!clickPending) {
                                replyClickListener?.onReplyItemClick(holder.itemView, commentGroup, comments!!.get(position), position)
                            }
                            // The flag is cleared in both cases, so the next tap on the row is
                            // judged on its own.
                            clickPending = false
                        }
                    }

            )
            // Passed to createSpannableText as the first listener; it reports replyUserId and
            // marks the tap as taken for the row listener above.
            val replyUserClickListener = object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 5295, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 5295, arrayOf(View::class.java), Void.TYPE)
                        return
                    }
                    userInfoClickListener?.onUserInfoClick(commentGroup, comments!![position].replyUserId, v)
                    clickPending = true
                }
            }
            // Passed as the second listener; it works like the one above but reports
            // replyForUserId.
            val replyForUserClickListener = object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 5296, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 5296, arrayOf(View::class.java), Void.TYPE)
                        return
                    }
                    userInfoClickListener?.onUserInfoClick(commentGroup, comments!![position].replyForUserId, v)
                    clickPending = true
                }
            }
            val commentContentText = comments!![position]
                    .createSpannableText(context, replyUserClickListener, replyForUserClickListener)
            // Lays out the text and sets the bottom padding; bindRichText dereferences comments,
            // which the check above ensures is non-null.
            bindRichText(holder.itemView, commentContentText, position)
            /* 需要设置MovementMethod来实现，显示文字的Span点击事件 */
            (holder.itemView as TTRichTextView).movementMethod = LinkMovementMethod.getInstance()
        }
        // Footer row: the position reported on click equals the reply count, e.g. 3 with three
        // replies, or 0 when the list is null.
        if (getItemViewType(position) == 1 && holder.itemView is TextView) {
            holder.itemView.setOnClickListener { if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 5294, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 5294, arrayOf(View::class.java), Void.TYPE) } else showMoreReplyClickListener?.onShowMoreReplyClick(holder.itemView,commentGroup,position) }
            (holder.itemView as TextView).text = footerText
        }
    }

    private fun bindRichText(view: View, text: SpannableStringBuilder, position: Int) {
        // The width handed to CommentViewUtils is the screen width minus what p.a returns for 94,
        // and maxLines is passed along with the text.
        CommentViewUtils.bindRichText(view as TTRichTextView, context.resources.displayMetrics.widthPixels - p.a(context, 94), null , text,maxLines)
        // Every reply gets the bottom padding p.a(context, 7f) except the last one, which keeps it
        // only when a footer row follows; e.g. with 3 replies and no footer, position 2 gets
        // p.a(context, 0f).
        if (position == comments!!.size - 1) {
            if (!TextUtils.isEmpty(footerText)) {
                view.setPadding(0, 0, 0, p.a(context, 7f))
            } else {
                view.setPadding(0, 0, 0, p.a(context, 0f))
            }
        } else {
            view.setPadding(0, 0, 0, p.a(context, 7f))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        if (PatchProxy.isSupport(arrayOf(parent, viewType), this, changeQuickRedirect, false, 5288, arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType), CommentViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parent, viewType), this, changeQuickRedirect, false, 5288, arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType), CommentViewHolder::class.java) as CommentViewHolder
        }
        // Views are built in code with no parent, which is why CommentViewHolder supplies layout
        // params when none are set.
        when (viewType) {
            0 -> {
                val view = TTRichTextView(context).apply {
                    setLineSpacing(p.a(context, 2f).toFloat(), 1f)
                    // Text that does not fit is cut off with an ellipsis at its end.
                    ellipsize = TextUtils.TruncateAt.END
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.font_medium))
                }
                return CommentViewHolder(view)
            }
            1 -> {
                val view = TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.font_medium))
                    setTextColor(context.resources.getColor(R.color.bg_light_blue_406599))
                }
                return CommentViewHolder(view)
            }
            else -> {
                // The unpatched getItemViewType returns only 0 or 1, so this branch is not reached
                // through it; it yields an empty View.
                return CommentViewHolder(View(context))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (PatchProxy.isSupport(arrayOf(position), this, changeQuickRedirect, false, 5289, arrayOf(Int::class.javaPrimitiveType!!), Int::class.javaPrimitiveType)) {
            return (PatchProxy.accessDispatch(arrayOf(position), this, changeQuickRedirect, false, 5289, arrayOf(Int::class.javaPrimitiveType!!), Int::class.javaPrimitiveType) as Int).toInt()
        }
        // Type 0 is returned when comments is non-null and position is below its size, else 1.
        // E.g. with two replies, positions 0 and 1 are replies and 2 is the footer. A null list
        // makes every position a footer.
        return if (comments?.let { if (position < it.size) it else null } != null) {
            0
        } else {
            1
        }
    }

    /**
     * Replaces any earlier listener; bound rows read the field at click time, so they use the new
     * listener as well.
     */
    fun setReplyClickListener(onReplyClickListener: CommentItemView.ReplyItemClickListener) {
        if (PatchProxy.isSupport(arrayOf(onReplyClickListener), this, changeQuickRedirect, false, 5290, arrayOf(CommentItemView.ReplyItemClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onReplyClickListener), this, changeQuickRedirect, false, 5290, arrayOf(CommentItemView.ReplyItemClickListener::class.java), Void.TYPE)
            return
        }
        this.replyClickListener = onReplyClickListener
    }

    /**
     * Replaces any earlier listener, and an already bound footer row also uses the new one, since
     * the field is read on each click.
     */
    fun setShowMoreReplyClickListener(onShowMoreReplyClickListener: CommentItemView.ShowMoreReplyClickListener) {
        if (PatchProxy.isSupport(arrayOf(onShowMoreReplyClickListener), this, changeQuickRedirect, false, 5291, arrayOf(CommentItemView.ShowMoreReplyClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onShowMoreReplyClickListener), this, changeQuickRedirect, false, 5291, arrayOf(CommentItemView.ShowMoreReplyClickListener::class.java), Void.TYPE)
            return
        }
        this.showMoreReplyClickListener = onShowMoreReplyClickListener
    }

    /**
     * Replaces any earlier listener; the name listeners read this field when clicked, so rows
     * already bound report to the new one.
     */
    fun setUserInfoClickListener(onUserInfoClickListener: CommentItemView.UserInfoClickListener) {
        if (PatchProxy.isSupport(arrayOf(onUserInfoClickListener), this, changeQuickRedirect, false, 5292, arrayOf(CommentItemView.UserInfoClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onUserInfoClickListener), this, changeQuickRedirect, false, 5292, arrayOf(CommentItemView.UserInfoClickListener::class.java), Void.TYPE)
            return
        }
        this.userInfoClickListener = onUserInfoClickListener
    }

}
