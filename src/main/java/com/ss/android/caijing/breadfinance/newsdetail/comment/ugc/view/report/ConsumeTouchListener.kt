/*
 * Consumes every touch it gets, so the view it is set on swallows touches.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.report

import android.view.MotionEvent
import android.view.View

object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return true
    }
}
