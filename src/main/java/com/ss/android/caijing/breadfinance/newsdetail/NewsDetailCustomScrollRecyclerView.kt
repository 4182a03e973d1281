/*
 * A RecyclerView whose gesture interception can be switched off through canScroll.
 */
package com.ss.android.caijing.breadfinance.newsdetail

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView

class NewsDetailCustomScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ExtendRecyclerView(context, attrs, defStyleAttr) {

    /**
     * While this is false, onInterceptTouchEvent returns false without consulting the superclass,
     * so this list never takes a gesture away from its children. onTouchEvent is not overridden,
     * so the flag affects interception only.
     */
    var canScroll = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (PatchProxy.isSupport(arrayOf(ev), this, changeQuickRedirect, false, 4581, arrayOf(MotionEvent::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(ev), this, changeQuickRedirect, false, 4581, arrayOf(MotionEvent::class.java), Boolean::class.java) as Boolean
        }

        return if (!canScroll) false else super.onInterceptTouchEvent(ev)

    }

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect?=null

    }

}
