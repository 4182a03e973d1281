/*
 * ImageView that measures normally, then forces its height to equal the measured width; a
 * 320-pixel-wide measure yields 320x320 whatever the height spec.
 */
package com.ss.android.caijing.breadfinance.uiwidgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * 高度与测量宽度相同
 */
class SquareImageView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        num: Int = 0
) : ImageView(context, attributeSet, num) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
