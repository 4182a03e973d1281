/*
 * The decoded show_miniapp value: a show flag and a URL, defaulting to false and "".
 */
package com.ss.android.caijing.breadfinance.appsetting

data class InsuranceSettings(
    val is_show: Boolean = false,
    val url: String = ""
)
