/*
 * Shows a text field with a send button and a length tip. onCreateContent inflates the layout,
 * looks up the views and then wires their listeners, while onInitialState and onRefresh focus the
 * field and raise the keyboard. A TextWatcher enables send only for non-empty trimmed text no
 * longer than maxLength, and a send click hands the text to the SendReplyListener. When the root
 * layout reports the keyboard hidden, the dialog dismisses itself, and showForCommentId keeps
 * typed text when reopened for the same id but clears it for a different one. Most methods first
 * defer to PatchProxy when isSupport returns true.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bytedance.common.utility.collection.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.uiwidgets.BasePopDialog
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.ImeConstraintLayout
import com.ss.android.caijing.breadfinance.uiwidgets.KeyboardUtils
import com.ss.android.caijing.breadfinance.uiwidgets.ThrottledClickListener

/**
 * Bottom input panel for replying to a comment. Settings made before onCreateContent are stored in
 * fields and applied once the views exist.
 */
class CommentInputDialog(context: Context, style: Int = R.style.Comment_Panel_Dialog) : BasePopDialog(context, style), d.a_2 {
    /**
     * Null until onCreateContent; getBottomOffset reads its height, and setupListeners hooks its
     * touch and keyboard listeners.
     */
    private var rootView: ImeConstraintLayout? = null
    private var inputView: EditText? = null
    private var topDivider: View? = null
    private var sendView: TextView? = null
    private var limitTipsView: TextView? = null

    /**
     * Only one listener is held at a time; while it is null, a non-empty send click does nothing
     * further.
     */
    private var replyListener: SendReplyListener? = null
    /**
     * Starts at 0, so the first showForCommentId with any nonzero id clears the input, while id 0
     * keeps it.
     */
    private var commentId: Long = 0
    /**
     * At Integer.MAX_VALUE no trimmed text can exceed it, so the limit tip stays hidden until
     * setMaxLength lowers it.
     */
    private var maxLength: Int = Integer.MAX_VALUE
    /**
     * Applied to the field's hint in onCreateContent; setHintText stores it already
     * space-prefixed.
     */
    private var hintText = ""

    /**
     * Receives the field's text untrimmed, as typed.
     */
    interface SendReplyListener {
        fun onReplySent(text: String)
    }

