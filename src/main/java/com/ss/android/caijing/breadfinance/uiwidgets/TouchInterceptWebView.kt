/*
 * A WebView that, while its flag is on, asks its parent not to intercept touches each time its own
 * intercept check runs, then returns WebView's usual result.
 */
package com.ss.android.caijing.breadfinance.uiwidgets

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TouchInterceptWebView(context : Context) : WebView(context) {

    /**
     * Off by default; only enableDisallowIntercept and disableDisallowIntercept change it.
     */
    private var disallowIntercept = false

    override fun onInterceptTouchEvent(event : MotionEvent?): Boolean {
       changeQuickRedirect?.let {
            if (PatchProxy.isSupport(arrayOf(event), this, it, false, 7685, arrayOf(MotionEvent::class.java), Boolean::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(event), this, it, false, 7685, arrayOf(MotionEvent::class.java), Boolean::class.java) as Boolean
            }
        }

        // While enabled, keep the parent from taking over the touch stream
        if (disallowIntercept) {
            // Sent on every intercept check while the flag is on, because a parent clears this
            // request when a new gesture begins.
            this.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(event)
    }

    fun enableDisallowIntercept() {
        disallowIntercept = true
    }

    /**
     * Turning the flag off does not withdraw a request already sent to the parent for the current
     * gesture.
     */
    fun disableDisallowIntercept() {
        disallowIntercept = false
    }

    companion object {
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
