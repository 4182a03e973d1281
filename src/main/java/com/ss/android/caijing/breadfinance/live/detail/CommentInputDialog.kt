/*
 * Bottom dialog for typing a live comment, either as a plain post or as a reply to an existing
 * comment. onCreateContent finds the views, then wires a text watcher, the send, image and close
 * buttons, and a keyboard-hidden hook that dismisses the dialog. setActionListener must be called
 * before the user types or taps, because every callback goes through that lateinit listener. The
 * replying flag picks the send path: showReplyTo sets it, and show() clears it.
 */
package com.ss.android.caijing.breadfinance.live.detail

import android.content.Context
import android.support.annotation.StyleRes
import android.support.constraint.Group
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.common.utility.collection.d
import com.ss.android.caijing.breadapi.response.live.LiveCommentInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.BasePopDialog
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.ImeConstraintLayout
import com.ss.android.caijing.breadfinance.uiwidgets.KeyboardUtils

class CommentInputDialog constructor(context: Context, @StyleRes styleRes: Int = R.style.Comment_Panel_Dialog) :
        BasePopDialog(context, styleRes), d.a {

    /**
     * Its height is the bottom offset, and its keyboard listener closes the dialog.
     */
    private lateinit var rootView: ImeConstraintLayout
    lateinit var inputView: EditText
    private lateinit var sendButtonView: TextView
    private lateinit var imagePickerView: ImageView
    private lateinit var closeButton: ImageView
    private lateinit var tvReplyHint: TextView
    private lateinit var groupReply: Group

    /**
     * True only from showReplyTo until the next show(); it decides between onSendReply and
     * onSendText.
     */
    private var replying = false
    /**
     * Lateinit: typing or tapping send or the image button before setActionListener throws.
     */
    private lateinit var dialogActionListener: InputActionListener
    /**
     * With the default Int.MAX_VALUE, only empty input disables sending.
     */
    private var maxLength = Int.MAX_VALUE
    private var hintText = ""
    /**
     * Placeholder until showReplyTo stores the comment being answered.
     */
    private var replyComment = LiveCommentInfo()

    override fun onCreateContent() {
        setContentView(R.layout.layout_live_comment_input_dialog)

        rootView = findViewById<View>(R.id.ll_root_view) as ImeConstraintLayout
        inputView = findViewById<View>(R.id.et_input_view) as EditText
        // Applies a hint that was set before the views existed.
        inputView.hint = hintText
        imagePickerView = findViewById<View>(R.id.iv_pick_image) as ImageView
        sendButtonView = findViewById<View>(R.id.send) as TextView
        closeButton = findViewById<View>(R.id.close_reply) as ImageView
        tvReplyHint = findViewById<View>(R.id.reply_hint) as TextView
        groupReply = findViewById<View>(R.id.group_reply) as Group

        // Runs after every view is found, because the listeners use these lateinit fields.
        bindListeners()
    }

    override fun onInitialState() {
        inputView.requestFocus()
        KeyboardUtils.showSoftInput(context, inputView)
    }

    override fun onRefresh() {
        inputView.requestFocus()
        KeyboardUtils.showSoftInput(context, inputView)
    }

    /**
     * Reads 0 until rootView has been laid out.
     */
    override fun getBottomOffset(): Int {
        return rootView.height
    }

    private fun bindListeners() {
        inputView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Reacts only to ACTION_DOWN; returning false lets the EditText still take focus
                // and place the cursor.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    enterInitialState()
                }
                return false
            }
        })
        inputView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimmed first: "   " counts as empty, and with maxLength 5, "abcdef" disables
                // send.
                val inputText = inputView.text.toString().trim()
                if (inputText.length > maxLength) {
                    sendButtonView.isEnabled = false
                } else if (inputText.isEmpty()) {
                    sendButtonView.isEnabled = false
                } else {
                    sendButtonView.isEnabled = true
                }
                // Reports the trimmed text together with the enabled state just computed.
                dialogActionListener.onInputChanged(inputText, sendButtonView.isEnabled)
            }
        })
        // Swallows touches on the panel so they don't reach views behind it.
        rootView.setOnTouchListener(TouchConsumer)
        rootView.setImeStatusChangedListener(object : ImeConstraintLayout.ImeStatusChangedListener {
            override fun onImeHidden() {
                // The guard skips dismiss when the dialog is already hidden.
                if (isShowing) {
                    dismiss()
                }
            }
        })

        sendButtonView.setThrottledClickListener {
            // Text that is only whitespace shows a toast and returns before clearing anything.
            if (inputView.text.trim().isEmpty()) {
                inputView.let {
                    CenterToast.showToast(it.context, it.context.resources.getString(R.string.empty_comment_tips))
                }
                return@setThrottledClickListener
            } else {
                if (replying.not()) {
                    // Sends the untrimmed text.
                    dialogActionListener.onSendText(inputView.text.toString())
                } else {
                    dialogActionListener.onSendReply(inputView.text.toString(), replyComment)
                    // Calling show() after a reply puts the dialog back into plain comment mode.
                    show()
                }
            }
            // Clearing fires afterTextChanged, which reports empty content to the listener.
            inputView.text.clear()
            sendButtonView.isEnabled = false
        }
        imagePickerView.setThrottledClickListener {
            dialogActionListener.onImagePickClick()
        }
        closeButton.setThrottledClickListener {
            dismiss()
        }
    }

    private fun enterInitialState() {
        setState(1)
    }

    fun setActionListener(dialogActionListener: InputActionListener) {
        this.dialogActionListener = dialogActionListener
    }

    fun setHintText(hintText: String) {
        // Stored so onCreateContent can apply it when views do not exist yet; "  Ask " becomes " Ask".
        this.hintText = " " + hintText.trim()
        if (this::inputView.isInitialized) {
            inputView.hint = this.hintText
        }
    }

    /**
     * Only valid after onCreateContent has created the views.
     */
    fun clearInput() {
        inputView.text.clear()
        sendButtonView.isEnabled = false
    }

    /**
     * Each call resets reply mode, so showReplyTo calls super.show() to keep its own state.
     */
    override fun show() {
        super.show()
        groupReply.visibility = View.GONE
        replying = false
        replyComment = LiveCommentInfo()
    }

    fun showReplyTo(comment: LiveCommentInfo) {
        super.show()
        replyComment = comment
        var replyContent = comment.text
        // Any comment that isn't text is quoted with a fixed placeholder label.
        if (comment.comment_type != LiveCommentInfo.CommentType.TEXT.type) {
            replyContent = "[图片]"
        }
        groupReply.visibility = View.VISIBLE
        // Shows the reply target as "name: content".
        tvReplyHint.text = comment.user_info.getName() + ": " + replyContent
        replying = true
    }

    interface InputActionListener {
        fun onSendText(content: String)
        fun onSendReply(reply: String, comment: LiveCommentInfo)

        /**
         * 输入框内容变化时的回调
         * @content 输入框内容
         * @enabled 是否允许评论　true允许 false不允许
         */
        fun onInputChanged(content: String, enabled: Boolean)

        fun onImagePickClick()
    }
}
