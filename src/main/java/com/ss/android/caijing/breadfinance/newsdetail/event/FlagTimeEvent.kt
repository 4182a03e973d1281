/*
 * Carries a visibility flag and a Long delay, both read-only.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class FlagTimeEvent(val isVisible: Boolean, val delay: Long) : BaseState() {

}
