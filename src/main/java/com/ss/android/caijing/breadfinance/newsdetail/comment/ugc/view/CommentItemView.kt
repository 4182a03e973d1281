/*
 * Renders one comment as a list row: bindCommentItem copies a CommentModel into the inflated child
 * views, choosing visibility, text color, photo size and line limits from the model and from the
 * current style. The bound model is kept in commentItem, and the like, reply, delete, user-info
 * and popup listeners read that field when they fire, so a reused view reports the item it
 * currently shows. Callers register callbacks through the setOn... methods, which attach them to
 * child views or hand them to the reply adapter and the like view. setStyle has to run before
 * bindCommentItem, because both the binding and the photo sizing read style.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.common.utility.l
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.common.preview.ThumbPreviewActivity
import com.ss.android.caijing.breadfinance.isVisible
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.ReplyModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.DiggUser
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.adapter2.UgcCommentAdapter
import com.ss.android.caijing.breadfinance.newsdetail.comment.util.CommentViewUtils
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.digg.DiggFlyView
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import com.ss.android.richtext.TTRichTextView
import org.jetbrains.anko.p
import org.jetbrains.anko.textColor

/**
 * Comment list item: avatar, user info, content, like view, attached image and replies.
 */
class CommentItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Receives report and copy actions from the long-press popups; it stays null until
     * setContentOperationListener is called, and each use is null-checked.
     */
    private var contentOperationListener: ContentOperationListener? = null
    private lateinit var avatarView: ImageView
    private val vIconView: ImageView
    private lateinit var userNameView: TextView
    private val userDescView: TextView
    private lateinit var deleteView: TextView
    private val likeView: CommentLikeView
    private lateinit var timeView: TextView
    private lateinit var commentContentView: TTRichTextView
    private lateinit var titleView: TextView
    private val replyView: TextView
    private val replyCountView: TextView
    private val replyDotView: View
    private lateinit var replyListView: RecyclerView
    private val photoContainer: View
    private val photoView: ImageView
    private lateinit var langImageView: ImageView
    /**
     * Last model passed to bindCommentItem, null before the first bind; click handlers read it at
     * click time instead of capturing the model.
     */
    private var commentItem: CommentModel? = null
    private val replyAdapter: UgcCommentAdapter
    /**
     * Read during bindCommentItem and adjustPhotoSize, so a change takes effect only on the next
     * bind.
     */
    private var style: CommentItemStyle = CommentItemStyle.NORMAL
    private var diggAnimationEndListener: DiggFlyView.OnDiggAnimationEndListener? = null
    /**
     * Popups are created lazily on the first long-press and then reused for the life of this view:
     * popupWindow uses the layout that also has a report action, and singlePopupWindow is used for
     * hot comments.
     */
    private var popupWindow: ReportCopyPopup? = null
    private var singlePopupWindow: ReportCopyPopup? = null

    /**
     * NORMAL limits content to 6 lines and replies to 2 and uses a fixed photo box;
     * SHOW_DETAIL_REPLAY removes the line limits, enables link taps and long-press popups, and
     * sizes the photo from its aspect ratio.
     */
    enum class CommentItemStyle {
        NORMAL,
        SHOW_DETAIL_REPLAY
    }

    init {
        LinearLayout.inflate(context, R.layout.layout_comment_view_item, this)
        setBackgroundResource(R.color.white)
        orientation = HORIZONTAL
        setPadding(p.a(context, 12), 0, p.a(context, 12), p.a(context, 7))
        avatarView = findViewById(R.id.iv_comment_avatar)
        vIconView = findViewById(R.id.iv_v_icon)
        userNameView = findViewById(R.id.tv_comment_user_name)
        userDescView = findViewById(R.id.tv_user_desc)
        deleteView = findViewById(R.id.tv_delete_comment)
        likeView = findViewById(R.id.clv_like_view)
        timeView = findViewById(R.id.tv_comment_time_tips)
        commentContentView = findViewById(R.id.tv_comment_content)
        titleView = findViewById(R.id.tv_comment_title)
        replyView = findViewById(R.id.tv_comment_reply)
        replyCountView = findViewById(R.id.tv_comment_reply_count)
        replyDotView = findViewById(R.id.tv_reply_dot)
        replyListView = findViewById(R.id.rv_reply_list)
        photoContainer = findViewById(R.id.ll_image_photo)
        photoView = findViewById(R.id.iv_image_photo)
        langImageView = findViewById(R.id.iv_lang_image)

        // Nested scrolling is turned off below so the reply list does not scroll on its own inside
        // the outer scrolling list.
        replyListView.layoutManager = AntiInconsistencyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        replyAdapter = UgcCommentAdapter(context)
        replyListView.adapter = replyAdapter
        replyListView.setNestedScrollingEnabled(false)
        // The relay reads diggAnimationEndListener when the animation ends, so a listener set
        // after construction still receives the callback.
        likeView.setOnDiggAnimationEndListener(object : DiggFlyView.OnDiggAnimationEndListener {
            override fun onDiggAnimationEnd() {
                diggAnimationEndListener?.onDiggAnimationEnd()
            }
        })
    }

    fun setStyle(commentItemStyle: CommentItemStyle) {
        this.style = commentItemStyle
    }

    /**
     * Call this again whenever the model changes; the like handler does so after an un-digg so the
     * row shows the new state.
     */
    fun bindCommentItem(commentItemModel: CommentModel) {
        commentItem = commentItemModel
        ImageLoader2.getInstance().displayRoundedFlag(commentItemModel.avatarUrl, R.drawable.bg_circle_solid_feed_avatar_img, avatarView, l.b(context, 1.0f), ContextCompat.getColor(context, R.color.bg_gray),true)
        userNameView.setText(commentItemModel.userName)
        if (commentItemModel.userDesc.isNotEmpty()) {
            userDescView.visibility = View.VISIBLE
            userDescView.setText(commentItemModel.userDesc)
        } else {
            userDescView.visibility = View.GONE
        }
        // A title switches the body to a gray text color; without one the body uses the title
        // color.
        if (commentItemModel.commentTitle.isNotEmpty()) {
            titleView.visibility = View.VISIBLE
            titleView.setText(commentItemModel.commentTitle)
            commentContentView.textColor = context.resources.getColor(R.color.bg_gray_555555)
        } else {
            titleView.visibility = View.GONE
            commentContentView.textColor = context.resources.getColor(R.color.text_title)
        }
        // deleteView visibility follows isHot, not isAuthor.
        if (commentItemModel.isHot) {
            deleteView.visibility = View.VISIBLE
        } else {
            deleteView.visibility = View.GONE
        }
        if (commentItemModel.isAuthor) {
            vIconView.visibility = View.VISIBLE
        } else {
            vIconView.visibility = View.GONE
        }
        // Bind content
        if (commentItemModel.isReplyable) {
            CommentViewUtils.bindRichText(textView = commentContentView,
                    width = context.resources.displayMetrics.widthPixels - p.a(this.context, 70),
                    richContent = commentItemModel.richContent, content = commentItemModel.commentContent)
        } else {
            CommentViewUtils.bindRichText(commentContentView, context.resources.displayMetrics.widthPixels - p.a(context, 70), null, commentItemModel.commentContent)
        }
        // A non-empty action text takes precedence and is loaded as the image URL, in a fixed 150
        // by 98 size that is not marked as a thumbnail.
        if (commentItemModel.actionInfo != null && commentItemModel.actionInfo!!.getActionText().isNotEmpty()) {
            photoContainer.visibility = View.VISIBLE
            adjustPhotoSize(150, 98, false)
            ImageLoader2.getInstance().displayWithPlaceholderFlag(commentItemModel.actionInfo!!.getActionText(), 0, photoView, true)
            photoContainer.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    ThumbPreviewActivity.launch(this@CommentItemView.context, arrayListOf(commentItemModel.actionInfo!!.getActionText()), 0)
                }
            })
        } else if (commentItemModel.secondaryImage.getUrl().isNotEmpty()) {
            photoContainer.visibility = View.VISIBLE
            adjustPhotoSize(commentItemModel.secondaryImage.getWidth(), commentItemModel.secondaryImage.getHeight(), commentItemModel.secondaryImage.getByteSize() != 0)
            ImageLoader2.getInstance().displayWithPlaceholderFlag(commentItemModel.secondaryImage.getUrl(), 0, photoView, true)
            photoContainer.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    ThumbPreviewActivity.launch(this@CommentItemView.context, arrayListOf(commentItemModel.primaryImage.getUrl()), 0)
                }
            })
        } else {
            photoContainer.visibility = View.GONE
            photoContainer.setOnClickListener(null)
        }
        likeView.bindLike(commentItemModel.likeCount, commentItemModel.isDigged)
        // The dot before the reply prompt appears and disappears together with the time text.
        if (commentItemModel.timeText.isNotEmpty()) {
            timeView.visibility = View.VISIBLE
            timeView.text = commentItemModel.timeText
            replyDotView.visibility = View.VISIBLE
        } else {
            timeView.visibility = View.GONE
            replyDotView.visibility = View.GONE
        }
        // Exactly one of the count and the plain reply prompt is shown; replyView is visible only
        // when replyCount is zero or negative, and the time and dot click handlers rely on that.
        if (commentItemModel.replyCount > 0) {
            replyCountView.visibility = View.VISIBLE
            replyView.visibility = View.GONE
            replyCountView.text = CommentViewUtils.formatReplyCountText(context, commentItemModel.replyCount)
        } else {
            replyCountView.visibility = View.GONE
            replyView.visibility = View.VISIBLE
        }
        // Bind style
        when (style) {
            CommentItemStyle.NORMAL -> {
                commentContentView.setPadding(0, 0, 0, p.a(context, 3f))
                commentContentView.maxLines = 6
                replyAdapter.setMaxLines(2)
            }
            CommentItemStyle.SHOW_DETAIL_REPLAY -> {
                commentContentView.setPadding(0, 0, 0, p.a(context, 3f))
                commentContentView.setMovementMethod(LinkMovementMethod.getInstance())
                commentContentView.maxLines = Int.MAX_VALUE
                replyAdapter.setMaxLines(Int.MAX_VALUE)
                // The long-press handler captures commentItemModel to choose which popup to show,
                // but the popup actions later read commentItem.
                commentContentView.setOnLongClickListener(object : OnLongClickListener {
                    override fun onLongClick(v: View?): Boolean {
                        if (commentItemModel.isHot) {
                            if (singlePopupWindow == null) {
                                val view = LayoutInflater.from(context).inflate(R.layout.layout_comment_single_popup_view, null, false)
                                singlePopupWindow = ReportCopyPopup(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                                singlePopupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
                                    override fun onDismiss() {
                                        commentContentView.setBackgroundResource(R.color.white)
                                    }
                                })
                                singlePopupWindow?.setCopyClickListener(copyClickListener)
                            }
                            // Each popup is centred above the text: the x offset is half the text
                            // width minus the bubble's half width, and this hot-comment popup
                            // subtracts only half of that value. The y offset is the popup offset
                            // minus the bubble height.
                            singlePopupWindow?.showAt(commentContentView, CommentViewUtils.getTextHalfWidth(commentContentView) - context.resources.getDimension(R.dimen.pop_bubble_half_width).toInt() / 2, CommentViewUtils.getPopupYOffset(commentContentView) - context.resources.getDimension(R.dimen.pop_bubble_height).toInt())
                        } else {
                            if (popupWindow == null) {
                                val view = LayoutInflater.from(context).inflate(R.layout.layout_comment_popup_view, null, false)
                                popupWindow = ReportCopyPopup(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                                popupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
                                    override fun onDismiss() {
                                        commentContentView.setBackgroundResource(R.color.white)
                                    }
                                })
                                popupWindow?.setCopyClickListener(copyClickListener)
                                popupWindow?.setReportClickListener(object : OnClickListener {
                                    override fun onClick(v: View?) {
                                        if (contentOperationListener != null) {
                                            contentOperationListener!!.onContentAction(commentItem)
                                        }
                                        if (popupWindow != null) {
                                            popupWindow!!.dismiss()
                                        }
                                    }
                                })
                            }
                            popupWindow?.showAt(commentContentView, CommentViewUtils.getTextHalfWidth(commentContentView) - context.resources.getDimension(R.dimen.pop_bubble_half_width).toInt(), CommentViewUtils.getPopupYOffset(commentContentView) - context.resources.getDimension(R.dimen.pop_bubble_height).toInt())
                        }
                        // The gray background marks the pressed text while a popup is open; each
                        // popup's dismiss listener sets it back to white.
                        commentContentView.setBackgroundResource(R.color.color_gray)
                        // Returning true consumes the long click so the content click does not fire.
                        return true
                    }
                })
            }
        }
        // Bind reply
        if (commentItemModel.replyList.isNotEmpty() && commentItemModel.replyCount != 0) {
            replyListView.visibility = View.VISIBLE
            // notifyDataSetChanged follows bindData because the adapter is reused across binds and
            // must redraw all rows.
            replyAdapter.bindData(commentItemModel, commentItemModel.getReplyCountText(context))
            replyAdapter.notifyDataSetChanged()
        } else {
            replyListView.visibility = View.GONE
        }
    }

    /**
     * Initialized after the init block runs, which causes no problem because it is first read
     * inside a long-press handler. The listener receives the text as displayed, while the
     * clipboard gets the raw commentContent. Both popups are dismissed whichever one is open, and
     * nothing is copied if no item is bound.
     */
    private val copyClickListener: OnClickListener = object : OnClickListener {
        override fun onClick(v: View?) {
            if (contentOperationListener != null) {
                contentOperationListener!!.onContentActionWithText(commentItem, commentContentView.text)
            }
            if (popupWindow != null) {
                popupWindow!!.dismiss()
            }
            if (singlePopupWindow != null) {
                singlePopupWindow!!.dismiss()
            }
            val manager: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (commentItem != null) {
                val clipData = ClipData.newPlainText("text", commentItem!!.commentContent)
                manager.primaryClip = clipData
                CenterToast.showToast(context, context.getString(R.string.copied))
            }
        }
    }

    /**
     * Only the two enum styles exist, so one branch always runs. NORMAL ignores the passed size
     * and always uses a 150 by 98 box; the detail style derives the box from computePhotoSize and
     * shows langImageView only for thumbnails.
     */
    private fun adjustPhotoSize(imageWidth: Int, imageHeight: Int, isThumbnail: Boolean) {
        if (style == CommentItemStyle.NORMAL) {
            val params = RelativeLayout.LayoutParams(p.a(context, 150), p.a(context, 98))
            photoView.layoutParams = params
            photoContainer.layoutParams.width = p.a(context, 150)
            photoContainer.layoutParams.height = p.a(context, 98)
            langImageView.visibility = View.GONE
        } else if (style == CommentItemStyle.SHOW_DETAIL_REPLAY) {
            if (isThumbnail) {
                langImageView.visibility = View.VISIBLE
            } else {
                langImageView.visibility = View.GONE
            }
            val sizes = computePhotoSize(imageWidth, imageHeight, isThumbnail)
            val params = RelativeLayout.LayoutParams(sizes[0], sizes[1])
            photoView.layoutParams = params
            photoContainer.layoutParams.width = sizes[0]
            photoContainer.layoutParams.height = sizes[1]
        }
    }

    /**
     * The result holds the width at index 0 and the height at index 1, and it keeps the image's
     * aspect ratio.
     */
    private fun computePhotoSize(imageWidth: Int, imageHeight: Int, isThumbnail: Boolean): IntArray {
        // Thumbnails fix the shorter side at p.a(context, 100) and scale the longer side. For
        // example, if that call returns 300 for an 800 by 400 image, the width is 300 * 2 = 600,
        // giving [600, 300].
        if (imageWidth >= imageHeight) {
            if (isThumbnail) {
                val height = p.a(context, 100)
                val width = height * (imageWidth.toFloat() / imageHeight.toFloat())
                return intArrayOf(width.toInt(), height)
            } else {
                // Photo width >= height
                val width = p.a(context, 150)
                // The longer side is capped at p.a(context, 150) but never enlarged. If that call
                // returns 450, an 800 by 400 image gives [450, 225] and a 200 by 100 image stays
                // [200, 100]; with 0 by 0 the ratio is NaN, which toInt turns into 0, giving [0,
                // 0].
                val rs = if (imageWidth > width) width else imageWidth
                val height = rs * (imageHeight.toFloat() / imageWidth.toFloat())
                return intArrayOf(rs, height.toInt())
            }
        } else {
            // Photo height > width
            if (isThumbnail) {
                val width = p.a(context, 100)
                val height = width * (imageHeight.toFloat() / imageWidth.toFloat())
                return intArrayOf(width, height.toInt())
            } else {
                val height = p.a(context, 150)
                // The portrait case mirrors the landscape one with the height capped: if the cap
                // is 450, a 300 by 900 image gives rs 450 and a width of 150.
                val rs = if (imageHeight > height) height else imageHeight
                val width = rs * (imageWidth.toFloat() / imageHeight.toFloat())
                return intArrayOf(width.toInt(), rs)
            }
        }
    }

    fun setOnReplyItemClickListener(onReplyItemClickListener: ReplyItemClickListener) {
        replyAdapter.setReplyClickListener(onReplyItemClickListener)
    }

    fun setOnShowMoreReplyClickListener(onShowMoreReplyClickListener: ShowMoreReplyClickListener) {
        replyAdapter.setShowMoreReplyClickListener(onShowMoreReplyClickListener)
    }

    /**
     * Writes the new like state and count into the bound model before forwarding the event. A digg
     * adds the current account as a DiggUser; an un-digg removes that account by encrypted uid and
     * rebinds the whole row. The un-digg path requires a bound item, because it dereferences
     * commentItem with !!.
     */
    fun setOnLikeClickListener(onLikeClickListener: LikeClickListener) {
        likeView.setOnLikeClickListener(object : CommentLikeView.OnLikeClickListener {
            override fun onLikeClick(isDigg: Boolean, likeCount: Int, view: View) {
                if (commentItem != null) {
                    commentItem!!.isDigged = isDigg
                }
                if (commentItem != null) {
                    commentItem!!.likeCount = likeCount
                }
                if (isDigg) {
                    commentItem?.addDigg(DiggUser(AccountManager.from(context).getEncryptedUid(), AccountManager.from(context).getAvatarUrl()))
                } else {
                    commentItem?.removeDigg(AccountManager.from(context).getEncryptedUid())
                    bindCommentItem(commentItem!!)
                }
                onLikeClickListener.onLikeClick(commentItem, isDigg, likeCount, view)
            }
        })
    }

    /**
     * The Boolean is true from replyView and false from replyCountView; the time and dot views
     * pass replyView's current visibility, so they act like whichever of the two is showing.
     */
    fun setOnReplyChartClickListener(onReplyChartClickListener: ReplyChartClickListener) {
        replyView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                onReplyChartClickListener.onReplyChartClick(commentItem, true, v!!)
            }
        })
        replyCountView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                onReplyChartClickListener.onReplyChartClick(commentItem, false, v!!)
            }
        })
        timeView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                onReplyChartClickListener.onReplyChartClick(commentItem, replyView.isVisible, v!!)
            }
        })
        replyDotView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                onReplyChartClickListener.onReplyChartClick(commentItem, replyView.isVisible, v!!)
            }
        })
    }

    fun setOnDeleteCommentClickListener(onDeleteClickListener: DeleteCommentClickListener) {
        deleteView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                onDeleteClickListener.onDeleteClick(commentItem, v!!)
            }
        })
    }

    fun setOnDiggAnimationEndListener(onDiggAnimationEndListener: DiggFlyView.OnDiggAnimationEndListener) {
        diggAnimationEndListener = onDiggAnimationEndListener
    }

    /**
     * The same listener is set on the content view and on the row itself, so a tap on the text or
     * anywhere else on the row triggers it.
     */
    fun setContentClickListener(onClickListener: OnClickListener) {
        commentContentView.setOnClickListener(onClickListener)
        this.setOnClickListener(onClickListener)
    }

    /**
     * Name and avatar taps are ignored until an item is bound; the listener is also passed to the
     * reply adapter.
     */
    fun setOnUserInfoClickListener(onUserInfoClickListener: UserInfoClickListener) {
        userNameView.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                if (commentItem != null) {
                    onUserInfoClickListener.onUserInfoClick(commentItem, commentItem!!.userId, view)
                }
            }
        })
        avatarView.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                if (commentItem != null) {
                    onUserInfoClickListener.onUserInfoClick(commentItem, commentItem!!.userId, view)
                }
            }
        })
        replyAdapter.setUserInfoClickListener(onUserInfoClickListener)
    }

    fun setContentOperationListener(onContentOperationListener: ContentOperationListener) {
        contentOperationListener = onContentOperationListener
    }

    fun setOnDiggListClickListener(onDiggCountClickListener: DiggCountClickListener) {
        // The listener is accepted but not used.
    }

    /**
     * onContentAction comes from the report action and onContentActionWithText from the copy
     * action, which passes the displayed text.
     */
    interface ContentOperationListener {
        fun onContentAction(itemComment: CommentModel?)
        fun onContentActionWithText(itemComment: CommentModel?, content: CharSequence)
    }

    interface LikeClickListener {
        fun onLikeClick(commentModel: CommentModel?, isDigg: Boolean, likeCount: Int, view: View)
    }

    interface ReplyItemClickListener {
        fun onReplyItemClick(view: View, commentModel: CommentModel?, replyModel: ReplyModel?, position: Int)
    }

    /**
     * The parameter named isDigg receives the reply-prompt flag described in
     * setOnReplyChartClickListener, not a like state.
     */
    interface ReplyChartClickListener {
        fun onReplyChartClick(commentModel: CommentModel?, isDigg: Boolean, view: View)
    }

    interface DiggCountClickListener {
        fun onDiggCountClick(commentModel: CommentModel?, view: View)
    }

    interface UserInfoClickListener {
        fun onUserInfoClick(commentModel: CommentModel?, userId: String, view: View)
    }

    interface DeleteCommentClickListener {
        fun onDeleteClick(commentModel: CommentModel?, view: View)
    }

    interface ShowMoreReplyClickListener {
        fun onShowMoreReplyClick(view: View, commentModel: CommentModel?, position: Int)
    }
}
