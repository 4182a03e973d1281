/*
 * A BaseState subtype with no fields, meaningful only through its type.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class ResumeEvent : BaseState() {
}
