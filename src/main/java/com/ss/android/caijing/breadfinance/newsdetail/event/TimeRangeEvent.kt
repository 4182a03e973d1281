/*
 * Carries read-only start and end Long values, with no check that start comes before end.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class TimeRangeEvent(val start: Long, val end: Long) : BaseState() {

}
