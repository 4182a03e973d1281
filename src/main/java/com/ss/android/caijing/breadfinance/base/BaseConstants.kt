package com.ss.android.caijing.breadfinance.base

/**
 * Process-wide mutable values shared by all callers. An index of -1 means none is set.
 */
object BaseConstants {
    @JvmField
    var sourceChannel: String = "local"

    @JvmField
    var userToken = ""

    /** The app's version: name, code, and the number its updates compare (1203 is 1.2.3); set at start. */
    @JvmField
    var versionName = ""

    @JvmField
    var versionCode = 0

    @JvmField
    var updateVersionCode = 0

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
