package com.ss.android.caijing.breadfinance.uiwidgets.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.HorizontalScrollView

/**
 * Tabs for a ViewPager, titled from its adapter's page titles, that scroll sideways when they do
 * not fit. A line under the selected tab follows the pager. Tapping a tab turns the pager to it;
 * tapping the selected tab reports a reselect.
 */
class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        HorizontalScrollView(context, attrs, defStyleAttr) {
    private val strip = TabStrip(context) { onTabTapped(it) }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE6394D.toInt() }
    private var viewPager: ViewPager? = null
    private var listener: OnTabSelectListener? = null
    private var snapOnTabClick = false

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        setWillNotDraw(false)
        addView(strip, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    var currentTab: Int
        get() = strip.selectedIndex
        set(value) = setCurrentTab(value, true)

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        notifyDataSetChanged()
    }

    /** Rebuilds the tabs from the pager's adapter and selects the pager's page. */
    fun notifyDataSetChanged() {
        val adapter = viewPager?.adapter ?: return
        strip.setTitles((0 until adapter.count).map { adapter.getPageTitle(it) ?: "" }, false)
        selectTab(viewPager!!.currentItem)
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    /** With snap on, a tap jumps the pager to the page instead of sliding to it. */
    fun setSnapOnTabClick(snapOnTabClick: Boolean) {
        this.snapOnTabClick = snapOnTabClick
    }

    fun setCurrentTab(index: Int, smoothScroll: Boolean) {
        val pager = viewPager
        if (pager != null) {
            pager.setCurrentItem(index, smoothScroll)
        }
        selectTab(index)
    }

    private fun onTabTapped(index: Int) {
        if (index == strip.selectedIndex) {
            listener?.onTabReselect(index)
            return
        }
        if (listener?.onTabPreSelect(index) == false) {
            return
        }
        setCurrentTab(index, !snapOnTabClick)
        listener?.onTabSelect(index)
    }

    private fun selectTab(index: Int) {
        if (index < 0 || index >= strip.childCount) {
            return
        }
        strip.select(index)
        val tab = strip.getChildAt(index)
        smoothScrollTo(tab.left - (width - tab.width) / 2, 0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = strip.getChildAt(strip.selectedIndex) ?: return
        val lineHeight = 2 * resources.displayMetrics.density
        canvas.drawRect(tab.left.toFloat(), height - lineHeight, tab.right.toFloat(), height.toFloat(), indicatorPaint)
    }
}
