package com.ss.android.caijing.breadfinance.uiwidgets.digg

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A like button: a DiggToggleView icon followed by the count text. Selected shows the selected
 * icon and text colour. With digg enabled, playDiggAnimation runs the icon's toggle animation.
 */
class DiggLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val icon = DiggToggleView(context)
    private val textView = TextView(context)
    private var diggEnabled = false
    private var selectedTextColorRes = 0
    private var unselectedTextColorRes = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setDiggEnabled(enabled: Boolean) {
        diggEnabled = enabled
    }

    fun setDiggDrawables(selectedRes: Int, unselectedRes: Int, selected: Boolean) {
        icon.setImageResources(selectedRes, unselectedRes, selected)
    }

    fun setDiggTextColors(selectedColorRes: Int, unselectedColorRes: Int) {
        selectedTextColorRes = selectedColorRes
        unselectedTextColorRes = unselectedColorRes
        updateTextColor()
    }

    /** In pixels. */
    fun setTextSize(size: Float) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /** The gap between icon and text, in dp. */
    fun setDrawablePadding(padding: Float) {
        textView.setPadding((padding * resources.displayMetrics.density).toInt(), 0, 0, 0)
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateTextColor()
    }

    /** Plays the icon's toggle animation; nothing while digg is disabled. */
    fun playDiggAnimation(outerLayout: View, x: Float, y: Float) {
        if (diggEnabled) {
            icon.playClickAnimation()
        }
    }

    private fun updateTextColor() {
        val res = if (isSelected) selectedTextColorRes else unselectedTextColorRes
        if (res != 0) {
            textView.setTextColor(ContextCompat.getColor(context, res))
        }
    }
}