    override fun onCreateContent() {
        // When isSupport is true, accessDispatch runs instead, and none of the inflation or wiring
        // below happens.
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5271,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5271,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
            return
        }
        // Views can only be found after the layout is set, and setupListeners comes last because
        // its safe calls would skip any view still null.
        setContentView(R.layout.layout_comment_input_dialog)
        rootView = findViewById(R.id.ll_root_view)
        inputView = findViewById(R.id.et_input_view)
        // Applies a hint stored by an earlier setHintText call.
        inputView?.hint = hintText
        sendView = findViewById(R.id.tv_send_reply_view)
        limitTipsView = findViewById(R.id.tv_input_limit_tips_view)
        topDivider = findViewById(R.id.top_divider)
        setupListeners()
    }

    override fun onInitialState() {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5272,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5272,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
            return
        }
        // Focus is requested before the keyboard is shown so that the keyboard opens for this
        // field.
        inputView?.requestFocus()
        KeyboardUtils.showKeyboard(context, inputView)
    }

    override fun onRefresh() {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5273,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5273,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
            return
        }
        // Same steps as onInitialState: refocus the field and raise the keyboard again.
        inputView?.requestFocus()
        KeyboardUtils.showKeyboard(context, inputView)
    }

    override fun getBottomOffset(): Int {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5274,
                arrayOf<Class<*>>(),
                Integer.TYPE
            )
        ) {
            // The dispatched result comes back untyped and is cast to Int.
            return (PatchProxy.accessDispatch(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5274,
                arrayOf<Class<*>>(),
                Integer.TYPE
            ) as Int)
        }
        // Gives 0 before onCreateContent has set rootView, and the root's current height after that.
        return rootView?.height ?: 0
    }

    private fun setupListeners() {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5275,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5275,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
            return
        }
        inputView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (PatchProxy.isSupport(
                        arrayOf<Any?>(v, event),
                        this,
                        changeQuickRedirect,
                        false,
                        5281,
                        arrayOf<Class<*>>(View::class.java, MotionEvent::class.java),
                        Boolean::class.java
                    )
                ) {
                    return PatchProxy.accessDispatch(
                        arrayOf<Any?>(v, event),
                        this,
                        changeQuickRedirect,
                        false,
                        5281,
                        arrayOf<Class<*>>(View::class.java, MotionEvent::class.java),
                        Boolean::class.java
                    ) as Boolean
                }
                // Only ACTION_DOWN triggers onInputPressed. Returning false lets the EditText still
                // handle the touch for focus and cursor placement.
                when (event!!.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // Runs on every press, also when the field already has focus.
                        onInputPressed()
                    }
                }
                return false
            }

        })
        inputView?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.isSupport(
                        arrayOf<Any?>(s),
                        this,
                        changeQuickRedirect,
                        false,
                        5282,
                        arrayOf<Class<*>>(Editable::class.java),
                        Void.TYPE
                    )
                ) {
                    PatchProxy.accessDispatch(
                        arrayOf<Any?>(s),
                        this,
                        changeQuickRedirect,
                        false,
                        5282,
                        arrayOf<Class<*>>(Editable::class.java),
                        Void.TYPE
                    )
                    return
                }
                // Trimming means whitespace-only text counts as empty, and the limit applies to
                // the trimmed length.
                val content = inputView?.text.toString().trim()
                // Example: with maxLength 500 and 503 trimmed characters, the tip shows -3 and
                // send is disabled; at exactly 500 characters, the last branch enables send.
                if (content.length > maxLength) {
                    limitTipsView?.visibility = View.VISIBLE
                    limitTipsView?.text = "${maxLength - content.length}"
                    sendView?.isEnabled = false
                } else if (content.isEmpty()) {
                    limitTipsView?.visibility = View.GONE
                    limitTipsView?.text = ""
                    sendView?.isEnabled = false
                } else {
                    limitTipsView?.visibility = View.GONE
                    limitTipsView?.text = ""
                    sendView?.isEnabled = true
                }
            }

            // Only afterTextChanged does work; these two stay empty.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Consume touches on the root so they don't reach what lies beneath the dialog.
        rootView?.setOnTouchListener { _, _ -> true }
        // Hiding the keyboard closes the dialog, and the isShowing check skips the call when the
        // dialog is already closed.
        rootView?.setImeStatusChangedListener(object : ImeConstraintLayout.ImeStatusChangedListener {
            override fun onImeHidden() {
                if (PatchProxy.isSupport(
                        arrayOf<Any>(),
                        this,
                        changeQuickRedirect,
                        false,
                        5283,
                        arrayOf<Class<*>>(),
                        Void.TYPE
                    )
                ) {
                    PatchProxy.accessDispatch(
                        arrayOf<Any>(),
                        this,
                        changeQuickRedirect,
                        false,
                        5283,
                        arrayOf<Class<*>>(),
                        Void.TYPE
                    )
                    return
                }
                if (this@CommentInputDialog.isShowing) {
                    this@CommentInputDialog.dismiss()
                }
            }
        })

        // Sending goes through onThrottledClick rather than onClick, so ThrottledClickListener
        // decides which clicks arrive here.
        sendView?.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.isSupport(
                        arrayOf<Any?>(v),
                        this,
                        changeQuickRedirect,
                        false,
                        5284,
                        arrayOf<Class<*>>(View::class.java),
                        Void.TYPE
                    )
                ) {
                    PatchProxy.accessDispatch(
                        arrayOf<Any?>(v),
                        this,
                        changeQuickRedirect,
                        false,
                        5284,
                        arrayOf<Class<*>>(View::class.java),
                        Void.TYPE
                    )
                    return
                }
                var input = inputView?.text.toString().trim()
                // Whitespace-only text shows a toast, and nothing is sent.
                if (input.isEmpty()) {
                    inputView?.context?.let {
                        CenterToast.showToast(it, it.resources.getString(R.string.empty_comment_tips))
                    }
                    return
                }
                // The untrimmed text is passed, and the field is not cleared here; clearing
                // happens through clearInput or through showForCommentId with a new id.
                replyListener?.onReplySent(inputView!!.text.toString())
            }

        })
    }

    /**
     * Moves the dialog to state 1 through the inherited setState each time the field is pressed.
     */
    private fun onInputPressed() {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5276,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5276,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
            return
        }
        setState(1)
    }


    fun setReplyListener(replyListener: SendReplyListener) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(replyListener),
                this,
                changeQuickRedirect,
                false,
                5277,
                arrayOf<Class<*>>(SendReplyListener::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(replyListener),
                this,
                changeQuickRedirect,
                false,
                5277,
                arrayOf<Class<*>>(SendReplyListener::class.java),
                Void.TYPE
            )
            return
        }
        // Replaces any earlier listener.
        this.replyListener = replyListener
    }

    /**
     * Unlike most methods here, this has no PatchProxy check; the new limit is checked only on the
     * next text change, so text already typed is not re-checked until it changes.
     */
    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
    }

    fun setHintText(hintText: String) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(hintText),
                this,
                changeQuickRedirect,
                false,
                5278,
                arrayOf<Class<*>>(String::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(hintText),
                this,
                changeQuickRedirect,
                false,
                5278,
                arrayOf<Class<*>>(String::class.java),
                Void.TYPE
            )
            return
        }
        // Example: "  Reply  " is stored as " Reply", trimmed first and then given one leading
        // space.
        this.hintText = " " + hintText.trim()
        // Before onCreateContent the view does not exist yet. The stored value is applied there.
        if (inputView != null) {
            inputView!!.hint = this.hintText
        }
    }

    fun showForCommentId(commentId: Long) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(commentId),
                this,
                changeQuickRedirect,
                false,
                5279,
                arrayOf<Class<*>>(java.lang.Long.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(commentId),
                this,
                changeQuickRedirect,
                false,
                5279,
                arrayOf<Class<*>>(java.lang.Long.TYPE),
                Void.TYPE
            )
            return
        }
        // Example: open for 42, type, close, then open for 42 again, and the text remains; open
        // for 7 instead, and it is cleared first.
        if (commentId != this.commentId) {
            clearInput()
        }
        // Updated after the comparison, so the next call compares against this id.
        this.commentId = commentId
        this.show()
    }


    /**
     * Clears only the text; commentId and the hint are kept.
     */
    fun clearInput() {
        if (PatchProxy.isSupport(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5280,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5280,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
            return
        }
        // setText fires the TextWatcher, which hides the tip and disables send for the now empty
        // field; before onCreateContent this does nothing.
        inputView?.setText("")
    }

    companion object {
        /**
         * Read by every PatchProxy check in this class, including those inside the listener
         * objects built in setupListeners.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
