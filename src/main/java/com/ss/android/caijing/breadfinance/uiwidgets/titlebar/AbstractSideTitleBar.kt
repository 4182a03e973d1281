/*
 * Extends the title bar contract for bars with left and right side areas, adding left padding and
 * per-side view counts.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.titlebar

import android.content.Context
import android.util.AttributeSet

abstract class AbstractSideTitleBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AbstractTitleBar(context, attrs, defStyleAttr) {

    abstract fun setLeftPadding(padding: Int)

    abstract fun getLeftViewCount(): Int

    abstract fun getRightViewCount(): Int

}
