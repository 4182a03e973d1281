/*
 * Declares scrolling a list to a position, with smooth and top-alignment options, and resetting
 * its scroll.
 */
package com.ss.android.caijing.breadfinance.newsdetail.ui.a

interface ListScroller {
    fun scrollToPosition(position: Int, smooth: Boolean = true, alignTop: Boolean)
    fun resetScroll()
}
