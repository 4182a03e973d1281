/*
 * Extends ConstraintLayout's Group so click handling can be set on all the views it references,
 * with nested Groups flattened into their member views. referencedViews resolves ids to views, and
 * both listener helpers walk that list and give each view its own listener. The throttled variant
 * delegates to setThrottledClickListener, so each view keeps its own last-click time. Each
 * function first asks PatchProxy whether to dispatch the call elsewhere.
 */
package com.ss.android.caijing.breadfinance

import android.support.constraint.Group
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * File-level value passed to every PatchProxy check in this file.
 */
private var changeQuickRedirect: ChangeQuickRedirect? = null

// Views referenced by the group, with nested groups expanded into their own views
val Group.referencedViews: List<View>
    get() {
        if (PatchProxy.isSupport(arrayOf<Any>(this), null, changeQuickRedirect, true, 1492, arrayOf<Class<*>>(Group::class.java), List::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(this), null, changeQuickRedirect, true, 1492, arrayOf<Class<*>>(Group::class.java), List::class.java) as List<View>
        }
        // Ids are looked up from rootView, so referenced views anywhere in the hierarchy are
        // found; for a Group A over [b, C], where Group C holds [d, e], the result is [b, d, e],
        // and a view reached twice appears twice.
        val views = mutableListOf<View>()
        for (referencedId in referencedIds) {
            val subView = rootView.findViewById<View>(referencedId)
            if (subView is Group) {
                views.addAll(subView.referencedViews)
            } else {
                views.add(subView)
            }
        }

        return views
    }

fun Group.setOnClickListeners(listener: (view: View) -> Unit) {
    if (PatchProxy.isSupport(arrayOf<Any>(this, listener), null, changeQuickRedirect, true, 1493, arrayOf<Class<*>>(Group::class.java, Function1::class.java), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any>(this, listener), null, changeQuickRedirect, true, 1493, arrayOf<Class<*>>(Group::class.java, Function1::class.java), Void.TYPE)
        return
    }
    // Each view gets a separate LambdaClickListener around the same lambda, replacing whatever
    // click listener it had; the Group itself gets none.
    referencedViews.forEach { it.setOnClickListener(LambdaClickListener(listener)) }
}

/**
 * Throttle state lives on each view, so tapping b and then d quickly fires both; only repeated
 * taps on one view within interval ms are dropped.
 */
fun Group.setThrottledClickListeners(interval: Long = 600L, listener: (view: View) -> Unit) {
    if (PatchProxy.isSupport(arrayOf<Any>(this, java.lang.Long.valueOf(interval), listener), null, changeQuickRedirect, true, 1494, arrayOf<Class<*>>(Group::class.java, java.lang.Long.TYPE, Function1::class.java), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any>(this, java.lang.Long.valueOf(interval), listener), null, changeQuickRedirect, true, 1494, arrayOf<Class<*>>(Group::class.java, java.lang.Long.TYPE, Function1::class.java), Void.TYPE)
        return
    }
    referencedViews.forEach {
        it.setThrottledClickListener(interval) { view ->
            if (PatchProxy.isSupport(arrayOf<Any>(view), null, changeQuickRedirect, false, 1495, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(view), null, changeQuickRedirect, false, 1495, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                return@setThrottledClickListener
            }
            listener(view)
        }
    }
}
