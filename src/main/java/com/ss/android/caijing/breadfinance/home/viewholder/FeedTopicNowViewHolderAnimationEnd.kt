/*
 * A singleton function object that takes a View, so it can be passed wherever a (View) -> Unit
 * callback is expected; apart from the Robust redirect check, its invoke body has no effect.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FeedTopicNowViewHolderAnimationEnd : (View) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(view: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(view), this, changeQuickRedirect, false, 3794, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(view), this, changeQuickRedirect, false, 3794, arrayOf(View::class.java), Void.TYPE)
            return
        }
    }
}
