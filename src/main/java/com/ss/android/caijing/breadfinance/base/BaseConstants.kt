/*
 * Keeps app-wide settings and navigation state as mutable fields on one object, exposed to Java as
 * plain static fields. The page, tab and position fields start at -1 or an empty string until code
 * assigns them.
 */
package com.ss.android.caijing.breadfinance.base

object BaseConstants {
    @JvmField
    var sourceChannel: String = "local"

    @JvmField
    var userToken = ""

    /** The app's version: name, code, and the code its updates compare. */
    @JvmField
    var versionName = "1.0.7"

    @JvmField
    var versionCode = 1070

    @JvmField
    var updateVersionCode = 1070

    @JvmField
    var lastPageKey = "-1"

    @JvmField
    var lastPageId = ""

    @JvmField
    var selectedTabIndex = -1

    @JvmField
    var pageIndex = -1

    @JvmField
    var pendingPosition = -1

    @JvmField
    var lastUrl = ""
}
