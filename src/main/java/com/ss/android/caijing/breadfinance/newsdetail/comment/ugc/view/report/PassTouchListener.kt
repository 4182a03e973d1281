/*
 * Reports every touch as unhandled, so touches keep their normal dispatch.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view.report

import android.view.MotionEvent
import android.view.View

object PassTouchListener : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return false
    }
}
