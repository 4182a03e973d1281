/*
 * Pairs a url with a Double ratio, both read-only.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

import com.ss.android.caijing.breadfinance.event.BaseState

class UrlRatioEvent(val url: String, val ratio: Double) :
    BaseState() {
}
