/*
 * Base for the search result and hot-search sections, holding a root view whose visibility it
 * switches between VISIBLE and GONE and reads back. The list hooks setListener, bindItems,
 * onStateChanged, onPortfolioChanged, refresh and onStockSelected do nothing here, so a section
 * reacts only where its subclass overrides them. Every method except onStateChanged and refresh
 * first offers the call to a patch registered in changeQuickRedirect.
 */
package com.ss.android.caijing.breadfinance.stock.search.wrapper

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.stock.search.OnStockClickListener

/**
 * 搜索结果和热搜UI的基类
 */
open class SearchWrapperBase(parent: View) : ViewVisibilityController(parent) {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 设置是否显示内容
     */
    open fun setShown(isShown: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (isShown) 1 else 0).toByte()), this, changeQuickRedirect, false, 7399, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (isShown) 1 else 0).toByte()), this, changeQuickRedirect, false, 7399, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        // GONE rather than INVISIBLE, so a hidden section takes no layout space.
        view.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    /**
     * 是否显示
     */
    open fun isShown(): Boolean {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 7400, emptyArray<Class<*>>(), java.lang.Boolean.TYPE)) {
            // When patched, the patch's result is cast to Boolean and returned in place of the
            // visibility check.
            return PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 7400, emptyArray<Class<*>>(), java.lang.Boolean.TYPE) as Boolean
        }
        // Both INVISIBLE and GONE count as not shown; only this view's own flag is read, so a
        // hidden parent still leaves this true.
        return view.visibility == View.VISIBLE
    }

    /**
     * Empty hook; a subclass that has clickable rows overrides it to take the listener.
     */
    open fun setListener(listener: OnStockClickListener) {
        if (PatchProxy.isSupport(arrayOf(listener), this, changeQuickRedirect, false, 7394, arrayOf(OnStockClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(listener), this, changeQuickRedirect, false, 7394, arrayOf(OnStockClickListener::class.java), Void.TYPE)

            return
        }
    }

    /**
     * T is erased at runtime, so the patch sees the items only as a plain List.
     */
    open fun <T> bindItems(mode: Int, list: List<T>) {
        if (PatchProxy.isSupport(arrayOf(mode, list), this, changeQuickRedirect, false, 7398, arrayOf(Integer.TYPE, List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(mode, list), this, changeQuickRedirect, false, 7398, arrayOf(Integer.TYPE, List::class.java), Void.TYPE)

            return
        }
    }

    /**
     * 刷新Adapter的数据
     */
    open fun onStateChanged(stockId: Int, isPortfolio: Boolean) {
    }

    /**
     * Empty hook, called by code name rather than stock id, unlike onStateChanged.
     */
    open fun onPortfolioChanged(code: String, isPortfolio: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(code, (if (isPortfolio) 1 else 0).toByte()), this, changeQuickRedirect, false, 7396, arrayOf(String::class.java, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(code, (if (isPortfolio) 1 else 0).toByte()), this, changeQuickRedirect, false, 7396, arrayOf(String::class.java, java.lang.Boolean.TYPE), Void.TYPE)

            return
        }
    }

    /**
     * Redraws the rows with the data they hold; subclasses with a list override it.
     */
    open fun refresh() {
    }

    /**
     * Empty hook; only the patch check runs unless a subclass overrides it.
     */
    open fun onStockSelected(code: String) {
        if (PatchProxy.isSupport(arrayOf(code), this, changeQuickRedirect, false, 7402, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(code), this, changeQuickRedirect, false, 7402, arrayOf(String::class.java), Void.TYPE)

            return
        }
    }
}
