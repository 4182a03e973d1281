/*
 * Holds mutable scroll offsets and a url, which default to 0, 0 and an empty string.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class ScrollPositionEvent(var scrollX: Int = 0, var scrollY: Int = 0, var url: String = "") : BaseState() {
}
