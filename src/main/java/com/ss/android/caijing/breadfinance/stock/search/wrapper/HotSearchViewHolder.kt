/*
 * Shows the hot-search stock list. The caller's dataSource list is handed to a
 * SearchResultAdapter, and this holder changes that same list in place and then notifies the
 * adapter. updateData replaces every row and makes the view visible, updatePortfolioState and
 * refreshItem redraw one row found by stock code, and refresh redraws all rows. Each public method
 * first asks PatchProxy whether a patch is registered in changeQuickRedirect; if so, the call is
 * handed over and the method's own body is skipped.
 */
package com.ss.android.caijing.breadfinance.stock.search.wrapper

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.search.SearchResultBean
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.stock.search.adapter.SearchResultAdapter
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager

/**
 * 热搜UI封装
 *
 * @param view UI的View实体
 */
class HotSearchViewHolder(view: View,
                          private val dataSource: ArrayList<SearchResultBean>) : ViewVisibilityController(view) {

    private val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view_hot_search) as RecyclerView
    /**
     * The adapter keeps this same dataSource instance, so the rows it draws are whatever
     * updateData puts into the list; it is built with a fixed mode argument of 1.
     */
    val adapter: SearchResultAdapter = SearchResultAdapter(getContext(), 1, dataSource)
    private val hintView: TextView = view.findViewById(R.id.tv_hint) as TextView
    /**
     * Starts at 1 and is overwritten by updateData's mode argument.
     */
    private var mode = 1

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        hintView.setText(R.string.search_hot_stock)
        val lm = AntiInconsistencyLinearLayoutManager(getContext())
        recyclerView.layoutManager = lm
        // The RecyclerView's own size does not depend on its contents, so adapter updates do not
        // relayout the view itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        // Scrolling is left to an enclosing scrolling parent rather than this list.
        recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * 刷新
     */
    fun refresh() {
        // The argument array and the parameter type array given to PatchProxy must match this
        // method's signature.
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 7388, emptyArray<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 7388, emptyArray<Class<*>>(), Void.TYPE)

            return
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 更新数据
     *
     * @param list 新的数据
     * @param mode 数据显示的模式
     */
    fun updateData(list: List<SearchResultBean>, mode: Int) {
        if (PatchProxy.isSupport(arrayOf(list, mode), this, changeQuickRedirect, false, 7389, arrayOf(List::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(list, mode), this, changeQuickRedirect, false, 7389, arrayOf(List::class.java, Integer.TYPE), Void.TYPE)

            return
        }
        // The holder is made visible before it is filled, so one hidden earlier shows the new
        // list.
        setContentVisibility(View.VISIBLE)
        this.mode = mode
        hintView.setText(R.string.search_hot_stock)
        // Rows are cleared and refilled rather than the list being replaced, so the adapter's
        // reference stays valid; if list is dataSource itself, clear empties it first and no rows
        // remain.
        dataSource.clear()
        dataSource.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * 更改自选状态
     *
     * @param code          股票代码
     * @param isPortfolio   是否加入自选
     */
    fun updatePortfolioState(code: String, isPortfolio: Boolean) {
        // The Boolean is passed to the patch as a byte, 1 or 0.
        if (PatchProxy.isSupport(arrayOf<Any>(code, (if (isPortfolio) 1 else 0).toByte()), this, changeQuickRedirect, false, 7390, arrayOf(String::class.java, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(code, (if (isPortfolio) 1 else 0).toByte()), this, changeQuickRedirect, false, 7390, arrayOf(String::class.java, java.lang.Boolean.TYPE), Void.TYPE)

            return
        }
        // Only the first row with a matching code is changed; for example, matches at indices 2
        // and 5 update index 2 only, and no match does nothing.
        val targetItems = dataSource.filter { it.code == code }
        if (targetItems.isNotEmpty()) {
            val target = targetItems.first()
            target.setIs_portfolio(isPortfolio)
            adapter.notifyItemChanged(dataSource.indexOf(target))
        }
    }


    /**
     * 更改内容的可见性
     *
     * @param visibility 可见性
     */
    fun setContentVisibility(visibility: Int) {
        if (PatchProxy.isSupport(arrayOf(visibility), this, changeQuickRedirect, false, 7391, arrayOf(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(visibility), this, changeQuickRedirect, false, 7391, arrayOf(Integer.TYPE), Void.TYPE)

            return
        }
        // This sets the visibility of the holder's root view, so the hint text is shown or hidden
        // together with the list.
        view.visibility = visibility
    }

    /**
     * 更改列表项
     *
     * @param code          股票代码
     */
    fun refreshItem(code: String) {
        if (PatchProxy.isSupport(arrayOf(code), this, changeQuickRedirect, false, 7393, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(code), this, changeQuickRedirect, false, 7393, arrayOf(String::class.java), Void.TYPE)

            return
        }
        // This only redraws the row, so its data must already hold the new state; an unknown code
        // gives -1 and is ignored.
        val index = dataSource.indexOfFirst { it.code == code }
        if (index >= 0) {
            adapter.notifyItemChanged(index)
        }
    }
}
