/*
 * Exposes the inputView property of a CommentInputDialog as a Kotlin property reference object.
 * Code holding the reference can read and write that EditText through get and set.
 * Reflection-style callers can ask it for the property's name, its JVM getter signature and its
 * owning class. Each overridden method first asks PatchProxy whether a replacement is registered
 * through changeQuickRedirect. If one is, that result is returned and the local body is skipped.
 * The bound dialog is the receiver passed to the constructor, and get and set cast it back to
 * CommentInputDialog on every call.
 */
package com.ss.android.caijing.breadfinance.live.detail

import android.widget.EditText
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/**
 * Mutable property reference to [CommentInputDialog]'s `inputView`.
 */
class InputViewReference(receiver: CommentInputDialog) : MutablePropertyReference0(receiver) {

    companion object {
        /**
         * Shared by all instances and passed to every PatchProxy check in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override val name: String
        get() = "inputView"

    override fun getSignature(): String {
        // JVM descriptor of the getter: it takes no arguments and returns EditText, the same type
        // that set casts its value to.
        return "getInputView()Landroid/widget/EditText;"
    }

    override fun getOwner(): KDeclarationContainer {
        return if (PatchProxy.isSupport(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                3910,
                arrayOf<Class<*>>(),
                KDeclarationContainer::class.java
            )
        ) PatchProxy.accessDispatch(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            3910,
            arrayOf<Class<*>>(),
            KDeclarationContainer::class.java
        ) as KDeclarationContainer else CommentInputDialog::class
    }

    override fun get(): Any? {
        return if (PatchProxy.isSupport(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                3911,
                arrayOf<Class<*>>(),
                Any::class.java
            )
        ) PatchProxy.accessDispatch(
            arrayOf(), this, changeQuickRedirect, false, 3911, arrayOf<Class<*>>(), Any::class.java
        ) else (receiver as CommentInputDialog).inputView
    }

    /**
     * The cast below is non-nullable, so a null value or any value that is not an EditText throws
     * ClassCastException instead of being stored.
     */
    override fun set(value: Any?) {
        if (PatchProxy.isSupport(
                arrayOf<Any?>(value),
                this,
                changeQuickRedirect,
                false,
                3912,
                arrayOf<Class<*>>(Any::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(value),
                this,
                changeQuickRedirect,
                false,
                3912,
                arrayOf<Class<*>>(Any::class.java),
                Void.TYPE
            )
            return
        }

        (receiver as CommentInputDialog).inputView = value as EditText
    }
}
