/*
 * Supplies the main screen's bottom-tab pages to a pager, along with each tab's title, tab view
 * and active and inactive icons. Titles are fixed once at construction and also serve as tab
 * identifiers: getItem and both icon methods look up the title at a position and compare it with
 * the localized tab strings to choose a fragment or drawable. Fragments are built on first request
 * and kept per position. getItem, createTabView and the icon methods first ask PatchProxy, and
 * when it reports support they return its dispatched result instead of running their own body.
 */
package com.ss.android.caijing.breadfinance.main

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bytedance.news.common.settings.SettingsManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.appsetting.HomeBottomNavigationListSettings
import com.ss.android.caijing.breadfinance.fortune.fragment.FortuneFragment
import com.ss.android.caijing.breadfinance.home.fragment.HomeFragment
import com.ss.android.caijing.breadfinance.profile.fragment.ProfileFragment
import com.ss.android.caijing.breadfinance.stock.fragment.StockFragment
import com.ss.android.caijing.breadfinance.utils.BuildTypeUtils

/**
 *
 * 底部Tab对应的Fragment适配器
 */
class MainPagerAdapter(fm: FragmentManager, private val context: Context) : FragmentPagerAdapter(fm) {

    /**
     * The configured navigation list is used as-is only when it has exactly three entries; a null
     * list or any other size, such as two or four entries, falls back to the home, stock and
     * profile strings.
     */
    private val navigationTitles = run {
        val navigationList = SettingsManager.obtain(HomeBottomNavigationListSettings::class.java).navigationList
        if (navigationList == null || navigationList.size != 3) {
            listOf(context.getString(R.string.tab_home), context.getString(R.string.tab_stock), context.getString(R.string.tab_profile))
        } else {
            navigationList
        }
    }

    /**
     * The configured titles apply only when BuildTypeUtils.isReleasePack() is true; other builds
     * always get home, fortune and profile, so a stock tab can appear only in the first branch.
     */
    private val tabTitles = if (BuildTypeUtils.isReleasePack()) navigationTitles.toTypedArray()
    else arrayOf(
            context.getString(R.string.tab_home),
            context.getString(R.string.tab_fortune),
            context.getString(R.string.tab_profile)
    )

    /**
     * Keyed by position. getItem fills it so that repeat calls for one position return the same
     * fragment instance, and this class never removes entries.
     */
    private val fragmentCache = mutableMapOf<Int, Fragment>()

    fun getTabTitles(): Array<String> = tabTitles

    override fun getItem(position: Int): Fragment {
        // When PatchProxy reports support, its dispatched Fragment is returned and the cache is
        // neither read nor filled.
        if (PatchProxy.isSupport(arrayOf(position), this, changeQuickRedirect, false, 4530, arrayOf(Int::class.java), Fragment::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(position), this, changeQuickRedirect, false, 4530, arrayOf(Int::class.java), Fragment::class.java) as Fragment
        }
        return fragmentCache[position] ?: let {
            val tabTitle = tabTitles.getOrNull(position)
            // A title that matches none of the four strings, or a position past the end (getOrNull
            // gives null), yields TestFragment; for example, a configured list of three
            // unrecognised names gives TestFragment at every position.
            val fragment = when (tabTitle) {
                context.getString(R.string.tab_home) -> HomeFragment()
                context.getString(R.string.tab_stock) -> StockFragment()
                context.getString(R.string.tab_fortune) -> FortuneFragment()
                context.getString(R.string.tab_profile) -> ProfileFragment()
                else -> TestFragment()
            }
            fragmentCache[position] = fragment
            fragment
        }
    }

    override fun getCount(): Int {
        return tabTitles.size
    }

    /**
     * This indexes directly, so an out-of-range position throws here, unlike getItem and the icon
     * methods, which fall back.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }

    /**
     * 创建每个Tab的视图
     */
    fun createTabView(position: Int): View {
        if (PatchProxy.isSupport(arrayOf(position), this, changeQuickRedirect, false, 4531, arrayOf(Int::class.java), View::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(position), this, changeQuickRedirect, false, 4531, arrayOf(Int::class.java), View::class.java) as View
        }
        // Inflated with no parent, so the layout_ attributes on tab_item's root are not applied
        // and the caller must attach the returned view itself; the cast below throws if tv_title
        // is missing or is not a TextView.
        val tabView = LayoutInflater.from(context).inflate(R.layout.tab_item, null)
        val titleView = tabView.findViewById<View>(R.id.tv_title) as TextView
        titleView.text = tabTitles[position]
        return tabView
    }

    /**
     * Unrecognised titles and out-of-range positions fall back to the home icon, so an unknown tab
     * still shows an icon.
     */
    fun getInactiveIconRes(position: Int): Int {
        if (PatchProxy.isSupport(arrayOf(position), this, changeQuickRedirect, false, 4532, arrayOf(Int::class.java), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(position), this, changeQuickRedirect, false, 4532, arrayOf(Int::class.java), Int::class.java) as Int
        }
        val tabTitle = tabTitles.getOrNull(position)
        return when (tabTitle) {
            context.getString(R.string.tab_home) -> R.drawable.icon_tab_home_inactive
            context.getString(R.string.tab_stock) -> R.drawable.icon_tab_stock_inactive
            context.getString(R.string.tab_profile) -> R.drawable.icon_tab_profile_inactive
            context.getString(R.string.tab_fortune) -> R.drawable.icon_tab_fortune_inactive
            else -> R.drawable.icon_tab_home_inactive
        }
    }

    /**
     * This mirrors the inactive mapping. Both when-lists need the same titles, or a tab will show
     * mismatched icons between its states.
     */
    fun getActiveIconRes(position: Int): Int {
        if (PatchProxy.isSupport(arrayOf(position), this, changeQuickRedirect, false, 4533, arrayOf(Int::class.java), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(position), this, changeQuickRedirect, false, 4533, arrayOf(Int::class.java), Int::class.java) as Int
        }
        val tabTitle = tabTitles.getOrNull(position)
        return when (tabTitle) {
            context.getString(R.string.tab_home) -> R.drawable.icon_tab_home_active
            context.getString(R.string.tab_stock) -> R.drawable.icon_tab_stock_active
            context.getString(R.string.tab_profile) -> R.drawable.icon_tab_profile_active
            context.getString(R.string.tab_fortune) -> R.drawable.icon_tab_fortune_active
            else -> R.drawable.icon_tab_home_active
        }
    }

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect?=null

    }

}
