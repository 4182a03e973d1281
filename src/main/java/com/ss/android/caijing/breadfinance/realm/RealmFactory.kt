/*
 * A top-level factory that builds a RealmModel instance from its Kotlin class by calling a
 * no-argument constructor through kotlin-reflect's createInstance.
 */
package com.ss.android.caijing.breadfinance.realm

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.realm.RealmModel
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * The cast is unchecked because the PatchProxy path returns an untyped value that must be cast to
 * T.
 */
@Suppress("UNCHECKED_CAST")
fun <T : RealmModel> create(cls: KClass<T>): T {
    if (PatchProxy.isSupport(arrayOf(cls), null, changeQuickRedirect, true, 2793, arrayOf<Class<*>>(KClass::class.java), RealmModel::class.java)) {
        return PatchProxy.accessDispatch(arrayOf(cls), null, changeQuickRedirect, true, 2793, arrayOf<Class<*>>(KClass::class.java), RealmModel::class.java) as T
    }
    // createInstance throws IllegalArgumentException if the class has no constructor that can be
    // called without arguments.
    return cls.createInstance()
}
