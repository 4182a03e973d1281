/*
 * Drives the comment bar of a live room: a tap-to-write field, an image-pick button, a send button
 * and a pop-up CommentInputDialog where the typing happens. Each of the three controls checks
 * login first and shows LoginDialog instead when the user is logged out. Text typed in the dialog
 * is mirrored into commentView through onInputChanged, so sending from the bar or from the dialog
 * both end in sendComment. That method builds a local LiveCommentInfo and hands it to the
 * CommentActionListener. updateLiveFinishedState swaps the send controls for an indicator, and
 * dialog height changes go to the same listener.
 */
package com.ss.android.caijing.breadfinance.live.detail.wrapper

import android.app.Activity
import android.support.constraint.Group
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.mediachooser.MediaChooserLauncher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadapi.response.live.LiveInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.live.detail.CommentInputDialog
import com.ss.android.caijing.breadfinance.live.detail.fragment.CommentActionListener
import com.ss.android.caijing.breadfinance.login.LoginDialog
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.BasePopDialog
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.EnterFrom
import org.jetbrains.anko.p

/**
 * commentPoster receives each built comment and each dialog height change; liveInfo may be null,
 * in which case no click events are reported and the send controls start visible.
 */
class LiveCommentViewHolder(view: View,
                            private val commentPoster: CommentActionListener,
                            private val liveInfo: LiveInfo?) : ViewVisibilityController(view) {
    private val commentView: TextView
    private val pickImageView: ImageView
    private val sendView: TextView
    private val liveFinishedIndicator: TextView
    private val sendGroup: Group
    private val writeCommentLabel: ImageView
    /**
     * Created once in init and reused both for new comments and for replies.
     */
    private var commentDialog: CommentInputDialog

    companion object {
        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        commentView = view.findViewById(R.id.ll_comment) as TextView
        pickImageView = view.findViewById(R.id.iv_pick_image) as ImageView
        sendView = view.findViewById(R.id.send) as TextView
        liveFinishedIndicator = view.findViewById(R.id.live_finished_indicator) as TextView
        sendGroup = view.findViewById(R.id.group_send_comment) as Group
        writeCommentLabel = view.findViewById(R.id.label_write_comment) as ImageView
        commentDialog = CommentInputDialog(getContext())
        // The starting state counts as finished only when liveInfo is non-null and its status
        // equals 3.
        updateLiveFinishedState(liveInfo != null && liveInfo.status == 3)

        // A logged-in tap first reports the box click, then opens the dialog for a new comment.
        commentView.setThrottledClickListener {
            if (!AccountManager.from(getContext()).isLoggedIn) {
                LoginDialog.showLogin(getContext(), EnterFrom.LIVE_DETAIL)
                return@setThrottledClickListener
            }
            reportBoxClick()
            showCommentInput()
        }

        pickImageView.setThrottledClickListener {
            if (!AccountManager.from(getContext()).isLoggedIn) {
                LoginDialog.showLogin(getContext(), EnterFrom.LIVE_DETAIL)
                return@setThrottledClickListener
            }
            reportPicIconClick()
            pickImage()
        }

        sendView.setThrottledClickListener {
            if (!AccountManager.from(getContext()).isLoggedIn) {
                LoginDialog.showLogin(getContext(), EnterFrom.LIVE_DETAIL)
                return@setThrottledClickListener
            }

            // commentView holds the text mirrored from the dialog, so whitespace-only input shows
            // a toast and sends nothing.
            when (commentView.text.trim().isEmpty()) {
                true -> {
                    CenterToast.showToast(
                            commentView.context,
                            commentView.context.resources.getString(R.string.empty_comment_tips)
                    )
                }

                else -> {
                    // commentDialog.clearInput empties the dialog's own field, which resetInput
                    // inside sendComment does not touch.
                    sendComment(commentView.text.toString())
                    commentView.text = ""
                    sendView.isEnabled = false
                    commentDialog.clearInput()
                }
            }
        }

        val hintText = getContext().resources.getString(R.string.live_ask_question_hint)
        commentDialog.setHintText(hintText)

        commentDialog.setActionListener(object : CommentInputDialog.InputActionListener {
            override fun onSendText(text: String) {
                sendComment(text)
            }

            // The reply target is passed on so that sendComment copies its fields into
            // reply_comment.
            override fun onSendReply(text: String, replyCommentInfo: LiveCommentInfo) {
                sendComment(text, isReply = true, replyCommentInfo = replyCommentInfo)
            }

            override fun onImagePickClick() {
                reportPicIconClick()
                pickImage()
            }

            // Keeps the bar in step with the dialog on every edit and enables send only when the
            // dialog reports the text as sendable.
            override fun onInputChanged(text: String, sendable: Boolean) {
                commentView.text = text
                sendView.isEnabled = sendable
                writeCommentLabel.visibility = if (sendable) View.GONE else View.VISIBLE
                // With sendable text the write label is hidden, so the left padding shrinks from
                // 35 to 15 to start the text where the label was.
                val paddingLeft = if (sendable) {
                    p.a(commentView.context, 15)
                } else {
                    p.a(commentView.context, 35)
                }
                commentView.setPadding(paddingLeft, commentView.paddingTop,
                        commentView.paddingRight, commentView.paddingBottom)

                // Unsendable input is still wiped from the bar after being copied in at the top,
                // so the bar stays empty next to the write label.
                if (!sendable) {
                    commentView.text = ""
                }
            }
        })
        commentDialog.setPopDialogHeightChangeListener(object : BasePopDialog.PopDialogHeightChangeListener {
            override fun onHeightChanged(oldHeight: Int, newHeight: Int) {
                // Lets the listener react when the pop-up dialog changes height.
                commentPoster.onRangeChanged(oldHeight, newHeight)
            }
        })
    }

    /**
     * Used only to fill the local echo of a sent comment with the current user's avatar.
     */
    private fun getUserAvatar(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4045, arrayOf(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4045, arrayOf(), String::class.java) as String
        }
        return AccountManager.from(getContext()).avatarUrl
    }

    private fun getUserName(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4046, arrayOf(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4046, arrayOf(), String::class.java) as String
        }
        return AccountManager.from(getContext()).userName
    }

    /**
     * Any open dialog is dismissed first, so the dialog reopens in reply mode even if it was
     * already showing.
     */
    fun showReplyInput(info: LiveCommentInfo) {
        if (PatchProxy.isSupport(arrayOf(info), this, changeQuickRedirect, false, 4047, arrayOf(LiveCommentInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(info), this, changeQuickRedirect, false, 4047, arrayOf(LiveCommentInfo::class.java), Void.TYPE)
            return
        }
        if (commentDialog.isShowing) {
            commentDialog.dismiss()
        }
        commentDialog.showReplyTo(info)
    }

    /**
     * Same dismiss-then-show order as showReplyInput, which switches an open reply dialog back to
     * a new comment.
     */
    private fun showCommentInput() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4048, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4048, arrayOf(), Void.TYPE)
            return
        }
        if (commentDialog.isShowing) {
            commentDialog.dismiss()
        }
        commentDialog.show()
    }

    private fun pickImage() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4049, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4049, arrayOf(), Void.TYPE)
            return
        }
        // A context that is not an Activity reaches createChooser as null through the safe cast;
        // at most one image can be picked.
        MediaChooserLauncher.getInstance()
                .createChooser(getContext() as? Activity,
                        "//mediachooser/chooser")
                .maxImageCount(1)
                .start(2)
    }

    /**
     * A plain comment gets an empty LiveCommentInfo by default, so the reply fields are still
     * copied, but from an empty object.
     */
    private fun sendComment(text: String, isReply: Boolean=false, replyCommentInfo: LiveCommentInfo=LiveCommentInfo()) {
        if (PatchProxy.isSupport(arrayOf(text, isReply, replyCommentInfo), this, changeQuickRedirect, false, 4050, arrayOf(String::class.java, Boolean::class.java, LiveCommentInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(text, isReply, replyCommentInfo), this, changeQuickRedirect, false, 4050, arrayOf(String::class.java, Boolean::class.java, LiveCommentInfo::class.java), Void.TYPE)
            return
        }
        // Builds a local copy of the comment marked as in review, stamped in whole seconds
        // (12345678 ms becomes 12345) and flagged as the user's own.
        val info = LiveCommentInfo().apply {
            status = LiveCommentInfo.CommentStatus.IN_REVIEW.status
            publish_time = System.currentTimeMillis() / 1000
            comment_type = LiveCommentInfo.CommentType.TEXT.type
            // Inside apply, the bare text refers to the parameter, which shadows the receiver's
            // field, so the field gets the typed text.
            this.text = text
            user_info.setLogo(getUserAvatar())
            user_info.setName(getUserName())
            user_info.set_self(true)
            this.is_reply = isReply
            // Copies the replied user's uid and name into the existing reply_comment.user_info
            // instead of replacing that object.
            reply_comment.user_info.let {
                it.setUid(replyCommentInfo.user_info.getUid())
                it.setName(replyCommentInfo.user_info.getName())
            }
            reply_comment.let {
                it.thumb_image = replyCommentInfo.thumb_image
                it.comment_id = replyCommentInfo.comment_id
                it.comment_type = replyCommentInfo.comment_type
                it.text = replyCommentInfo.text
            }


        }
        // The bar is cleared before the listener runs, so a later send needs new input.
        resetInput()
        commentPoster.onCommentClicked(info)
    }

    private fun resetInput() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4051, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4051, arrayOf(), Void.TYPE)
            return
        }
        commentView.text = ""
        sendView.isEnabled = false
    }

    /**
     * Shows either the finished indicator or the send group and write label, never both.
     */
    fun updateLiveFinishedState(isLiveFinished: Boolean) {
        if (PatchProxy.isSupport(arrayOf(isLiveFinished), this, changeQuickRedirect, false, 4052, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(isLiveFinished), this, changeQuickRedirect, false, 4052, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }
        if (isLiveFinished) {
            liveFinishedIndicator.visibility = View.VISIBLE
            sendGroup.visibility = View.GONE
            writeCommentLabel.visibility = View.GONE
        } else {
            liveFinishedIndicator.visibility = View.GONE
            sendGroup.visibility = View.VISIBLE
            writeCommentLabel.visibility = View.VISIBLE
        }
    }

    private fun reportBoxClick() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4053, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4053, arrayOf(), Void.TYPE)
            return
        }
        // Events are sent only when liveInfo is known; the room id is sent as a string together
        // with the room title.
        if (liveInfo != null) {
            with (DeviceIdUtils) {
                sendEvent("live_room_box_click",
                        *arrayOf("room_id" to liveInfo.room_id.toString(),
                                "name" to liveInfo.title))
            }
        }
    }

    private fun reportPicIconClick() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4054, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4054, arrayOf(), Void.TYPE)
            return
        }
        // Reached from both the bar's image button and the dialog's image button, each time before
        // the chooser opens.
        if (liveInfo != null) {
            with (DeviceIdUtils) {
                sendEvent("live_room_pic_icon_click",
                        *arrayOf("room_id" to liveInfo.room_id.toString(),
                                "name" to liveInfo.title))
            }
        }
    }
}
