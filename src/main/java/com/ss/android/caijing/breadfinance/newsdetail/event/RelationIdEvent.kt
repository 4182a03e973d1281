/*
 * Pairs a Long time with a relation id, both read-only.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class RelationIdEvent(val time: Long, val relationId: String) : BaseState() {

}
