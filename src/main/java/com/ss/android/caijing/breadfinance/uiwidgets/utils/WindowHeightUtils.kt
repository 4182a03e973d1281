/*
 * Computes a full-screen height in pixels for an activity from its content view, adding the status
 * bar height when the window is not laid out full screen, and never returns less than the display
 * metrics height.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.utils

import android.app.Activity
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object WindowHeightUtils {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getFullScreenHeight(activity: Activity): Int {
        if (PatchProxy.isSupport(arrayOf(activity), null, changeQuickRedirect, true, 8313, arrayOf(Activity::class.java), Int::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf(activity), null, changeQuickRedirect, true, 8313, arrayOf(Activity::class.java), Int::class.javaPrimitiveType) as Int
        }
        // When the content view is not found, the display metrics height is used as is.
        val decorView: View? = activity.window.decorView.findViewById(android.R.id.content)
        val fullHeight: Int =
                if (decorView != null) {
                    // Without a layout-fullscreen flag the content view excludes the status bar
                    if (activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN > 0) {
                        decorView.height
                    } else {
                        decorView.height + StatusBarUtils.getStatusBarHeight(activity)
                    }
                } else {
                    activity.resources.displayMetrics.heightPixels
                }
        // Takes the larger of the two: content 1800 plus status bar 60 gives 1860, but with a
        // display height of 1920 the result is 1920.
        return if (fullHeight < activity.resources.displayMetrics.heightPixels) activity.resources.displayMetrics.heightPixels else fullHeight
    }
}
