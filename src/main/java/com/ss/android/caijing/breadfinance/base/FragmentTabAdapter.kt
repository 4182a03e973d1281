/*
 * Adapts a FragmentTabManager to a FragmentPagerAdapter. Item, count and title requests from the
 * pager are answered by reading the manager, so the adapter keeps no list of its own. Changes made
 * to the manager show up the next time these methods are called. As elsewhere, each method first
 * lets PatchProxy route the call to a patch.
 */
package com.ss.android.caijing.breadfinance.base

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.meituan.robust.PatchProxy

class FragmentTabAdapter(fm: FragmentManager, private val pagerManager: FragmentTabManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return if (PatchProxy.isSupport(arrayOf<Any>(position), this@FragmentTabAdapter, FragmentTabAdapter.changeQuickRedirect, false, 1965, arrayOf<Class<*>>(Integer.TYPE)!!, Fragment::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any>(position), this@FragmentTabAdapter, FragmentTabAdapter.changeQuickRedirect, false, 1965, arrayOf<Class<*>>(Integer.TYPE)!!, Fragment::class.java) as Fragment
        } else pagerManager.getFragment(position)
    }

    override fun getCount(): Int {
        return if (PatchProxy.isSupport(arrayOf<Any>(), this@FragmentTabAdapter, FragmentTabAdapter.changeQuickRedirect, false, 1966, arrayOf<Class<*>>(), Integer.TYPE)) {
            java.lang.Integer.valueOf(PatchProxy.accessDispatch(arrayOf<Any>(), this@FragmentTabAdapter, FragmentTabAdapter.changeQuickRedirect, false, 1966, arrayOf<Class<*>>(), Integer.TYPE) as Int)
        } else pagerManager.getCount()
    }

    /**
     * Titles come from the manager only when it holds at least one. Otherwise the base adapter's
     * title is used, and a null from it becomes an empty string. Example: a manager filled only
     * through addFragment has no titles, so every tab gets the fallback.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return if (PatchProxy.isSupport(arrayOf<Any>(position), this@FragmentTabAdapter, FragmentTabAdapter.changeQuickRedirect, false, 1967, arrayOf<Class<*>>(Integer.TYPE)!!, CharSequence::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any>(position), this@FragmentTabAdapter, FragmentTabAdapter.changeQuickRedirect, false, 1967, arrayOf<Class<*>>(Integer.TYPE)!!, CharSequence::class.java) as CharSequence
        } else if (pagerManager.hasTitles()) pagerManager.getTitle(position) else super.getPageTitle(position) ?: ""
    }

    companion object {
        /** @suppress */
        @JvmStatic
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    }
}
