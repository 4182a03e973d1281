/*
 * Renders a list of NavigationItem as one home-feed row backed by a NavigationCardViewHolder. The
 * caller matches the NAVIGATION_LIST type from getViewType to the holder from createViewHolder,
 * then bindViewHolder passes the list and the position to bindNavigation. Every method opens with
 * a PatchProxy check against patchRedirect and returns the patched result when one is installed.
 */
package com.ss.android.caijing.breadfinance.home.view

import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.home.NavigationItem
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder
import com.ss.android.caijing.breadfinance.home.viewholder.NavigationCardViewHolder

/**
 * Home feed item holding a list of NavigationItem. Its holder comes from item_home_navigation_list
 * and binds through NavigationCardViewHolder.
 */
class HomeNavigationListItem(content: List<NavigationItem>) : BaseItem<List<NavigationItem>>(content) {

    override fun getViewType(): Int {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 3674, arrayOf<Class<*>>(), Integer.TYPE)) {
            return (PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 3674, arrayOf<Class<*>>(), Integer.TYPE) as Int)
        }
        // Keep this paired with NavigationCardViewHolder; bindViewHolder trusts the pairing and
        // casts without a check.
        return Article.ViewType.NAVIGATION_LIST.type
    }

    override fun createViewHolder(parent: ViewGroup, position: Int): ItemViewHolder {

        if (PatchProxy.isSupport(arrayOf<Any>(parent, position), this, patchRedirect, false, 3675,
                arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), ItemViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(parent, position), this, patchRedirect, false, 3675,
                arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), ItemViewHolder::class.java) as ItemViewHolder
        }
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_navigation_list, parent, false)

        // The root element of item_home_navigation_list must be a ConstraintLayout; any other root
        // fails this cast with ClassCastException when the holder is created, before any binding.
        val holder = NavigationCardViewHolder(itemView as ConstraintLayout)
        return holder
    }

    override fun bindViewHolder(holder: ItemViewHolder?, position: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(holder, position), this, patchRedirect, false, 3676, arrayOf<Class<*>>(ItemViewHolder::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(holder, position), this, patchRedirect, false, 3676, arrayOf<Class<*>>(ItemViewHolder::class.java, Int::class.java), Void.TYPE)
            return
        }
        super.bindViewHolder(holder, position)
        // A null mData returns after the base binding; otherwise the list and the position both go
        // to bindNavigation.
        if (mData == null) {
            return
        }
        (holder as NavigationCardViewHolder).bindNavigation(mData, position)
    }

    /**
     * Patch hook for this class only; each PatchProxy guard above reads it.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
