/*
 * Two-button dialog: initViews inflates the common layout at construction and binds the title,
 * container and buttons, and later setters relabel the buttons, choose one- or two-button mode,
 * set the title and swap in body content. Clicks go through an optional
 * DialogInterface.OnClickListener, given to the constructor or set later and read at click time.
 * Cancel always dismisses before notifying with BUTTON_NEGATIVE, while confirm dismisses only when
 * no listener is set.
 */
package com.ss.android.caijing.breadfinance.uiwidgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * 公共弹框
 * dialog内容包含一个取消按钮和一个确定按钮，均可单独配置
 *
 */
open class CommonDialog : Dialog {

    // region -- private properties
    private var cancelButton: TextView? = null

    private var confirmButton: TextView? = null

    private lateinit var titleView: TextView

    private lateinit var container: ViewGroup

    private var clickListener: DialogInterface.OnClickListener? = null
    // endregion

    constructor(context: Context) : super(context, R.style.NoFrameDialog) {
        initViews()
    }

    constructor(context: Context, listener: DialogInterface.OnClickListener) : super(context, R.style.NoFrameDialog) {
        clickListener = listener
        initViews()
    }

    private fun initViews() {
        val mRootView = layoutInflater.inflate(R.layout.dialog_common, null)
        setContentView(mRootView)
        bindViews(mRootView)
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false)
    }

    private fun bindViews(view: View) {
        container = view.findViewById(R.id.ll_containerView) as ViewGroup
        titleView = view.findViewById(R.id.tv_title) as TextView
        cancelButton = view.findViewById(R.id.btn_cancel) as TextView
        cancelButton!!.setOnClickListener { v ->
            dismiss()
            if (clickListener != null) {
                clickListener!!.onClick(this@CommonDialog, DialogInterface.BUTTON_NEGATIVE)
            }
        }
        confirmButton = view.findViewById(R.id.btn_confirm) as TextView
        // With a listener set, confirm leaves the dialog open, so the listener decides whether to
        // dismiss.
        confirmButton!!.setOnClickListener { v ->
            if (clickListener != null) {
                clickListener!!.onClick(this@CommonDialog, DialogInterface.BUTTON_POSITIVE)
            } else {
                dismiss()
            }
        }
    }

    fun setContainerView(v: View) {
        container.visibility = View.VISIBLE
        // Replaces any previous body content, so only the most recent view is shown.
        container.removeAllViews()
        container.addView(v)
    }

    fun setClickListener(clickListener: DialogInterface.OnClickListener) {
        this.clickListener = clickListener
    }

    /**
     * One id selects single-button mode and labels confirm; two or more ids show both buttons,
     * with the first id on cancel, the second on confirm and the rest ignored.
     */
    fun setButtonResources(vararg resIds: Int) {
        if (resIds.size == 1) {
            setButtonMode(BUTTON_MODE_SIGNAL)
            confirmButton!!.text = context.getText(resIds[0])
        } else {
            setButtonMode(BUTTON_MODE_DOUBLE)
            cancelButton!!.text = context.getText(resIds[0])
            confirmButton!!.text = context.getText(resIds[1])
        }
    }


    /**
     * Same rule as setButtonResources, but with literal strings.
     */
    fun setButtonLabels(vararg buttonLabels: String) {
        if (buttonLabels.size == 1) {
            setButtonMode(BUTTON_MODE_SIGNAL)
            confirmButton!!.text = buttonLabels[0]
        } else {
            setButtonMode(BUTTON_MODE_DOUBLE)
            cancelButton!!.text = buttonLabels[0]
            confirmButton!!.text = buttonLabels[1]
        }
    }

    /**
     * 按钮模式
     *
     * @param buttonMode 取值[BUTTON_MODE_DOUBLE], [BUTTON_MODE_SIGNAL]
     */
    fun setButtonMode(buttonMode: Int) {
        // Any value other than BUTTON_MODE_SIGNAL is treated as two-button mode.
        if (buttonMode == BUTTON_MODE_SIGNAL) {
            cancelButton!!.visibility = View.GONE
            confirmButton!!.visibility = View.VISIBLE
        } else {
            cancelButton!!.visibility = View.VISIBLE
            confirmButton!!.visibility = View.VISIBLE
        }
    }

    /**
     * Does not call super, so the string goes into the layout's title view rather than the window
     * title.
     */
    override fun setTitle(resId: Int) {
        val title = context.getString(resId)
        setTitleText(title)
    }

    fun setTitleText(title: String) {
        this.titleView.text = title
        this.titleView.visibility = View.VISIBLE
    }

    companion object {
        const val BUTTON_MODE_DOUBLE = 1

        const val BUTTON_MODE_SIGNAL = 0
    }
}
