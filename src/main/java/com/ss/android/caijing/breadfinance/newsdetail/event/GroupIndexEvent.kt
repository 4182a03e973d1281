/*
 * Pairs a group id with an integer index, both read-only.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class GroupIndexEvent(val groupId: String, val index: Int) : BaseState() {}
