/*
 * Binds to one LiveDetailFragment and exposes its layoutManager field through the mutable property
 * reference interface, so get and set act on that fragment's field and name, getOwner and
 * getSignature describe it. Get, set and getOwner each begin by asking PatchProxy whether
 * changeQuickRedirect can serve the call, returning the dispatched result when it can.
 */
package com.ss.android.caijing.breadfinance.live.detail.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class LayoutManagerProperty(fragment: LiveDetailFragment) : MutablePropertyReference0(fragment) {

    override fun get(): Any? {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 4009, arrayOfNulls<Class<*>?>(0), Any::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 4009, arrayOfNulls<Class<*>?>(0), Any::class.java)
        }
        return (receiver as LiveDetailFragment).layoutManager
    }

    /**
     * Unlike the adapter and recycler view references, the cast here is to a non-null
     * AntiInconsistencyLinearLayoutManager, so passing null throws instead of clearing the field,
     * as does any other type.
     */
    override fun set(t: Any?) {
        if (PatchProxy.isSupport(arrayOf(t), this, changeQuickRedirect, false, 4010, arrayOf(Any::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(t), this, changeQuickRedirect, false, 4010, arrayOf(Any::class.java), Void.TYPE)
            return
        }
        (receiver as LiveDetailFragment).layoutManager = t as AntiInconsistencyLinearLayoutManager
    }

    override val name: String
        get() = "layoutManager"

    override fun getOwner(): KDeclarationContainer {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 4008, arrayOfNulls<Class<*>?>(0), KDeclarationContainer::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 4008, arrayOfNulls<Class<*>?>(0), KDeclarationContainer::class.java) as KDeclarationContainer
        }
        return LiveDetailFragment::class
    }

    /**
     * Descriptor of the getter: no parameters, returning AntiInconsistencyLinearLayoutManager.
     */
    override fun getSignature(): String {
        return "getLayoutManager()Lcom/ss/android/caijing/breadfinance/uiwidgets/AntiInconsistencyLinearLayoutManager;"
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
