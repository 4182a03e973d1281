/*
 * A RecyclerView view holder that caches child views by id, so repeated lookups on a recycled row
 * usually run findViewById once per id. setText2 builds on that lookup and returns the holder, so
 * several texts can be set in one chain.
 */
package com.ss.android.caijing.breadfinance.base

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import com.meituan.robust.PatchProxy

open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * context
     */
    val context: Context = itemView.context

    /**
     * view 缓存
     */
    private val viewCache: SparseArray<View> = SparseArray()

    /**
     * findViewById
     */
    fun <T: View> findView(viewId: Int) = if (PatchProxy.isSupport(arrayOf<Any>(viewId), this@ItemViewHolder, ItemViewHolder.changeQuickRedirect, false, 1953, arrayOf<Class<*>>(Integer.TYPE)!!, View::class.java)) {
        PatchProxy.accessDispatch(arrayOf<Any>(viewId), this@ItemViewHolder, ItemViewHolder.changeQuickRedirect, false, 1953, arrayOf<Class<*>>(Integer.TYPE)!!, View::class.java) as Any as T
    } else {
        // SparseArray.get returns null both for an id never looked up and for a stored null. An id
        // that was not found is therefore searched again on every call.
        var view = viewCache.get(viewId)
        if (view == null) {
            view = itemView.findViewById(viewId)
            viewCache.put(viewId, view)
        }
        // The cast to T is unchecked here. A wrong T fails with ClassCastException where the
        // caller uses the value, for example setText2 on an id that is not a TextView.
        view as T
    }

    /**
     * setText 并返回当前 holder 以支持链式调用
     */
    fun setText2(viewId: Int, text: String): ItemViewHolder = if (PatchProxy.isSupport(arrayOf<Any>(viewId, text), this@ItemViewHolder, ItemViewHolder.changeQuickRedirect, false, 1954, arrayOf<Class<*>>(Integer.TYPE, String::class.java)!!, ItemViewHolder::class.java)) {
        PatchProxy.accessDispatch(arrayOf<Any>(viewId, text), this@ItemViewHolder, ItemViewHolder.changeQuickRedirect, false, 1954, arrayOf<Class<*>>(Integer.TYPE, String::class.java)!!, ItemViewHolder::class.java) as ItemViewHolder
    } else {
        findView<TextView>(viewId).text = text
        this
    }

    companion object {
        /** @suppress */
        @JvmStatic
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    }
}
