/*
 * Base dialog built with the NoFrameDialog style, whose overridable setContentLayout simply
 * forwards to setContentView.
 */
package com.ss.android.caijing.breadfinance.uiwidgets

import android.app.Dialog
import android.content.Context

/**
 * 对话框的基类
 */
open class BaseDialog(context: Context) : Dialog(context, R.style.NoFrameDialog) {

    open fun setContentLayout(layoutResID : Int) {
        setContentView(layoutResID)
    }
}
