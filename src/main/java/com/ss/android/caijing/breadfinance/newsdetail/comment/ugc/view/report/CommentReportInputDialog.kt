/*
 * Shows a full-screen, bottom-anchored dialog where the user types report text, with a title, a
 * send button and a back button. onCreate binds the views, applies any content and title stored
 * earlier by setInitContent and setTitle, and installs the listeners. onStart focuses the input,
 * shows the keyboard and registers with EventBus, and onStop undoes this. Send and back each set a
 * flag, dismiss the dialog and call their own listener 300 ms later. Any other close, such as back
 * press, touching outside the panel or hiding the keyboard, ends in dismiss, which then calls
 * dismissFinishListener.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.report

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.bytedance.common.utility.collection.d
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.newsdetail.event.NewsDetailEvents
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.ImeConstraintLayout
import com.ss.android.caijing.breadfinance.uiwidgets.KeyboardUtils
import com.ss.android.caijing.breadfinance.uiwidgets.ThrottledClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentReportInputDialog(context: Context?) : Dialog(context, R.style.Edit_User_Info_Dialog), d.a_2 {

    companion object {

    }

    private var imeLayout: ImeConstraintLayout? = null

    private var inputView: EditText? = null

    private var topDivider: View? = null

    private var sendView: TextView? = null

    private var titleView: TextView? = null


    private var backView: TextView? = null

    private var replyListener: SendReplyListener? = null

    private var backClickListener: View.OnClickListener? = null

    private var dismissFinishListener: View.OnClickListener? = null

    /**
     * Set on every decor layout pass. Example: a tallest bottom of 1920, a current bottom of 1200
     * and a panel height of 150 give 720 + 150 = 870.
     */
    private var contentHeight: Int = 0

    /**
     * backClicked and sendClicked mark a dismiss started by the back or send button, so dismiss
     * skips dismissFinishListener. Every dismiss clears both.
     */
    private var backClicked: Boolean = false

    private var sendClicked: Boolean = false


    private var defaultMode = 1

    /**
     * Starts at 2, not at defaultMode, so the first switchToMode(defaultMode) in onStart is not a
     * no-op and really focuses the input.
     */
    private var currentMode = 2

    private var previousMode = 2

    private val handler = d(this)

    /**
     * initContent and title keep values set before onCreate so they can be applied once the views
     * are bound.
     */
    private var initContent = ""

    private var title = ""

    init {
        init()
    }


    interface SendReplyListener {
        fun onSendComment(content: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_comment_report_input_dialog)

        imeLayout = findViewById(R.id.ll_root_view)

        inputView = findViewById(R.id.et_input_view)
        inputView?.setText(initContent)

        titleView = findViewById(R.id.tv_title)
        titleView?.text = title

        sendView = findViewById(R.id.tv_send_reply_view)
        backView = findViewById(R.id.tv_back_input)

        topDivider = findViewById(R.id.top_divider)

        window!!.setGravity(Gravity.BOTTOM)

        setupListeners()
        setFullScreenLayout()
        setupDecorListeners()
    }

    /**
     * Only delivered between onStart and onStop, while registered; any NewsDetailEvents posts a
     * message with what = 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResume(event: NewsDetailEvents) {
        val message = Message.obtain()
        message.what = 1
        handler.sendMessage(message)
    }

    override fun onStart() {
        super.onStart()
        // Only the first start changes mode, because nothing switches back from 1, so showKeyboard
        // below makes sure the keyboard appears on every start.
        switchToMode(defaultMode)
        showKeyboard()
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }


    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(null)
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        KeyboardUtils.hideKeyboard(context, window)
    }

    fun setFullScreenLayout() {
        window?.let {
            it.setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }

    private fun setupDecorListeners() {
        window?.let { win ->
            win.decorView.setOnTouchListener(PassTouchListener)
            win.decorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                private var maxBottom: Int = 0
                override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Offset from the tallest bottom seen so far, plus the input panel height
                    if (maxBottom < bottom) {
                        maxBottom = bottom
                    }
                    contentHeight = (maxBottom - bottom)

                    imeLayout?.apply {
                        contentHeight += this.height
                    }

                    // Once the keyboard is detected, the ALWAYS_VISIBLE state set by showKeyboard
                    // is replaced with ALWAYS_HIDDEN.
                    if (KeyboardUtils.isKeyboardShown(window!!.decorView)) {
                        setSoftInputHidden()
                    }
                }
            })
        }
    }

    /**
     * The panel consumes its own touches, so only touches outside it reach here, and they close
     * the dialog.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        onBackPressed()
        return true
    }


    private fun setSoftInputHidden() {
        window?.let {
            // Skips the call when the mode is already set, since this runs on every layout pass.
            if (it.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }
        }
    }

    override fun onBackPressed() {
        KeyboardUtils.hideKeyboard(context, window)
        dismiss()
    }

    override fun handleMsg(msg: Message?) {
        if (msg == null) {
            return
        }

        // what = 1 is the value that onResume uses.
        if (msg.what == 1) {
            showKeyboard()
        }
    }

    /**
     * Exceptions are swallowed, so a failure leaves the dialog open without a keyboard.
     */
    fun showKeyboard() {
        try {
            window?.let {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                inputView?.requestFocus()
                KeyboardUtils.showKeyboard(context, inputView)
            }
        } catch(e: Exception) {
        }
    }

    private fun setupListeners() {


        inputView?.setOnTouchListener(object : View.OnTouchListener {
            // Returns false so the EditText still handles the touch itself, for example to place
            // the cursor.
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        switchToInput()
                    }
                }
                return false
            }
        })



        inputView?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(changedString: Editable?) {

                // Trimmed, so whitespace-only text such as "  " disables send.
                val content: String = inputView?.text.toString().trim()
                sendView?.let {
                    it.isEnabled = (content.length != 0)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }


        })


        // Stops touches inside the panel from reaching the dialog's onTouchEvent, which would
        // close it.
        imeLayout?.setOnTouchListener(ConsumeTouchListener)

        imeLayout?.setImeStatusChangedListener(object : ImeConstraintLayout.ImeStatusChangedListener {


            // Closing the keyboard closes the dialog, and because no flag is set,
            // dismissFinishListener is called.
            override fun onImeHidden() {
                if (isShowing) {
                    dismiss()
                }
            }

        })

        sendView?.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                // Blank or whitespace-only text shows a toast instead of sending.
                if (inputView != null && !(inputView!!.text.trim().length == 0)) {
                    // Set before dismiss so that dismiss does not call dismissFinishListener.
                    sendClicked = true
                    if (isShowing) {
                        dismiss()
                    }
                    // Deliver the comment once the dialog has finished dismissing
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            // Reads the untrimmed text at the moment the delayed call runs.
                            replyListener?.onSendComment(inputView!!.text.toString())
                        }

                    }, 300)

                } else {
                    CenterToast.showToast(context, context.resources.getString(R.string.empty_comment_tips))
                }
            }
        })

        backView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Same order as send: set the flag, dismiss, then call the listener 300 ms later.
                backClicked = true
                if (isShowing) {
                    dismiss()
                }
                handler.postDelayed(
                        object : Runnable {
                            override fun run() {
                                backClickListener?.onClick(view)
                            }
                        }, 300

                )

            }

        })
    }

    private fun switchToInput() {
        switchToMode(1)
    }

    fun setSendCommentReplyListener(sendCommentReplyListener : SendReplyListener) {
        this.replyListener = sendCommentReplyListener
    }

    fun setBackClickListener(onBackClickListener : View.OnClickListener) {
        this.backClickListener = onBackClickListener
    }

    fun setDismissFinishListener(onDismissFinishListener : View.OnClickListener) {
        this.dismissFinishListener = onDismissFinishListener
    }

    private fun init() {
    }


    /**
     * Asking for the current mode does nothing, and only mode 1 has an effect: it focuses the
     * input and shows the keyboard.
     */
    private fun switchToMode(mode: Int) {
        if (currentMode == mode) {
            return
        }
        previousMode = currentMode
        currentMode = mode

        when (mode) {
            1 -> {
                inputView?.requestFocus()
                KeyboardUtils.showKeyboard(context, inputView)

            }
        }
    }

    /**
     * Works before or after onCreate; before it, the value is only stored until the views are
     * bound.
     */
    fun setInitContent(initContent: String) {
        this.initContent = initContent
        inputView?.setText(this.initContent)
    }

    fun getInputText(): String {
        // Returns an empty string until onCreate has bound the input view.
        return inputView?.text?.toString() ?: ""
    }


    fun setTitle(title: String) {
        this.title = title
        titleView?.text = this.title
    }

    override fun dismiss() {
        // On a close not started by send or back, the listener gets inputView as its View
        // argument.
        if (!backClicked && !sendClicked) {
            dismissFinishListener?.apply {
                onClick(inputView)
            }
        }
        backClicked = false
        sendClicked = false
        super.dismiss()
    }
}
