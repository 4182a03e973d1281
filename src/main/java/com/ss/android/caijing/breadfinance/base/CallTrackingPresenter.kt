/*
 * Keeps a presenter-owned list of retrofit Call objects so they can be released together. addCall
 * appends each new call and, once more than 30 are held, tries to drop the oldest. cancelCalls
 * passes every held call to d(), empties the list and clears pending handler work. onDestroy runs
 * the framework teardown and then cancelCalls, so subclasses such as PollingPresenter inherit this
 * cleanup. Both list operations lock on the presenter itself, and each method first lets
 * PatchProxy forward the call to a patch instead of running its own body.
 */
package com.ss.android.caijing.breadfinance.base

import android.content.Context
import android.support.annotation.CallSuper
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView
import com.bytedance.retrofit2.Call
import com.meituan.robust.PatchProxy

/**
 * 维护 Call 列表
 */
open class CallTrackingPresenter<T : MvpView>(context: Context)
    : MvpPresenter<T>(context.applicationContext) {

    /**
     * Guarded by the presenter's monitor; new calls go to the tail, so index 0 is always the
     * oldest call still held.
     */
    private val calls: ArrayList<Call<out Any>> = ArrayList()

    fun addCall(call: Call<out Any>): Unit = if (PatchProxy.isSupport(arrayOf<Any>(call), this@CallTrackingPresenter, com.ss.android.caijing.breadfinance.base.CallTrackingPresenter.changeQuickRedirect, false, 2021, arrayOf<Class<*>>(Call::class.java), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any>(call), this@CallTrackingPresenter, com.ss.android.caijing.breadfinance.base.CallTrackingPresenter.changeQuickRedirect, false, 2021, arrayOf<Class<*>>(Call::class.java), Void.TYPE)
        Unit
    } else {
        synchronized(this) {

            // 若队列过长，尝试取消并移除队首的 call
            if (calls.size > 30) {
                // The head is removed only when e_() returns true for it; otherwise nothing is
                // dropped and the new call is still appended. Example: with 31 held and the check
                // passing, one is removed and one added, leaving 31.
                if (calls[0].e_()) {
                    calls[0].d()
                    calls.removeAt(0)
                }
            }
            calls.add(call) // 添加到队列尾部
        }
        Unit
    }

    fun cancelCalls() = if (PatchProxy.isSupport(arrayOf<Any>(), this@CallTrackingPresenter, com.ss.android.caijing.breadfinance.base.CallTrackingPresenter.changeQuickRedirect, false, 2020, arrayOf<Class<*>>(), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any>(), this@CallTrackingPresenter, com.ss.android.caijing.breadfinance.base.CallTrackingPresenter.changeQuickRedirect, false, 2020, arrayOf<Class<*>>(), Void.TYPE)
        Unit
    } else {
        synchronized(this) {
            // Passing null removes every pending callback and message on this handler, not only
            // those tied to one token.
            getHandler().removeCallbacksAndMessages(null)
            for (call in calls) {
                call.d()
            }
            calls.clear()
        }
    }

    /**
     * Subclasses overriding onDestroy must call super, or their tracked calls are never handed to
     * d() and the list is never cleared.
     */
    @CallSuper
    override fun onDestroy() = if (PatchProxy.isSupport(arrayOf<Any>(), this@CallTrackingPresenter, com.ss.android.caijing.breadfinance.base.CallTrackingPresenter.changeQuickRedirect, false, 2022, arrayOf<Class<*>>(), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any>(), this@CallTrackingPresenter, com.ss.android.caijing.breadfinance.base.CallTrackingPresenter.changeQuickRedirect, false, 2022, arrayOf<Class<*>>(), Void.TYPE)
        Unit
    } else {
        super.onDestroy()
        cancelCalls()
    }

    companion object {
        /** @suppress */
        @JvmStatic
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    }

}
