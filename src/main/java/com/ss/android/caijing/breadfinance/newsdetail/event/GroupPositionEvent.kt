/*
 * Pairs a group id with an integer pos, both read-only.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class GroupPositionEvent(val groupId: String, val pos: Int) : BaseState()  {}
