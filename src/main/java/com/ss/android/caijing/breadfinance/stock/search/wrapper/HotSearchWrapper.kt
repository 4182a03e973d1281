/*
 * Ties the hot-search section to the SearchWrapperBase callbacks. Most overrides call the base
 * method first and then forward the event to a HotSearchViewHolder built on the layout_hot_search
 * view. The holder starts with an empty list and gets its data through bindItems. Portfolio
 * changes, stock selections and state changes reach the holder as row updates, row refreshes and
 * changes to content visibility.
 */
package com.ss.android.caijing.breadfinance.stock.search.wrapper

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.search.SearchResultBean
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.stock.search.OnStockClickListener

/**
 * 热门搜索.
 *
 */
class HotSearchWrapper(parent: View) : SearchWrapperBase(parent) {

    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }


    /**
     * Built in init, so it exists before onCreate or any other callback.
     */
    private val hotSearchView: HotSearchViewHolder

    init {
        // The cast throws if layout_hot_search is missing from parent.
        val root = parent.findViewById<View>(R.id.layout_hot_search) as View
        val list = arrayListOf<SearchResultBean>()
        hotSearchView = HotSearchViewHolder(root, list)
    }

    override fun onCreate() {
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 7380, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 7380, arrayOf(), Void.TYPE)
            return
        }
        // Base onCreate runs before the holder's onCreate.
        super.onCreate()
        hotSearchView.onCreate()
    }

    override fun setListener(listener: OnStockClickListener) {
        if (PatchProxy.isSupport(arrayOf(listener), this, quickRedirect, false, 7381, arrayOf(OnStockClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(listener), this, quickRedirect, false, 7381, arrayOf(OnStockClickListener::class.java), Void.TYPE)
            return
        }
        super.setListener(listener)
        // The same listener goes to the base and to the holder's adapter, so taps on hot-search
        // rows reach it too.
        hotSearchView.adapter.setListener(listener)
    }

    override fun onPortfolioChanged(code: String, isPortfolio: Boolean) {
        if (PatchProxy.isSupport(arrayOf(code, if (isPortfolio) 1.toByte() else 0.toByte()), this, quickRedirect, false, 7382, arrayOf(String::class.java, Boolean::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(code, if (isPortfolio) 1.toByte() else 0.toByte()), this, quickRedirect, false, 7382, arrayOf(String::class.java, Boolean::class.javaPrimitiveType), Void.TYPE)
            return
        }
        super.onPortfolioChanged(code, isPortfolio)
        // The holder updates its own row after the base has handled the change.
        hotSearchView.updatePortfolioState(code, isPortfolio)
    }

    /**
     * Unlike the other overrides, this one neither checks PatchProxy nor calls the base refresh.
     */
    override fun refresh() {
        hotSearchView.refresh()
    }

    override fun onStockSelected(code: String) {
        if (PatchProxy.isSupport(arrayOf(code), this, quickRedirect, false, 7383, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(code), this, quickRedirect, false, 7383, arrayOf(String::class.java), Void.TYPE)
            return
        }
        super.onStockSelected(code)
        hotSearchView.refreshItem(code)
    }

    override fun <T> bindItems(position: Int, items: List<T>) {
        if (PatchProxy.isSupport(arrayOf(position, items), this, quickRedirect, false, 7384, arrayOf(Int::class.javaPrimitiveType, List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(position, items), this, quickRedirect, false, 7384, arrayOf(Int::class.javaPrimitiveType, List::class.java), Void.TYPE)
            return
        }
        super.bindItems(position, items)
        // Callers must pass SearchResultBean items: T is erased, so the cast below checks nothing.
        // An empty list only hides the content, and updateData is not called.
        if (items.isEmpty()) {
            hotSearchView.setContentVisibility(View.GONE)
        } else {
            hotSearchView.updateData(items as List<SearchResultBean>, position)
        }
    }

    override fun onStateChanged(oldState: Int, reloading: Boolean) {
        if (PatchProxy.isSupport(arrayOf(oldState, if (reloading) 1.toByte() else 0.toByte()), this, quickRedirect, false, 7386, arrayOf(Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(oldState, if (reloading) 1.toByte() else 0.toByte()), this, quickRedirect, false, 7386, arrayOf(Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType), Void.TYPE)
            return
        }
        super.onStateChanged(oldState, reloading)
        // reloading true shows the content and false hides it; oldState goes only to the base.
        hotSearchView.setContentVisibility(if (reloading) View.VISIBLE else View.GONE)
    }
}
