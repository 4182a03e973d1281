/*
 * Carries a position, a boolean flag and a group id, all read-only.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class GroupStateEvent(val position: Int, val flag: Boolean, val groupId: String) : BaseState() {}
