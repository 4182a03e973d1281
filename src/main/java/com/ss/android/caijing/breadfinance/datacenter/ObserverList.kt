/*
 * Holds the listeners of one DataCenter key without duplicates and calls each of them with a new
 * value. Adding and removing lock on the list instance. notifyObservers copies the list under that
 * same lock and calls the copy outside it.
 */
package com.ss.android.caijing.breadfinance.datacenter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.ArrayList

/**
 * Observer的数组
 */
class ObserverList {
    companion object {
        /**
         * Patch hook used the same way as in DataCenter: a registered redirect replaces the method
         * body.
         */
        @JvmField var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Insertion order is the call order, and equals decides both duplicates and removal.
     */
    private var observers: ArrayList<Observer> = arrayListOf()

    /**
     * 添加 Observer 到数组中
     */
    @Synchronized
    fun addObserver(o: Observer) {
        if (PatchProxy.isSupport(arrayOf<Any?>(o), this, patchRedirect, false, 2643, arrayOf<Class<*>>(Observer::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(o), this, patchRedirect, false, 2643, arrayOf<Class<*>>(Observer::class.java), Void.TYPE)
            return
        }

        // An observer already present by equals is not added again, so it gets one call per
        // notification.
        if (!observers.contains(o)) observers.add(o)
    }

    /**
     * 移除 Observer 出数组
     */
    @Synchronized
    fun removeObserver(o: Observer) {
        if (PatchProxy.isSupport(arrayOf<Any?>(o), this, patchRedirect, false, 2644, arrayOf<Class<*>>(Observer::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(o), this, patchRedirect, false, 2644, arrayOf<Class<*>>(Observer::class.java), Void.TYPE)
            return
        }

        // Removes the first equal entry. An observer that is not in the list is ignored.
        observers.remove(o)
    }

    /**
     * 传入任意对象
     * observers 分发每个 Observer 的 onChanged，并把任意对象下发
     */
    fun notifyObservers(o: Any?) {
        if (PatchProxy.isSupport(arrayOf(o), this, patchRedirect, false, 2646, arrayOf<Class<*>>(Any::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(o), this, patchRedirect, false, 2646, arrayOf<Class<*>>(Any::class.java), Void.TYPE)
            return
        }

        // Because the loop runs over a snapshot, a callback can add or remove observers on this
        // list without disturbing it. Such changes take effect from the next notification.
        val cs = synchronized(this) { observers.toTypedArray() }
        cs.forEach { it.onChanged(o) }
    }
}
