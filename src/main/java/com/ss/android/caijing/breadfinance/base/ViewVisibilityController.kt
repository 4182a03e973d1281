/*
 * Base for components that own a single view and toggle it. show sets it VISIBLE, hide sets it
 * GONE, and isShowing reads it through the imported isVisible property. The view is fixed at
 * construction, and its context is passed to BaseComponent. Subclasses may override show and hide,
 * and each method first lets a PatchProxy patch replace it.
 */
package com.ss.android.caijing.breadfinance.base

import android.view.View
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.isVisible

/**
 * 控制 View 的隐藏、显示
 */
abstract class ViewVisibilityController(
        /**
         * 需要控制的 View
         */
        @JvmField val view: View) : BaseComponent(view.context) {

    fun getView(): View = view

    /**
     * 显示 view
     */
    open fun show() = if (PatchProxy.isSupport(arrayOf<Any>(), this@ViewVisibilityController, ViewVisibilityController.changeQuickRedirect, false, 1961, arrayOf<Class<*>>(), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any>(), this@ViewVisibilityController, ViewVisibilityController.changeQuickRedirect, false, 1961, arrayOf<Class<*>>(), Void.TYPE)
        Unit
    } else {
        view.visibility = View.VISIBLE
    }

    /**
     * 隐藏 view
     */
    open fun hide() = if (PatchProxy.isSupport(arrayOf<Any>(), this@ViewVisibilityController, ViewVisibilityController.changeQuickRedirect, false, 1960, arrayOf<Class<*>>(), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any>(), this@ViewVisibilityController, ViewVisibilityController.changeQuickRedirect, false, 1960, arrayOf<Class<*>>(), Void.TYPE)
        Unit
    } else {
        // GONE, not INVISIBLE, so the view also gives up its layout space until show() runs.
        view.visibility = View.GONE
    }

    /**
     * view 当前是否可见
     */
    fun isShowing(): Boolean = if (PatchProxy.isSupport(arrayOf<Any>(), this@ViewVisibilityController, ViewVisibilityController.changeQuickRedirect, false, 1963, arrayOf<Class<*>>(), java.lang.Boolean.TYPE)) {
        java.lang.Boolean.valueOf(PatchProxy.accessDispatch(arrayOf<Any>(), this@ViewVisibilityController, ViewVisibilityController.changeQuickRedirect, false, 1963, arrayOf<Class<*>>(), java.lang.Boolean.TYPE) as Boolean)
    } else {
        // Reads the view's own state, so it also reflects visibility changes made outside show and
        // hide.
        view.isVisible
    }

    companion object {
        /** @suppress */
        @JvmStatic
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    }
}
