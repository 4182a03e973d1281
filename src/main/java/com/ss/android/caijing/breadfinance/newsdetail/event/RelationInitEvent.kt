/*
 * Takes four constructor arguments but keeps none of them as properties.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class RelationInitEvent(isFollow: Boolean, relationId: String, time: Long, type: Int) : BaseState() {}
