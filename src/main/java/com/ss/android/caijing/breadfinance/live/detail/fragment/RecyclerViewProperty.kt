/*
 * Presents the recyclerView field of a LiveDetailFragment as a readable and writable property
 * reference tied to that one fragment instance. Reads and writes pass straight through to the
 * field; getOwner returns LiveDetailFragment's class, and name plus getSignature identify the
 * getter. Get, set and getOwner each check PatchProxy.isSupport against changeQuickRedirect first
 * and, when it says yes, return the result of PatchProxy.accessDispatch without touching the
 * field.
 */
package com.ss.android.caijing.breadfinance.live.detail.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class RecyclerViewProperty(fragment: LiveDetailFragment) : MutablePropertyReference0(fragment) {

    override fun get(): Any? {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 4012, arrayOfNulls<Class<*>?>(0), Any::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 4012, arrayOfNulls<Class<*>?>(0), Any::class.java)
        }
        return (receiver as LiveDetailFragment).recyclerView
    }

    /**
     * The nullable cast lets null through to the field; any object of another type throws
     * ClassCastException.
     */
    override fun set(t: Any?) {
        if (PatchProxy.isSupport(arrayOf(t), this, changeQuickRedirect, false, 4013, arrayOf(Any::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(t), this, changeQuickRedirect, false, 4013, arrayOf(Any::class.java), Void.TYPE)
            return
        }
        (receiver as LiveDetailFragment).recyclerView = t as ExtendRecyclerView?
    }

    override val name: String
        get() = "recyclerView"

    override fun getOwner(): KDeclarationContainer {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 4011, arrayOfNulls<Class<*>?>(0), KDeclarationContainer::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 4011, arrayOfNulls<Class<*>?>(0), KDeclarationContainer::class.java) as KDeclarationContainer
        }
        return LiveDetailFragment::class
    }

    override fun getSignature(): String {
        return "getRecyclerView()Lcom/ss/android/caijing/breadfinance/pulltorefresh/recyclerview/ExtendRecyclerView;"
    }

    companion object {

        /**
         * One static hook for all instances, consulted before each of the three checked methods.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
