/*
 * RecyclerView that never claims touch events from its children while they are being delivered,
 * which leaves drags inside it to be handled elsewhere.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.ugc.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent

class UnScrollRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Always returning false lets every event pass down to the child under the finger instead of
     * starting a scroll here.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

}
