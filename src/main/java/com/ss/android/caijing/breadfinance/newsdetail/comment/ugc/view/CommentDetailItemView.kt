/*
 * Renders one comment on a detail screen. It inflates a fixed layout, binds a CommentModel's
 * avatar, name, description, time, rich-text body, like bar and optional photo, and passes user
 * actions to listeners set by the owner. The bound model is kept in commentItem, and every click
 * handler reads it at click time, so handlers act on whichever model was bound last no matter when
 * they were set. A like tap first changes that model, then rebinds the view from it, and only then
 * tells the outer listener. The view registers itself on the default EventBus when it is built, so
 * the owner must call unregister when done with it. Each method and each object-expression handler
 * first asks PatchProxy.isSupport; when that returns true, the call goes to accessDispatch and the
 * handler's own body is skipped.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.CommentModel
import com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.model.DiggUser
import com.ss.android.caijing.breadfinance.newsdetail.comment.util.CommentViewUtils
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.digg.DiggFlyView
import com.ss.android.caijing.breadfinance.utils.ImageLoaderHelper
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import com.ss.android.richtext.TTRichTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentDetailItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Shared static handle passed to every PatchProxy check in this class, including the
         * checks inside the anonymous listener objects.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var avatarView: ImageView

    private val vIconView: ImageView

    private var userNameView: TextView

    private val userDescView: TextView

    private var timeTipsView: TextView

    private var deleteSelfView: TextView

    private var contentView: TTRichTextView

    private val bottomActionView: CommentBodyBottomActionView

    private val containerLayout: LinearLayout

    /**
     * The model from the latest bindCommentItem call; it is null until the first bind. The copy,
     * like, digg-list, delete and user-info handlers all read this field rather than a captured
     * parameter.
     */
    private var commentItem: CommentModel? = null

    private var diggAnimationEndListener: DiggFlyView.OnDiggAnimationEndListener? = null

    private val photoLayout: RelativeLayout

    private val photoImageView: ImageView

    /**
     * Built on the first long press and reused after that, so its dismiss and copy handlers are
     * attached only once.
     */
    private var popupWindow: ReportCopyPopup? = null

    /**
     * Read when the copy action fires, so setting it after the popup has been built still takes
     * effect.
     */
    private var contentOperationListener: CommentItemView.ContentOperationListener? = null

    interface FollowClickListener {
        /**
         * Default no-op body, so implementers override only what they need.
         */
        fun onFollowClick(model: CommentModel?, v: View) {}
    }

    interface ReportClickListener {
        /**
         * Default no-op body, like FollowClickListener.
         */
        fun onReportClick(comment: CommentModel?, v: View) {}
    }

    init {
        // Inflates the item layout into this view itself. Every lookup below therefore finds its
        // child, and the non-null fields are all assigned before any bind or setter runs.
        LinearLayout.inflate(context, R.layout.layout_detail_comment_view_item, this)
        avatarView = findViewById(R.id.iv_comment_avatar) as ImageView
        vIconView = findViewById(R.id.iv_v_icon) as ImageView
        userNameView = findViewById(R.id.tv_comment_user_name) as TextView
        userDescView = findViewById(R.id.tv_user_desc) as TextView
        timeTipsView = findViewById(R.id.tv_comment_time_tips) as TextView
        deleteSelfView = findViewById(R.id.tv_delete_self_comment) as TextView
        contentView = findViewById(R.id.tv_comment_content) as TTRichTextView
        bottomActionView = findViewById(R.id.cbv_bottom_comment_view) as CommentBodyBottomActionView
        containerLayout = findViewById(R.id.ll_comment_container) as LinearLayout
        photoLayout = findViewById(R.id.ll_image_photo) as RelativeLayout
        photoImageView = findViewById(R.id.iv_image_photo) as ImageView

        bottomActionView.setOnDiggAnimationEndListener(object : DiggFlyView.OnDiggAnimationEndListener {


        })

        // Registration is paired with unregister(). The default bus keeps a reference to this
        // subscriber until unregister is called.
        EventBus.getDefault().register(this)
    }

    /**
     * Can be called again on the same view, for reuse or after a like tap. Every visibility toggle
     * below sets both the shown and the hidden state, so no state from a previous model carries
     * over.
     */
    fun bindCommentItem(commentItemModel: CommentModel) {
        if (PatchProxy.isSupport(arrayOf(commentItemModel), this, changeQuickRedirect, false, 5132, arrayOf(CommentModel::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(commentItemModel), this, changeQuickRedirect, false, 5132, arrayOf(CommentModel::class.java), Void.TYPE)
            return
        }
        // Stored first so that handlers attached below, and those attached by the setters, see
        // this model when they fire.
        this.commentItem = commentItemModel
        ImageLoaderHelper.getInstance().loadCircleImage(commentItemModel.avatarUrl, avatarView)

        // The v icon is visible only when the model's isAuthor flag is true.
        if (commentItemModel.isAuthor) {
            vIconView.visibility = View.VISIBLE
        } else {
            vIconView.visibility = View.GONE
        }

        userNameView.text = commentItemModel.userName
        timeTipsView.text = commentItemModel.timeText
        // An empty userDesc hides the description line, so no blank row is left behind.
        if (commentItemModel.userDesc.isNotEmpty()) {
            userDescView.visibility = View.VISIBLE
            userDescView.text = commentItemModel.userDesc
        } else {
            userDescView.visibility = View.GONE
        }
        if (commentItemModel.isHot) {
            deleteSelfView.visibility = View.VISIBLE
        } else {
            deleteSelfView.visibility = View.GONE
        }
        // Passes the screen width in pixels and Integer.MAX_VALUE as the last argument. maxLines
        // is also set to Integer.MAX_VALUE below, so the full comment body is shown without line
        // clipping.
        CommentViewUtils.bindRichText(contentView, context.resources.displayMetrics.widthPixels, null, commentItemModel.commentContent, Integer.MAX_VALUE)
        // Passes the model's digg list, like count and digged flag, so the bar shows the same
        // state that the like handler just wrote into the model.
        bottomActionView.bindData(commentItemModel.diggList, commentItemModel.likeCount, commentItemModel.isDigged)
        contentView.maxLines = Integer.MAX_VALUE
        // A new long-click listener is attached on every bind. The popup it opens is still shared
        // through the popupWindow field.
        contentView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 5153, arrayOf(View::class.java), Boolean::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 5153, arrayOf(View::class.java), Boolean::class.java) as Boolean
                }
                // The popup is inflated with a null parent and sized WRAP_CONTENT. The focusable
                // flag is true, so the popup takes focus while shown.
                if (popupWindow == null) {
                    val view = LayoutInflater.from(context).inflate(R.layout.layout_comment_single_popup_view, null, false)
                    popupWindow = ReportCopyPopup(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    popupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
                        override fun onDismiss() {
                            if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5154, arrayOf(), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5154, arrayOf(), Void.TYPE)
                                return
                            }
                            // Undoes the gray highlight set when the popup opens, so the body
                            // returns to white however the popup is closed.
                            contentView.setBackgroundResource(R.color.white)
                        }

                    })
                    popupWindow?.setCopyClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5155, arrayOf(View::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5155, arrayOf(View::class.java), Void.TYPE)
                                return
                            }
                            // The listener gets the rendered text from contentView, but the
                            // clipboard gets the model's raw commentContent string. The popup is
                            // dismissed before the clipboard is touched.
                            contentOperationListener?.onContentActionWithText(commentItem, contentView.getText())
                            popupWindow?.dismiss()
                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // With no bound model nothing is copied and no toast appears, although
                            // the listener was already notified above.
                            if (commentItem != null) {
                                val clip = ClipData.newPlainText("text", commentItem!!.commentContent)
                                clipboard.setPrimaryClip(clip)
                                CenterToast.showToast(context, context.getString(R.string.copied))
                            }
                        }
                    })
                }
                // Centres the bubble horizontally over the text and lifts it one bubble height
                // above the offset returned by getPopupYOffset. toInt() runs before the division.
                // Example: a half text width of 300 px and a pop_bubble_half_width of 81.6 px give
                // 81 / 2 = 40, so x = 260.
                popupWindow?.showAt(contentView, CommentViewUtils.getTextHalfWidth(contentView) - context.resources.getDimension(R.dimen.pop_bubble_half_width).toInt() / 2, CommentViewUtils.getPopupYOffset(contentView) - context.resources.getDimension(R.dimen.pop_bubble_height).toInt())
                // Gray highlight marks the text being acted on; the dismiss listener restores
                // white.
                contentView.setBackgroundResource(R.color.color_gray)
                // Returning false leaves the long press unconsumed by this listener.
                return false
            }
        })
        // The photo block is shown only when the secondary image URL is non-empty.
        if (commentItemModel.secondaryImage.getUrl().isNotEmpty()) {
            photoLayout.visibility = View.VISIBLE
            ImageLoader2.getInstance().displayWithPlaceholderFlag(commentItemModel.secondaryImage.getUrl(), 0, photoImageView, true)
            // Swallows taps on the photo so they do not reach the parent
            photoLayout.setOnClickListener { }
        } else {
            photoLayout.visibility = View.GONE
            // Clears the handler set for a previous model that had a photo.
            photoLayout.setOnClickListener(null)
        }
    }

    /**
     * Replaces whatever was in the container before, so it holds exactly one child after each
     * call. The container is then made visible.
     */
    fun setContainerView(containerView: View) {
        if (PatchProxy.isSupport(arrayOf(containerView), this, changeQuickRedirect, false, 5134, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(containerView), this, changeQuickRedirect, false, 5134, arrayOf(View::class.java), Void.TYPE)
            return
        }
        containerLayout.removeAllViews()
        // The child fills the container's width, and its height follows its content.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        containerLayout.addView(containerView, layoutParams)
        containerLayout.visibility = View.VISIBLE
    }

    fun setOnLikeClickListener(onLikeClickListener: CommentItemView.LikeClickListener) {
        if (PatchProxy.isSupport(arrayOf(onLikeClickListener), this, changeQuickRedirect, false, 5135, arrayOf(CommentItemView.LikeClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onLikeClickListener), this, changeQuickRedirect, false, 5135, arrayOf(CommentItemView.LikeClickListener::class.java), Void.TYPE)
            return
        }
        // Wraps the caller's listener: the inner like view reports the new state, this handler
        // writes it into the bound model, and the caller then gets the updated model.
        bottomActionView.setOnLikeClickListener(object : CommentLikeView.OnLikeClickListener {
            override fun onLikeClick(isLike: Boolean, likeCount: Int, view: View) {
                // The Boolean is passed to PatchProxy as a byte, 1 for true and 0 for false,
                // inside the argument array.
                if (PatchProxy.isSupport(arrayOf(if (isLike) 1.toByte() else 0.toByte(), likeCount, view), this, changeQuickRedirect, false, 5150, arrayOf(Boolean::class.java, Int::class.java, View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(if (isLike) 1.toByte() else 0.toByte(), likeCount, view), this, changeQuickRedirect, false, 5150, arrayOf(Boolean::class.java, Int::class.java, View::class.java), Void.TYPE)
                    return
                }
                // Flag and count are written first so that the rebind below shows them.
                commentItem?.let { it.isDigged = isLike }
                commentItem?.let { it.likeCount = likeCount }
                // A like adds a DiggUser built from the current account's encrypted uid and avatar
                // URL. An unlike removes the entry with that same uid, so both branches key on the
                // same id.
                if (isLike) {
                    commentItem?.let { item -> item.addDigg(DiggUser(AccountManager.from(context).getEncryptedUid(), AccountManager.from(context).avatarUrl)) }
                } else {
                    commentItem?.let { item -> item.removeDigg(AccountManager.from(context).getEncryptedUid()) }
                }
                // Rebinding redraws the bottom bar and the digg list from the changed model. It
                // also reattaches the long-click listener and reruns the photo logic.
                bindCommentItem(commentItem!!)
                // Called after the model has changed, so the callback sees the updated isDigged,
                // likeCount and digg list.
                onLikeClickListener.onLikeClick(commentItem, isLike, likeCount, view)
            }
        })
    }

    fun setOnDiggListClickListener(onDiggCountClickListener: CommentItemView.DiggCountClickListener) {
        if (PatchProxy.isSupport(arrayOf(onDiggCountClickListener), this, changeQuickRedirect, false, 5136, arrayOf(CommentItemView.DiggCountClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onDiggCountClickListener), this, changeQuickRedirect, false, 5136, arrayOf(CommentItemView.DiggCountClickListener::class.java), Void.TYPE)
            return
        }
        // The handler passes the model bound at click time, which may be null if nothing has been
        // bound yet.
        bottomActionView.setDiggListClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5149, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5149, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                onDiggCountClickListener.onDiggCountClick(commentItem, view)
            }
        })
    }

    fun setOnDiggAnimationEndListener(onDiggAnimationEndListener: DiggFlyView.OnDiggAnimationEndListener) {
        if (PatchProxy.isSupport(arrayOf(onDiggAnimationEndListener), this, changeQuickRedirect, false, 5137, arrayOf(DiggFlyView.OnDiggAnimationEndListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onDiggAnimationEndListener), this, changeQuickRedirect, false, 5137, arrayOf(DiggFlyView.OnDiggAnimationEndListener::class.java), Void.TYPE)
            return
        }
        // Only stores the listener.
        diggAnimationEndListener = onDiggAnimationEndListener
    }

    fun setOnDeleteCommentListener(onDeleteClickListener: CommentItemView.DeleteCommentClickListener) {
        if (PatchProxy.isSupport(arrayOf(onDeleteClickListener), this, changeQuickRedirect, false, 5138, arrayOf(CommentItemView.DeleteCommentClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onDeleteClickListener), this, changeQuickRedirect, false, 5138, arrayOf(CommentItemView.DeleteCommentClickListener::class.java), Void.TYPE)
            return
        }
        // Sends the bound model, possibly null, with the tapped view.
        deleteSelfView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5148, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5148, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                onDeleteClickListener.onDeleteClick(commentItem, view)
            }
        })
    }

    fun setContentClickListener(onClickListener: View.OnClickListener) {
        if (PatchProxy.isSupport(arrayOf(onClickListener), this, changeQuickRedirect, false, 5139, arrayOf(View.OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onClickListener), this, changeQuickRedirect, false, 5139, arrayOf(View.OnClickListener::class.java), Void.TYPE)
            return
        }

    }

    fun setOnUserInfoClickListener(onUserInfoClickListener: CommentItemView.UserInfoClickListener) {
        if (PatchProxy.isSupport(arrayOf(onUserInfoClickListener), this, changeQuickRedirect, false, 5140, arrayOf(CommentItemView.UserInfoClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onUserInfoClickListener), this, changeQuickRedirect, false, 5140, arrayOf(CommentItemView.UserInfoClickListener::class.java), Void.TYPE)
            return
        }
        // The name and avatar taps send the same callback, with the model and its userId. Nothing
        // is sent when no model is bound.
        userNameView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5151, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5151, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                commentItem?.let { onUserInfoClickListener.onUserInfoClick(it, it.userId, view) }
            }
        })
        avatarView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 5152, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 5152, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                commentItem?.let { onUserInfoClickListener.onUserInfoClick(it, it.userId, view) }
            }
        })
    }

    fun setFollowClickListener(followClickListener: FollowClickListener) {
        if (PatchProxy.isSupport(arrayOf(followClickListener), this, changeQuickRedirect, false, 5143, arrayOf(FollowClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(followClickListener), this, changeQuickRedirect, false, 5143, arrayOf(FollowClickListener::class.java), Void.TYPE)
            return
        }
    }

    fun setReportClickListener(reportClickListener: ReportClickListener) {
        if (PatchProxy.isSupport(arrayOf(reportClickListener), this, changeQuickRedirect, false, 5142, arrayOf(ReportClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(reportClickListener), this, changeQuickRedirect, false, 5142, arrayOf(ReportClickListener::class.java), Void.TYPE)
            return
        }
    }

    fun setContentOperationListener(onContentOperationListener: CommentItemView.ContentOperationListener) {
        if (PatchProxy.isSupport(arrayOf(onContentOperationListener), this, changeQuickRedirect, false, 5141, arrayOf(CommentItemView.ContentOperationListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onContentOperationListener), this, changeQuickRedirect, false, 5141, arrayOf(CommentItemView.ContentOperationListener::class.java), Void.TYPE)
            return
        }
        // Stores the listener for the copy action in the long-press popup.
        contentOperationListener = onContentOperationListener
    }

    /**
     * Must be called by the owner when the view is no longer used, to balance the register call
     * made in init.
     */
    fun unregister() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 5144, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 5144, arrayOf(), Void.TYPE)
            return
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread for each CommentPopup posted to the default bus while this view is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentDetailFollowRequestFailedEvent(event: CommentPopup) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 5133, arrayOf(CommentPopup::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 5133, arrayOf(CommentPopup::class.java), Void.TYPE)
            return
        }
    }
}
