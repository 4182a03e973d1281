/*
 * Carries a single text value, which is allowed to be null.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class NullableTextEvent(val text: String?) : BaseState() {

}
