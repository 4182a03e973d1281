package com.ss.android.caijing.breadfinance.videoshop

/**
 * Whether the user allowed playing videos over mobile data; once allowed, it holds for the rest of
 * the process.
 */
object DataTrafficHelper {
    @JvmStatic
    var isEnabled: Boolean = false
}
