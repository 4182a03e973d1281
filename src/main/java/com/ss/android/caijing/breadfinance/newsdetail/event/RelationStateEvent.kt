/*
 * Stores a relation type, an id and a state privately, so outside code sees only the event's type.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class RelationStateEvent(private val relationType: Int, private val relationId: String, private val state: Boolean) : BaseState() {}
