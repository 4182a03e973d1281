/*
 * Base FrameLayout for title bars; each subclass decides how setTitle shows its text, and a null
 * title is allowed.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.titlebar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class AbstractTitleBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun setTitle(text: String?)

}
