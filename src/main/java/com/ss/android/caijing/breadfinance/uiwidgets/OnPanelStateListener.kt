/*
 * Callbacks for a panel's state changes, offset changes, and the start and end of a slide.
 */
package com.ss.android.caijing.breadfinance.uiwidgets

interface OnPanelStateListener {
    abstract fun onStateChange(state: Int)

    abstract fun onOffsetChange(
        topOffset: Int,
        bottomOffset: Int
    )

    fun onSlideStart(bottomOffset: Int)

    fun onSlideEnd(bottomOffset: Int)
}
