/*
 * Controls the tab strip and pager of a user detail page that holds three feed fragments: all,
 * articles and videos. The constructor builds the fragments and registers them with a
 * FragmentTabManager in title order. initialize() then hides the view and wires the pager. Later,
 * bindPgcData() trims the tabs the user's data does not support and shows the view. The
 * PgcUserDetailResponse kept by bindPgcData supplies the account fields for tab-switch events.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail.feed

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.FragmentManager
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.pgc.PgcUserDetailResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.FragmentTabManager
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.home.adapter.HomePagerAdapter
import com.ss.android.caijing.breadfinance.home.view.OnDimensionChangedListener
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.OnTabSelectListener
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidableViewPager
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidingTabLayout
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

class PgcFeedTabsView : ViewVisibilityController, OnDimensionChangedListener {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onSizeChanged(w: Int, h: Int) {
        // As in each method here, a patch registered through quickRedirect replaces the body, and
        // the method returns early.
        if (PatchProxy.isSupport(arrayOf(w, h), this, quickRedirect, false, 5989, arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(w, h), this, quickRedirect, false, 5989, arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        // The qualified super call picks OnDimensionChangedListener's own onSizeChanged
        // implementation.
        super<OnDimensionChangedListener>.onSizeChanged(w, h)
    }

    private val viewPager: SlidableViewPager
    private val childFragmentManager: FragmentManager
    private val userId: String
    /**
     * Stays null until bindPgcData stores it; while it is null, tab switches send no tracking
     * event.
     */
    private var pgcData: PgcUserDetailResponse? = null
    private var tabLayout: SlidingTabLayout
    private var divider: View
    private val allFragment: PgcAllFeedFragment
    private val articleFragment: PgcArticleFeedFragment
    private val videoFragment: PgcVideoFeedFragment
    /**
     * Order matters: index i here is the title of the i-th fragment added in the constructor and
     * of tab position i in trackTabSwitch.
     */
    private val tabTitles = listOf<Int>(R.string.pgc_feed_all, R.string.pgc_feed_article, R.string.pgc_feed_video)
    private val tabAdapter: FragmentTabManager
    private var initialized: Boolean = false

    constructor(view: View, viewPager: SlidableViewPager, childFragmentManager: FragmentManager, userId: String) : super(view) {
        this.viewPager = viewPager
        this.childFragmentManager = childFragmentManager
        this.userId = userId
        this.tabLayout = view.findViewById(R.id.pgc_user_detail_feed_tab_layout)
        this.divider = view.findViewById(R.id.divider)
        // Each fragment gets loadingEnabled = false and the user id under the "uid" argument key
        // before it is added to the tab manager.
        this.allFragment = PgcAllFeedFragment().apply {
            loadingEnabled = false
            arguments = Bundle().apply { putString("uid", userId) }
        }
        this.articleFragment = PgcArticleFeedFragment().apply {
            loadingEnabled = false
            arguments = Bundle().apply { putString("uid", userId) }
        }
        this.videoFragment = PgcVideoFeedFragment().apply {
            loadingEnabled = false
            arguments = Bundle().apply { putString("uid", userId) }
        }
        // Tabs are added as all, article, video, so they sit at indices 0, 1 and 2, which
        // bindPgcData relies on when it removes tabs by index.
        tabAdapter = FragmentTabManager().apply {
            addFragmentWithTitle(allFragment, getContext().resources.getString(tabTitles[0]))
            addFragmentWithTitle(articleFragment, getContext().resources.getString(tabTitles[1]))
            addFragmentWithTitle(videoFragment, getContext().resources.getString(tabTitles[2]))
        }
        initialized = true
    }

    /**
     * Call this after construction and before bindPgcData, since bindPgcData notifies the pager
     * adapter that setupViewPager installs; until then the adapter call there may do nothing.
     */
    public fun initialize() {
        if (PatchProxy.isSupport(emptyArray<Any?>(), this, quickRedirect, false, 5985, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray<Any?>(), this, quickRedirect, false, 5985, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // hide() runs before the pager gets its adapter.
        hide()
        setupViewPager()
    }

    public fun bindPgcData(pgcData: PgcUserDetailResponse) {
        if (PatchProxy.isSupport(arrayOf<Any?>(pgcData), this, quickRedirect, false, 5986, arrayOf<Class<*>>(PgcUserDetailResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(pgcData), this, quickRedirect, false, 5986, arrayOf<Class<*>>(PgcUserDetailResponse::class.java), Void.TYPE)
            return
        }
        if (tabAdapter.getCount() <= 1) {
            // at most one tab left, nothing to trim
            return
        }
        this.pgcData = pgcData
        // A non-PGC user keeps only the all tab; index 2 is removed before index 1, so the article
        // tab is still at index 1 when it is removed.
        if (!pgcData.is_pgc) {
            tabAdapter.removeFragment(2)
            tabAdapter.removeFragment(1)
            // The cast requires the pager to sit in a ConstraintLayout; zeroing the top margin
            // lets the pager move up into the space of the hidden tab strip and divider.
            val layoutParams = viewPager.getLayoutParams()
            (layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            tabLayout.visibility = View.GONE
            divider.visibility = View.GONE
        } else if (!pgcData.has_video) {
            tabAdapter.removeFragment(2)
        }
        // Both the pager adapter and the tab strip are told about the removals, and then the view
        // hidden by initialize is shown.
        viewPager.adapter?.notifyDataSetChanged()
        tabLayout.notifyDataSetChanged()
        show()
    }

    private fun setupViewPager() {
        if (PatchProxy.isSupport(emptyArray<Any?>(), this, quickRedirect, false, 5987, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray<Any?>(), this, quickRedirect, false, 5987, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // With three tabs, a limit of 2 keeps both other pages alive from any position, so
        // switching tabs does not tear them down.
        viewPager.offscreenPageLimit = 2
        // The adapter is given tabAdapter, which is why bindPgcData edits tabAdapter and then
        // notifies this adapter.
        viewPager.adapter = HomePagerAdapter(childFragmentManager, tabAdapter)
        tabLayout.setViewPager(viewPager)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            internal var changeQuickRedirect: ChangeQuickRedirect? = null
            // Only a new selection is tracked; reselecting the current tab does nothing.
            override fun onTabSelect(position: Int) {
                if (PatchProxy.isSupport(arrayOf(position), this, changeQuickRedirect, false, 5991, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(position), this, changeQuickRedirect, false, 5991, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
                    return
                }
                trackTabSwitch(position)
            }

            override fun onTabReselect(position: Int) {
                //no op
            }

            override fun onTabPreSelect(position: Int): Boolean {
                return true
            }
        })
    }

    /**
     * 上报点击tab切换统计信息
     */
    private fun trackTabSwitch(position: Int) {
        if (PatchProxy.isSupport(arrayOf(position), this, quickRedirect, false, 5988, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(position), this, quickRedirect, false, 5988, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
            return
        }
        // Example: selecting position 1 reports the article tab title as type_name; any position
        // past 2 falls to the else branch.
        val type = when (position) {
            0 -> getContext().resources.getString(tabTitles[0])
            1 -> getContext().resources.getString(tabTitles[1])
            2 -> getContext().resources.getString(tabTitles[2])
            else -> ""
        }
        // The event needs pgcData for account_id and account_name, and a null uid or screen_name
        // is sent as an empty value.
        pgcData?.run {
            DeviceIdUtils.sendEvent("person_detail_feed_type_switch", "type_name" to type, "account_id" to (uid ?: ""), "account_name" to (screen_name ?: ""))
        }
    }
}
