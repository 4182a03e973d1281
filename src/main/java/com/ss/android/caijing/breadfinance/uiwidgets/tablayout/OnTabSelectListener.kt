package com.ss.android.caijing.breadfinance.uiwidgets.tablayout

/**
 * Hears taps on the tabs of SlidingTabLayout and SegmentTabLayout.
 */
interface OnTabSelectListener {
    /** Asked before a tap moves to another tab; false keeps the current one. */
    fun onTabPreSelect(position: Int): Boolean = true

    fun onTabSelect(position: Int)

    /** The tap was on the tab already selected. */
    fun onTabReselect(position: Int)
}
