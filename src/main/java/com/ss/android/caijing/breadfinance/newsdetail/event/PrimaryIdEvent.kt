/*
 * Holds a primary id privately, so code outside the class cannot read it.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class PrimaryIdEvent(private val primaryId: String) : BaseState() {
}
