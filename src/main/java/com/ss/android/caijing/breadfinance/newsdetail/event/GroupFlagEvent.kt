/*
 * Pairs a visibility flag with a group id, both read-only.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class GroupFlagEvent(val visible: Boolean, val groupId: String) : BaseState() {

}
