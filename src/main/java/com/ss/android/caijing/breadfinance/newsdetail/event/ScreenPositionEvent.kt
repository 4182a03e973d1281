/*
 * Holds a screen-position IntArray privately, so outside code cannot read it.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class ScreenPositionEvent(private val screenPosition: IntArray) : BaseState() {
}
