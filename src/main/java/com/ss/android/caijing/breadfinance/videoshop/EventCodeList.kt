/*
 * A fixed list of seven integer event codes, filled in a set order by the init block, that
 * VideoCoverLayer returns as its supported events. Each overridden lookup, removal and size member
 * first asks Robust's PatchProxy whether a patch is registered through changeQuickRedirect and, if
 * so, returns the patched result. Otherwise the call falls through to the plain ArrayList
 * behaviour, so unpatched the list acts like an ordinary ArrayList holding these codes.
 */
package com.ss.android.caijing.breadfinance.videoshop

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EventCodeList : ArrayList<Int>(){

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Insertion order sets the indices: 101 is at 0, 104 at 1, 102 at 2 and 100 at 6, so
     * indexOf(102) returns 2 and size is 7 until something is removed.
     */
    init {
        add(101)
        add(104)
        add(102)
        add(112)
        add(113)
        add(116)
        add(100)
    }

    override fun indexOf(element: Int): Int {
        if (PatchProxy.isSupport(arrayOf(element), this, changeQuickRedirect, false, 8879, arrayOf(Int::class.javaObjectType), Int::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf(element), this, changeQuickRedirect, false, 8879, arrayOf(Int::class.javaObjectType), Int::class.javaPrimitiveType) as Int
        }
        return super.indexOf(element)
    }

    override fun contains(element: Int): Boolean {
        if (PatchProxy.isSupport(arrayOf(element), this, changeQuickRedirect, false, 8877, arrayOf(Int::class.javaObjectType), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf(element), this, changeQuickRedirect, false, 8877, arrayOf(Int::class.javaObjectType), Boolean::class.javaPrimitiveType) as Boolean
        }
        return super.contains(element)
    }

    override fun lastIndexOf(element: Int): Int {
        if (PatchProxy.isSupport(arrayOf(element), this, changeQuickRedirect, false, 8881, arrayOf(Int::class.javaObjectType), Int::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf(element), this, changeQuickRedirect, false, 8881, arrayOf(Int::class.javaObjectType), Int::class.javaPrimitiveType) as Int
        }
        return super.lastIndexOf(element)
    }

    /**
     * Takes a position, not a value: removeAt(0) drops 101, returns it and shifts the rest down
     * one.
     */
    override fun removeAt(index: Int): Int {
        if (PatchProxy.isSupport(arrayOf(index), this, changeQuickRedirect, false, 8883, arrayOf(Int::class.javaPrimitiveType), Int::class.javaObjectType)) {
            return PatchProxy.accessDispatch(arrayOf(index), this, changeQuickRedirect, false, 8883, arrayOf(Int::class.javaPrimitiveType), Int::class.javaObjectType) as Int
        }
        return super.removeAt(index)
    }

    /**
     * Removes only the first occurrence and returns false when the value is absent.
     */
    override fun remove(element: Int): Boolean {
        if (PatchProxy.isSupport(arrayOf(element), this, changeQuickRedirect, false, 8885, arrayOf(Int::class.javaObjectType), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf(element), this, changeQuickRedirect, false, 8885, arrayOf(Int::class.javaObjectType), Boolean::class.javaPrimitiveType) as Boolean
        }
        return super.remove(element)
    }

    override val size: Int
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 8887, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 8887, arrayOf<Class<*>>(), Int::class.javaPrimitiveType) as Int
            }
            return super.size
        }

}
