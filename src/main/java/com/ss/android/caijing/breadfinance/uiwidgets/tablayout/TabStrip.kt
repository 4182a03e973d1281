/*
 * setTitles discards the old children and builds one TextView per title, each tap reporting that
 * title's index. It then calls select, so the new tabs take the current colours and bold weight.
 * select restyles every child from selectedIndex and the two colour fields, which it reads afresh
 * on each call.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.tablayout

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The row of tab texts the tab layouts share: one TextView a title, the selected one bold and in
 * the selected colour. A tap asks onTap with the tab's index.
 */
internal class TabStrip(context: Context, private val onTap: (Int) -> Unit) : LinearLayout(context) {
    /**
     * ARGB ints; a change shows only on the next select or setTitles.
     */
    var selectedColor = 0xFF222222.toInt()
    var unselectedColor = 0xFF999999.toInt()
    var selectedIndex = 0
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setTitles(titles: List<CharSequence>, fillWidth: Boolean) {
        removeAllViews()
        titles.forEachIndexed { index, title ->
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            val padding = (12 * resources.displayMetrics.density).toInt()
            tab.setPadding(padding, 0, padding, 0)
            tab.setOnClickListener { onTap(index) }
            // With fillWidth each tab gets width 0 and weight 1, so the titles share the strip
            // equally; otherwise a tab is as wide as its text plus the 12dp padding on each side.
            addView(tab, if (fillWidth) LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        // Keeps the old selection inside the new tabs: with 3 titles, 5 becomes 2; with no titles,
        // -1 is raised to 0 and select finds no child to style.
        select(selectedIndex.coerceAtMost(childCount - 1).coerceAtLeast(0))
    }

    /**
     * Does not call onTap; an index that matches no child is still stored, and every tab is shown
     * unselected.
     */
    fun select(index: Int) {
        selectedIndex = index
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as TextView
            val selected = i == index
            tab.isSelected = selected
            tab.setTextColor(if (selected) selectedColor else unselectedColor)
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
