/*
 * Carries a single read-only group id string.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class GroupEvent(val groupId: String) : BaseState() {}
