/*
 * Runnable that starts the toast's slide-out when run; NotifyToastHelper posts it on its
 * main-thread handler 3250 ms after showing, and dismissToast then animates the view and cancels
 * the toast.
 */
package com.ss.android.caijing.breadfinance.push

import android.widget.Toast

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ToastAnimateOutTask(private val toast: Toast) : Runnable {

    override fun run() {
        if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 6688, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 6688, arrayOf(), Void.TYPE)
            return
        }
        NotifyToastHelper.dismissToast(toast)
    }

    companion object {

        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
