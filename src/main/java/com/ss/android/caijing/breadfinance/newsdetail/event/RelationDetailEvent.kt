/*
 * Stores type, relationId, time and isFollow as private values, so none of them can be read
 * outside the class.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class RelationDetailEvent(private val type: Int, private val relationId: String, private val time: Long, private val isFollow: Boolean) : BaseState() {

}
