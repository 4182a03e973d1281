/*
 * Backs a ViewPager of fragments by passing every question to a FragmentTabManager: the fragment
 * for a position, the page count and the titles all come from it, so the manager must have a
 * fragment for each position below the count it reports. Titles fall back to PagerAdapter's
 * default when the manager has none.
 */
package com.ss.android.caijing.breadfinance.home.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.FragmentTabManager

class HomePagerAdapter(fm: FragmentManager, private var pagerManager: FragmentTabManager) : FragmentPagerAdapter(fm) {
    companion object {
        // Hotfix hook checked by PatchProxy
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position is already held by
     * the FragmentManager, so a page that is switched away from and back to may not trigger
     * another call here.
     */
    override fun getItem(position: Int): Fragment {
        if (PatchProxy.isSupport(arrayOf(position), this, changeQuickRedirect, false, 3510, arrayOf(Int::class.java), Fragment::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(position), this, changeQuickRedirect, false, 3510, arrayOf(Int::class.java), Fragment::class.java) as Fragment
        }
        return pagerManager.getFragment(position)
    }

    override fun getCount(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3511, arrayOf(), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3511, arrayOf(), Int::class.java) as Int
        }
        return pagerManager.getCount()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        if (PatchProxy.isSupport(arrayOf(position), this, changeQuickRedirect, false, 3512, arrayOf(Int::class.java), CharSequence::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(position), this, changeQuickRedirect, false, 3512, arrayOf(Int::class.java), CharSequence::class.java) as CharSequence?
        }
        // When the manager has no titles, super returns PagerAdapter's default of null.
        if (pagerManager.hasTitles()) {
            return pagerManager.getTitle(position)
        }
        return super.getPageTitle(position)
    }
}
