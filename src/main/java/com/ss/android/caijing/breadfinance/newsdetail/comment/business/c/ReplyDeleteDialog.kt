/*
 * Shows a full-width confirmation dialog anchored to the bottom, with confirm and cancel buttons,
 * that a touch outside cancels. Each button forwards its click to a listener supplied later
 * through the setters.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.business.c

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.ss.android.caijing.breadfinance.R

class ReplyDeleteDialog(context: Context) : Dialog(context, R.style.NoFrameDialog) {

    private var confirmListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null

    init {
        setContentView(R.layout.layout_comment_delete_dialog)

        window.setWindowAnimations(R.style.bottom_dialog_animation)
        window.setGravity(Gravity.BOTTOM)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)

        // The listeners are read at click time, so the setters may be called before or after
        // show(). Neither button dismisses the dialog here, and with no listener set a click does
        // nothing.
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            confirmListener?.onClick(it)
        }
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            cancelListener?.onClick(it)
        }
    }

    fun setConfirmListener(onClickListener: View.OnClickListener) {
        this.confirmListener = onClickListener
    }

    fun setCancelListener(onClickListener: View.OnClickListener) {
        this.cancelListener = onClickListener
    }
}
