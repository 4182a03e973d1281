/*
 * Tests selection in SlidingTabLayout and SegmentTabLayout through one shared OnTabSelectListener.
 * onTabPreSelect returns the allow flag and can veto a tap, while onTabSelect and onTabReselect
 * append to events. Each test checks both the resulting current tab and the exact callback
 * sequence. Tabs are reached as children of the layout's first child, a LinearLayout holding one
 * view per tab.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.tablayout

import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TabLayoutSelectionTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so events and allow start fresh in each
     * test.
     */
    private val events = mutableListOf<String>()
    /**
     * When false, a tapped tab is neither selected nor reported.
     */
    private var allow = true

    private val listener = object : OnTabSelectListener {
        override fun onTabPreSelect(position: Int) = allow
        override fun onTabSelect(position: Int) { events.add("select $position") }
        override fun onTabReselect(position: Int) { events.add("reselect $position") }
    }

    /**
     * Assumes the tab strip is child 0 of the layout.
     */
    private fun tab(layout: ViewGroup, index: Int): View = (layout.getChildAt(0) as LinearLayout).getChildAt(index)

    @Test
    fun slidingTabsFollowAndTurnThePager() {
        val pager = ViewPager(context)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun getPageTitle(position: Int) = "page $position"
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any = View(context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        val tabs = SlidingTabLayout(context)
        // setViewPager builds one tab per adapter page, hence the three children checked below.
        tabs.setViewPager(pager)
        tabs.setOnTabSelectListener(listener)
        assertEquals(3, (tabs.getChildAt(0) as LinearLayout).childCount)

        tab(tabs, 2).performClick()
        assertEquals(2, pager.currentItem)
        // A second tap on the current tab reports reselect instead of select.
        tab(tabs, 2).performClick()
        allow = false
        // With the veto on, tab 0 is refused: the pager stays at 2 and nothing is recorded.
        tab(tabs, 0).performClick()
        assertEquals(2, pager.currentItem)
        assertEquals(listOf("select 2", "reselect 2"), events)

        // Turning the pager moves the selection too.
        pager.currentItem = 1
        // The veto is still on, yet turning the pager moves currentTab, so onTabPreSelect only
        // guards taps.
        assertEquals(1, tabs.currentTab)
    }

    @Test
    fun segmentTabsSelectOnTapAndReportReselect() {
        val segments = SegmentTabLayout(context)
        segments.setTabData(arrayOf("online", "test"))
        // Set before the listener is attached, so this initial selection records no event.
        segments.currentTab = 1
        segments.setOnTabSelectListener(listener)

        // The first tap on 0 moves the selection from 1 and reports select; the second tap reports
        // reselect.
        tab(segments, 0).performClick()
        tab(segments, 0).performClick()
        assertEquals(0, segments.currentTab)
        assertEquals(listOf("select 0", "reselect 0"), events)
    }
}
