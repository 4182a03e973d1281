/*
 * Runnable that cancels the toast; dismissToast posts it 150 ms after starting the slide-out, so
 * the toast is removed when that animation ends.
 */
package com.ss.android.caijing.breadfinance.push

import android.widget.Toast

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ToastCancelTask(private val toast: Toast) : Runnable {

    override fun run() {
        if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 6683, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 6683, arrayOf(), Void.TYPE)
            return
        }
        toast.cancel()
    }

    companion object {

        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
