/*
 * Gives any View a click listener that drops taps arriving too soon after the previous one. The
 * interval and last-click time are stored as Long tags on the view itself, so throttling is per
 * view and survives re-registering the listener. setThrottledClickListener stores the interval and
 * installs the listener; each click then goes through tryRecordClick, which reads both tags,
 * decides and writes the new time. @JvmName fixes the Java class name, and @JvmOverloads adds a
 * Java overload without interval.
 */
@file:JvmName("ViewClickKt")

package com.ss.android.caijing.breadfinance

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * Returns 0 when no click has been recorded, so the first click is measured against time zero and
 * passes; the tag must hold a Long or the cast throws.
 */
private fun <T : View> getLastClickTime(view: T): Long {
    if (PatchProxy.isSupport(arrayOf<Any>(view), null, changeQuickRedirect, true, 1484, arrayOf<Class<*>>(View::class.java), java.lang.Long.TYPE)) {
        return (PatchProxy.accessDispatch(arrayOf<Any>(view), null, changeQuickRedirect, true, 1484, arrayOf<Class<*>>(View::class.java), java.lang.Long.TYPE) as Long)!!
    }
    return if (view.getTag(R.id.view_last_click_time) != null) {
        view.getTag(R.id.view_last_click_time) as Long
    } else {
        0L
    }
}

private fun <T : View> setLastClickTime(view: T, l: Long) {
    if (PatchProxy.isSupport(arrayOf<Any>(view, java.lang.Long.valueOf(l)), null, changeQuickRedirect, true, 1485, arrayOf<Class<*>>(View::class.java, java.lang.Long.TYPE), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any>(view, java.lang.Long.valueOf(l)), null, changeQuickRedirect, true, 1485, arrayOf<Class<*>>(View::class.java, java.lang.Long.TYPE), Void.TYPE)
        return
    }
    view.setTag(R.id.view_last_click_time, l)
}

/**
 * Defaults to -1 when unset, so a view with no stored interval lets any non-negative gap through.
 */
private fun <T : View> getClickInterval(view: T): Long {
    if (PatchProxy.isSupport(arrayOf<Any>(view), null, changeQuickRedirect, true, 1486, arrayOf<Class<*>>(View::class.java), java.lang.Long.TYPE)) {
        return (PatchProxy.accessDispatch(arrayOf<Any>(view), null, changeQuickRedirect, true, 1486, arrayOf<Class<*>>(View::class.java), java.lang.Long.TYPE) as Long)!!
    }
    return if (view.getTag(R.id.view_click_interval) != null) {
        view.getTag(R.id.view_click_interval) as Long
    } else {
        -1L
    }
}

private fun <T : View> setClickInterval(view: T, l: Long) {
    if (PatchProxy.isSupport(arrayOf<Any>(view, java.lang.Long.valueOf(l)), null, changeQuickRedirect, true, 1487, arrayOf<Class<*>>(View::class.java, java.lang.Long.TYPE), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any>(view, java.lang.Long.valueOf(l)), null, changeQuickRedirect, true, 1487, arrayOf<Class<*>>(View::class.java, java.lang.Long.TYPE), Void.TYPE)
        return
    }
    view.setTag(R.id.view_click_interval, l)
}

@JvmOverloads
fun <T : View> T.setThrottledClickListener(interval: Long = 600L, block: (T) -> Unit) {
    if (PatchProxy.isSupport(arrayOf<Any>(this, java.lang.Long.valueOf(interval), block), null, changeQuickRedirect, true, 1488, arrayOf<Class<*>>(View::class.java, java.lang.Long.TYPE, Function1::class.java), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any>(this, java.lang.Long.valueOf(interval), block), null, changeQuickRedirect, true, 1488, arrayOf<Class<*>>(View::class.java, java.lang.Long.TYPE, Function1::class.java), Void.TYPE)
        return
    }
    // The interval is stored before the listener exists, so the first click already sees it;
    // calling again replaces both the interval and the listener but keeps the last-click time.
    setClickInterval(this, interval)
    this.setOnClickListener(object : View.OnClickListener {

        override fun onClick(clickedView: View?) {
            if (PatchProxy.isSupport(arrayOf<Any?>(clickedView), this, changeQuickRedirect, false, 1491, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(clickedView), this, changeQuickRedirect, false, 1491, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                return
            }
            // Throttle state is read from the view this listener was set on; clickedView is that
            // same view, which is why the cast to T holds.
            if (tryRecordClick(this@setThrottledClickListener)) {
                @Suppress("UNCHECKED_CAST")
                block(clickedView as T)
            }
        }

    })
}

// Records the click time and tells whether at least the view's click interval has passed since the previous click.
private fun <T : View> tryRecordClick(view: T): Boolean {
    if (PatchProxy.isSupport(arrayOf<Any>(view), null, changeQuickRedirect, true, 1490, arrayOf<Class<*>>(View::class.java), java.lang.Boolean.TYPE)) {
        return (PatchProxy.accessDispatch(arrayOf<Any>(view), null, changeQuickRedirect, true, 1490, arrayOf<Class<*>>(View::class.java), java.lang.Boolean.TYPE) as Boolean)!!
    }
    val now = System.currentTimeMillis()
    val intervalFromLastClick = now - getLastClickTime(view)
    // With 600 ms, a click at 1000 passes, clicks at 1400 (gap 400) and 1900 (gap 500) are
    // dropped, and 2600 (gap 700) passes; an interval of 0 lets every tap through.
    val result = intervalFromLastClick >= getClickInterval(view)
    // The time is recorded even for rejected clicks, so steady rapid taps keep pushing the window
    // forward and are all dropped.
    setLastClickTime(view, now)
    return result
}
