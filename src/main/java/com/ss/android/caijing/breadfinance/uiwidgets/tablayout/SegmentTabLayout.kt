/*
 * Draws a bordered row of segment titles and keeps the selected segment filled with the accent
 * colour. A tap from the strip reaches onTabTapped, which reports a reselect, lets the listener
 * veto, or selects the segment and then reports it. A tap, the currentTab setter and setTabData
 * all change the selection through select, so the fill follows the selection.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.tablayout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A row of equal segments from setTabData, one selected. Tapping another segment selects it and
 * reports onTabSelect; tapping the selected one reports onTabReselect.
 */
class SegmentTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {
    private val strip = TabStrip(context) { onTabTapped(it) }
    private var listener: OnTabSelectListener? = null

    init {
        strip.selectedColor = 0xFFFFFFFF.toInt()
        strip.unselectedColor = 0xFFE6394D.toInt()
        background = GradientDrawable().apply {
            // The border is one dp wide and at least 1 px: at density 0.75 the truncation gives 0,
            // which is raised to 1.
            setStroke((resources.displayMetrics.density).toInt().coerceAtLeast(1), 0xFFE6394D.toInt())
            cornerRadius = 4 * resources.displayMetrics.density
        }
        addView(strip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    var currentTab: Int
        get() = strip.selectedIndex
        set(value) {
            // Out-of-range values are ignored.
            if (value in 0 until strip.childCount) {
                select(value)
            }
        }

    fun setTabData(titles: Array<String>) {
        strip.setTitles(titles.toList(), true)
        // Runs select again with the strip's current index so the backgrounds match the tabs now
        // in the strip.
        select(strip.selectedIndex)
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    private fun select(index: Int) {
        strip.select(index)
        for (i in 0 until strip.childCount) {
            // A colour value of 0 is fully transparent, so this clears the fill on every segment
            // that is not selected.
            strip.getChildAt(i).setBackgroundColor(if (i == index) 0xFFE6394D.toInt() else 0)
        }
    }

    private fun onTabTapped(index: Int) {
        if (index == strip.selectedIndex) {
            listener?.onTabReselect(index)
            return
        }
        if (listener?.onTabPreSelect(index) == false) {
            return
        }
        select(index)
        listener?.onTabSelect(index)
    }
}
